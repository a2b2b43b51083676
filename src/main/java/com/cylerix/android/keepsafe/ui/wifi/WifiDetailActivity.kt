/*
 * Shows details of the current Wi-Fi connection and then starts a speed test. The details are
 * signal level, encryption type, BSSID, gateway IP and the highest speed saved for this SSID. As a
 * TrafficView, the screen receives results from the TrafficPresenter built in initExtras. onTick
 * formats a speed into the max-speed field, and showFinalSpeed saves the result and updates the
 * per-SSID maximum in PrefsManager. Maximum speeds are stored under "wifi_max_speed" followed by
 * the SSID, and initData reads that key back for display.
 */
package com.cylerix.android.keepsafe.ui.wifi

import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.network.probe.TrafficPresenter
import app.network.probe.TrafficTimer
import app.network.probe.TrafficView
import app.util2.FileUtils
import app.util2.PrefsManager
import app.util3.WifiHelper
import app.dialog3.WifiPasswordDialog
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.honor.myclear.mysjql.R

class WifiDetailActivity : BaseActivity(), TrafficView {

    private var wifiHelper: WifiHelper? = null
    private var speedPresenter: TrafficTimer? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_wifi_detail
    }

    /**
     * Fields are filled only when refreshConnectionInfo returns info; otherwise the screen keeps
     * its layout defaults and no speed test starts.
     */
    override fun initData() {
        wifiHelper = WifiHelper(this)
        wifiHelper?.let {
            val info = it.refreshConnectionInfo()
            info?.let {
                // With 100 levels the result runs from 0 to 99, and it is shown directly as a
                // percentage.
                val signal = WifiManager.calculateSignalLevel(info.rssi, 100)
                findViewById<TextView?>(com.cylerix.android.keepsafe.R.id.tv_wifi_signal_level)?.text =
                    "$signal%"
                if (WifiPasswordDialog.isEncryptionHidden()) {
                    findViewById<LinearLayout?>(com.cylerix.android.keepsafe.R.id.ll_way_of_encryption)?.visibility =
                        View.GONE
                } else {
                    findViewById<LinearLayout?>(com.cylerix.android.keepsafe.R.id.ll_way_of_encryption)?.visibility =
                        View.VISIBLE
                    // The encryption text is set only when a saved configuration for this SSID
                    // exists; otherwise the layout's default text stays.
                    val configuration = wifiHelper?.getConfiguredNetwork(info.ssid)
                    if (null != configuration) {
                        findViewById<TextView?>(com.cylerix.android.keepsafe.R.id.tv_way_of_encryption)
                            ?.text = getString(encryptionTextRes(configuration))
                    }
                }
                findViewById<TextView?>(com.cylerix.android.keepsafe.R.id.tv_mac_add)?.text =
                    info.bssid
                findViewById<TextView?>(com.cylerix.android.keepsafe.R.id.tv_ip_add)?.text =
                    wifiHelper?.gatewayIp
                val maxSpeed = PrefsManager.getInstance()
                    .getLong("wifi_max_speed" + wifiHelper?.ssid, 0L)
                // A stored 0 means nothing was saved yet and is shown as "- -"; any positive value
                // is formatted through onTick.
                if (maxSpeed > 0) {
                    onTick(maxSpeed)
                } else {
                    findViewById<TextView?>(com.cylerix.android.keepsafe.R.id.tv_max_speed)?.text =
                        "- -"
                }
                // This runs only if initExtras has already created the presenter; otherwise the
                // safe call skips it.
                speedPresenter?.startSpeedTest()
            }
        }
    }

    /**
     * Maps WifiHelper key types 1 to 4 to a label, and any other value falls back to the
     * no-encryption label.
     */
    private fun encryptionTextRes(configuration: WifiConfiguration): Int {
        return when (WifiHelper.getKeyType(configuration)) {
            1 -> {
                R.string.WiFiSafety_noencryption
            }
            2 -> {
                R.string.WiFiSafety_wep
            }
            3 -> {
                R.string.WiFiSafety_wpa
            }
            4 -> {
                R.string.WiFiSafety_ap
            }
            else -> R.string.WiFiSafety_noencryption
        }
    }

    override fun initListeners() {
    }

    override fun initExtras() {
        speedPresenter = TrafficPresenter(applicationContext, this)
    }

    override fun onTick(speed: Long) {
        // The text is the speed formatted with two decimals, followed by the unit from getSizeUnit
        // and then "/s".
        val value = FileUtils.getSizeUnit(speed)
        findViewById<TextView?>(com.cylerix.android.keepsafe.R.id.tv_max_speed)?.text =
            "${FileUtils.formatSizeWithPattern(speed, "%.2f")}$value/s"
    }

    override fun showCurrentSpeed(time: Long) {
    }

    /**
     * Stores the reported value under the plain SSID key, then raises the per-SSID maximum if the
     * presenter's last speed beats it.
     */
    override fun showFinalSpeed(time: Long) {
        PrefsManager.getInstance().putLong(wifiHelper?.ssid, time)
        updateMaxSpeed()
    }

    override fun onFinish(time: Long) {
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        reportEvent("WiFiSafety_Detail_Show")
        setDefaultBackground()
        titleBar.setSubPageTitle(R.string.WiFiSafety_WiFiDetails)
    }

    /**
     * Writes only when the last speed exceeds the stored maximum. For example, stored 500 with
     * last 800 saves 800, while last 300 keeps 500. A missing presenter or last speed counts as 0,
     * so nothing is written.
     */
    private fun updateMaxSpeed() {
        val maxSpeed = PrefsManager.getInstance()
            .getLong("wifi_max_speed" + wifiHelper?.ssid, 0L)
        val speed: Long = speedPresenter?.getLastSpeed()?: 0L
        if (maxSpeed < speed) {
            PrefsManager.getInstance().putLong("wifi_max_speed" + wifiHelper?.ssid, speed)
        }
    }
}
