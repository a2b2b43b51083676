/*
 * Runs a timed, step-by-step Wi-Fi safety check in the shared scan list layout, switching each row
 * from a spinner to a tick or a warning icon. startScan resets the rows and sets scanning, which
 * starts a chain of postDelayed steps. Item 2 checks the BSSID, and items 4 and 5 use verdicts
 * passed in through scheduleItem4 and finishItem5. Item 6 is always marked fine, and item 1 checks
 * encryption only when location access allows it. Every delayed step first rechecks scanning, so
 * stopScanning or hide makes pending steps return without effect. finishScan reports the risk
 * total to the single registered WifiScanCallback.
 */
package com.cylerix.android.keepsafe.ui.wifi

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import analytics.event2.EventTracker
import app.util2.StringUtils
import app.util3.AdDisplayer
import app.util3.WifiHelper
import app.dialog3.WifiPasswordDialog
import com.cylerix.android.keepsafe.R
import com.cylerix.android.keepsafe.util.ADFrom
import com.honor.myclear.mysjql.R as SjqlR
import com.pelrivik.android.base.utils.PermissionsHelper
import com.tencent.shadow.core.runtime.ShadowActivity

class WifiSafeScanView constructor(context: Context, attributes: AttributeSet? = null) :
    RelativeLayout(context, attributes),
    View.OnClickListener {
    /**
     * Created in initView and used for the SSID, BSSID and configured-network lookups. It is
     * public, so other code can reach the same instance.
     */
    var wifiHelper: WifiHelper? = null

    /**
     * Callbacks fire on the UI thread from the posted steps. onItem2Done and onItem4Done follow
     * their rows, and the end of a scan brings onScanEnd and then onScanResult or onNoRisk. hide
     * sends onHidden, and risky rows report onItemClicked with ids 4, 5, 7 or 8.
     */
    interface WifiScanCallback {
        fun onScanEnd()
        fun onItem2Done()
        fun onItem4Done()
        fun onScanResult(encrypt: Boolean, bssidSafe: Boolean, item4Safe: Boolean, item5Safe: Boolean, riskCount: Int)
        fun onNoRisk()
        fun onHidden()
        fun onItemClicked(itemId: Int)
    }

    private var callback: WifiScanCallback? = null

    /**
     * These per-row verdicts go to onScanResult. Each is rewritten only when its own step runs,
     * and a false value also increments riskCount.
     */
    private var encryptionSafe = true
    private var bssidSafe = true
    private var item4Safe = true
    private var item5Safe = true
    /**
     * True from startCheck until finishScan or stopScanning. startScan refuses to restart while it
     * is true, and every delayed step returns early once it is false.
     */
    private var scanning = false
    /**
     * Set when the BSSID step finishes and cleared when scheduleItem4 is called, so hide reports
     * onHidden only in the gap between the two.
     */
    private var bssidChecked = false
    private var item4Checked = false
    /**
     * True when the location service is on and hasLocationPermission passes. It decides whether
     * row 1 is shown and whether scheduleItem6 runs the encryption step or ends the scan.
     */
    private var scanAvailable = false

    // 扫描到的威胁点个数
    private var riskCount = 0

    /**
     * Loaded only by setTopShow. Until then it is null, and startScan and showOver skip the radar
     * animation.
     */
    private var radarAnimation: Animation? = null

    init {
        initView()
    }

    private fun initView() {
        wifiHelper = WifiHelper(context)
        val inflater = LayoutInflater.from(context)
        inflater.inflate(SjqlR.layout.layout_scan_list, this)
        // 上半部分
        findViewById<LinearLayout>(R.id.ll_top)?.visibility = View.GONE
        // both checks always run
        val locationEnabled = PermissionsHelper.isLocationServiceEnabled(context)
        val hasPermission = hasLocationPermission()
        // Example: with the location service on but hasLocationPermission false, row 1 is hidden
        // and every scan ends right after item 6.
        scanAvailable = locationEnabled && hasPermission
        findViewById<RelativeLayout>(R.id.rl_item_1)
            ?.visibility = if (scanAvailable) View.VISIBLE else View.GONE
    }

    private fun hasLocationPermission(): Boolean {
        // Passes both coarse and fine location to PermissionsHelper in a single call.
        return PermissionsHelper.hasPermissions(context, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * A row gets this listener only after its step marks it risky. Its click then reports the
     * row's item id: row 1 gives 4, row 2 gives 5, row 4 gives 7 and row 5 gives 8.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            SjqlR.id.rl_item_1 -> {
                callback?.onItemClicked(4)
            }
            SjqlR.id.rl_item_2 -> {
                callback?.onItemClicked(5)
            }
            SjqlR.id.rl_item_4 -> {
                callback?.onItemClicked(7)
            }
            SjqlR.id.rl_item_5 -> {
                callback?.onItemClicked(8)
            }
            else -> {
            }
        }
    }

    /**
     * Only the first callback is kept. Later calls are ignored, and nothing in this class clears
     * it.
     */
    fun setOnScanCallBack(onScanCallBack: WifiScanCallback) {
        if (callback == null) {
            callback = onScanCallBack
        }
    }

    /**
     * Clearing the flag does not remove already posted runnables; they still run but return at
     * their scanning check.
     */
    fun stopScanning() {
        scanning = false
    }

    /**
     * Hides the view before stopping the scan. onHidden is reported only when the BSSID step has
     * finished and scheduleItem4 has not yet been called.
     */
    fun hide() {
        visibility = View.GONE
        if (bssidChecked) {
            callback?.onHidden()
        }
        stopScanning()
    }

    /**
     * Must be called before startScan for the SSID header and the radar spin to appear. startScan
     * fills the header only while ll_top is visible, and it animates only once radarAnimation
     * exists.
     */
    fun setTopShow() {
        findViewById<LinearLayout?>(R.id.ll_top)?.visibility = View.VISIBLE
        radarAnimation = AnimationUtils.loadAnimation(context, SjqlR.anim.radar_anim)
        val lin = LinearInterpolator()
        radarAnimation?.interpolator = lin
    }

    /**
     * 用户安全列表
     */
    fun startScan() {
        // A second call while a scan is running is ignored; the scanning flag itself is set by
        // startCheck below.
        if (scanning) {
            return
        }
        visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_connect_ing_default)?.text =
            context.getString(SjqlR.string.WiFiSafety_Scanning)

        findViewById<LinearLayout?>(R.id.ll_top)?.let { ll_top ->
            if (ll_top.visibility == View.VISIBLE) {
                val ssidName = wifiHelper?.ssid
                // Both an empty SSID and Android's "<unknown ssid>" placeholder take the branch
                // that hides the name and shows the v_null spacer.
                if (!StringUtils.isEmpty(ssidName) && "<unknown ssid>" != ssidName) {
                    findViewById<TextView?>(R.id.tv_connect_ing_wifi_name)?.let { it.visibility = VISIBLE }
                    findViewById<View?>(R.id.v_null)?.let { it.visibility = GONE }
                    findViewById<TextView?>(R.id.tv_connect_ing_wifi_name)?.text = ssidName
                } else {
                    findViewById<TextView?>(R.id.tv_connect_ing_wifi_name)?.let { it.visibility = GONE }
                    findViewById<View?>(R.id.v_null)?.let { it.visibility = VISIBLE }
                }
                radarAnimation?.let {
                    findViewById<ImageView?>(R.id.iv_wifi_connect_ing)?.startAnimation(it)
                }
            }
        }
        findViewById<RelativeLayout?>(R.id.rl_scan_list)?.visibility = View.VISIBLE
        // The reset comes before startCheck so every row shows its spinner again before the first
        // delayed step replaces it.
        resetItems()
        startCheck()
    }

    fun isScanning(): Boolean {
        return scanning
    }

    private fun resetItems() {
        findViewById<ProgressBar?>(R.id.pb_1)?.visibility = View.VISIBLE
        findViewById<ImageView?>(R.id.iv_gou_1)?.visibility = View.INVISIBLE
        findViewById<ProgressBar?>(R.id.pb_2)?.visibility = View.VISIBLE
        findViewById<ImageView?>(R.id.iv_gou_2)?.visibility = View.INVISIBLE
        findViewById<ProgressBar?>(R.id.pb_4)?.visibility = View.VISIBLE
        findViewById<ImageView?>(R.id.iv_gou_4)?.visibility = View.INVISIBLE
        findViewById<ProgressBar?>(R.id.pb_5)?.visibility = View.VISIBLE
        findViewById<ImageView?>(R.id.iv_gou_5)?.visibility = View.INVISIBLE
        findViewById<ProgressBar?>(R.id.pb_6)?.visibility = View.VISIBLE
        findViewById<ImageView?>(R.id.iv_gou_6)?.visibility = View.INVISIBLE
    }

    private fun startCheck() {
        scanning = true
        // Each scan counts from zero. At most four steps can add to riskCount: items 2, 4, 5 and
        // 1.
        riskCount = 0
        scheduleItem2()
    }

    private fun scheduleItem2() {
        if (!scanning) {
            return
        }
        // After 3000 ms, an empty or missing BSSID counts as a risk and a present one counts as
        // safe.
        postDelayed({
            if (!scanning) {
                return@postDelayed
            }
            findViewById<ProgressBar?>(R.id.pb_2)?.visibility = View.GONE
            findViewById<ImageView?>(R.id.iv_gou_2)?.visibility = View.VISIBLE
            val bssid = wifiHelper?.refreshConnectionInfo()?.bssid
            bssidSafe = StringUtils.isNotEmpty(bssid)
            findViewById<ImageView?>(R.id.iv_gou_2)?.setImageResource(
                if (bssidSafe) {
                    SjqlR.drawable.ic_choose
                } else {
                    SjqlR.drawable.wifi_safe_ic_false
                }
            )
            if (!bssidSafe) {
                findViewById<RelativeLayout?>(R.id.rl_item_2)?.setOnClickListener(this)
                bssidSafe = false
                riskCount++
            } else {
                bssidSafe = true
            }
            bssidChecked = true
            callback?.onItem2Done()
        }, 3000)
    }

    /**
     * Public entry for item 4, whose verdict comes from the caller; nothing in this class calls
     * it. It clears bssidChecked even when no scan is running. When a scan is running, it shows
     * the result 1000 ms later and reports onItem4Done.
     */
    fun scheduleItem4(isSafe: Boolean) {
        bssidChecked = false
        if (!scanning) {
            return
        }
        postDelayed({
            if (!scanning) {
                return@postDelayed
            }
            findViewById<ProgressBar?>(R.id.pb_4)?.visibility = View.GONE
            findViewById<ImageView?>(R.id.iv_gou_4)?.visibility = View.VISIBLE
            // 安全性
            findViewById<ImageView?>(R.id.iv_gou_4)?.setImageResource(
                if (isSafe) {
                    SjqlR.drawable.ic_choose
                } else {
                    SjqlR.drawable.wifi_safe_ic_false
                }
            )
            if (!isSafe) {
                item4Safe = false
                findViewById<RelativeLayout?>(R.id.rl_item_4)?.setOnClickListener(this)
                riskCount++
            } else {
                item4Safe = true
            }
            item4Checked = true
            callback?.onItem4Done()
        }, 1000)
    }

    /**
     * Applies the item 5 verdict at once, with no delay, then schedules item 6. Like
     * scheduleItem4, it is called only from outside this class, and it does nothing when no scan
     * is running.
     */
    fun finishItem5(isSafe: Boolean) {
        if (!scanning) {
            return
        }
        // 风险
        findViewById<ProgressBar?>(R.id.pb_5)?.visibility = View.GONE
        findViewById<ImageView?>(R.id.iv_gou_5)?.visibility = View.VISIBLE
        findViewById<ImageView?>(R.id.iv_gou_5)?.setImageResource(
            if (isSafe) {
                SjqlR.drawable.ic_choose
            } else {
                SjqlR.drawable.wifi_safe_ic_false
            }
        )
        if (!isSafe) {
            findViewById<RelativeLayout?>(R.id.rl_item_5)?.setOnClickListener(this)
            item5Safe = false
            riskCount++
        } else {
            item5Safe = true
        }
        scheduleItem6()
    }

    /**
     * Item 6 always ends with a tick and never adds to riskCount. After 1000 ms it either ends the
     * scan or, when scanAvailable is true, moves on to the encryption step.
     */
    private fun scheduleItem6() {
        if (!scanning) {
            return
        }
        postDelayed({
            if (!scanning) {
                return@postDelayed
            }
            // 流量消耗异常
            findViewById<ProgressBar?>(R.id.pb_6)?.visibility = View.GONE
            findViewById<ImageView?>(R.id.iv_gou_6)?.visibility = View.VISIBLE
            findViewById<ImageView?>(R.id.iv_gou_6)?.setImageResource(SjqlR.drawable.ic_choose)
            if (!scanAvailable) {
                finishScan()
            } else {
                scheduleItem1()
            }
        }, 1000)
    }

    /**
     * Example: with scanAvailable true, finishItem5 leads to finishScan after 1000 + 1000 = 2000
     * ms.
     */
    private fun scheduleItem1() {
        if (!scanning) {
            return
        }
        postDelayed({
            if (!scanning) {
                return@postDelayed
            }
            // 检测加密方式
            findViewById<ProgressBar?>(R.id.pb_1)?.visibility = View.GONE
            findViewById<ImageView?>(R.id.iv_gou_1)?.visibility = View.VISIBLE
            // 安全性
            val configuration = wifiHelper?.ssid?.let { wifiHelper?.getConfiguredNetwork(it) }
            var isSafe = true
            if (null != configuration) {
                // Key type 1 is the type WifiDetailActivity labels as no encryption, so it counts
                // as unsafe. isEncryptionHidden then inverts the verdict, so type 1 becomes safe
                // and type 3 becomes unsafe.
                isSafe = !(1 == WifiHelper.getKeyType(configuration))
                // 未知加密方式
                if (WifiPasswordDialog.isEncryptionHidden()) {
                    isSafe = !isSafe
                }
            }
            findViewById<ImageView?>(R.id.iv_gou_1)?.setImageResource(
                if (isSafe) {
                    SjqlR.drawable.ic_choose
                } else {
                    SjqlR.drawable.wifi_safe_ic_false
                }
            )
            if (!isSafe) {
                findViewById<RelativeLayout?>(R.id.rl_item_1)?.setOnClickListener(this)
                encryptionSafe = false
                riskCount++
            } else {
                encryptionSafe = true
            }
            finishScan()
        }, 1000)
    }

    private fun showAd() {
        // The ad is requested from AdDisplayer only when the view's context is a ShadowActivity;
        // with any other context nothing is shown.
        if (context is ShadowActivity) {
            AdDisplayer.showInsertAd(context as ShadowActivity, ADFrom.WifiSafe_Scan_Insert)
        }
    }

    /**
     * The ad request and onScanEnd come first, and the outcome follows 500 ms later. With risks,
     * the view hides at once and onScanResult gets the four flags and the count. With no risks,
     * the view stays visible and onNoRisk is called.
     */
    private fun finishScan() {
        showAd()
        scanning = false
        callback?.onScanEnd()
        if (riskCount > 0) {
            EventTracker.trackEventDelayed("WiFiSafety_Scanning_Risk_Show")
            postDelayed({
                callback?.onScanResult(encryptionSafe, bssidSafe, item4Safe, item5Safe, riskCount)
            }, 500)
            visibility = View.GONE
        } else {
            postDelayed({
                callback?.onNoRisk()
            }, 500)
        }
    }

    /**
     * Switches the status text to the finished message and stops the radar; the cancel is skipped
     * if setTopShow never ran.
     */
    fun showOver() {
        findViewById<TextView?>(R.id.tv_connect_ing_default)
            ?.text = context.getString(SjqlR.string.WiFiSafety_over)
        radarAnimation?.cancel()
    }
}
