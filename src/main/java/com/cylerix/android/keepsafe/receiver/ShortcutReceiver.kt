package com.cylerix.android.keepsafe.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import analytics.event2.EventTracker

class ShortcutReceiver : BroadcastReceiver() {

    /**
     * Any broadcast reaching here counts as a successful shortcut creation; context and intent are
     * not checked.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // 统计
        EventTracker.trackEventDelayed("GameAcceleration_CreateShortcut_Success")
        EventTracker.startSession()
    }
}
