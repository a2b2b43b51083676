/*
 * Shows the Wi-Fi security screen for the current connection: a check run by WifiSafeScanView, the
 * resulting status, how long the network has been protected, and its speed. The NetworkProbe
 * presenter and the scan view hand work back and forth through this activity's callbacks, and the
 * verdict lands either in the full-screen layout_result or in the compact rl_wifi_status summary.
 * Opening Wi-Fi settings, turning Wi-Fi on or listing nearby networks first passes a location
 * gate. That gate uses the location service, the runtime permission, a two-step dialog polled by a
 * Timer, and child activities answered by request codes 789, 790 and 791. State carries across
 * visits through PreferenceHelper keys such as safe_wifi_name, safe_wifi_start_time, wifi_is_safe
 * and the bare SSID. Wi-Fi on, off and connected events arrive over RxBus. The presenter is
 * created in initExtras and wifiHelper in initData, and every use of them goes through a safe
 * call.
 */
package com.cylerix.android.keepsafe.ui.wifi

import android.Manifest
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.honor.myclear.mysjql.R
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.ui.dialog.CommonDialog
import com.cylerix.android.keepsafe.ui.dialog.WifiPermissionStepDialog
import com.cylerix.android.keepsafe.util.RemoteViewManager
import com.pelrivik.android.base.utils.L
import com.pelrivik.android.base.utils.PermissionsHelper
import analytics.event2.EventTracker
import app.base.ui.AppContext
import app.base.ui.RxBus
import app.util2.DateUtils2
import app.util2.EmptyUtils
import app.util2.FileUtils
import app.util2.NetworkUtils
import app.util2.PreferenceHelper
import app.config2.AppConfig
import app.appinstall.scan.TextItem
import app.dialog3.ConfirmTipDialog
import app.dialog3.PermissionTipDialog
import app.network.probe.NetworkProbe
import app.network.probe.NetworkProbePresenter
import app.network.probe.NetworkProbeView
import app.util3.WifiHelper
import app.network.status.Destroyable
import com.yanzhenjie.permission.PermissionListener
import java.util.Timer
import java.util.TimerTask

class WifiStatusActivity : BaseActivity(), NetworkProbeView, View.OnClickListener, WifiSafeScanView.WifiScanCallback, ConfirmTipDialog.ConfirmListener, CommonDialog.ButtonListener {
    /**
     * Incremented on every showSafeDuration call. When a connected event arrives and this is above
     * 0, the status becomes "not scanned" instead of a new scan starting.
     */
    private var connectedCount = 0
    /**
     * Set by startWifiSettings and cleared by handleWifiSettingsResult. While true, connected
     * events from RxBus are ignored, so the 789 result decides what is shown.
     */
    private var isWaitingWifiSettings = false
    /**
     * Set when Wi-Fi is being turned on as the first step of opening WifiSafeguardActivity. The
     * type_wifi_enabled event clears it and opens that screen.
     */
    private var pendingWifiOpen = false
    /**
     * Risk type from the last onScanResult or onDangerResultClosed. It is reused when a location
     * grant resumes the risk flow in onSucceed, and when back is pressed on the danger result.
     */
    private var lastResultType = 0
    /**
     * The first dialog of the two-step flow that runs when both the location service and the
     * permission are missing. Created in showPermissionDialog.
     */
    private var wifiPermissionDialog: PermissionTipDialog? = null
    /**
     * The step dialog shown after the tip dialog's confirm. The polling timer updates its per-item
     * state and step count.
     */
    private var permissionStepDialog: WifiPermissionStepDialog? = null
    /**
     * Polls location state once per second during the two-step flow. It is replaced on each start
     * and cancelled when both items are granted, in onDestroy, and in onStop when finishing.
     */
    private var permissionTimer: Timer? = null
    /**
     * Only checked here: when non-null, the result ad cards are shown, and onDestroy destroys it
     * if it is Destroyable.
     */
    private var nativeScanner: Any? = null
    private var fromWifiPage = false
    private var wifiHelper: WifiHelper? = null
    private var wifiRiskDialog: ConfirmTipDialog? = null
    private var presenter: NetworkProbe? = null
    /**
     * Counts how many speed readings have been displayed.
     */
    private var speedUpdateCount = 0
    private var commonDialog: CommonDialog? = null
    /**
     * Tells which entry point asked for the location service, so the matching event is reported
     * once it is on. 0 is nearby from the connected result, 1 is the button in OpenWiFi mode, 2 is
     * the button in nearby mode, 3 is disconnect from the result and 4 is a risk change. -1 means
     * nothing is pending.
     */
    private var locationServiceState = -1
    /**
     * Same codes as locationServiceState, but for the location permission. reportLocationEnable
     * and reportLocationEnableWithPermission reset it to -1 after reporting, so each grant is
     * reported once.
     */
    private var locationState = -1
    /**
     * True only when both the location service and the permission were missing, which is the
     * two-step dialog path. It selects the "Permission" variant of the enable events.
     */
    private var isPermissionFlow = false
    /**
     * The control that started a location-gated action. onSucceed resumes that action after the
     * permission is granted. R.id.visibility marks the risk-result flow.
     */
    private var lastClickedId = -1

    override fun getLayoutId(): Int {
        return R.layout.activity_wifi_status
    }

