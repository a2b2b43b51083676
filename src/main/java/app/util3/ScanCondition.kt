package app.util3

import app.base.ui.AppContext
import app.util2.AppUtils

/**
 * Whether the app itself is on screen, where its own screens show the scans; the alarms' background
 * checks are skipped then.
 */
object ScanCondition {
    @JvmStatic
    fun canShowScan(): Boolean = AppUtils.isAppInForeground(AppContext.getInstance().application)
}
