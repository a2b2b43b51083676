/*
 * Runs a Wi‑Fi speed test and shows its figures. initData shows the SSID and the last result saved
 * for that SSID, or a "- -" placeholder, then starts the test through the presenter created in
 * initExtras. The presenter reports back through the TrafficView callbacks. showCurrentSpeed and
 * onFinish update the number, the unit label and the animated view on the UI thread, while
 * showFinalSpeed stores the result under the SSID for the next visit.
 */
package com.cylerix.android.keepsafe.ui.wifi

import android.os.Bundle
import app.util2.FileUtils
import app.util2.PrefsManager
import app.network.probe.TrafficPresenter
import app.network.probe.TrafficTimer
import app.network.probe.TrafficView
import app.util3.WifiHelper
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.honor.myclear.mysjql.R
import kotlinx.android.synthetic.main.activity_wifi_speed.*

class WifiSpeedActivity : BaseActivity(), TrafficView {

    private var wifiInfo: WifiHelper? = null
    // Created in initExtras; if it is still null when initData runs, no test starts.
    private var speedPresenter: TrafficTimer? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_wifi_speed
    }

    override fun initExtras() {
        speedPresenter = TrafficPresenter(applicationContext, this)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        reportEvent("WiFiSafety_Speed_Show")
        setDefaultBackground();
        titleBar.setSubPageTitle(R.string.WiFiSafety_SpeedDetection)

        statusBarView.setBackgroundColor(
                resources.getColor(R.color.gradient_blue_start)
        )
        titleBar.setBarBackgroundColor(
                resources.getColor(R.color.gradient_blue_start)
        )
    }

    override fun initData() {
        wifiInfo = WifiHelper(this)
        val wifiConnectionInfo = wifiInfo?.refreshConnectionInfo()
        // Without connection info nothing is shown and the test is not started.
        if (wifiConnectionInfo != null) {
            tv_ssid?.text = wifiInfo?.ssid
            val ssid = wifiInfo?.ssid
            // Last result saved for this SSID by showFinalSpeed. 0 means none yet.
            val tx = PrefsManager.getInstance().getLong(ssid, 0)
            var text = "- -"
            if (tx > 0) {
                showCurrentSpeed(tx)
            } else {
                tv_speed?.text = text
            }
            speedPresenter?.startSpeedTest()
        }
    }

    override fun initListeners() {
    }

    override fun onTick(speed: Long) {
    }

    override fun onFinish(speed: Long) {
        // The callback may come from a thread other than the main one, so the view update is
        // posted to the UI thread.
        runOnUiThread {
            showSpeed(speed, this)
        }
    }

    override fun showCurrentSpeed(speed: Long) {
        runOnUiThread {
            showSpeedValue(speed, this)
        }
    }

    override fun showFinalSpeed(speed: Long) {
        // Keyed by SSID, so each network keeps only its latest saved result.
        PrefsManager.getInstance().putLong(wifiInfo?.ssid, speed)
    }

    companion object {
        /**
         * Takes the same steps as showSpeedValue. It formats the value with two decimals, puts its
         * unit plus "/s" in the postfix label, and sets the animated view's target to the raw
         * value. Each view is null-checked before use.
         */
        fun showSpeed(finItemTime: Long, activity: WifiSpeedActivity) {
            val speedUnit = FileUtils.getSizeUnit(finItemTime)
            val tvSpeed = activity.tv_speed
            tvSpeed?.let {
                tvSpeed.text = FileUtils.formatSizeWithPattern(finItemTime, "%.2f")
            }
            activity.tv_speed_postfix?.let {
                it.text = "${speedUnit}/s"
            }
            activity.aniView?.setTargetValue(finItemTime)
        }

        fun showSpeedValue(currentSpeed: Long, activity: WifiSpeedActivity) {
            val speedUnit = FileUtils.getSizeUnit(currentSpeed)
            val tvSpeed = activity.tv_speed
            tvSpeed?.let {
                tvSpeed.text = FileUtils.formatSizeWithPattern(currentSpeed, "%.2f")
            }
            activity.tv_speed_postfix?.let {
                it.text = "${speedUnit}/s"
            }
            activity.aniView?.setTargetValue(currentSpeed)
        }
    }
}
