package com.cylerix.android.keepsafe.ui.simple;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.cylerix.android.keepsafe.service.NotificationMonitorService;
import com.honor.myclear.mysjql.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.util2.PrefsManager;

import static org.junit.Assert.assertEquals;

/** Safety level: the share of the protections that are on gives the level that the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class SafeLevelTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void switchOff() {
        PrefsManager.getInstance().putBoolean("notification_clean_switch_on", false);
    }

    private String level(ActivityController<SafeLevelActivity> screen) {
        return ((TextView) screen.get().findViewById(R.id.img_level)).getText().toString();
    }

    @Test
    public void levelRisesWhenTheNotificationBlockerIsOn() {
        ActivityController<SafeLevelActivity> screen = Robolectric.buildActivity(SafeLevelActivity.class, new Intent(app, SafeLevelActivity.class)).setup();
        // Two of the three protections (auto start where the phone has no such switch, no pending
        // download reminder) are on; the notification blocker is not.
        assertEquals(app.getString(R.string.safelevel_txt_middle), level(screen));

        // The user turns the notification blocker on and comes back.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NotificationMonitorService.class.getName());
        PrefsManager.getInstance().putBoolean("notification_clean_switch_on", true);
        screen.pause().resume();
        assertEquals(app.getString(R.string.safelevel_txt_high), level(screen));
    }
}
