/*
 * Broadcast receiver that cancels the notification whose id arrives in the notifyId extra.
 */
package com.cylerix.android.keepsafe.notification.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

public class NotificationCleanReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra gives -1 and a null intent gives 0. Both fail the positive check, so
        // only ids above 0 are cancelled.
        int notifyId = intent != null ? intent.getIntExtra("notifyId", -1) : 0;
        if (notifyId > 0) {
            NotificationManagerCompat.from(context).cancel(notifyId);
        }
    }
}
