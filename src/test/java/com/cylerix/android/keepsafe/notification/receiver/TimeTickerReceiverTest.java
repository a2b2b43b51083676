package com.cylerix.android.keepsafe.notification.receiver;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.TextView;

import com.cylerix.android.keepsafe.SafeApplication;
import com.cylerix.android.keepsafe.SystemSteps;
import com.cylerix.android.keepsafe.notification.service.TimeTickerService;
import com.cylerix.android.keepsafe.notification.ui.LocalNotificationActivity;
import com.cylerix.android.keepsafe.notification.ui.NotifySplashActivity;
import com.cylerix.android.keepsafe.receiver.ScreenOnReceiver;
import com.cylerix.android.keepsafe.ui.SplashActivity;
import com.cylerix.android.keepsafe.ui.clean.TrashListActivity;
import com.cylerix.android.keepsafe.ui.home.MainActivity;
import com.honor.myclear.mysjql.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import app.util2.PreferenceHelper;
import app.util2.PrefsManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Local reminders: the minute tick raises the junk reminder (the security one while that is off), and its popup opens the feature. */
@RunWith(RobolectricTestRunner.class)
public class TimeTickerReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);
    private boolean foreground;
    private long screenOnTime;

    @Before
    public void setUp() {
        foreground = SafeApplication.isForeground;
        screenOnTime = ScreenOnReceiver.screenOnTime;
        SafeApplication.isForeground = false;
    }

    @After
    public void tearDown() {
        SafeApplication.isForeground = foreground;
        ScreenOnReceiver.screenOnTime = screenOnTime;
    }

    private static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The minute tick with the app in the background, the screen on for a minute and the last
     * reminder check half an hour ago; returns the popup of the reminder it raises.
     */
    private Activity tick() throws Exception {
        PreferenceHelper.getInstance().putBoolean("is_agreed_privacy_policy", true);
        long now = System.currentTimeMillis();
        PrefsManager.getInstance().putLong("last_check_push_time", now - TimeUnit.MINUTES.toMillis(30));
        ScreenOnReceiver.screenOn = true;
        ScreenOnReceiver.screenOnTime = now - TimeUnit.MINUTES.toMillis(1);

        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        SystemSteps.idle(Duration.ofMillis(100));
        SystemSteps.startService(TimeTickerService.class);
        SystemSteps.waitUntil("the reminder", () -> shadowOf(manager).getNotification(1101) != null);
        Intent popupIntent = shadowOf(shadowOf(manager).getNotification(1101).fullScreenIntent).getSavedIntents()[0];
        return Robolectric.buildActivity(LocalNotificationActivity.class, popupIntent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void junkReminderComesOnTheTickAndItsPopupOpensTheJunkClean() throws Exception {
        Activity popup = tick();
        assertEquals(app.getString(R.string.NewPush_JunkFilesPush), text(popup, R.id.reminder_text));
        popup.findViewById(R.id.reminder_button).performClick();

        Activity splash = follow(popup);
        assertEquals(NotifySplashActivity.class, splash.getClass());
        SystemSteps.idle(Duration.ofSeconds(1));
        Activity start = follow(splash);
        assertEquals(SplashActivity.class, start.getClass());
        SystemSteps.idle(Duration.ofSeconds(3));
        Activity main = follow(start);
        assertEquals(MainActivity.class, main.getClass());
        SystemSteps.idle(Duration.ofSeconds(1));
        assertEquals(TrashListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withTheJunkReminderOffTheTickRaisesTheSecurityReminder() throws Exception {
        // The user turned the junk reminder off; the last clean was three days ago.
        PrefsManager.getInstance().putBoolean("JUNK_FILE_NO_LONGER_REMAIN", true);
        PrefsManager.getInstance().putLong("last_clean_trash_time", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3));

        Activity popup = tick();
        assertEquals(app.getString(R.string.NewPush_PhoneboostPush4, "3" + app.getString(R.string.Home_Bottom_Tittle_Day)), text(popup, R.id.reminder_text));
        popup.findViewById(R.id.reminder_button).performClick();
        Intent next = shadowOf(popup).getNextStartedActivity();
        assertEquals(NotifySplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("type", 0));
    }
}
