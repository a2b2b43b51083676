package com.cylerix.android.keepsafe.push2;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.cylerix.android.keepsafe.SystemSteps;
import com.cylerix.android.keepsafe.ui.SplashActivity;
import com.honor.myclear.mysjql.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.push.PushNotificationShower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The broadcasts a push notification sends when it is tapped or swiped away. */
@RunWith(RobolectricTestRunner.class)
public class PushClickReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);

    private void post(int id) {
        manager.notify(id, new NotificationCompat.Builder(app, "channel_id_global_low").setSmallIcon(R.drawable.ic_clean_logo_notification).build());
    }

    @Test
    public void tapOpensTheSplashWithTheFeatureAndRemovesTheNotification() {
        post(321);
        Intent click = PushNotificationShower.INSTANCE.createModeIntent(app, 4, 24)
                .putExtra("KEY_NOTIFY_ID", 321)
                .setAction("com.cylerix.android.keepsafe.action.PendingIntentReceiver")
                .setPackage(app.getPackageName());
        app.sendBroadcast(click);
        SystemSteps.idle(Duration.ofMillis(100));

        assertNull(shadowOf(manager).getNotification(321));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(4, opened.getIntExtra("intent_param_mode", 0));
        assertFalse(opened.hasExtra("KEY_EXTRA_ID"));
    }

    @Test
    public void swipeCancelsOnlyTheNotificationItNames() {
        post(322);
        post(323);
        app.sendBroadcast(new Intent("notification_cancelled").setPackage(app.getPackageName()).putExtra("type", 322));
        app.sendBroadcast(new Intent("notification_cancelled").setPackage(app.getPackageName()));
        SystemSteps.idle(Duration.ofMillis(100));

        assertNull(shadowOf(manager).getNotification(322));
        assertNotNull(shadowOf(manager).getNotification(323));
    }
}
