package lib.app.android.core.util

import androidx.core.app.NotificationManagerCompat
import app.base.ui.AppContext
import app.util3.AdDisplayer

/**
 * Notification and scan timing helpers of the phone boost.
 */
object NotificationHelper {
    /**
     * Extra seconds the scan animation runs, the same wait as the ad retry interval.
     */
    fun getScanDelaySeconds(): Int = AdDisplayer.getRetryInterval()

    fun cancel(id: Int) {
        NotificationManagerCompat.from(AppContext.getInstance().application).cancel(id)
    }
}
