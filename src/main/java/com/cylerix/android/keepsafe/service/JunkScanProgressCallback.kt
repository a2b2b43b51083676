/*
 * Handles size reports from the automatic junk clean: each report adds the size to a running total
 * in preferences, adds one to a stored counter and shows a notification with that size. Errors are
 * ignored.
 */
package com.cylerix.android.keepsafe.service

import com.cylerix.android.keepsafe.util.RemoteViewManager
import com.pelrivik.android.base.utils.L
import app.clean.trash.TrashManager
import app.util2.PreferenceHelper

class JunkScanProgressCallback : TrashManager.SizeListener {
    override fun onSizeChanged(currentJunkSize: Long) {
        L.d("TrashUtil-securityScan3:$currentJunkSize")
        val lastTimeSize =
            PreferenceHelper.getInstance().getLong("auto_junk_file_size", 0)
        // The total grows on every call; for example, a stored 500 and a report of 200 leave 700.
        PreferenceHelper.getInstance()
            .putLong("auto_junk_file_size", lastTimeSize + currentJunkSize)
        val sumClearJunkFileDay =
            PreferenceHelper.getInstance().getInt("auto_junk_file_day", 0)
        // The counter goes up by one for each onSizeChanged call.
        PreferenceHelper.getInstance()
            .putInt("auto_junk_file_day", sumClearJunkFileDay + 1)
        RemoteViewManager.showJunkFileNotification(currentJunkSize)
    }

    override fun onError(throwable: Throwable) {
    }
}
