/*
 * Runs an automatic safety check and turns the result into a notification. scan builds a fresh
 * list of Security risks covering root, ADB, Wi-Fi trust and the Wi-Fi password. Every branch then
 * calls finishScan, which may add a battery risk, saves the risk count and, if notifications are
 * permitted, shows a reminder and reports an event. Each risk is skipped when its stored ignore
 * timestamp falls on today.
 */
package app.util3

import android.content.Context
import android.text.format.DateUtils
import app.sys.stats.DeviceFlags
import app.sys.stats.EventReporter
import app.dimens.DensityUtils
import app.util2.EmptyUtils
import app.util2.PreferenceHelper
import com.cylerix.android.keepsafe.data.Security
import com.cylerix.android.keepsafe.service.KeepLiveService
import com.pelrivik.android.base.utils.PermissionsHelper
import notification.push.ReminderNotifier

class SafetyScanner {

    private var risks: ArrayList<Security>? = null

    fun scan(context: Context) {
        risks = ArrayList()
        //Root检测
        if (RootChecker.isRooted()) {
            // A stored 0 (never ignored) is an epoch timestamp, so isToday is false and the risk
            // is added.
            val rootTime = PreferenceHelper.getInstance().getLong("root_ignore_time", 0L)
            val isToday = DateUtils.isToday(rootTime)
            if (!isToday) {
                risks?.add(Security(0, 1))
            }
        }
        //ADB检测
        if (DensityUtils.isAdbEnabled()) {
            val adbTime = PreferenceHelper.getInstance().getLong("adb_ignore_time", 0L)
            val isToday = DateUtils.isToday(adbTime)
            if (!isToday) {
                risks?.add(Security(1, 2))
            }
        }
        val wifiHelper = WifiHelper(context)
        if (wifiHelper.isWifiEnabled) {
            //当前连接WIFI,检测安全WIFI是否存在当前连接
            val wifiName = PreferenceHelper.getInstance().getString("safe_wifi_name", "")
            var isSafeWifi = false
            // With no stored safe network name, every connected network counts as unsafe.
            if (!EmptyUtils.isEmpty(wifiName)) {
                if (wifiName == wifiHelper.ssid) {
                    isSafeWifi = true
                }
            }
            if (!isSafeWifi) {
                val safeWifiTime = PreferenceHelper.getInstance().getLong("wifi_safe_ignore_time", 0L)
                val isToday = DateUtils.isToday(safeWifiTime)
                if (!isToday) {
                    risks?.add(Security(2, 5))
                }
            }
            //当前连接WIFI,检测WIFI密码是否ok
            val configuration = wifiHelper.getConfiguredNetwork(wifiHelper.ssid)
            var isWifiPwd = true
            configuration?.let {
                // Any key type other than 1 counts as encrypted.
                val isEncryption = 1 != WifiHelper.getKeyType(configuration)
                // The class that told whether the open-network mode is on stands nowhere, so the
                // mode is off: a network without a password is a risk.
                val openWifi = false
                isWifiPwd = if (openWifi) !isEncryption else isEncryption
            }
            if (!isWifiPwd) {
                val wifiPwdTime = PreferenceHelper.getInstance().getLong("wifi_pwd_ignore_time", 0L)
                val isToday = DateUtils.isToday(wifiPwdTime)
                if (!isToday) {
                    risks?.add(Security(3, 0))
                }
            }
            finishScan(context)
        } else {
            // With Wi-Fi disabled, only the safe-network risk is considered; the password check is
            // skipped.
            val safeWifiTime = PreferenceHelper.getInstance().getLong("wifi_safe_ignore_time", 0L)
            val isToday = DateUtils.isToday(safeWifiTime)
            if (!isToday) {
                risks?.add(Security(2, 5))
            }
            finishScan(context)
        }
    }

    private fun finishScan(context: Context) {
        val scheduleAutoJunk = KeepLiveService.chargingFull
        // Everything below, including saving AUTO_SCAN_RESULT_SIZE and the notification, runs only
        // when chargingFull is non-null. The battery risk itself needs it to be true.
        scheduleAutoJunk?.let {
            if (it) {
                val batteryTime = PreferenceHelper.getInstance().getLong("battery_ignore_time", 0L)
                val isToday = DateUtils.isToday(batteryTime)
                if (!isToday) {
                    risks?.add(Security(4, 0))
                }
            }
            val size = risks?.size ?: 0
            // The saved count includes every risk found in scan plus the battery risk, so it
            // ranges from 0 to 5.
            PreferenceHelper.getInstance().putInt("AUTO_SCAN_RESULT_SIZE", size)
            //是否有通知权限
            val hasNotifyPermission = PermissionsHelper.hasNotificationPermission(context)
            if (!hasNotifyPermission) {
                EventReporter.reportPushEvent(context, "notice_no_permission")
                EventReporter.reportPushFailure()
            } else {
                ReminderNotifier.getInstance().showReminderNotification(context, 15)
                // The DeviceFlags state decides which of the two reporting calls logs the
                // AutoSafety event.
                val v = DeviceFlags.isEnabled()
                if (v) {
                    EventReporter.reportEventSecondary("AutoSafety")

                } else {
                    EventReporter.reportEvent("AutoSafety")

                }
            }
        }
    }
}
