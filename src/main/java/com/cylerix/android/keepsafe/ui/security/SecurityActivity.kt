/*
 * Runs a security scan screen. The scan view reports its findings through onScanResult: an empty
 * result goes straight to the over page, and any other result becomes a list of risky apps with an
 * ad row and a count header. Ignoring an app, uninstall events from the bus, and the refresh that
 * follows all shrink that list until it empties and the over page takes over. The status field
 * moves from idle to scanning when results are shown, and then to finished on the over page. It is
 * saved across recreation, and once finished, most lifecycle hooks return early.
 */
package com.cylerix.android.keepsafe.ui.security

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.transition.Fade
import android.transition.TransitionSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylerix.android.keepsafe.R
import com.cylerix.android.keepsafe.SafeApplication
import com.cylerix.android.keepsafe.adapter.SecurityAdapter
import com.cylerix.android.keepsafe.data.Security
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.ui.home.MainActivity
import com.cylerix.android.keepsafe.util.ADFrom
import com.cylerix.android.keepsafe.widget.FloatWindow
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.honor.myclear.mysjql.R as HonorR
import com.tencent.shadow.core.runtime.UriConverter
import app.appinstall.scan.AppEntry
import app.base.ui.ActivityStack
import app.base.ui.RxBus
import app.config2.AppConfig
import app.push.ManualPushTrigger
import app.safety.animation.ScaleTransition
import app.util2.PrefsManager
import app.util3.ABTestManager
import app.util3.ActivityLauncher
import app.util3.AdPlacement
import app.util3.AdShowHelper
import app.util3.InstallRiskStore
import app.util3.AdDisplayer as InterstitialAdManager
import app.util3.NotiTheme
import app.util3.AchievementHelper
import app.util.ScreenUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList

/**
 * The activity is also the scan callback handed to SecurityScanView.startScan, so results arrive
 * in onScanResult.
 */
class SecurityActivity : BaseActivity(), SecurityScanView.ScanCallback {

    /**
     * Stays null until the result header is inflated in onScanResult, so earlier count updates do
     * nothing.
     */
    private var virusCountView: TextView? = null

    private var fromNewUser = false

    private var securityAdapter: SecurityAdapter? = SecurityAdapter(this)

    /**
     * The only use is in onDestroy, where its pending callbacks are cleared.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())

    /**
     * Appended to event names by string templates, so a null value is reported as the text "null".
     * Only one event in showOverPage is skipped when it is null or empty.
     */
    private var scanSource: String? = AppConfig.defaultScanSource

    /**
     * The statusScanning value is set when the result list is shown, not while the scan runs.
     */
    private val statusIdle = 0
    private val statusScanning = 1
    private val statusFinished = 2
    private var status = statusIdle


    override fun getLayoutId() = HonorR.layout.activity_security

    override fun initExtras() {
    }