    /**
     * Sets up the views of the activity.
     *
     * @param savedInstanceState The saved instance state.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        // Records the visit and sets the title bars to the blue theme. The scan view stays hidden
        // until a scan or a result path changes it.
        reportEvent("WiFiSafety_Main_Show")
        AppConfig.wifiPageVisited = true
        PreferenceHelper.getInstance().putBoolean("is_first_to_wifi", false)
        reportEvent("Sum_WifiSafe_Use")
        setDefaultBackground()
        // When true, initData shows the stored result for the current network instead of starting
        // a fresh scan.
        fromWifiPage = intent.getBooleanExtra("wifi_page_from", false)
        statusBarView?.setBackgroundColor(resources.getColor(R.color.gradient_blue_start))
        titleBar?.setBarBackgroundColor(resources.getColor(R.color.gradient_blue_start))
        titleBar?.setSubPageTitle(R.string.WiFiSafety)
        findViewById<WifiSafeScanView>(R.id.safescanview)?.setTopShow()
        findViewById<WifiSafeScanView>(R.id.safescanview)?.visibility = View.GONE
    }

    override fun initExtras() {
        // The activity is passed as the NetworkProbeView, so probe results come back through
        // showConnected, showStatus, showCurrentSpeed and showFinalSpeed.
        this.presenter = NetworkProbePresenter(this@WifiStatusActivity.applicationContext, this@WifiStatusActivity)
    }

    override fun initListeners() {

        // Wires every clickable area to onClick, and registers this activity as the scan view's
        // callback, which receives onScanResult, onNoRisk, onItem2Done, onItem4Done and the other
        // scan events.
        reportEvent("WiFi_Scanning_Show")

        findViewById<Button>(R.id.btn_wifi_open)?.setOnClickListener(this)
        findViewById<Button>(R.id.btn_wifi_share_device)?.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_speed)?.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_close_wifi)?.setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_safe_scan)?.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_speed_scan)?.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_nearby_wifi)?.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_wifi_status)?.setOnClickListener(this)
        findViewById<WifiSafeScanView>(R.id.safescanview)?.setOnScanCallBack(this)

        // Wi-Fi state events arrive as TextItem objects. They are bound to this activity's
        // lifecycle, observed on the main thread, and any error is handed to ignoreError, which
        // drops it.
        RxBus.getInstance().toObservable(TextItem::class.java)
            .compose(bindToLifecycle())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ event ->
                when (event?.text) {
                    "type_wifi_enabled" -> {
                        L.d("scanSafe--TYPE_WIFI_ENABLED")
                        // With Wi-Fi now on, showWifiDisabledState stops the button animation and
                        // switches the button to its nearby label.
                        showWifiDisabledState()
                        // Finishes the "enable Wi-Fi, then open settings" sequence begun by
                        // onOpenWifiClicked or showScanDialog. The flag is cleared first so a
                        // repeated event does not open the screen twice.
                        if (pendingWifiOpen) {
                            pendingWifiOpen = false
                            startWifiSettings()
                        }
                    }
                    "type_wifi_disabled" -> {
                        showWifiDisabledState()
                    }
                    "type_wifi_connected" -> {
                        L.d("scanSafe--TYPE_WIFI_CONNECTED111")
                        // While WifiSafeguardActivity is open, its 789 result decides the screen,
                        // so the connection event is skipped.
                        if (!isWaitingWifiSettings) {
                            // A result was already shown in this activity instance, so a
                            // reconnection marks the network "not scanned" and updates the summary
                            // instead of scanning automatically.
                            if (connectedCount > 0) {
                                showStatusByType(2)
                                showSafeDuration()
                                findViewById<WifiSafeScanView>(R.id.safescanview)?.visibility = View.GONE
                                showResultLayout()
                            } else {
                                startScan()
                            }
                        }
                    }
                    "type_wifi_disconnected" -> {
                        L.d("scanSafe--TYPE_WIFI_DISCONNECTED")
                    }
                    "type_scan_results_available" -> {
                        L.d("scanSafe--TYPE_SCAN_RESULTS_AVAILABLE")
                    }
                }
            }, ::ignoreError)
    }

    private fun ignoreError(error: Throwable) {}

    /**
     * Picks the first screen. Example: stored safe_wifi_name "Home" and current SSID "Home" give
     * isNoScan true. Then, with is_need_scan at its default true, the stored result is shown when
     * opened from the Wi-Fi page, and a scan starts otherwise. A different or empty stored name
     * scans, or shows the stored result from the Wi-Fi page.
     */
    override fun initData() {
        wifiHelper = WifiHelper(this)
        if (wifiHelper?.isWifiEnabled == true) {
            //判断当前连接的是否和上一次扫描的SSID一致
            var isNoScan = false
            val ssid = PreferenceHelper.getInstance().getString("safe_wifi_name", null)
            if (EmptyUtils.isNotEmpty(ssid)) {
                // isNoScan is true only when a non-empty stored name equals the current SSID.
                isNoScan = ssid == wifiHelper?.ssid
            }
            if (!isNoScan) {
                PreferenceHelper.getInstance().putString("safe_wifi_name", ssid)
                PreferenceHelper.getInstance().putLong("safe_wifi_start_time", System.currentTimeMillis())
            }

            if (NetworkUtils.isWifiConnected()) {
                if (isNoScan) {
                    if (PreferenceHelper.getInstance().getBoolean("is_need_scan", true)) {
                        if (fromWifiPage) {
                            showScanResult()
                        } else {
                            startScan()
                            PreferenceHelper.getInstance().getBoolean("is_need_scan", false)
                        }
                    }
                } else {
                    if (fromWifiPage) {
                        showScanResult()
                    } else {
                        startScan()
                    }
                }
            } else {
                // Wi-Fi is on but not connected, so the button switches to its nearby label.
                showDisconnectedState()
            }
        } else {
            // With Wi-Fi off, the button gets the OpenWiFi label. onClick and onOpenWifiClicked
            // compare against this text to tell the button's two modes apart.
            findViewById<Button>(R.id.btn_wifi_open)?.text = getString(R.string.WiFiSafety_OpenWiFi)
        }
    }

    private fun showResultLayout() {
        // The result event is reported only when the summary goes from hidden to visible.
        if (findViewById<RelativeLayout>(R.id.rl_wifi_status)?.visibility == View.VISIBLE) return
        reportEvent("WiFi_MainPage_Result_Show")
        findViewById<RelativeLayout>(R.id.rl_wifi_status)?.visibility = View.VISIBLE
    }

