package com.cylerix.android.keepsafe.ui.dialog;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.cylerix.android.keepsafe.ui.home.MainActivity;
import com.cylerix.android.keepsafe.ui.floatingball.FloatingBallSettingsActivity;
import com.honor.myclear.mysjql.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import android.app.Activity;

import app.util2.PreferenceHelper;

import static com.cylerix.android.keepsafe.Screens.click;
import static com.cylerix.android.keepsafe.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** This part's dialogs hand the choice back to the screen that opened them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetDialogsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
        idle(2);
        return splash;
    }

    @Test
    public void privacyPolicyAgreeOpensHomeAndIsAskedOnce() throws Exception {
        Activity splash = launch();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Agree");
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        ShadowDialog.reset();
        Activity again = launch();
        assertNull(ShadowDialog.getLatestDialog());
        idle(3);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyPolicyDisagreeLeavesWithoutHome() throws Exception {
        Activity splash = launch();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Disagree");
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(PreferenceHelper.hasPrivacyFlag(app));
    }

    @Test
    public void floatBallIsTurnedOffOnlyWhenTheReminderIsAnsweredSo() {
        ShadowSettings.setCanDrawOverlays(true);
        FloatingBallSettingsActivity settings = Robolectric.buildActivity(FloatingBallSettingsActivity.class,
                new Intent(app, FloatingBallSettingsActivity.class)).setup().get();
        idle(1);

        settings.findViewById(R.id.ivBallShow).performClick();
        idle(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnStillUse).performClick();
        idle(1);
        assertTrue(PreferenceHelper.getInstance().getBoolean("open_float_ball_switch", true));

        settings.findViewById(R.id.ivBallShow).performClick();
        idle(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnClose).performClick();
        idle(1);
        assertFalse(PreferenceHelper.getInstance().getBoolean("open_float_ball_switch", true));
        assertFalse(PreferenceHelper.getInstance().getBoolean("open_float_ball_only_desk", true));
    }
}
