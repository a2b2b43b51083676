package com.cylerix.android.battery.ui.loss;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.cylerix.android.battery.BatteryKit;
import com.cylerix.android.keepsafe.ScreenKit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util2.PrefsManager;

import static org.junit.Assert.assertTrue;

/** Loss: a finished charge becomes a health record in the battery database, which the history tab lists. */
@RunWith(RobolectricTestRunner.class)
public class LossTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        BatteryKit.reset(app);
        PrefsManager.getInstance().putInt("user_capacity", 3000);
        PrefsManager.getInstance().putInt("is_estimate_health", 1);
    }

    @After
    public void tearDown() {
        BatteryKit.reset();
    }

    @Test
    public void historyListsTheChargeRecordedFromBatteryBroadcasts() {
        // Charged from 30 % to 80 %, then unplugged.
        BatteryKit.send(app, BatteryKit.charging(30));
        ScreenKit.idle(1000);
        BatteryKit.send(app, BatteryKit.discharging(80));

        Activity activity = Robolectric.buildActivity(LossActivity.class, new Intent(app, LossActivity.class)).setup().get();
        ScreenKit.idle(1000);

        String screen = ScreenKit.text(activity);
        // Full health (no penalty), 50 % of 3000 mAh charged.
        assertTrue(screen, screen.contains("100%"));
        assertTrue(screen, screen.contains("1500"));
    }
}
