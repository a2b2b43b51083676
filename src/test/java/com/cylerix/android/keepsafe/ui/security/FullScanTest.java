package com.cylerix.android.keepsafe.ui.security;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cylerix.android.keepsafe.ScreenKit;
import com.cylerix.android.keepsafe.receiver.AppInstallReceiver;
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
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Full scan: the home's Full Scan finds the infected file in storage, and deleting it clears the list. */
@RunWith(RobolectricTestRunner.class)
public class FullScanTest {
    /** The industry's antivirus test file, which the app's engine knows as virus 1. */
    static final String EICAR = "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*";
    private final Application app = RuntimeEnvironment.getApplication();
    private File infected;
    @Rule
    public TemporaryFolder apps = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        ScreenKit.forgetTaps();
        File download = new File(Environment.getExternalStorageDirectory(), "Download");
        download.mkdirs();
        infected = new File(download, "eicar.com");
        try (FileOutputStream out = new FileOutputStream(infected)) {
            out.write(EICAR.getBytes(StandardCharsets.US_ASCII));
        }
        try (FileOutputStream out = new FileOutputStream(new File(download, "notes.txt"))) {
            out.write("shopping list".getBytes(StandardCharsets.US_ASCII));
        }
    }

    @After
    public void tearDown() {
        AppInstallReceiver.appInfoMap.remove("com.android.linx.test");
    }

    @Test
    public void findsTheInfectedFileAndDeletesIt() throws Exception {
        Activity activity = Robolectric.buildActivity(SecurityFullScanActivity.class, new Intent(app, SecurityFullScanActivity.class)).setup().get();
        ViewGroup files = activity.findViewById(R.id.rv_file);
        for (int i = 0; i < 2000 && !(files.getVisibility() == View.VISIBLE && ScreenKit.text(files).contains("eicar.com")); i++) {
            ScreenKit.idle(100);
            Thread.sleep(30);
        }
        String screen = ScreenKit.text(files);
        assertTrue(screen, screen.contains("eicar.com"));
        assertTrue(screen, screen.contains("EICAR-Test-File"));
        assertFalse(screen, screen.contains("notes.txt"));

        for (int i = 0; i < files.getChildCount(); i++) {
            View delete = files.getChildAt(i).findViewById(R.id.tv_delete);
            if (delete != null) {
                delete.performClick();
                break;
            }
        }
        ScreenKit.idle(500);
        assertFalse(infected.exists());
        assertTrue(activity.findViewById(R.id.sv_recommend).getVisibility() == View.VISIBLE);
    }

    @Test
    public void findsTheRiskyAppInstalledUnderAnAndroid11Path() throws Exception {
        // Android 11 and later: <apps>/~~<random>/<package>-<random>/base.apk, and the random parts may hold '-'.
        File apk = new File(apps.newFolder("~~Ab-Cd==", "com.android.linx.test-Xy=="), "base.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[]{'P', 'K', 5, 6});
        }
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = "com.android.linx.test";
        info.nonLocalizedLabel = "Linx";
        info.sourceDir = apk.getPath();
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = info.packageName;
        packageInfo.applicationInfo = info;
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
        AppInstallReceiver.scanInstalledPackages(app);

        Activity activity = Robolectric.buildActivity(SecurityFullScanActivity.class, new Intent(app, SecurityFullScanActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_file);
        for (int i = 0; i < 2000 && list.getAdapter() == null; i++) {
            ScreenKit.idle(100);
            Thread.sleep(30);
        }
        // The rows are read one by one: the list shows only a few at a time.
        StringBuilder screen = new StringBuilder();
        for (int row = 0; row < list.getAdapter().getItemCount(); row++) {
            list.scrollToPosition(row);
            ScreenKit.idle(100);
            screen.append(ScreenKit.text(list));
        }
        assertTrue(screen.toString(), screen.toString().contains("Linx"));
        assertTrue(screen.toString(), screen.toString().contains("suspicious app"));
    }
}
