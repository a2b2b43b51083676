/*
 * Declares the callback that receives a Wi-Fi status code and the current SSID.
 */
package app.util3

/**
 * wifi状态回调
 */
interface WifiStatusCallback {
    fun onWifiStatus(status: Int?, ssid: String?)
}
