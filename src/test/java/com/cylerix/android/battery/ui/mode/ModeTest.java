package com.cylerix.android.battery.ui.mode;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

import com.cylerix.android.battery.BatteryKit;
import com.cylerix.android.battery.R;
import com.cylerix.android.keepsafe.ScreenKit;
import com.cylerix.android.keepsafe.SystemSteps;
import com.cylerix.android.keepsafe.service.KeepLiveService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.battery.permission.BatteryProtectionUtils;
import app.util2.PrefsManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Power modes: switching a mode writes the system settings; the low-battery and timed switches. */
@RunWith(RobolectricTestRunner.class)
public class ModeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        BatteryKit.reset(app);
        ScreenKit.forgetTaps();
        // The user has let the app change system settings.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    @After
    public void tearDown() {
        BatteryKit.reset();
    }

    private int setting(String name) {
        return Settings.System.getInt(app.getContentResolver(), name, -1);
    }

    @Test
    public void usingAModeWritesItsSystemSettings() {
        Activity activity = Robolectric.buildActivity(ModeActivity.class, new Intent(app, ModeActivity.class)).setup().get();
        ScreenKit.idle(500);

        assertTrue(ScreenKit.dump(activity.getWindow().getDecorView(), ""), ScreenKit.click(activity.getWindow().getDecorView(), "Long standby"));
        ScreenKit.idle(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_use_mode).performClick();
        ScreenKit.idle(500);

        assertEquals(1, PrefsManager.getInstance().getInt("battery_mode", -1));
        assertEquals(30000, setting(Settings.System.SCREEN_OFF_TIMEOUT));
        assertEquals(77, setting(Settings.System.SCREEN_BRIGHTNESS));
        assertEquals("Switched to Long standby", ShadowToast.getTextOfLatestToast());

        // A mode whose settings can't all be written (here the phone has no Bluetooth) isn't
        // recorded as the one in use.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        BatteryProtectionUtils.applyBatteryMode(0, app);
        assertEquals(1, PrefsManager.getInstance().getInt("battery_mode", -1));
    }

    @Test
    public void lowBatterySwitchTurnsItsModeOnWhenLowAndBackWhenCharging() {
        BatteryKit.send(app, BatteryKit.discharging(50));
        Activity activity = Robolectric.buildActivity(LowPowerSetActivity.class, new Intent(app, LowPowerSetActivity.class)).setup().get();
        // Defaults: at 20 % switch to long standby, back to smart mode when charging.
        activity.findViewById(R.id.start_btn).performClick();
        assertEquals(20, PrefsManager.getInstance().getInt("low_battery_value", -1));
        assertEquals(0, PrefsManager.getInstance().getInt("battery_mode", -1));

        ScreenKit.idle(1000);
        BatteryKit.send(app, BatteryKit.discharging(15));
        assertEquals(1, PrefsManager.getInstance().getInt("battery_mode", -1));
        assertEquals(77, setting(Settings.System.SCREEN_BRIGHTNESS));

        ScreenKit.idle(1000);
        BatteryKit.send(app, BatteryKit.charging(16));
        assertEquals(0, PrefsManager.getInstance().getInt("battery_mode", -1));
        assertEquals(128, setting(Settings.System.SCREEN_BRIGHTNESS));
    }

    /** The app's alarms, as action@hour:minute; the one of the given action goes off. */
    private List<String> alarms(String fire) {
        ShadowAlarmManager manager = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        List<String> alarms = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : manager.getScheduledAlarms()) {
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            String action = shadowOf(alarm.operation).getSavedIntent().getAction();
            alarms.add(action + "@" + at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE));
            if (action.equals(fire)) {
                manager.fireAlarm(alarm);
            }
        }
        ScreenKit.idle(100);
        return alarms;
    }

    @Test
    public void timedSwitchSetsBothAlarmsAndEachAppliesItsMode() throws Exception {
        // The keep-alive service runs, with the alarm receiver that it registers.
        SystemSteps.runWatchDog();
        Robolectric.buildService(KeepLiveService.class, new Intent(app, KeepLiveService.class)).create();
        SystemSteps.waitUntil("the service's receivers", () -> shadowOf(app).hasReceiverForIntent(new Intent("battery_timing_inner")));
        Activity activity = Robolectric.buildActivity(TimingSetActivity.class, new Intent(app, TimingSetActivity.class)).setup().get();
        // Defaults: long standby from 23:00, smart mode again at 07:30.
        activity.findViewById(R.id.start_btn).performClick();

        assertEquals(23, PrefsManager.getInstance().getInt("battery_timing_start_hour", -1));
        assertEquals(7, PrefsManager.getInstance().getInt("battery_timing_end_hour", -1));
        assertEquals(30, PrefsManager.getInstance().getInt("battery_timing_end_minute", -1));
        assertEquals(1, PrefsManager.getInstance().getInt("battery_timing_mode", -1));
        assertEquals(0, PrefsManager.getInstance().getInt("battery_timing_recovery_mode", -1));

        List<String> alarms = alarms("battery_timing_inner");
        assertTrue(alarms.toString(), alarms.contains("battery_timing_inner@23:0"));
        assertTrue(alarms.toString(), alarms.contains("battery_timing_recovery@7:30"));
        assertTrue(activity.isFinishing());

        // 23:00 came: long standby is on, and the alarm is set again; at 07:30 smart mode is back.
        assertEquals(1, PrefsManager.getInstance().getInt("battery_mode", -1));
        assertEquals(77, setting(Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(30000, setting(Settings.System.SCREEN_OFF_TIMEOUT));
        assertTrue(alarms("battery_timing_recovery").contains("battery_timing_inner@23:0"));
        assertEquals(0, PrefsManager.getInstance().getInt("battery_mode", -1));
        assertEquals(128, setting(Settings.System.SCREEN_BRIGHTNESS));
        assertTrue(alarms(null).contains("battery_timing_recovery@7:30"));
    }
}