    /**
     * Fills the full-screen result in its layout_safe variant. Its three tiles open the
     * shared-device screen, the speed screen under request 790 (answered in onActivityResult), and
     * the location-gated nearby flow.
     */
    private fun showSafeResult() {
        EventTracker.trackEventAndPropertyDelayed("WiFiSafety_Result_Show", "Safe")
        //安全结果 safe
        findViewById<View>(R.id.layout_result).visibility = View.VISIBLE
        // Only the card's visibility changes, shown when nativeScanner is non-null.
        updateViewVisibility(findViewById<FrameLayout>(R.id.layout_ad), findViewById<CardView>(R.id.card_ad))
        findViewById<LinearLayout>(R.id.layout_safe).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_wifi_name_ok).text = wifiHelper?.ssid
        findViewById<LinearLayout>(R.id.layout_danger).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.layout_wifi_device).setOnClickListener({
            startActivityByClass(WifiShareInfoActivity::class.java)
        })
        findViewById<RelativeLayout>(R.id.layout_speed_test).setOnClickListener({
            reportEvent("WiFiSafety_Result_Safe_TestSpeed_Click")
            startActivityForResult(Intent(this, WifiSpeedActivity::class.java), 790)
        })
        findViewById<RelativeLayout>(R.id.layout_near).setOnClickListener({
            reportEvent("WiFiSafety_Result_Safe_Nearby_Click")
            showScanDialog(true)
        })
        setStatusBarColorRes(R.color.gradient_blue_start)
        titleBar.setBarBackgroundColor(ContextCompat.getColor(this, R.color.gradient_blue_start))
    }

    /**
     * noOkCount is the number of failed checks. Example: 2 stores wifi_is_safe false and puts "2"
     * in the red dot, while 0 stores true and shows the layout_safe status. The protected time and
     * summary are then refreshed.
     */
    override fun showRiskResult(noOkCount: Int) {
        PreferenceHelper.getInstance().putBoolean("wifi_is_safe", noOkCount == 0)
        findViewById<RelativeLayout>(R.id.rl_open_wifi)?.visibility = View.GONE
        if (noOkCount == 0) {
            showStatusByType(0)
        } else {
            findViewById<TextView>(R.id.tv_reddot).text = noOkCount.toString()
            showStatusByType(1)
        }
        showSafeDuration()
        findViewById<WifiSafeScanView>(R.id.safescanview)?.visibility = View.GONE
        showResultLayout()
    }

    /**
     * Permission callback for requestLocationPermission, which passes this activity as the
     * listener. Only the first granted permission is inspected. For a location grant the matching
     * event is reported and the action recorded in lastClickedId is run again.
     */
    override fun onSucceed(requestCode: Int, grantPermissions: MutableList<String>) {
        when (grantPermissions[0]) {
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION -> {
                reportLocationEnableWithPermission()
                // Resume the action that asked for the location permission
                when (lastClickedId) {
                    R.id.btn_wifi_open -> {
                        onOpenWifiClicked()
                    }
                    R.id.tv_close_wifi -> {
                        showScanDialog(false)
                    }
                    R.id.tv_nearby_wifi -> {
                        showScanDialog(true)
                    }
                    R.id.visibility -> { //scanview 点击
                        showScanDialog(false, lastResultType)
                    }
                }
            }
        }
    }

    /**
     * True only when both coarse and fine location are granted.
     */
    private fun hasLocationPermission(): Boolean {
        val perms = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        return PermissionsHelper.hasPermissions(this, perms)
    }

    /**
     * The button's label is its mode: the OpenWiFi text means Wi-Fi is off, and the nearby text
     * means Wi-Fi is on but not connected. If both location items are missing, the two-step dialog
     * plus polling starts. If only the service is off, system settings open under 791. If only the
     * permission is missing, it is requested. When both are present, Wi-Fi is turned on or the
     * settings screen opens.
     */
    private fun onOpenWifiClicked() {
        locationServiceState = -1
        locationState = -1

        // The codes set below are 1 in OpenWiFi mode and 2 in nearby mode. They stay -1 for any
        // item that is already in place.
        val isConnect = getString(R.string.WiFiSafety_OpenWiFi) == findViewById<Button>(R.id.btn_wifi_open)?.text

        val isOpen = PermissionsHelper.isLocationServiceEnabled(this)
        val locationGranted = hasLocationPermission()
        if (isConnect) {
            if (!isOpen) locationServiceState = 1
            if (!locationGranted) locationState = 1
        } else {
            if (!isOpen) locationServiceState = 2
            if (!locationGranted) locationState = 2
        }

        if (isOpen == false && locationGranted == false) {
            isPermissionFlow = true
            reportEvent(if (isConnect) "WiFiSafety_OpenWifi_Permission_Show" else "WiFiSafety_Disconnect_WiFi_Nearby_Permission_Show")
            showPermissionDialog()
            startPermissionPolling()
            return
        }
        if (isOpen == false) {
            isPermissionFlow = false
            reportEvent(if (isConnect) "WiFiSafety_OpenWifi_Location_Service_Apply" else "WiFiSafety_Disconnect_WiFi_Nearby_Service_Apply")
            PermissionsHelper.openLocationSettings(this, 791)
        } else if (locationGranted == false) {
            isPermissionFlow = false
            reportEvent(if (isConnect) "WiFiSafety_OpenWifi_Location_Apply" else "WiFiSafety_Disconnect_WiFi_Nearby_Location_Apply")
            requestLocationPermission(this)
        } else {
            // In nearby mode with Wi-Fi off, Wi-Fi is turned on and pendingWifiOpen is set, so the
            // enabled event opens WifiSafeguardActivity. If Wi-Fi is already on, it opens now.
            if (getString(R.string.text_view_wifi_nearby) == findViewById<Button>(R.id.btn_wifi_open)?.text) {
                if (wifiHelper?.isWifiEnabled != true) {
                    pendingWifiOpen = true
                    (findViewById(R.id.iv_wifi_open) as ImageView?)?.run {
                        (background as AnimationDrawable).start();
                    }
                    wifiHelper?.enableWifi()
                } else {
                    startWifiSettings()
                }
            } else if (getString(R.string.WiFiSafety_OpenWiFi) == findViewById<Button>(R.id.btn_wifi_open)?.text) {
                if (wifiHelper?.isWifiEnabled != true) {
                    (findViewById(R.id.iv_wifi_open) as ImageView?)?.run {
                        (background as AnimationDrawable).start();
                    }
                    wifiHelper?.enableWifi()
                }
            }
        }
    }

    private fun resetTitleBarColor() {
        setStatusBarColorRes(R.color.gradient_blue_start)
        titleBar.setBarBackgroundColor(ContextCompat.getColor(this, R.color.gradient_blue_start))
    }

    /**
     * The flag makes connected events wait for the 789 result handled by handleWifiSettingsResult.
     */
    private fun startWifiSettings() {
        isWaitingWifiSettings = true
        startActivityForResult(Intent(this, WifiSafeguardActivity::class.java), 789)
    }

    /**
     * true measures in place through the presenter, whose readings come back in showCurrentSpeed
     * and showFinalSpeed. false opens WifiSpeedActivity, and its 790 result re-reads the stored
     * speed.
     */
    private fun startSpeedTest(showAni: Boolean) {
        if (showAni) {
            presenter?.startSpeedTest()
        } else {
            startActivityForResult(Intent(this, WifiSpeedActivity::class.java), 790)
        }
    }

    /**
     * Types 4, 5, 7 and 8 each get their own text and show event. Every other value gets the
     * "whether to disconnect" text. The type is stored as the dialog's resultCode, and this
     * activity receives its confirm and cancel calls.
     */
    private fun showDangerDialog(errorType: Int) {
        val res = when (errorType) {
            4 -> {
                reportEvent("WiFiSafety_UnusualDialoge1_Show")
                R.string.WiFiSafety_DangerousContent1
            }
            5 -> {
                reportEvent("WiFiSafety_UnusualDialoge2_Show")
                R.string.WiFiSafety_DangerousContent2
            }
            7 -> {
                reportEvent("WiFiSafety_UnusualDialoge3_Show")
                R.string.WiFiSafety_DangerousContent3
            }
            8 -> {
                reportEvent("WiFiSafety_UnusualDialoge4_Show")
                R.string.WiFiSafety_DangerousContent4
            }
            else -> R.string.WiFiSafety_WhethertoDisconnect
        }
        val strContent = getString(res)
        wifiRiskDialog = ConfirmTipDialog()
        wifiRiskDialog?.content = strContent
        wifiRiskDialog?.submitText = getString(R.string.WiFiSafety_Confirm)
        wifiRiskDialog?.resultCode = errorType
        if (!isFinishing) {
            wifiRiskDialog?.showDialog(supportFragmentManager)
        }
        wifiRiskDialog?.listener = this
    }

    /**
     * The scan view reports a tapped problem item with its error type, which becomes the dialog
     * content.
     */
    override fun onItemClicked(errorType: Int) {
        showDangerDialog(errorType)
    }

    /**
     * Refreshes the summary: SSID label, protected time and speed. Protected time is the total
     * stored under safe_wifi_duration plus the SSID, plus the time since safe_wifi_start_time.
     * That start time is reset whenever the stored name differs from the current SSID. Each call
     * also increments connectedCount.
     */
    private fun showSafeDuration() {
        findViewById<RelativeLayout>(R.id.rl_open_wifi)?.visibility = View.GONE
        connectedCount++
        val ssid = wifiHelper?.ssid ?: ""
        // An empty SSID or the "<unknown ssid>" value hides the name label.
        if (EmptyUtils.isEmpty(ssid) || ssid == "<unknown ssid>") {
            findViewById<TextView>(R.id.tv_wifi_name)?.visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_wifi_name)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_wifi_name)?.text = ssid
        }

        val name = PreferenceHelper.getInstance().getString("safe_wifi_name", null)
        if (!(EmptyUtils.isNotEmpty(name) && name == ssid)) {
            PreferenceHelper.getInstance().putString("safe_wifi_name", ssid)
            PreferenceHelper.getInstance().putLong("safe_wifi_start_time", System.currentTimeMillis())
        }

        // A missing start time defaults to now, which gives 0 ms of current duration.
        val startTime = PreferenceHelper.getInstance().getLong("safe_wifi_start_time", System.currentTimeMillis())
        val nowDuration = System.currentTimeMillis() - startTime

        val duration = PreferenceHelper.getInstance().getLong("safe_wifi_duration${ssid}", 0) + nowDuration
        L.d("TYPE_OVER---ssid=$ssid,wifiName:$name,nowDuration:$nowDuration,duration:$duration")

        val totalMinutes = DateUtils2.millisToMinutes(duration)

        // Under one minute still shows 1 minute, so 0 is never displayed. Example: 90 minutes with
        // millisToHours giving 1 leaves 90 - 60 = 30, shown through the Protected3 format as 1 and
        // 30.
        val message = if (totalMinutes < 1) {
            getString(R.string.WiFiSafety_min, 1)
        } else if (totalMinutes < 60) {
            getString(R.string.WiFiSafety_min, totalMinutes)
        } else {
            val hours: Int = DateUtils2.millisToHours(duration)
            val minutes: Int = totalMinutes - hours * 60
            getString(R.string.WiFiSafety_Protected3, hours, minutes)
        }
        findViewById<TextView>(R.id.tv_safe_time)?.text = message

        RemoteViewManager.update(2)
        // The last measured speed is stored under the bare SSID by showFinalSpeed. 0 means none
        // yet, so a dash placeholder shows and a measurement starts on this screen.
        val time = PreferenceHelper.getInstance().getLong(ssid, 0L)
        // A stored value is displayed right away, while the in-place measurement replaces the dash
        // when no reading exists yet.
        if (time > 0) {
            showCurrentSpeed(time)
        } else {
            findViewById<TextView>(R.id.tv_speed)?.text = "- -"
            startSpeedTest(true)
        }
    }

    /**
     * Posted to the UI thread so the presenter may call it from any thread. The value is formatted
     * with two decimals, followed by FileUtils' unit for that size and "/s".
     */
    override fun showCurrentSpeed(transmissionSpeed: Long) {
        runOnUiThread {
            val transTail = FileUtils.getSizeUnit(transmissionSpeed)
            findViewById<TextView>(R.id.tv_speed)?.text = FileUtils.formatSizeWithPattern(transmissionSpeed, "%.2f") + " " + transTail + "/s"
            speedUpdateCount++
        }
    }

    /**
     * The final reading is stored under the bare SSID key, which showSafeDuration and the 790
     * result read back. The per-SSID maximum is then updated.
     */
    override fun showFinalSpeed(transmissionSpeed: Long) {
        PreferenceHelper.getInstance().putLong(wifiHelper?.ssid, transmissionSpeed)
        saveMaxSpeed()
    }

    /**
     * Starts the scan view's check sequence and hides the open-Wi-Fi panel.
     */
    private fun startScan() {
        reportEvent("WiFiSafety_Scanning_Show")
        wifiHelper?.ssid
        findViewById<WifiSafeScanView>(R.id.safescanview)?.startScan()
        findViewById<RelativeLayout>(R.id.rl_open_wifi)?.visibility = View.GONE
    }

    /**
     * Called by the scan view when no check failed. It shows the full-screen result in its
     * layout_safe variant and a 0-risk summary behind it.
     */
    override fun onNoRisk() {
        showSafeResult()
        showRiskResult(0)
    }

    /**
     * The event is reported only when the label actually changes, so repeated disconnected states
     * report once.
     */
    private fun showDisconnectedState() {
        if (getString(R.string.text_view_wifi_nearby) != findViewById<Button>(R.id.btn_wifi_open)?.text) {
            reportEvent("WiFiSafety_Disconnect_WiFi_Show")
            findViewById<Button>(R.id.btn_wifi_open)?.text = getString(R.string.text_view_wifi_nearby)
        }
    }

    /**
     * Runs on both enabled and disabled events and reads the real Wi-Fi state. It always stops the
     * enabling animation if that is running. Off hides the summary and shows the open panel with
     * the OpenWiFi label. On shows the open panel in nearby mode.
     */
    private fun showWifiDisabledState() {
        val isEnabled = wifiHelper?.isWifiEnabled ?: false
        if (!isEnabled) {
            findViewById<RelativeLayout>(R.id.rl_wifi_status)?.visibility = View.GONE
        }
        (findViewById(R.id.iv_wifi_open) as ImageView?)?.run {
            // The iv_wifi_open background is expected to be an AnimationDrawable.
            // onOpenWifiClicked and showScanDialog start it while Wi-Fi turns on.
            val bg = background as AnimationDrawable
            if (bg.isRunning) bg.stop()
        }
        if (!isEnabled) {
            findViewById<RelativeLayout>(R.id.rl_open_wifi)?.visibility = View.VISIBLE
            findViewById<Button>(R.id.btn_wifi_open)?.text = getString(R.string.WiFiSafety_OpenWiFi)
            reportEvent("WiFi_Nonelink_Show")
        } else {
            findViewById<RelativeLayout>(R.id.rl_open_wifi)?.visibility = View.VISIBLE
            showDisconnectedState()
        }
    }

    /**
     * Relays the presenter's connectivity result to the scan view's fourth item.
     */
    override fun showConnected(connected: Boolean) {
        findViewById<WifiSafeScanView>(R.id.safescanview)?.scheduleItem4(connected)
    }

    /**
     * Relays the presenter's status result to the scan view, finishing its fifth item.
     */
    override fun showStatus(connected: Boolean) {
        findViewById<WifiSafeScanView>(R.id.safescanview)?.finishItem5(connected)
    }

    /**
     * Once the scan view finishes item 4, the presenter's portal check starts, so the checks run
     * one after another.
     */
    override fun onItem4Done() {
        presenter?.startPortalCheck()
    }

    /**
     * Once item 2 is done, the presenter's network check starts.
     */
    override fun onItem2Done() {
        presenter?.startNetworkCheck()

    }

    /**
     * When the scan view is hidden, pending presenter requests are cancelled.
     */
    override fun onHidden() {
        presenter?.cancelRequests()
    }

    /**
     * Failures while destroying nativeScanner are only logged, so the timer cancel and
     * super.onDestroy still run.
     */
    override fun onDestroy() {
        try {
            if (nativeScanner != null) {
                println("onDestroy native start")
                if (nativeScanner is Destroyable) {
                    (nativeScanner as Destroyable).destroy()
                }
            }
        } catch (e: Exception) {
            L.d("onDestroy 异常 $e")
        }
        permissionTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Cleanup runs only when the activity is finishing. Visible dialogs are dismissed allowing
     * state loss because onStop comes after the state may have been saved. Any error here is
     * dropped.
     */
    override fun onStop() {
        super.onStop()
        if (isFinishing) {
            try {
                permissionTimer?.cancel()
                permissionTimer?.purge()

                commonDialog?.apply {
                    if (isVisible) {
                        dismissAllowingStateLoss()
                    }
                }

                wifiRiskDialog?.apply {
                    if (isVisible) {
                        dismissAllowingStateLoss()
                    }
                }
                wifiPermissionDialog?.apply {
                    if (isVisible) {
                        dismissAllowingStateLoss()
                    }
                }
                permissionStepDialog?.apply {
                    if (isVisible) {
                        dismissAllowingStateLoss()
                    }
                }
                findViewById<WifiSafeScanView>(R.id.safescanview)?.stopScanning()
            } catch (ignored: Throwable) {
            }
        }
    }

    /**
     * lastClickedId is recorded only for the controls whose action can be blocked by the location
     * gate, which lets onSucceed replay them.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_wifi_open -> {
                lastClickedId = R.id.btn_wifi_open
                if (getString(R.string.text_view_wifi_nearby) == findViewById<Button>(R.id.btn_wifi_open)?.text) {
                    reportEvent("WiFiSafety_Disconnect_WiFi_Nearby_Click")
                } else if (getString(R.string.WiFiSafety_OpenWiFi) == findViewById<Button>(R.id.btn_wifi_open)?.text) {
                    reportEvent("WiFiSafety_OpenWifi_Click")
                }
                onOpenWifiClicked()
            }
            R.id.btn_wifi_share_device -> {
                reportEvent("WiFi_MainPage_Result_Device")
                startActivityByClass(WifiShareInfoActivity::class.java)
            }
            R.id.ll_speed -> {
                startSpeedTest(true)
            }
            R.id.tv_close_wifi -> {
                lastClickedId = R.id.tv_close_wifi
                reportEvent("WiFiSafety_Result_Disconnect_Click")
                showScanDialog(false)
            }
            R.id.rl_safe_scan -> {
                reportEvent("WiFi_MainPage_SecurityCheck_Click")
                startScan()
            }
            R.id.tv_speed_scan -> {
                reportEvent("WiFi_MainPage_Speedtest_Click")
                startSpeedTest(false)
            }
            R.id.tv_nearby_wifi -> {
                lastClickedId = R.id.tv_nearby_wifi
                reportEvent("WiFiSafety_Result_WiFi_Nearby_Click")
                showScanDialog(true)
            }
            R.id.tv_wifi_status -> {
                // The status label acts as a button only while it shows the "not scanned" text set
                // by showStatusByType(2).
                if (getString(R.string.text_not_scanned) == findViewById<TextView>(R.id.tv_wifi_status)?.text) {
                    reportEvent("WiFiSafety_Result_Not_Scanned_Click")
                    startScan()
                }
            }
        }
    }

    /**
     * Value 2 disconnects the current network by its id, then closes the screen. Value 3 matches
     * the tag of the stop-scanning dialog from showCommonDialog(3): the scan stops and the screen
     * closes. Other values do nothing.
     */
    override fun onConfirm(value: Int?) {
        if (value == 2) {
            wifiHelper?.refreshConnectionInfo()?.run {
                wifiHelper?.disableNetwork(networkId)
            }
            finish()
        } else if (value == 3) {
            reportEvent("WiFiSafety_Scanning_Stop_Dialog_Stop_Click")
            findViewById<WifiSafeScanView>(R.id.safescanview)?.stopScanning()
            finish()
        }
    }

    override fun onConfirm2(value: Int?) {}

    override fun onCancel(value: Int?) {}

    /**
     * Back first closes a visible full-screen result, treating it like the close button when it
     * shows layout_danger. Otherwise, during a scan it asks for confirmation with the type-3
     * dialog, and in every other case it finishes.
     */
    override fun onBackPressed() {
        if (findViewById<View>(R.id.layout_result).visibility == View.VISIBLE) {
            if (findViewById<LinearLayout>(R.id.layout_danger).visibility == View.VISIBLE) {
                L.d("onScanWifiSafeClickClose backPressed $lastResultType")
                onDangerResultClosed(lastResultType)
            }
            findViewById<View>(R.id.layout_result).visibility = View.GONE
            resetTitleBarColor()
        } else {
            val scanview = findViewById<WifiSafeScanView>(R.id.safescanview)
            if (scanview != null && scanview.isScanning()) {
                reportEvent("WiFiSafety_Scanning_Stop_Dialog_Show")
                showCommonDialog(3)
            } else {
                finish()
            }
        }
    }

    override fun onBackPressedSafely() {
        onBackPressed()
    }

    /**
     * riskType 0 stores wifi_is_safe true. The risk type is kept for later replays and goes into
     * the location-gated showScanDialog as a risk change.
     */
    override fun onDangerResultClosed(riskType: Int) {
        // R.id.visibility marks that the request came from the risk result
        lastClickedId = R.id.visibility
        PreferenceHelper.getInstance().putBoolean("wifi_is_safe", riskType == 0)
        lastResultType = riskType
        showScanDialog(false, riskType)
    }

    /**
     * Type 3 gets Content2 and any other type gets Content1. The type is set as the tag, so the
     * confirm callback can tell which dialog answered.
     */
    private fun showCommonDialog(type: Int) {
        val tip = if (type == 2) {
            getString(R.string.WiFiSafety_Content1)
        } else if (type == 3) {
            getString(R.string.WiFiSafety_Content2)
        } else {
            getString(R.string.WiFiSafety_Content1)
        }
        commonDialog = CommonDialog()
        commonDialog?.setContent(tip)
        commonDialog?.setTag(type)
        if (!isFinishing) {
            commonDialog?.showDialog(supportFragmentManager)
        }
        commonDialog?.setListener(this)
    }

    /**
     * Fills the full-screen result in its layout_danger variant with red bars. Each detail row is
     * hidden when its flag is true: for example, hasRisk true hides layout_psw and isHasDns true
     * hides layout_dns. Close replays the risk flow through onDangerResultClosed, and continue
     * moves to the summary through showRiskResult.
     */
    override fun onScanResult(hasRisk: Boolean, isIllegal: Boolean, isHasDns: Boolean, wifiHasOpen: Boolean, riskType: Int) {
        EventTracker.trackEventAndPropertyDelayed("WiFiSafety_Result_Show", "Unsafe")
        lastResultType = riskType
        findViewById<View>(R.id.layout_result).visibility = View.VISIBLE
        updateViewVisibility(findViewById<FrameLayout>(R.id.layout_ad_fail), findViewById<CardView>(R.id.card_ad_fail))
        findViewById<LinearLayout>(R.id.layout_safe).visibility = View.GONE
        findViewById<LinearLayout>(R.id.layout_danger).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_danger_wifi_name).text = wifiHelper?.ssid
        setStatusBarColorRes(R.color.gradient_red_start)
        titleBar.setBarBackgroundColor(ContextCompat.getColor(this, R.color.gradient_red_start))
        findViewById<RelativeLayout>(R.id.layout_psw).visibility = if (hasRisk) View.GONE else View.VISIBLE
        findViewById<RelativeLayout>(R.id.layout_dns).visibility = if (isHasDns) View.GONE else View.VISIBLE
        findViewById<RelativeLayout>(R.id.layout_enable).visibility = if (wifiHasOpen) View.GONE else View.VISIBLE
        findViewById<RelativeLayout>(R.id.layout_fake).visibility = if (isIllegal) View.GONE else View.VISIBLE
        findViewById<Button>(R.id.btn_wifi_close).setOnClickListener {
            L.d("onScanWifiSafeClickClose btn_wifi_close $riskType")
            onDangerResultClosed(riskType)
            findViewById<View>(R.id.layout_result).visibility = View.GONE
            resetTitleBarColor()
        }
        findViewById<Button>(R.id.btn_go_on).setOnClickListener {
            showRiskResult(riskType)
            findViewById<View>(R.id.layout_result).visibility = View.GONE
            resetTitleBarColor()
        }
    }

    /**
     * The scan view reports its sequence end and is told to show its finished state.
     */
    override fun onScanEnd() {
        findViewById<WifiSafeScanView>(R.id.safescanview)?.showOver()
    }

    /**
     * 0 is the layout_safe status, which also records the network's IP in saveSafeWifiIp. 1 is the
     * risk status with the red dot and an underlined disconnect link, reported once when the link
     * appears. 2 is "not scanned", underlined so it reads as tappable in onClick.
     */
    private fun showStatusByType(status: Int) {
        when (status) {
            0 -> {
                findViewById<TextView>(R.id.tv_wifi_status)?.text = getString(R.string.text_safe)
                findViewById<TextView>(R.id.tv_wifi_status)?.setTextColor(ContextCompat.getColor(this, R.color.t5))
                findViewById<TextView>(R.id.tv_wifi_status)?.paint?.flags = 0
                findViewById<TextView>(R.id.tv_reddot)?.visibility = View.GONE
                findViewById<TextView>(R.id.tv_close_wifi)?.visibility = View.GONE
                saveSafeWifiIp()
            }
            1 -> {
                findViewById<TextView>(R.id.tv_wifi_status)?.text = getString(R.string.text_risk)
                findViewById<TextView>(R.id.tv_wifi_status)?.setTextColor(ContextCompat.getColor(this, R.color.wifi_status_risk))
                findViewById<TextView>(R.id.tv_wifi_status)?.paint?.flags = 0
                findViewById<TextView>(R.id.tv_reddot)?.visibility = View.VISIBLE
                if (findViewById<TextView>(R.id.tv_close_wifi)?.visibility != View.VISIBLE) {
                    reportEvent("WiFiSafety_Result_Disconnect_Show")
                    findViewById<TextView>(R.id.tv_close_wifi)?.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_close_wifi)?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
                }
            }
            2 -> {
                reportEvent("WiFiSafety_Result_Not_Scanned_Show")
                findViewById<TextView>(R.id.tv_wifi_status)?.text = getString(R.string.text_not_scanned)
                findViewById<TextView>(R.id.tv_wifi_status)?.setTextColor(ContextCompat.getColor(this, R.color.wifi_status_no_scan))
                findViewById<TextView>(R.id.tv_wifi_status)?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
                findViewById<TextView>(R.id.tv_reddot)?.visibility = View.GONE
                findViewById<TextView>(R.id.tv_close_wifi)?.visibility = View.GONE
            }
        }
    }

    // Checks every second whether location service and permission have been granted
    private fun startPermissionPolling() {
        try {
            // Any earlier timer is cancelled first, so only one poller updates the step dialog.
            permissionTimer?.cancel()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        permissionTimer = Timer()
        val activity = this
        // Ticks on the Timer's own thread, first at once and then every 1000 ms, and each tick's
        // work runs on the main thread. It does nothing while the activity is finishing, and
        // onStop cancels it.
        permissionTimer?.schedule(object : TimerTask() {
            override fun run() {
                activity.runOnUiThread {
                if (activity.isFinishing) {
                    return@runOnUiThread
                }
                val isOpen = PermissionsHelper.isLocationServiceEnabled(activity)
                val locationGranted = activity.hasLocationPermission()
                // step counts the missing items, from 0 to 2. With both granted, the pending
                // enable events are reported and polling stops for good.
                var step = 0
                if (!isOpen) step++
                if (!locationGranted) step++
                if (isOpen && locationGranted) {

                    reportServiceEnable()
                    reportLocationEnable()
                    permissionTimer?.cancel()
                    permissionTimer = null
                    permissionStepDialog?.dismissAllowingStateLoss()
                    return@runOnUiThread
                }
                // While the step dialog is not showing, nothing more happens on this tick.
                if (permissionStepDialog?.isVisible != true) {
                    return@runOnUiThread
                }
                if (isOpen) {
                    reportServiceEnable()
                    permissionStepDialog?.onPermissionGranted("PERMISSION_SERVICE")
                } else {
                    permissionStepDialog?.onPermissionRevoked("PERMISSION_SERVICE")
                }
                if (locationGranted) {
                    reportLocationEnable()
                    permissionStepDialog?.onPermissionGranted("PERMISSION_LOCATION")
                } else {
                    permissionStepDialog?.onPermissionRevoked("PERMISSION_LOCATION")
                }
                permissionStepDialog?.setStep(step)
                }
            }
        }, 0, 1000)
    }

    /**
     * A new WifiHelper reads the current IP as an int, and 0 means none. Each non-zero address is
     * added once to the Array<Int> stored under safe_wifi_ip.
     */
    private fun saveSafeWifiIp() {
        WifiHelper(this).ipAddress.run {
            if (this != 0) {
                var ipList = PreferenceHelper.getInstance().getObject("safe_wifi_ip", Array<Int>::class.java)?.toMutableList()
                         ?: mutableListOf()
                if (!ipList.contains(this)) {
                    ipList.add(this)
                    PreferenceHelper.getInstance().putObject("safe_wifi_ip", ipList.toTypedArray())
                }
            }
        }
    }

    /**
     * Keeps the highest reading per SSID under wifi_max_speed plus the SSID. It compares the
     * stored value with the presenter's last speed, which is 0 when no presenter exists.
     */
    private fun saveMaxSpeed() {
        val maxSpeed = PreferenceHelper.getInstance().getLong("wifi_max_speed${wifiHelper?.ssid}", 0)
        val curSpeed = presenter?.getLastSpeed() ?: 0L
        if (maxSpeed < curSpeed) {
            PreferenceHelper.getInstance().putLong("wifi_max_speed${wifiHelper?.ssid}", curSpeed)
        }
    }

    /**
     * The listener passed in, which is this activity here, gets onSucceed when the permission is
     * granted.
     */
    private fun requestLocationPermission(requestAPI: PermissionListener?) {
        val perms = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        PermissionsHelper.requestPermissions(this, requestAPI, perms)
    }

    /**
     * The same location gate as onOpenWifiClicked, with different codes: 0 when opened from a
     * connected result, 3 when riskType is null, and 4 for a risk change. Example: closing a
     * danger result with riskType 2 while the service is off sets locationServiceState to 4 and
     * opens settings under 791. If the service is then on, onActivityResult reports the
     * Risk_Change event.
     */
    private fun showScanDialog(isFromConnected: Boolean, riskType: Int? = null) {
        val isOpen = PermissionsHelper.isLocationServiceEnabled(this)
        val locationGranted = hasLocationPermission()
        locationServiceState = -1
        locationState = -1
        if (!isOpen) locationServiceState = if (isFromConnected) 0 else if (riskType == null) 3 else 4

        if (!locationGranted) locationState = if (isFromConnected) 0 else if (riskType == null) 3 else 4

        if (isOpen == false && locationGranted == false) {
            isPermissionFlow = true
            if (isFromConnected) {
                reportEvent("WiFiSafety_Result_WiFi_Nearby_Permission_Show")
            } else {
                if (riskType != null) {
                    reportEvent("WiFiSafety_Scanning_Risk_Change_Permission_Show")
                } else {
                    reportEvent("WiFiSafety_Result_Disconnect_Permission_Show")
                }
            }
            showPermissionDialog()
            startPermissionPolling()
            return
        }
        if (isOpen == false) {
            isPermissionFlow = false
            if (isFromConnected) {
                reportEvent("WiFiSafety_Result_WiFi_Nearby_Service_Apply")
            } else {
                if (riskType == null) {
                    reportEvent("WiFiSafety_Result_Disconnect_Service_Apply")
                } else {
                    reportEvent("WiFiSafety_Scanning_Risk_Change_Service_Apply")
                }
            }
            PermissionsHelper.openLocationSettings(this, 791)

        } else if (locationGranted == false) {
            isPermissionFlow = false
            if (isFromConnected) {
                reportEvent("WiFiSafety_Result_WiFi_Nearby_Location_Apply")
            } else {
                if (riskType == null) {
                    reportEvent("WiFiSafety_Result_Disconnect_Location_Apply")
                } else {
                    reportEvent("WiFiSafety_Scanning_Risk_Change_Location_Apply")
                }
            }
            requestLocationPermission(this)
        } else {
            // When everything is allowed, Wi-Fi is turned on first if needed, with pendingWifiOpen
            // finishing the job later. Otherwise, in the risk flow the summary is updated with the
            // risk type before WifiSafeguardActivity opens.
            if (wifiHelper?.isWifiEnabled != true) {
                pendingWifiOpen = true
                (findViewById(R.id.iv_wifi_open) as ImageView?)?.run {
                    (background as AnimationDrawable).start();
                }
                wifiHelper?.enableWifi()
            } else {
                if (lastClickedId == R.id.visibility) {
                    showRiskResult(riskType ?: 0)
                }
                startWifiSettings()
            }
        }
    }

    /**
     * The tip dialog's confirm opens location settings. After 100 ms the step dialog appears,
     * unless the activity is finishing. Its continue button opens settings while the service is
     * off, or requests the permission otherwise. The polling timer tracks the progress.
     */
    private fun showPermissionDialog() {
        wifiPermissionDialog = PermissionTipDialog()
        if (!isFinishing) {
            wifiPermissionDialog?.showDialog(supportFragmentManager)
        }
        wifiPermissionDialog?.confirmClick = {
            wifiPermissionDialog?.dismissAllowingStateLoss()
            PermissionsHelper.openLocationSettings(this)
            val activity = this
            AppContext.postDelayed({
                if (activity.isFinishing) {
                    return@postDelayed
                }
                permissionStepDialog = WifiPermissionStepDialog()
                if (!isFinishing) {
                    permissionStepDialog?.showDialog(supportFragmentManager)
                }
                permissionStepDialog?.continueClick = {
                    val isOpen = PermissionsHelper.isLocationServiceEnabled(activity)
                    val locationGranted = activity.hasLocationPermission()
                    if (isOpen == false) {
                        PermissionsHelper.openLocationSettings(activity)
                    } else if (locationGranted == false) {
                        activity.requestLocationPermission(activity)
                    }
                }
            }, 100)
        }
    }

    /**
     * 791 reports the service-enable event for the recorded entry point, but only if the service
     * is now on. 789 is the WifiSafeguardActivity result. 790 shows the speed stored under the
     * SSID when it is above 0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            791 -> if (PermissionsHelper.isLocationServiceEnabled(this)) {
                when (locationServiceState) {
                    0 -> reportEvent("WiFiSafety_Result_WiFi_Nearby_Service_enable")
                    1 -> reportEvent("WiFiSafety_OpenWifi_Location_Service_enable")
                    2 -> reportEvent("WiFiSafety_Disconnect_WiFi_Nearby_Service_enable")
                    3 -> reportEvent("WiFiSafety_Result_Disconnect_Service_enable")
                    4 -> reportEvent("WiFiSafety_Scanning_Risk_Change_Service_enable")
                }
            }
            789 -> {
                handleWifiSettingsResult(data)
            }
            790 -> {
                var speed = PreferenceHelper.getInstance().getLong(wifiHelper?.ssid, 0)
                if (speed > 0) {
                    showCurrentSpeed(speed)
                }
            }
        }
    }

    /**
     * The waiting flag is cleared first so later connected events are handled again. With Wi-Fi
     * off the button gets the OpenWiFi label, and with Wi-Fi on but disconnected it gets the
     * nearby label. Connected to an SSID other than the one displayed, the extras decide:
     * is_no_scan gives "not scanned", no_ok_count above 0 gives risk, 0 gives the layout_safe
     * result, and no data starts a scan.
     */
    private fun handleWifiSettingsResult(data: Intent?) {
        isWaitingWifiSettings = false
        if (wifiHelper?.isWifiEnabled == true) {
            if (NetworkUtils.isWifiConnected()) {
                // This if has no braces and governs the whole data check below. When the SSID
                // equals the shown name, nothing changes.
                if (wifiHelper?.ssid != findViewById<TextView>(R.id.tv_wifi_name)?.text)
                    if (data != null) {
                        if (data.getBooleanExtra("is_no_scan", false)) {
                            showStatusByType(2)
                            showSafeDuration()
                            findViewById<WifiSafeScanView>(R.id.safescanview)?.visibility = View.GONE
                            showResultLayout()
                        } else {
                            val noOkCount = data.getIntExtra("no_ok_count", 0)
                            if (noOkCount > 0) {
                                showRiskResult(noOkCount)
                            } else {
                                onNoRisk()
                            }
                        }
                    } else {
                        startScan()
                    }
            } else {
                showDisconnectedState()
            }
        } else {
            findViewById<Button>(R.id.btn_wifi_open)?.text = getString(R.string.WiFiSafety_OpenWiFi)
        }
    }

    /**
     * Used after a permission dialog grant. It picks the event by entry point and by whether the
     * two-step flow ran, then resets the code to -1 so the event is sent once.
     */
    private fun reportLocationEnableWithPermission() {
        when (locationState) {
            0 -> {
                reportEvent(if (isPermissionFlow) "WiFiSafety_Result_WiFi_Nearby_Permission_Location_enable" else "WiFiSafety_Result_WiFi_Nearby_Location_enable")
                locationState = -1
            }
            1 -> {
                reportEvent(if (isPermissionFlow) "WiFiSafety_OpenWifi_Permission_Location_enable" else "WiFiSafety_OpenWifi_Location_enable")
                locationState = -1
            }
            2 -> {
                reportEvent(if (isPermissionFlow) "WiFiSafety_Disconnect_WiFi_Nearby_Permission_Location_enable" else "WiFiSafety_Disconnect_WiFi_Nearby_Location_enable")
                locationState = -1
            }
            3 -> {
                reportEvent(if (isPermissionFlow) "WiFiSafety_Result_Disconnect_Permission_Location_enable" else "WiFiSafety_Result_Disconnect_Location_enable")
                locationState = -1
            }
            4 -> {
                reportEvent(if (isPermissionFlow) "WiFiSafety_Scanning_Risk_Change_Permission_Location_enable" else "WiFiSafety_Scanning_Risk_Change_Location_enable")
                locationState = -1
            }
        }
    }

    /**
     * Used by the polling timer, so it always reports the two-step "Permission" variant, then
     * resets the code.
     */
    private fun reportLocationEnable() {
        when (locationState) {
            0 -> {
                reportEvent("WiFiSafety_Result_WiFi_Nearby_Permission_Location_enable")
                locationState = -1
            }
            1 -> {
                reportEvent("WiFiSafety_OpenWifi_Permission_Location_enable")
                locationState = -1
            }
            2 -> {
                reportEvent("WiFiSafety_Disconnect_WiFi_Nearby_Permission_Location_enable")
                locationState = -1
            }
            3 -> {
                reportEvent("WiFiSafety_Result_Disconnect_Permission_Location_enable")
                locationState = -1
            }
            4 -> {
                reportEvent("WiFiSafety_Scanning_Risk_Change_Permission_Location_enable")
                locationState = -1
            }
        }

    }

    /**
     * Service counterpart of reportLocationEnable, called from polling. Each code reports once,
     * then resets to -1.
     */
    private fun reportServiceEnable() {
        when (locationServiceState) {
            0 -> {
                reportEvent("WiFiSafety_Result_WiFi_Nearby_Permission_Location_Service_enable")
                locationServiceState = -1
            }
            1 -> {
                reportEvent("WiFiSafety_OpenWifi_Permission_Location_Service_enable")
                locationServiceState = -1
            }
            2 -> {
                reportEvent("WiFiSafety_Disconnect_WiFi_Nearby_Permission_Location_Service_enable")
                locationServiceState = -1
            }
            3 -> {
                reportEvent("WiFiSafety_Result_Disconnect_Permission_Location_Service_enable")
                locationServiceState = -1
            }
            4 -> {
                reportEvent("WiFiSafety_Scanning_Risk_Change_Permission_Location_Service_enable")
                locationServiceState = -1
            }
        }

    }

    /**
     * Only adCard's visibility changes: shown when nativeScanner is non-null, gone otherwise.
     */
    private fun updateViewVisibility(adLayout: ViewGroup, adCard: ViewGroup) {
        if (nativeScanner != null) {
            adCard.visibility = View.VISIBLE
        } else {
            adCard.visibility = View.GONE
        }
    }

    /**
     * A non-empty stored safe_wifi_name counts as "scanned before". Then wifi_is_safe, which
     * defaults to false, picks risk or the layout_safe status, and a missing name gives "not
     * scanned". The summary is refreshed and the full-screen result stays hidden.
     */
    private fun showScanResult() {
        if (EmptyUtils.isNotEmpty(PreferenceHelper.getInstance().getString("safe_wifi_name", null))) {//以此判断wifi是否被扫描过
            if (!PreferenceHelper.getInstance().getBoolean("wifi_is_safe", false)) {
                showStatusByType(1)
            } else {
                showStatusByType(0)
            }
        } else {
            showStatusByType(2)
        }
        showSafeDuration()
        findViewById<WifiSafeScanView>(R.id.safescanview)?.visibility = View.GONE
        showResultLayout()
        findViewById<View>(R.id.layout_result).visibility = View.GONE
    }
}