    /**
     * Nothing is registered once the scan has finished. The bus subscription is bound to the
     * lifecycle and delivers on the main thread, so onAppRemoveEvent can touch the adapter
     * directly.
     */
    override fun initListeners() {
        if (status == statusFinished) {
            return
        }
        if (SafeApplication.isRecentInstall()) {
            reportEvent("Homepage_newuser_safety_Scan")
        }

        RxBus.getInstance()
            .toObservable(AppEntry::class.java)
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { data ->
                onAppRemoveEvent(data)
            }
        securityAdapter?.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }

    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only risk-app rows respond. Ad and other rows are ignored.
        val data = securityAdapter?.data?.get(position)
        if (data is SecurityAdapter.SecurityAppItem) {
            when (view.id) {
                HonorR.id.tv_ignore -> {
                    removeRiskApp(position, data)
                }
                HonorR.id.tv_uninstall -> {
                    uninstallApp(data)
                }
            }
        }
    }


    private fun removeRiskApp(position: Int, item: SecurityAdapter.SecurityAppItem) {
        // A missing appInfo removes the empty package name from the store, while the row itself is
        // still removed.
        val pkg = item.appInfo?.packageName ?: ""
        InstallRiskStore.removePackage(pkg)
        securityAdapter?.remove(position)
        refreshState()
    }

    private fun getRiskApps(): List<SecurityAdapter.SecurityAppItem> {
        val list = ArrayList<SecurityAdapter.SecurityAppItem>()
        securityAdapter?.data?.forEach {
            if (it is SecurityAdapter.SecurityAppItem) {
                list.add(it)
            }
        }
        return list
    }

    /**
     * Only SecurityAppItem rows count, so when the ad row is the last thing left the list counts
     * as empty and the over page follows.
     */
    private fun refreshState() {
        val riskApps = getRiskApps()
        if (riskApps.isEmpty()) {
            showOverPage(ADFrom.Virus_Process_Insert)
        } else {
            updateVirusCount()
            securityAdapter?.notifyDataSetChanged()
        }
    }

    private fun updateVirusCount() {
        virusCountView?.text = getRiskApps().size.toString()
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // A recreated activity whose scan had finished goes straight back to the over page. That
        // relaunches the result screen and finishes again without rescanning.
        if (savedInstanceState != null) {
            status = savedInstanceState.getInt("security_status", statusIdle)
            if (status == statusFinished) {
                showOverPage(ADFrom.Virus_Process_Insert)
                return
            }
        }
        // The ad show count is reset only for a fresh run, not for a recreated one that is already
        // showing results.
        if (status == statusIdle) {
            AdShowHelper.resetShowCount()
        }
        AppConfig.isSecurityEntered = true
        InterstitialAdManager.onPlacementChanged(AdPlacement.interstitialPosition)
        InterstitialAdManager.onPlacementChanged(100710071)
        PrefsManager.getInstance().setBoolean("is_first_to_security", false)
        reportEvent("Safety_Scanning_Show")
        reportEvent("Safety_Scanning_Show$scanSource")
        titleBar.visibility = View.GONE
        fromNewUser = intent?.getBooleanExtra("extra_key_is_from_new_user", false) ?: false
        // New users get no back button, and onBackPressed also blocks back while idle. The title
        // takes an 18 dp left padding in place of the button.
        if (fromNewUser) {
            findViewById<TextView>(R.id.tv_back).visibility = View.GONE
            findViewById<TextView>(R.id.tv_toolbar_title).setPadding(ScreenUtils.dp2px(18f), 0, 0, 0)
        } else {
            findViewById<TextView>(R.id.tv_back).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_toolbar_title).setPadding(0, 0, 0, 0)
        }
        window.setBackgroundDrawable(ColorDrawable(NotiTheme.colorBlue))
        findViewById<TextView>(R.id.tv_back).setOnClickListener { this.onBackClick(it) }
        if (ABTestManager.isVirusScanSwitchOff) {
            findViewById<TextView>(R.id.tv_toolbar_title).setText(HonorR.string.safety_txt_Virusscan)
        } else {
            findViewById<TextView>(R.id.tv_toolbar_title).setText(HonorR.string.Noticebar_Safety_Detection)
        }
        setupTransition()
    }

    private fun setupTransition() {
        // The scale transition is limited to scan_view, while the Fade has no target and applies
        // to the whole enter transition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            NotiTheme.setTransitionGroupRecursive(findViewById(HonorR.id.scan_view), false)
            val scaleTransition = ScaleTransition()
            scaleTransition.addTarget(HonorR.id.scan_view)
            val transitionSet = TransitionSet()
            transitionSet.addTransition(scaleTransition)
            transitionSet.addTransition(Fade())
            window.enterTransition = transitionSet
        }
    }

    /**
     * The default false leaves the prefs untouched, so onDestroy writes nothing here. Only the
     * over page passes true, which resets security_count to 0 and stamps the scan time.
     */
    private fun saveScanRecord(isDone: Boolean = false) {
        if (isDone) {
            PrefsManager.getInstance().setInt("security_count", 0)
            PrefsManager.getInstance().setLong("last_scan_security_time", System.currentTimeMillis())
        }
    }

    override fun finish() {
        // Starts MainActivity when it is not in the stack, so leaving this screen always lands on
        // the home page.
        if (!ActivityStack.getInstance().isActivityExist(MainActivity::class.java.name)) {
            startActivityByClass(MainActivity::class.java)
        }
        findViewById<SecurityScanView>(R.id.scan_view)?.cancelScan()
        super.finish()
    }

    override fun onBackPressed() {
        if (fromNewUser && status == statusIdle) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // A background-type item still in the list is stored as ignored
        val list = ArrayList<MultiItemEntity>()
        for (item in securityAdapter?.data!!) {
            if (item is Security) {
                list.add(item)
            }
            // The timestamp is rewritten for each matching item, so several matches leave the time
            // of the last one.
            if (item is Security && item.type == 10003) {
                PrefsManager.getInstance().setLong("BACKGROUND_ignore_time", System.currentTimeMillis())
            }
        }

        saveScanRecord()

        // The shared cached app list is dropped with this screen, so the next scan has to build it
        // again.
        AppConfig.cachedAppList?.clear()
        AppConfig.cachedAppList = null
        findViewById<SecurityScanView>(R.id.scan_view)?.release()
        super.onDestroy()

        try {
            handler?.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
            //ignore
        }
    }

    /**
     * A restored finished activity does not start a second scan.
     */
    override fun initData() {
        if (status == statusFinished) {
            return
        }
        val view = findViewById<SecurityScanView>(R.id.scan_view)
        view?.startScan(fromNewUser, getLifecycle(), this)
    }

    override fun onResume() {
        super.onResume()
        if (status == statusFinished) {
            return
        }
        FloatWindow.cancelDelayedShow(this)
        FloatWindow.dismissBackPopWithCancel(this)
        FloatWindow.showPermission(this)
    }

    /**
     * Results can arrive after the activity is destroyed, so it checks first and touches no views
     * in that case.
     */
    override fun onScanResult(riskApps: List<SecurityAdapter.SecurityAppItem>) {
        if (isActivityDestroyed) {
            return
        }
        AchievementHelper.incrementUseTimes()
        PrefsManager.getInstance().setLong("last_scan_security_use_time", System.currentTimeMillis())
        reportEvent("Safety_Mainpage_Show")
        // New-user runs use the tutorial ad slot for both the empty and the non-empty outcome.
        val from = when {
            fromNewUser -> ADFrom.Tutorial_Virus_Result_Insert
            else -> ADFrom.Virus_List_Insert
        }

        if (riskApps.isEmpty()) {
            showOverPage(from)
            return
        }

        showInterstitialAd(from)

        val rows = mutableListOf<MultiItemEntity>()
        rows.addAll(riskApps)
        // The ad goes in as the second row. For example, [A, B, C] becomes [A, ad, B, C], and a
        // single app [A] becomes [A, ad], since an index equal to the size appends.
        rows.add(1, SecurityAdapter.NativeAdItem())

        // Stores the number of risk apps. saveScanRecord(true) clears it back to 0 once the list
        // is emptied.
        PrefsManager.getInstance().setInt("security_count", riskApps.size)
        securityAdapter?.setNewData(rows)

        findViewById<ConstraintLayout>(R.id.bg).setBackgroundResource(HonorR.color.bg_new)
        findViewById<FrameLayout>(R.id.ll_tool_bar).setBackgroundResource(HonorR.color.t7_new)
        // The header holds the count view, so updateVirusCount only has an effect from here on.
        val head = LayoutInflater.from(this).inflate(HonorR.layout.layout_security_no_header, null)
        virusCountView = head.findViewById(HonorR.id.tv_virus_count)
        head.findViewById<FrameLayout>(HonorR.id.fl_header)
        securityAdapter?.addHeaderView(head)
        securityAdapter?.expandAll()
        securityAdapter?.notifyDataSetChanged()

        showResultPage()

        AppConfig.fromPage = "Safety"
        AppConfig.fromTab = "Safety"
        ManualPushTrigger.onVirusScanFinished()
    }

    private fun showInterstitialAd(from: ADFrom) {
        AdShowHelper.showAdIfAllowed(this@SecurityActivity, from)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("security_status", status)
        super.onSaveInstanceState(outState)
    }

    private fun showResultPage() {
        // Entering this status is what lets onAppRemoveEvent refresh the list and count.
        status = statusScanning
        // The list is shown only after 400 ms, when playEnterAnimation slides it up and hides the
        // scan view.
        findViewById<RecyclerView>(R.id.recyclerview).postDelayed({
            playEnterAnimation()
        }, 400)
        if (SafeApplication.isRecentInstall()) {
            reportEvent("Homepage_newuser_safety_mainpage")
        }
        reportEvent("Safety_ScanningResult$scanSource")
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerview).adapter = securityAdapter
        updateVirusCount()
    }

    private fun showOverPage(from: ADFrom) {
        // Setting this before finishing lets onSaveInstanceState and the early returns treat the
        // run as done.
        status = statusFinished
        val view = findViewById<SecurityScanView>(R.id.scan_view)
        view?.cancelScan()
        saveScanRecord(isDone = true)
        if (SafeApplication.isRecentInstall()) {
            reportEvent("Homepage_newuser_safety_overpage")
        }
        reportEvent("Safety_Overpage_Show")
        reportEvent("Safety_ScanningResult_Good$scanSource")
        if (!scanSource.isNullOrEmpty()) {
            reportEvent("Safety_Overpage_Show$scanSource")
        }
        ActivityLauncher.showSecurityResult(this)
        showInterstitialAd(from)
        finish()
    }

    private fun playEnterAnimation() {
        // Slides the list from one screen height below its place up to 0, while the scan view is
        // hidden at the same moment.
        val objectAnimator = ObjectAnimator.ofFloat(findViewById<RecyclerView>(R.id.recyclerview), View.TRANSLATION_Y, ScreenUtils.getScreenHeight().toFloat(), 0f)
        objectAnimator.start()
        val findViewById = findViewById<SecurityScanView>(R.id.scan_view)
        if (findViewById != null && findViewById.parent is ViewGroup) {
            findViewById<SecurityScanView>(R.id.scan_view)?.visibility = View.GONE
        }
        findViewById<RecyclerView>(R.id.recyclerview)?.visibility = View.VISIBLE

    }

    // 异步通知 app 被删除
    private fun onAppRemoveEvent(appEntry: AppEntry) {
        if (appEntry.isSelected.not()) {
            AppConfig.cachedAppList?.let {
                // AppEntry.path is compared with package names, both here and in the rows below.
                it.removeAll { appInfo -> TextUtils.equals(appInfo.packageName, appEntry.path) }
            }
            // A null adapter or data gives the empty range 1..0, so the loop does not run. The
            // loop stops after the first removal, so the shifted indices never matter.
            for (index in securityAdapter?.data?.indices?.also { it } ?: IntRange(1, 0)) {
                val item = securityAdapter?.data?.get(index) ?: continue
                if (item is SecurityAdapter.SecurityAppItem) {
                    if (TextUtils.equals(item.appInfo?.packageName, appEntry.path)) {
                        securityAdapter?.remove(index)
                        break
                    }
                }
            }
        }
        // Once the results are shown this runs for every event, selected or not, so the count is
        // refreshed and an emptied list moves on to the over page.
        if (status == statusScanning) {
            refreshState()
        }
    }

    private fun uninstallApp(item: SecurityAdapter.SecurityAppItem) {
        val pkgName = item.appInfo?.packageName
        // Asks the system uninstaller for the package. NEW_TASK starts it outside this activity's
        // task.
        val intent = Intent("android.intent.action.DELETE")
        intent.data = UriConverter.parse("package:$pkgName")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * The header back button takes the same path as the system back key, including the new-user
     * block.
     */
    private fun onBackClick(view: View) {
        onBackPressed()
    }

    companion object


}
