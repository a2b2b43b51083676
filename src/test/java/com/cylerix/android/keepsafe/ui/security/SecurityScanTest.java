package com.cylerix.android.keepsafe.ui.security;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylerix.android.keepsafe.ScreenKit;
import com.cylerix.android.keepsafe.receiver.AppInstallReceiver;
import com.cylerix.android.keepsafe.ui.result.CommonResultActivity;
import com.cylerix.android.keepsafe.widget.ImgRippleView;
import com.honor.myclear.mysjql.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import app.appinstall.scan.AppEntry;
import app.base.ui.RxBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Virus scan: the home's Antivirus scans the installed apps; an ignored risk leaves a clean result. */
@RunWith(RobolectricTestRunner.class)
public class SecurityScanTest {
    /** The package that the app's risk data marks as a test threat. */
    private static final String RISKY = "com.android.linx.test";
    private final Application app = RuntimeEnvironment.getApplication();
    // An app directory as Android lays it out: <apps>/<package>-1/base.apk (no '-' before it).
    @Rule
    public TemporaryFolder apps = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        ScreenKit.forgetTaps();
        File apk = new File(apps.newFolder(RISKY + "-1"), "base.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[]{'P', 'K', 5, 6});
        }
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = RISKY;
        info.nonLocalizedLabel = "Linx";
        info.sourceDir = apk.getPath();
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = RISKY;
        packageInfo.applicationInfo = info;
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
        // The installed-app table, as AppInstallReceiver.register fills it at the start.
        AppInstallReceiver.appInfoMap.clear();
        AppInstallReceiver.scanInstalledPackages(app);
    }

    @After
    public void tearDown() {
        AppInstallReceiver.appInfoMap.remove(RISKY);
    }

    @Test
    public void listsTheRiskyAppAndIgnoringItEndsClean() throws Exception {
        Activity activity = Robolectric.buildActivity(SecurityActivity.class, new Intent(app, SecurityActivity.class)).setup().get();
        View list = activity.findViewById(R.id.recyclerview);
        for (int i = 0; i < 2000 && !ScreenKit.text(list).contains("Linx"); i++) {
            ScreenKit.idle(100);
            Thread.sleep(30);
        }
        String screen = ScreenKit.text(list);
        assertTrue(screen, screen.contains("Linx"));
        assertTrue(screen, screen.contains("suspicious app"));

        ViewGroup rows = (ViewGroup) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View ignore = rows.getChildAt(i).findViewById(R.id.tv_ignore);
            if (ignore != null) {
                ignore.performClick();
                break;
            }
        }
        ScreenKit.idle(500);
        assertTrue(activity.isFinishing());
        // The clean result, then the home screen under it.
        StringBuilder started = new StringBuilder();
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null; next = shadowOf(activity).getNextStartedActivity()) {
            started.append(next.getComponent().getClassName()).append(' ');
        }
        assertTrue(started.toString(), started.toString().contains(CommonResultActivity.class.getName()));
    }

    @Test
    public void anAppInstalledDuringTheScanDoesNotEndIt() throws Exception {
        Activity activity = Robolectric.buildActivity(SecurityActivity.class, new Intent(app, SecurityActivity.class)).setup().get();
        // What AppInstallReceiver posts when another app is installed while the scan runs.
        AppEntry installed = new AppEntry();
        installed.isSelected = true;
        installed.path = "com.example.photos";
        RxBus.getInstance().post(installed);
        View list = activity.findViewById(R.id.recyclerview);
        for (int i = 0; i < 2000 && !activity.isFinishing() && !ScreenKit.text(list).contains("Linx"); i++) {
            ScreenKit.idle(100);
            Thread.sleep(30);
        }
        assertFalse(activity.isFinishing());
        assertTrue(ScreenKit.text(list), ScreenKit.text(list).contains("Linx"));
    }

    @Test
    public void newlyInstalledThreatIsReportedAndCanBeUninstalled() throws Exception {
        // The intent MainActivity builds when the install receiver asks for a scan of the new app.
        Intent scan = new Intent(app, SecurityInstallAppScanActivity.class)
                .putExtra("extra_pkg_name", RISKY).putExtra("extra_app_name", "Linx");
        Activity activity = Robolectric.buildActivity(SecurityInstallAppScanActivity.class, scan).setup().get();
        TextView result = activity.findViewById(R.id.tv_result);
        for (int i = 0; i < 2000 && result.getText().length() == 0; i++) {
            ScreenKit.idle(100);
            Thread.sleep(30);
        }
        assertEquals("Linx contains a virus: suspicious app", result.getText().toString());

        activity.findViewById(R.id.btn_uninstall).performClick();
        Intent uninstall = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:" + RISKY, uninstall.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rippleGivenAFixedRadiusBeforeLayoutDrawsAndKeepsIt() {
        ImgRippleView ripple = new ImgRippleView(app);
        ripple.setMaxRadius(300);
        ripple.layout(0, 0, 400, 400);
        ripple.start();
        ripple.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
        ripple.setCenterOffset(10);
        assertEquals(300, ripple.maxRadius, 0);
    }
}
