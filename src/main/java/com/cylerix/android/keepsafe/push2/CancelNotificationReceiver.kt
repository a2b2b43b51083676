package com.cylerix.android.keepsafe.push2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationManagerCompat

class CancelNotificationReceiver : BroadcastReceiver() {
    companion object {
        private const val ACTION_CANCELLED = "notification_cancelled"
        private const val TYPE = "type"
    }

    /**
     * The "type" extra is used as the id of the notification to cancel. A missing extra reads as
     * -1, so such intents cancel nothing.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action
        val type = intent?.getIntExtra(TYPE, -1)
        if (type != null && type != -1) {
            try {
                // Any failure getting the manager or cancelling is swallowed, so this broadcast
                // never throws.
                val manager: NotificationManagerCompat? = context?.let { NotificationManagerCompat.from(it) }
                manager?.cancel(type)
            } catch (e: Throwable) {
            }
        }
        when (action) {
            ACTION_CANCELLED -> {
            }
        }
    }
}
