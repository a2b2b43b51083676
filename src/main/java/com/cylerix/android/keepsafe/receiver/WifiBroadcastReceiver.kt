package com.cylerix.android.keepsafe.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.WifiManager

import com.cylerix.android.keepsafe.SafeApplication
import com.cylerix.android.keepsafe.util.RemoteViewManager
import com.pelrivik.android.base.utils.L

import app.base.ui.RxBus
import app.util2.EmptyUtils
import app.util2.PrefsManager
import app.appinstall.scan.TextItem
import app.util3.ClickThrottle

class WifiBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent != null) {
            L.d("scanSafe--action" + intent.action)
            when (intent.action) {
                WifiManager.WIFI_STATE_CHANGED_ACTION -> { // wifi启动状态发生改变
                    // A missing extra reads as 0, which is neither ENABLED nor DISABLED, so
                    // nothing is posted.
                    val wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0)
                    when (wifiState) {
                        WifiManager.WIFI_STATE_ENABLED -> { // WIFI开启
                            L.d("scanSafe--WIFI_STATE_ENABLED")
                            RxBus.getInstance().post(TextItem("type_wifi_enabled"))
                            L.d("scanSafe--WIFI_STATE_DISABLED")
                        }
                        WifiManager.WIFI_STATE_DISABLED -> { // WIFI关闭
                            RxBus.getInstance().post(TextItem("type_wifi_disabled"))
                        }
                    }
                }
                WifiManager.NETWORK_STATE_CHANGED_ACTION -> {
                    //wifi网络状态改变
                    val info = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
                    if (null != info) {
                        L.d("scanSafe--NETWORK_STATE_CHANGED_ACTION")
                        if (info.state == NetworkInfo.State.CONNECTED) {
                            // Repeated CONNECTED broadcasts inside the ClickThrottle long interval
                            // are dropped before any flag or event changes.
                            if (ClickThrottle.isLongIntervalRepeat()) {
                                return
                            }
                            L.d("scanSafe--TYPE_WIFI_CONNECTED")

                            // While SafeApplication.enabled is true this connect skips the update
                            // broadcast. The flag is cleared on every accepted connect, so the
                            // next one sends it.
                            if (!SafeApplication.enabled) {
                                try {
                                    context.sendBroadcast(Intent("wifi_safe_notification_update"))
                                } catch (throwable: Throwable) {
                                }
                            }
                            SafeApplication.enabled = false

                            RxBus.getInstance().post(TextItem("type_wifi_connected"))
                        } else if (info.state == NetworkInfo.State.DISCONNECTED) {
                            // Disconnects use a separate throttle from connects, so each kind is
                            // deduplicated on its own.
                            if (ClickThrottle.isRepeatedRequest()) {
                                return
                            }
                            L.d("scanSafe--TYPE_WIFI_DISCONNECTED")
                            RemoteViewManager.removeNotification()
                            RemoteViewManager.removeRemoteView()
                            recordWifiDuration()
                            RxBus.getInstance().post(TextItem("type_wifi_disconnected"))
                            try {
                                context.sendBroadcast(Intent("wifi_disconnect_noti"))
                            } catch (throwable: Throwable) {
                            }
                        }
                    }
                }
                WifiManager.SCAN_RESULTS_AVAILABLE_ACTION -> {
                    //wifi扫描结束
                    RxBus.getInstance().post(TextItem("type_scan_results_available"))
                }
                else -> {
                }
            }
        }
    }

    /**
     * 记录wifi使用时间
     */
    private fun recordWifiDuration() {
        // With no stored start time the default is now, so the duration is about 0. Example: start
        // 1,000,000 ms, now 1,600,000 ms adds 600,000 ms to that SSID's total.
        val saveTime = PrefsManager.getInstance().getLong("safe_wifi_start_time", System.currentTimeMillis())
        val duration = System.currentTimeMillis() - saveTime
        val ssid = PrefsManager.getInstance().getString("safe_wifi_name", null)
        // Without a stored name nothing accumulates, but the start time still resets, so that
        // interval is lost. Clearing the name means a second disconnect adds nothing until a name
        // is stored again.
        if (!EmptyUtils.isEmpty(ssid)) {
            val storedDuration = PrefsManager.getInstance().getLong("safe_wifi_duration" + ssid, 0)
            PrefsManager.getInstance().putLong("safe_wifi_duration" + ssid, storedDuration + duration)
            PrefsManager.getInstance().putString("safe_wifi_name", null)
        }
        PrefsManager.getInstance().putLong("safe_wifi_start_time", System.currentTimeMillis())
    }

}
