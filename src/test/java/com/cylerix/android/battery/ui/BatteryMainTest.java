package com.cylerix.android.battery.ui;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.cylerix.android.battery.BatteryKit;
import com.cylerix.android.battery.R;
import com.cylerix.android.battery.ui.loss.LossActivity;
import com.cylerix.android.battery.ui.mode.ModeActivity;
import com.cylerix.android.keepsafe.ScreenKit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.battery.BatteryManager2;
import app.util2.PrefsManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Battery main screen: the home's Battery Protection entry, the level and time left, its entries. */
@RunWith(RobolectricTestRunner.class)
public class BatteryMainTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        BatteryKit.reset(app);
        ScreenKit.forgetTaps();
        PrefsManager.getInstance().putInt("user_capacity", 3000);
    }

    @After
    public void tearDown() {
        BatteryKit.reset();
    }

    @Test
    public void homeEntryShowsLevelAndTimeLeftAndOpensItsEntries() {
        // What the home's Battery Protection entry calls.
        BatteryManager2.getInstance().getBatteryStarter().startBatteryActivity(app);
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(BatteryMainActivity.class.getName(), start.getComponent().getClassName());
        BatteryMainActivity activity = Robolectric.buildActivity(BatteryMainActivity.class, start).setup().get();

        BatteryKit.send(app, BatteryKit.discharging(45));

        assertEquals("45", ((TextView) activity.findViewById(R.id.tv_percent)).getText().toString());
        // A full 3000 mAh battery lasts 65,520,000 ms; 45 % of it is 8 h 11 min.
        assertEquals("8h 11min", ((TextView) activity.findViewById(R.id.tv_times)).getText().toString());

        activity.findViewById(R.id.charge).performClick();
        ScreenKit.idle(100);
        assertEquals(ChargeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.health).performClick();
        ScreenKit.idle(100);
        assertEquals(LossActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.mode).performClick();
        ScreenKit.idle(100);
        assertEquals(ModeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
