/*
 * Answers reminder questions from stored preferences and counters: whether the battery reminder is
 * due and when to record it, how many notifications are stored, and whether a recent security scan
 * found nothing.
 */
package app.util3

import app.clean.model.ScanLevelMonitor
import app.util2.PreferenceHelper
import com.cylerix.android.keepsafe.data.local.helper.NotificationDaoHelper

class ReminderHelper {
    companion object {
        private var notificationDaoHelper: NotificationDaoHelper? = null

        fun getLastBatteryShowTime(): Long {
            return PreferenceHelper.getDefault().getLong("LAT_BATTERY_SHOW_TIME", 0)
        }

        fun getNotificationCount(): Int {
            // Created on the first call and reused for later counts.
            if (notificationDaoHelper == null)
                notificationDaoHelper = NotificationDaoHelper()
            return notificationDaoHelper?.queryCount()?.toInt() ?: 0
        }

        fun getPendingCount(): Int {
            return JunkScanner.getInstance().getUsagePercentRounded(false)
        }

        fun isRecentlySecurityScanned(): Boolean {
            val time =
                PreferenceHelper.getDefault().getLong("last_scan_security_use_time", 0L)
            // A zero use time means the scan was never used, so the result is false whatever the
            // last scan time.
            if (time == 0L) {
                return false
            }

            val lastSecurityScanTime = PreferenceHelper.getDefault()
                .getLong("last_scan_security_time", 0L)

            return lastSecurityScanTime.let {
                // 8 * 3600 * 1000 is 28,800,000 ms, or eight hours. The last scan must be that
                // recent and the stored security count plus InstallRiskStore's package count must
                // be zero.
                System.currentTimeMillis() - it < 8 * 3600 * 1000L &&
                        PreferenceHelper.getDefault()
                            .getInt("security_count", 0) + InstallRiskStore.getPackageCount() == 0
            }
        }

        fun shouldShowBatteryReminder(): Boolean {
            // With the default last time of 0 the reminder is due at once; with intervalHours 4
            // and a last showing at T, it is due once now passes T + 14,400,000.
            return getLastBatteryShowTime() + getBatteryRule().intervalHours * 60 * 60 * 1000 < System.currentTimeMillis()
        }

        fun recordBatteryReminderShown() {
            // 距离上次提醒已超过间隔且电量不高于阈值时，记录本次提醒时间
            if (shouldShowBatteryReminder() && ScanLevelMonitor.batteryLevel <= getBatteryRule().maxLevel) {
                PreferenceHelper.getDefault()
                    .putLong("LAT_BATTERY_SHOW_TIME", System.currentTimeMillis())
            }
        }
    }
}
