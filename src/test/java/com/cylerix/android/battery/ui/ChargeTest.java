package com.cylerix.android.battery.ui;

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
import org.robolectric.android.controller.ActivityController;

import app.util2.PrefsManager;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Charging: the battery screen's charge entry shows the charge from the system's battery broadcast. */
@RunWith(RobolectricTestRunner.class)
public class ChargeTest {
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
    public void chargeScreenShowsTemperatureVoltageAndTimeToFull() {
        Activity activity = Robolectric.buildActivity(ChargeActivity.class, new Intent(app, ChargeActivity.class)).setup().get();

        // 60 % on the AC charger (1200 mA), 35.6 degrees, 4.4 V.
        BatteryKit.send(app, BatteryKit.batteryChanged(60, android.os.BatteryManager.BATTERY_STATUS_CHARGING,
                android.os.BatteryManager.BATTERY_PLUGGED_AC, 356, 4400));
        ScreenKit.idle(2000);

        String screen = ScreenKit.text(activity);
        assertTrue(screen, screen.contains("35.6"));
        assertTrue(screen, screen.contains("4.4"));
        assertTrue(screen, screen.contains("Li-ion"));
        assertTrue(screen, screen.contains("Good"));
        assertTrue(screen, screen.contains("3000mAh"));
        // 40 % of 3000 mAh at 1200 mA: 60 minutes.
        assertTrue(screen, screen.contains("1h 0min"));
    }

    @Test
    public void unpluggingAfterAChargeShowsDischarging() {
        ActivityController<ChargeActivity> controller = Robolectric.buildActivity(ChargeActivity.class, new Intent(app, ChargeActivity.class)).setup();
        ChargeActivity activity = controller.get();

        // Charged from 40 % to 50 %, then the charger is pulled.
        BatteryKit.send(app, BatteryKit.charging(40));
        BatteryKit.send(app, BatteryKit.charging(50));
        BatteryKit.send(app, BatteryKit.discharging(50));
        ScreenKit.idle(2000);

        String screen = ScreenKit.text(activity);
        assertTrue(screen, screen.contains("Discharging"));

        // Once the screen is closed, later battery messages no longer reach it.
        activity.finish();
        controller.pause().stop().destroy();
        activity.batteryInfo = null;
        BatteryKit.send(app, BatteryKit.discharging(49));
        assertNull(activity.batteryInfo);
    }
}
