/*
 * Handles taps on the app's notifications delivered through pending intents. Each tap is counted
 * for notification style selection, the tapped notification is cancelled by its id, and an
 * optional analytics event is reported. The same intent is then reused and routed by its
 * KEY_EXTRA_ID value to the splash screen or to the install-notification receiver.
 */
package com.cylerix.android.keepsafe.push2;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.cylerix.android.keepsafe.receiver.AppInstallNotificationClickReceiver;
import com.cylerix.android.keepsafe.ui.SplashActivity;
import com.igg.libs.statistics.CoreEvents;

public class PendingIntentReceiver extends BroadcastReceiver {

    public final void cancelNotification(Context context, Intent intent) {
        try {
            // An intent without KEY_NOTIFY_ID cancels notification id 0.
            int notifyId = intent.getIntExtra("KEY_NOTIFY_ID", 0);
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.cancel(notifyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The incoming intent is redirected rather than copied, so extras the sender added reach
     * AppInstallNotificationClickReceiver; setPackage limits delivery to this app.
     */
    public final void forwardToInstallClickReceiver(Context context, Intent intent) {
        intent.setClass(context, AppInstallNotificationClickReceiver.class);
        intent.setAction("com.cylerix.android.keepsafe.action.AppInstallNotificationClick");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public final void startSplashActivity(Context context, Intent intent) {
        intent.setClass(context, SplashActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a receiver's non-activity
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public final void restartSplashActivity(Context context, Intent intent) {
        intent.setClass(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == intent) {
            return;
        }
        Log.e("PendingIntentReceiver", "action: " + intent.getAction());

        // Counted before any routing, so every non-null intent raises the click count even when
        // its id matches no case.
        PushStyleLevelManager.getInstance().onNotificationClicked();

        cancelNotification(context, intent);

        // The routing and event extras are read and then stripped, so they are not passed on to
        // whichever activity or receiver gets this intent next.
        int keyId = intent.getIntExtra("KEY_EXTRA_ID", 0);
        intent.removeExtra("KEY_EXTRA_ID");
        String evenKey = intent.getStringExtra("KEY_EXTRA_EVENT_KEY_STR");
        intent.removeExtra("KEY_EXTRA_EVENT_KEY_STR");
        String evenValue = intent.getStringExtra("KEY_EXTRA_EVENT_VALUE_STR");
        intent.removeExtra("KEY_EXTRA_EVENT_VALUE_STR");
        if (!TextUtils.isEmpty(evenKey) && !TextUtils.isEmpty(evenValue)) {
            // Only the "Push_Click" key is reported, and it is the value, not the key, that is
            // passed on; both must be non-empty.
            if ("Push_Click".equals(evenKey)) {
                CoreEvents.reportToAnalyticsAgent(evenValue);
            }
        }

        // Cases 1 and 3 launch the splash screen in the same way; any other id, including a
        // missing one, is only logged.
        switch (keyId) {
            case 1:
                startSplashActivity(context, intent);
                break;
            case 2:
                forwardToInstallClickReceiver(context, intent);
                break;
            case 3:
                restartSplashActivity(context, intent);
                break;
            default:
                Log.e("PendingIntentReceiver", "KEY_EXTRA_ID 为 0");
        }
    }

}
