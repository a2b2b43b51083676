package com.cylerix.android.keepsafe.ui.permission;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.honor.myclear.mysjql.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

import app.util2.PrefsManager;
import app.util3.AutoStartPermissions;

import static com.cylerix.android.keepsafe.Screens.click;
import static com.cylerix.android.keepsafe.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Auto-start: the permission screen's auto-start row shows the guide of the phone's maker, which leads to its settings. */
@RunWith(RobolectricTestRunner.class)
public class AutoStartGuideTest {

    private static final ComponentName HUAWEI_STARTUP = new ComponentName("com.huawei.systemmanager",
            "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
    private final Application app = RuntimeEnvironment.getApplication();

    /** A phone of this maker, as the home screen records it at start. */
    private void phoneOf(String maker) {
        ShadowBuild.setManufacturer(maker);
        ShadowBuild.setBrand(maker);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(HUAWEI_STARTUP);
        AutoStartPermissions.saveAutoStartPermission();
    }

    private static PermissionUserCheckDialog checkDialog(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PermissionUserCheckDialog) {
                return (PermissionUserCheckDialog) fragment;
            }
        }
        throw new AssertionError("no auto-start check dialog");
    }

    private ActivityController<PermissionControllActivity> tapAutoStartRow(String rowName) {
        ActivityController<PermissionControllActivity> screen = Robolectric.buildActivity(PermissionControllActivity.class,
                new Intent(app, PermissionControllActivity.class)).setup();
        idle(1);
        click(screen.get().getWindow().getDecorView(), rowName);
        return screen;
    }

    @Test
    public void huaweiGuideOpensTheLaunchSettings() {
        phoneOf("HUAWEI");
        ActivityController<PermissionControllActivity> screen = tapAutoStartRow("App launch permission");

        Intent guide = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        assertEquals(HWAutoStartGuideActivity.class.getName(), guide.getComponent().getClassName());
        HWAutoStartGuideActivity hw = Robolectric.buildActivity(HWAutoStartGuideActivity.class, guide).setup().get();
        assertTrue(((TextView) hw.findViewById(R.id.tv_tip1)).getText().toString().startsWith("Open the app launch settings"));
        hw.findViewById(R.id.btn_got).performClick();
        idle(1);
        assertEquals(HUAWEI_STARTUP, shadowOf(hw).getNextStartedActivity().getComponent());
        assertTrue(hw.isFinishing());

        // Back on the permission screen the user says it is on.
        checkDialog(screen.get()).getView().findViewById(R.id.tv_yes).performClick();
        idle(1);
        assertTrue(PrefsManager.getInstance().getBoolean("background_auto_start_is_allowed", false));
        screen.get().finish();
    }

    @Test
    public void oppoGuideOpensTheAppDetails() {
        phoneOf("OPPO");
        ActivityController<PermissionControllActivity> screen = tapAutoStartRow("Startup manager permission");

        Intent guide = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        assertEquals(OppoAutoStartGuideActivity.class.getName(), guide.getComponent().getClassName());
        OppoAutoStartGuideActivity oppo = Robolectric.buildActivity(OppoAutoStartGuideActivity.class, guide).setup().get();
        oppo.findViewById(R.id.btn_got).performClick();
        idle(1);
        Intent settings = shadowOf(oppo).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getData().getSchemeSpecificPart());

        checkDialog(screen.get()).getView().findViewById(R.id.tv_no).performClick();
        idle(1);
        assertFalse(PrefsManager.getInstance().getBoolean("background_auto_start_is_allowed", true));
        screen.get().finish();
    }

    @Test
    public void remindAfterCleanNamesTheMakersSettingAndCloses() {
        phoneOf("OPPO");
        PrefsManager.getInstance().putBoolean("need_check_auto_start_permission_remind_after_clean", true);
        AutoStartPermissionRemindActivity remind = Robolectric.buildActivity(AutoStartPermissionRemindActivity.class,
                new Intent(app, AutoStartPermissionRemindActivity.class)).setup().get();
        idle(1);
        assertEquals("Turn on Startup manager permission so that protection keeps running in the background",
                ((TextView) remind.findViewById(R.id.tv_content)).getText().toString());
        assertFalse(PrefsManager.getInstance().getBoolean("need_check_auto_start_permission_remind_after_clean", true));

        remind.findViewById(R.id.layout_remind_bottom).performClick();
        idle(1);
        assertEquals(OppoAutoStartGuideActivity.class.getName(),
                shadowOf(remind).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertNotNull(checkDialog(remind));
        checkDialog(remind).getView().findViewById(R.id.tv_yes).performClick();
        idle(1);
        assertTrue(remind.isFinishing());
    }
}
