/*
 * Builds a fresh WifiHelper on each check and reports one status through the callback. It sends 1
 * when no BSSID is available, 4 when the connected network is open, and 0 otherwise, each time
 * with the current SSID or an empty string. A null context falls back to the application from
 * AppContext.
 */
package app.util3

import android.content.Context
import app.base.ui.AppContext
import app.util2.StringUtils

/**
 * wifi变化回调辅助类
 */
object WifiStatusChecker {
    private var wifiHelper: WifiHelper? = null
    @JvmStatic
    fun checkWifiStatus(context: Context?, callback: WifiStatusCallback?) {
        val applicationContext = context?:AppContext.getInstance().application
        wifiHelper = WifiHelper(applicationContext)
        var currentSsid = ""
        wifiHelper?.let {
            currentSsid = it.ssid
        }
        var bssid: String? = null
        wifiHelper?.run {
            bssid = refreshConnectionInfo()?.bssid
        }
        if (!StringUtils.isNotEmpty(bssid)) {
            callback?.onWifiStatus(1, currentSsid)
            return
        }
        val isOpenNetworkConnected = wifiHelper?.isOpenNetworkConnected ?:false
        if (isOpenNetworkConnected) {
            callback?.onWifiStatus(4, currentSsid)
        } else {
            callback?.onWifiStatus(0, currentSsid)
        }
    }

}
