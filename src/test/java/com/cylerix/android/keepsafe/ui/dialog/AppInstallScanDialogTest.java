package com.cylerix.android.keepsafe.ui.dialog;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.cylerix.android.keepsafe.ui.SplashActivity;
import com.cylerix.android.keepsafe.ui.home.MainActivity;
import com.cylerix.android.keepsafe.ui.security.SecurityInstallAppScanActivity;
import com.honor.myclear.mysjql.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.sys.stats.PushTimePrefs;
import app.util2.PreferenceHelper;

import static com.cylerix.android.keepsafe.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The new-app prompt: Scan opens the app and scans the new app to a verdict; "don't remind" stops the prompts. */
@RunWith(RobolectricTestRunner.class)
public class AppInstallScanDialogTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private AppInstallScanDialog prompt() {
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = "com.example.newgame";
        info.nonLocalizedLabel = "New Game";
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = info.packageName;
        packageInfo.applicationInfo = info;
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
        Intent intent = new Intent(app, AppInstallScanDialog.class)
                .putExtra("extra_pkg_name", "com.example.newgame").putExtra("extra_app_name", "New Game");
        AppInstallScanDialog dialog = Robolectric.buildActivity(AppInstallScanDialog.class, intent).setup().get();
        idle(1);
        return dialog;
    }

    private <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        idle(3);
        return activity;
    }

    @Test
    public void scanOpensTheAppAndShowsTheVerdictOnTheNewApp() {
        PreferenceHelper.getInstance().putBoolean("is_agreed_privacy_policy", true);
        AppInstallScanDialog dialog = prompt();
        assertEquals("New Game", ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());

        dialog.findViewById(R.id.tv_clean).performClick();
        idle(1);
        assertTrue(dialog.isFinishing());
        SplashActivity splash = follow(dialog, SplashActivity.class);
        MainActivity main = follow(splash, MainActivity.class);
        Intent scan = shadowOf(main).getNextStartedActivity();
        while (scan != null && !SecurityInstallAppScanActivity.class.getName().equals(scan.getComponent().getClassName())) {
            scan = shadowOf(main).getNextStartedActivity();
        }
        assertEquals("com.example.newgame", scan.getStringExtra("extra_pkg_name"));
        SecurityInstallAppScanActivity result = Robolectric.buildActivity(SecurityInstallAppScanActivity.class, scan).setup().get();
        idle(2);
        assertEquals("No risks found", ((TextView) result.findViewById(R.id.tv_result)).getText().toString());
    }

    @Test
    public void dontRemindStopsThePromptsOnlyWhenConfirmed() {
        AppInstallScanDialog dialog = prompt();
        dialog.findViewById(R.id.tv_no_more).performClick();
        idle(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        idle(1);
        assertFalse(dialog.isFinishing());
        assertTrue(PushTimePrefs.isAppInstallScanReminderEnabled(app));

        dialog.findViewById(R.id.tv_no_more).performClick();
        idle(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        idle(1);
        assertTrue(dialog.isFinishing());
        assertFalse(PushTimePrefs.isAppInstallScanReminderEnabled(app));
    }
}
