/*
 * Acts on a WiFi status result by showing at most one error notification per network per day,
 * keeping the day and the set of already-notified SSIDs in preferences.
 */
package com.cylerix.android.keepsafe.service

import com.cylerix.android.keepsafe.util.RemoteViewManager
import com.pelrivik.android.base.utils.L
import java.util.Calendar
import java.util.HashSet
import app.util3.WifiStatusCallback
import app.util2.PreferenceHelper

class WifiErrorCallback : WifiStatusCallback {
    override fun onWifiStatus(wifiCircumstance: Int?, ssId: String?) {
        L.d("updatewifi:5,$wifiCircumstance,$ssId")
        // 0 means no problem; any other value, including null, goes on to the notification logic.
        if (wifiCircumstance != 0) {
            // Calendar.DATE is the day of the month, so the stored value is a number from 1 to 31.
            val currentTime = Calendar.getInstance()[Calendar.DATE]
            val finishWifiList = HashSet<String>()
            // When the stored day differs from today, the notified set is removed and today's day
            // is stored, so every network can be notified again; otherwise the saved set is
            // loaded.
            if (PreferenceHelper.getInstance()
                    .getInt("KEY_TODAY_WIFI_ERROR_DATE") != currentTime
            ) {
                PreferenceHelper.getInstance()
                    .remove("KEY_TODAY_WIFI_ERROR_SET")
                PreferenceHelper.getInstance()
                    .putInt(
                        "KEY_TODAY_WIFI_ERROR_DATE",
                        Calendar.getInstance()[Calendar.DATE]
                    )
            } else {
                val set =
                    PreferenceHelper.getInstance()
                        .getStringSet("KEY_TODAY_WIFI_ERROR_SET")
                if (set != null) {
                    finishWifiList.addAll(set)
                }
            }
            if (!finishWifiList.contains(ssId)) {
                RemoteViewManager.showWifiErrorNotification(wifiCircumstance, ssId)
                // A null ssId is never added to the set, so it is notified again on every error
                // callback.
                if (ssId != null) {
                    finishWifiList.add(ssId)
                    PreferenceHelper.getInstance()
                        .putStringSet("KEY_TODAY_WIFI_ERROR_SET", finishWifiList)
                }
            }
        }
    }
}
