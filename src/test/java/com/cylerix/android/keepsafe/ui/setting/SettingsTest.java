package com.cylerix.android.keepsafe.ui.setting;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cylerix.android.keepsafe.ScreenKit;
import com.honor.myclear.mysjql.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.sys.stats.PushTimePrefs;
import app.util3.TemperatureUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings from the More tab: switches persist and reach the reminders; the temperature unit; about. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ScreenKit.forgetTaps();
    }

    private Activity open(Class<? extends Activity> type) {
        return Robolectric.buildActivity(type, new Intent(app, type)).setup().get();
    }

    @Test
    public void switchesPersistAndTurnTheirRemindersOff() {
        Activity settings = open(Setting120Activity.class);
        assertTrue(ScreenKit.text(settings), ScreenKit.text(settings).startsWith("Settings\n"));
        CompoundButton junk = settings.findViewById(R.id.cb_junk_files);
        CompoundButton charge = settings.findViewById(R.id.cb_charge_notification);
        assertTrue(junk.isChecked());
        assertTrue(PushTimePrefs.isJunkFileReminderEnabled(app));

        junk.performClick();
        charge.performClick();

        assertFalse(PushTimePrefs.isJunkFileReminderEnabled(app));
        assertFalse(PushTimePrefs.isChargeNotiNoRemain(app));
        Activity again = open(Setting120Activity.class);
        assertFalse(((CompoundButton) again.findViewById(R.id.cb_junk_files)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.cb_charge_notification)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.cb_speed_up)).isChecked());
    }

    @Test
    public void turningInstallScanOffAsksFirst() {
        Activity settings = open(Setting120Activity.class);
        CompoundButton scan = settings.findViewById(R.id.cb_scan);

        scan.performClick();
        ScreenKit.idle(300);
        // Cancel keeps it on.
        assertTrue(ScreenKit.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Cancel"));
        ScreenKit.idle(300);
        assertTrue(scan.isChecked());
        assertTrue(PushTimePrefs.isAppInstallScanReminderEnabled(app));

        scan.performClick();
        ScreenKit.idle(300);
        assertTrue(ScreenKit.dialogText(), ScreenKit.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"));
        ScreenKit.idle(300);
        assertFalse(scan.isChecked());
        assertFalse(PushTimePrefs.isAppInstallScanReminderEnabled(app));
    }

    @Test
    public void temperatureUnitAndAboutOpenFromSettings() {
        ActivityController<Setting120Activity> controller = Robolectric.buildActivity(Setting120Activity.class, new Intent(app, Setting120Activity.class)).setup();
        Activity settings = controller.get();
        assertEquals("°C", ((TextView) settings.findViewById(R.id.tv_temperature_name)).getText().toString());

        settings.findViewById(R.id.ll_temperature).performClick();
        Intent unit = shadowOf(settings).getNextStartedActivity();
        assertEquals(TemperatureActivity.class.getName(), unit.getComponent().getClassName());
        Activity temperature = Robolectric.buildActivity(TemperatureActivity.class, unit).setup().get();
        temperature.findViewById(R.id.ll_f).performClick();
        assertEquals("86.0°F", TemperatureUtil.format(30f));
        controller.pause().resume();
        assertEquals("°F", ((TextView) settings.findViewById(R.id.tv_temperature_name)).getText().toString());

        settings.findViewById(R.id.layout_about).performClick();
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        Activity aboutScreen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals("v5.5.1", ((TextView) aboutScreen.findViewById(R.id.tvVersionName)).getText().toString());
    }
}
