/*
 * Receives broadcasts, but its empty onReceive ignores every delivered intent and context.
 */
package com.cylerix.android.browser.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ShortcutReceiver : BroadcastReceiver() {
  override fun onReceive(context: Context?, intent: Intent?) {
  }
}
