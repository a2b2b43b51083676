package lib.app.android.core.notify

import analytics.event2.EventTracker

/**
 * Reports that a phone boost scan has finished.
 */
object ScanCompleteReporter {
    fun report() {
        EventTracker.trackEventDelayed("PhoneBoost_ScanComplete")
    }
}
