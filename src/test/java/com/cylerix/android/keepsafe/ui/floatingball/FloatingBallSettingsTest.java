package com.cylerix.android.keepsafe.ui.floatingball;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.cylerix.android.keepsafe.ScreenKit;
import com.honor.myclear.mysjql.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import app.util2.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Floating ball settings: with overlay access the switches show, and turning them off is kept. */
@RunWith(RobolectricTestRunner.class)
public class FloatingBallSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        ShadowSettings.setCanDrawOverlays(false);
        PreferenceHelper.getInstance().putBoolean("open_float_ball_switch", true);
        PreferenceHelper.getInstance().putBoolean("open_float_ball_only_desk", true);
    }

    @Test
    public void switchesTurnTheBallOff() {
        ShadowSettings.setCanDrawOverlays(true);
        Activity settings = Robolectric.buildActivity(FloatingBallSettingsActivity.class, new Intent(app, FloatingBallSettingsActivity.class)).setup().get();
        ScreenKit.idle(100);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.layoutSettings).getVisibility());

        settings.findViewById(R.id.ivOnlyDesktop).performClick();
        assertFalse(PreferenceHelper.getInstance().getBoolean("open_float_ball_only_desk", true));

        // Turning the ball off asks first; the user closes it anyway.
        settings.findViewById(R.id.ivBallShow).performClick();
        ScreenKit.idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnClose).performClick();
        assertFalse(PreferenceHelper.getInstance().getBoolean("open_float_ball_switch", true));
    }
}
