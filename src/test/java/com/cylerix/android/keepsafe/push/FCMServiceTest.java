package com.cylerix.android.keepsafe.push;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.cylerix.android.keepsafe.SystemSteps;
import com.cylerix.android.keepsafe.notification.ui.NotifySplashActivity;
import com.cylerix.android.keepsafe.ui.SplashActivity;
import com.cylerix.android.keepsafe.ui.browser.BrowserWebActivity;
import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push: a message that reaches FCMService shows its notification, and its tap opens the page it names. */
@RunWith(RobolectricTestRunner.class)
public class FCMServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);

    /** Delivers a message the way the messaging client hands it to the app's service. */
    private void receive(Intent message) {
        message.setAction(FirebaseMessagingService.ACTION_MESSAGE).setClass(app, FCMService.class);
        Robolectric.buildService(FCMService.class, message).create().startCommand(0, 1);
    }

    @Test
    public void pushShowsItsNotificationWhoseTapOpensTheNamedPageThroughTheSplash() {
        receive(new Intent().putExtra("msg_type", "1").putExtra("title", "Weekly tips")
                .putExtra("content", "Five ways to free up space").putExtra("redirect_type", "2")
                .putExtra("redirect_url", "https://tips.example/space"));

        Notification notification = shadowOf(manager).getNotification(1000000);
        assertEquals("Weekly tips", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Five ways to free up space", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        NotifySplashActivity splash = Robolectric.buildActivity(NotifySplashActivity.class, tap).setup().get();
        assertNull(shadowOf(manager).getNotification(1000000));
        SystemSteps.idle(Duration.ofSeconds(1));
        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(BrowserWebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://tips.example/space", opened.getStringExtra("extrs_url"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlyPushesOfTypeOneOrWithANotificationPayloadAreShown() {
        receive(new Intent().putExtra("msg_type", "2").putExtra("title", "Hidden").putExtra("content", "Not for the user"));
        assertNull(shadowOf(manager).getNotification(1000000));

        receive(new Intent().putExtra("gcm.notification.title", "Storage almost full").putExtra("gcm.notification.body", "Clean up junk now"));
        Notification notification = shadowOf(manager).getNotification(1000000);
        assertEquals("Storage almost full", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("is_from_fcm", false));
    }

    @Test
    public void tapOnAPushThatOpensNothingClosesItsSplash() {
        receive(new Intent().putExtra("msg_type", "1").putExtra("title", "Hello")
                .putExtra("content", "Just saying hi").putExtra("redirect_type", "0"));
        Intent tap = shadowOf(shadowOf(manager).getNotification(1000000).contentIntent).getSavedIntent();
        NotifySplashActivity splash = Robolectric.buildActivity(NotifySplashActivity.class, tap).setup().get();
        SystemSteps.idle(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
    }
}
