package com.cylerix.android.keepsafe.notification.service;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.cylerix.android.keepsafe.SafeApplication;
import com.cylerix.android.keepsafe.SystemSteps;
import com.cylerix.android.keepsafe.notification.ui.AppInstallActivity;
import com.cylerix.android.keepsafe.notification.ui.AppUninstallActivity;
import com.cylerix.android.keepsafe.notification.ui.NotifySplashActivity;
import com.honor.myclear.mysjql.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.packages.PackageInfoCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Install and uninstall notices: a package that comes or goes gets its notice and popup. */
@RunWith(RobolectricTestRunner.class)
public class InstallServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);

    @Before
    public void setUp() {
        // The package cache is one per process: bind it to this test's system, as the app's start does.
        PackageInfoCache.instance = null;
        ((SafeApplication) app).registerPackageListener();
    }

    private Activity popup() {
        Notification notice = shadowOf(manager).getNotification(1108);
        Intent intent = shadowOf(notice.fullScreenIntent).getSavedIntents()[0];
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void installedAndRemovedAppsGetTheirNotices() throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.photos";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = "Photo Editor";
        shadowOf(app.getPackageManager()).installPackage(info);
        LauncherApps launcherApps = app.getSystemService(LauncherApps.class);

        shadowOf(launcherApps).notifyPackageAdded("com.example.photos");
        SystemSteps.idle(Duration.ofMillis(100));
        SystemSteps.startService(InstallService.class);
        Activity install = popup();
        assertEquals(AppInstallActivity.class, install.getClass());
        assertEquals(app.getString(R.string.NewPush_InstallPush1, "Photo Editor"),
                ((TextView) install.findViewById(R.id.tv_install_reminder)).getText().toString());
        install.findViewById(R.id.tv_install_rightaction).performClick();
        Intent next = shadowOf(install).getNextStartedActivity();
        assertEquals(NotifySplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(9, next.getIntExtra("type", 0));
        assertTrue(install.isFinishing());

        shadowOf(app.getPackageManager()).deletePackage("com.example.photos");
        shadowOf(launcherApps).notifyPackageRemoved("com.example.photos");
        SystemSteps.idle(Duration.ofMillis(100));
        SystemSteps.startService(UnInstallService.class);
        Activity uninstall = popup();
        assertEquals(AppUninstallActivity.class, uninstall.getClass());
        assertEquals(app.getString(R.string.NewPush_UninstallPush1),
                ((TextView) uninstall.findViewById(R.id.tv_uninstall_reminder)).getText().toString());
    }
}
