package com.cylerix.android.keepsafe.ui.battery;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylerix.android.keepsafe.ScreenKit;
import com.cylerix.android.keepsafe.receiver.AppInstallReceiver;
import com.honor.myclear.mysjql.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Battery saver: the home's Battery Saver lists the running apps, optimizing stops the chosen ones. */
@RunWith(RobolectricTestRunner.class)
public class BatterySaverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ScreenKit.forgetTaps();
        install("com.example.game", "Game");
        install("com.example.chat", "Chat");
        // What AppInstallReceiver.register does at the start, on its io thread.
        AppInstallReceiver.scanInstalledPackages(app);
    }

    @After
    public void tearDown() {
        AppInstallReceiver.appInfoMap.remove("com.example.game");
        AppInstallReceiver.appInfoMap.remove("com.example.chat");
    }

    private void install(String packageName, String label) {
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = packageName;
        info.name = label;
        info.nonLocalizedLabel = label;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = info;
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(packageInfo);
        ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
        pm.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, filter);
    }

    @Test
    public void listsRunningAppsAndOptimizesTheCheckedOnes() throws Exception {
        Activity scan = Robolectric.buildActivity(BatteryScanAndListActivity.class, new Intent(app, BatteryScanAndListActivity.class)).setup().get();
        View result = scan.findViewById(R.id.vgResult);
        for (int i = 0; i < 3000 && !ScreenKit.text(result).contains("Chat"); i++) {
            ScreenKit.idle(200);
            Thread.sleep(20);
        }
        String screen = ScreenKit.text(result);
        assertTrue(screen, screen.contains("2 apps running"));
        assertTrue(screen, screen.contains("Game"));

        // Uncheck Chat, then optimize.
        ViewGroup list = scan.findViewById(R.id.rvApps);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if ("Chat".contentEquals(((TextView) row.findViewById(R.id.tv_name)).getText())) {
                row.findViewById(R.id.iv_choose).performClick();
            }
        }
        ScreenKit.forgetTaps();
        scan.findViewById(R.id.btnAccelerate).performClick();
        Intent optimize = shadowOf(scan).getNextStartedActivity();
        assertEquals(BatteryOptimizingActivity.class.getName(), optimize.getComponent().getClassName());
        assertTrue(scan.isFinishing());

        Activity optimizing = Robolectric.buildActivity(BatteryOptimizingActivity.class, optimize).setup().get();
        assertEquals("1", ((TextView) optimizing.findViewById(R.id.tvTotalNum)).getText().toString());
        // The optimizing animation ticks in real time, one app every 3 s.
        for (int i = 0; i < 600 && !optimizing.isFinishing(); i++) {
            ScreenKit.idle(200);
            Thread.sleep(100);
        }
        assertTrue(optimizing.isFinishing());
        Intent done = shadowOf(optimizing).getNextStartedActivity();
        Bundle extras = done.getExtras();
        assertTrue(extras.toString(), extras.toString().contains("1 apps closed"));
    }

    @Test
    public void stoppingTheScanWhenNoAppRunsOpensNothing() throws Exception {
        AppInstallReceiver.appInfoMap.remove("com.example.game");
        AppInstallReceiver.appInfoMap.remove("com.example.chat");
        // Frames run only as the test's clock moves, so the scan is caught while it runs.
        ShadowChoreographer.setPaused(true);
        ActivityController<BatteryScanAndListActivity> controller = Robolectric.buildActivity(BatteryScanAndListActivity.class, new Intent(app, BatteryScanAndListActivity.class)).setup();
        BatteryScanAndListActivity scan = controller.get();
        TextView percent = scan.findViewById(R.id.percent);
        for (int i = 0; i < 1200 && !percent.getText().toString().matches("[1-9][0-9]?"); i++) {
            Thread.sleep(50);
            ScreenKit.idle(20);
        }
        assertTrue(percent.getText().toString(), percent.getText().toString().matches("[1-9][0-9]?"));

        // Back during the scan asks first; Cancel leaves the screen.
        scan.onBackPressed();
        ScreenKit.idle(0);
        assertTrue(ScreenKit.dialogText(), ScreenKit.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Cancel"));
        assertTrue(scan.isFinishing());
        controller.pause().stop();
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            ScreenKit.idle(100);
        }
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertNull(next == null ? "" : next.toString(), next);
    }
}
