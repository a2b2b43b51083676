/*
 * Shows the result page after a memory boost and guides the user through granting the permissions
 * that deep boosting still lacks. initData saves the boost time, stores the missing-permission
 * list in permissionList, fills the result header by the mode extra and schedules the native ad
 * and the recommend view. setupViews builds the dialogs once and fades the header in.
 * recheckPermission sends the user to a settings page, posts a floating hint and, when
 * bgPopupPermission is true, starts a one-second timer that polls the missing permissions and
 * starts this activity again when the current one is granted. onNewIntent and onResume continue
 * the flow once the user is back; when nothing is missing they set deep_clean_completed and open
 * MainActivity or the scan list. permissionIndex and jumpedIndexes are shared by the timer thread
 * and the main thread under a lock on jumpedIndexes.
 */
package com.cylerix.android.keepsafe.ui.accelerate

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.honor.myclear.mysjql.R
import com.cylerix.android.keepsafe.SafeApplication
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.ui.dialog.AcceleratePermissionStepDialog
import com.cylerix.android.keepsafe.ui.dialog.PermissionUserConfirmDialog
import com.cylerix.android.keepsafe.ui.dialog.PermissonSingleDialog
import com.cylerix.android.keepsafe.ui.home.MainActivity
import com.cylerix.android.keepsafe.util.ADFrom
import com.cylerix.android.keepsafe.widget.FloatWindow
import com.cylerix.android.keepsafe.widget.ResultRecommendView
import com.pelrivik.android.base.utils.L
import com.pelrivik.android.base.utils.PermissionsHelper
import kotlinx.android.synthetic.main.activity_accelerate_detail.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import app.base.ui.ActivityStack
import app.base.ui.AppContext
import app.base.ui.RxBus
import app.dimens.DensityUtils
import app.util2.PreferenceHelper
import analytics.event2.EventTracker
import app.appinstall.scan.SyncResult2
import app.clean.model.JunkScanMarker
import app.clean.model.SafeScanMarker
import app.clean.model.ScanLevelHolder
import app.clean.model.UseReportManager
import app.dialog3.AcceleratePermissionDialog
import app.util3.AdShowHelper
import app.util3.FeedbackHelper
import app.util3.AdDisplayer as InterstitialAdManager
import app.util3.Logger
import app.util3.PermissionChecker
import java.text.DecimalFormat
import java.util.HashSet
import java.util.Timer
import java.util.TimerTask

class AccelerateDetailActivity : BaseActivity() {

    /**
     * Only read in onResume, where it is cleared; while it is true and nothing is missing,
     * onResume opens the main page.
     */
    private var needPermissionRecheck = false

    private var singleDialog: PermissonSingleDialog? = null
    private var sideDialog: AcceleratePermissionDialog? = null
    private var permissionStepDialog: AcceleratePermissionStepDialog? = null
    private var permissionConfirmDialog: PermissionUserConfirmDialog? = null
    /**
     * Selects the header variant in initData: 0, 1 or 2; any other value leaves the header
     * untouched.
     */
    private var mode = 0

    private var timer: Timer? = null
    /**
     * Index into permissionList of the permission currently being guided; it stays -1 until the
     * first timer tick sets it from the requested permission.
     */
    private var permissionIndex: Int = -1
    /**
     * Indexes for which the timer has already started this activity again; onNewIntent removes an
     * entry when it handles it, so each jump is acted on once. Always accessed inside
     * synchronized(jumpedIndexes).
     */
    private var jumpedIndexes: HashSet<Int> = HashSet()
    /**
     * Snapshot taken in initData, so its indexes stay fixed while the live list from
     * PermissionChecker shrinks as permissions are granted.
     */
    private var permissionList = arrayListOf<String>()
    override fun initExtras() {
    }

    override fun initData() {
        PreferenceHelper.getInstance().putLong("last_accelerate_or_cool_down_time", System.currentTimeMillis())
        // The also block stores the list before the size test, so later event reporting compares
        // against this first snapshot.
        if (PermissionChecker.getDeepAccelerateMissingPermissions(this).also { permissionList = it }.size == 0) {
            reportEvent("PhoneBoost_CleaningResult_Show")
        } else {
            reportEvent("PhoneBoost_CleaningResult1_Show")
        }

        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Any failure while reading extras or filling views finishes the page; the overridden
        // finish then opens MainActivity if it is not in the stack.
        try {
            val amountRam = intent.getIntExtra("intent_param_amount_ram", 0)
            val amountApp = intent.getIntExtra("intent_param_amount_app", 0)
            PreferenceHelper.getInstance().putBoolean("refresh_home_ram", false)
            EventBus.getDefault().post(ScanLevelHolder(amountRam))

            // Defaults to 1 (memory freed) when the extra is absent.
            mode = intent.getIntExtra("intent_param_mode", 1)
            // The native ad is loaded at 1000 ms and the recommend view is filled at 1800 ms, both
            // counted from this point.
            scheduleFirstStep()
            scheduleSecondStep()

            when (mode) {
                0 -> {
                    if (permissionList.size == 0) {
                        reportEvent("PhoneBoost_CleaningResult2_Excellent_Show")
                    } else {
                        reportEvent("PhoneBoost_CleaningResult1_Excellent_Show")
                    }
                    imgResult.setImageDrawable(ContextCompat.getDrawable(this@AccelerateDetailActivity, R.drawable.resultspage_ic_check))
                    tvResult.text = getString(R.string.Home_CleanResult_Content2)
                }
                1 -> {
                    reportEvent("PhoneBoost_Result_DeepFreeMemory_Show")
                    imgResult.setImageDrawable(ContextCompat.getDrawable(this@AccelerateDetailActivity, R.drawable.resultspage_ic_rocket))
                    tvResult.text = getString(
                        R.string.PhoneBoost_Result_FreeMemoryResult, amountApp, formatMemorySize(
                            amountRam * 2
                        )
                    )

                    // Converts the doubled MB figure to bytes, e.g. 600 becomes 1200 * 1024 * 1024
                    // = 1,258,291,200. toLong comes first because the Int product would overflow
                    // once amountRam reaches 1024.
                    UseReportManager.addUseTime(amountRam.toLong() * 2 * 1024 * 1024)
                }
                // Same text as mode 1, but no show event and no use time are recorded.
                2 -> {
                    imgResult.setImageDrawable(ContextCompat.getDrawable(this@AccelerateDetailActivity, R.drawable.resultspage_ic_rocket))
                    tvResult.text = getString(R.string.PhoneBoost_Result_FreeMemoryResult, amountApp, formatMemorySize(amountRam * 2))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }

        InterstitialAdManager.onPlacementChanged(100710071)
    }

    override fun initListeners() {
        // Reads the live missing list and rechecks only the first match in a fixed order: usage
        // stats, then accessibility, then BACKGROUND_POP. If nothing is missing the click does
        // nothing.
        permissionStepDialog?.continueClick = {
            reportEvent("PhoneBoost_PermissionApplication3_Check_Click")
            PermissionChecker.getDeepAccelerateMissingPermissions(this).also {
                when {
                    it.contains(Manifest.permission.PACKAGE_USAGE_STATS) -> {
                        recheckPermission(Manifest.permission.PACKAGE_USAGE_STATS)
                    }
                    it.contains(Manifest.permission.BIND_ACCESSIBILITY_SERVICE) -> {
                        recheckPermission(Manifest.permission.BIND_ACCESSIBILITY_SERVICE)
                    }
                    it.contains("BACKGROUND_POP") -> {
                        recheckPermission("BACKGROUND_POP")
                    }
                }
            }
        }
        // Every SyncResult2 posted on RxBus reloads the native ad. bindToLifecycle ties the
        // subscription to this activity, and errors are ignored by the empty handler.
        RxBus.getInstance().toObservable(SyncResult2::class.java)
            .compose(bindToLifecycle())
            .subscribe(
                { onNativeAdCommand(it) },
                { })
    }

    /**
     * Uses the same placement id that initData passes to onPlacementChanged; the result tells
     * populate whether to recommend.
     */
    private fun hasRecommendFlag(): Boolean {
        return InterstitialAdManager.canShowAd(100710071)
    }

    private fun scheduleFirstStep() {
        AppContext.postDelayed({
            showNativeView()
        }, 1000)
    }

    private fun scheduleSecondStep() {
        AppContext.postDelayed({
            // The nullable lookup skips populate if the layout has no such view.
            findViewById<ResultRecommendView>(com.cylerix.android.keepsafe.R.id.result_recommend_view)?.populate(ResultRecommendView.PageFrom.ACCELERATE, 2, hasRecommendFlag())
        }, 1800)
    }

    /**
     * Destruction is checked both here and inside the callback, because the ad loads
     * asynchronously and may finish after the page is gone.
     */
    private fun showNativeView() {
        if (isActivityDestroyed) {
            return
        }
        InterstitialAdManager.loadBannerAd(ADFrom.Boost_Done_Mix, common_native_ad, lifecycle) {

            if (isActivityDestroyed) {
                return@loadBannerAd
            }
            if (PermissionChecker.isUsageStatsPermissionMissing()) {
                EventTracker.trackEventDelayed("PhoneBoost_PermSkip_Result_NativeAD_Show")
            }
            // The ad container is made visible first and then faded from 0 to 1 alpha over 500 ms.
            common_native_ad?.visibility = View.VISIBLE
            ObjectAnimator.ofFloat(common_native_ad, View.ALPHA, 0f, 1f).apply {
                duration = 500
                start()
            }
        }
    }

    /**
     * Finishing first means the overridden finish may also open MainActivity before the scan list
     * starts.
     */
    private fun openScanAndList() {
        EventBus.getDefault().post(JunkScanMarker())
        finish()
        startActivity(Intent(this, AccelerateScanAndListActivity::class.java))
    }

    private fun openMainPage() {
        val intent = Intent(this, MainActivity::class.java).apply {
            putExtra("intent_param_mode", 16)
        }
        startActivity(intent)
    }

    /**
     * Whenever this page closes, MainActivity is started if ActivityStack has no instance of it,
     * so the user returns to a main page.
     */
    override fun finish() {
        super.finish()
        //如果MainActivity不存在就打开一个
        if (!ActivityStack.getInstance().isActivityExist(MainActivity::class.java.name)) {
            startActivityByClass(MainActivity::class.java)
        }
    }

    override fun onBackPressed() {
        // The back interstitial is shown, if allowed, before the default back handling finishes
        // the page.
        AdShowHelper.showAdIfAllowed(this@AccelerateDetailActivity, ADFrom.Boost_BackEnd_Insert)
        super.onBackPressed()
    }

    /**
     * The event object is used only to pick the handler; any SafeScanMarker posted closes this
     * page on the main thread.
     */
    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClose(close: SafeScanMarker) {
        finish()
    }

    override fun onSucceed(requestCode: Int, grantPermissions: MutableList<String>) {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.info(className, "onConfigurationChanged调用")
    }

    /**
     * Handles the relaunch made by the timer: permissionIndex already points at the first
     * permission still missing, so the user is sent to that permission's page. Example: list
     * [usage, accessibility]; once usage is granted the timer stores 1 in jumpedIndexes, and here
     * that entry is removed and the accessibility page is opened.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        synchronized(jumpedIndexes) {
            if (jumpedIndexes.contains(permissionIndex)) {
                Logger.info(className, "onNewIntent,跳转回页面处理")
                jumpedIndexes.remove(permissionIndex)
                PermissionChecker.getDeepAccelerateMissingPermissions(this)
                recheckPermission(permissionList[permissionIndex])
            } else {
                Logger.info(className, "onNewIntent,跳转回页面不处理，重复")

            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Removes any floating hint that openPermissionPage posted before leaving for settings.
        FloatWindow.cancelDelayedShow(this)
        FloatWindow.dismissBackPopWithCancel(this)

        val accelerateDeepMissingPermissions = PermissionChecker.getDeepAccelerateMissingPermissions(this)
        // While the step dialog is showing: if everything is granted the scan list opens,
        // otherwise the step count and each of the three entries are refreshed.
        if (permissionStepDialog?.isVisible == true) {
            if (accelerateDeepMissingPermissions.size == 0) {

                openScanAndList()
                PreferenceHelper.getInstance().putBoolean("deep_clean_completed", true)
            } else {
                // The step equals the number still missing, e.g. two missing gives setStep(2).
                permissionStepDialog?.setStep(accelerateDeepMissingPermissions.size)
                if (accelerateDeepMissingPermissions.contains(Manifest.permission.PACKAGE_USAGE_STATS)) {
                    permissionStepDialog?.markPermissionRevoked(Manifest.permission.PACKAGE_USAGE_STATS)
                } else {
                    reportEvent("PhoneBoost_PermissionApplication1_Open")
                    permissionStepDialog?.markPermissionGranted(Manifest.permission.PACKAGE_USAGE_STATS)
                }

                if (accelerateDeepMissingPermissions.contains(Manifest.permission.BIND_ACCESSIBILITY_SERVICE)) {
                    permissionStepDialog?.markPermissionRevoked(Manifest.permission.BIND_ACCESSIBILITY_SERVICE)
                } else {
                    reportEvent("PhoneBoost_PermissionApplication2_Open")
                    permissionStepDialog?.markPermissionGranted(Manifest.permission.BIND_ACCESSIBILITY_SERVICE)
                }

                if (accelerateDeepMissingPermissions.contains("BACKGROUND_POP")) {
                    permissionStepDialog?.markPermissionRevoked("BACKGROUND_POP")
                } else {
                    permissionStepDialog?.markPermissionGranted("BACKGROUND_POP")
                }
            }
        } else {
            // Reached only without the polling timer (bgPopupPermission false) and with a recheck
            // pending; the flag is cleared so the check runs once.
            if (!bgPopupPermission && needPermissionRecheck) {
                needPermissionRecheck = false
                if (accelerateDeepMissingPermissions.size == 0) {
                    // Only one event is sent; usage stats wins when the snapshot contained both
                    // permissions.
                    if (permissionList.contains(Manifest.permission.PACKAGE_USAGE_STATS)) {
                        reportEvent("PhoneBoost_PermissionApplication1_Open")
                    } else if (permissionList.contains(Manifest.permission.BIND_ACCESSIBILITY_SERVICE)) {
                        reportEvent("PhoneBoost_PermissionApplication2_Open")
                    }
                    PreferenceHelper.getInstance().putBoolean("deep_clean_completed", true)
                    // The timer is cancelled so that a pending tick cannot open the main page a
                    // second time.
                    timer?.cancel()
                    openMainPage()
                }
            }
        }

        // An interstitial is offered on every resume, including returns from settings.
        AdShowHelper.showAdIfAllowed(this@AccelerateDetailActivity, ADFrom.Boost_List_Insert)
    }

    override fun onStop() {
        super.onStop()
        // Cleanup runs only when the page is really closing. The dialogs are dismissed allowing
        // state loss because state may already be saved at this point, and any error is ignored.
        if (isFinishing) {
            try {
                L.debug("accelerate onDestroy")
                timer?.cancel()
                timer?.purge()
                // Cleared so that a later startPermissionTimer builds a new Timer.
                timer = null
                if (singleDialog?.isVisible == true) {
                    singleDialog?.dismissAllowingStateLoss()
                }
                if (sideDialog?.isVisible == true) {
                    sideDialog?.dismissAllowingStateLoss()
                }
                if (permissionStepDialog?.isVisible == true) {
                    permissionStepDialog?.dismissAllowingStateLoss()
                }
                if (permissionConfirmDialog?.isVisible == true) {
                    permissionConfirmDialog?.dismissAllowingStateLoss()
                }
            } catch (e: Throwable) {
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_accelerate_detail
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        reportEvent("SpeedUp_Overpage_Show")
        Logger.info(className, "initView执行")
        setDefaultBackground()
        statusBarView.setBackgroundColor(resources.getColor(R.color.gradient_blue_start))
        titleBar.setBarBackgroundColor(resources.getColor(R.color.gradient_blue_start))
        titleBar.setSubPageTitle(R.string.Home_ScanResult_PhoneBoost)

        // The dialogs are created once here and reused for the whole life of the page.
        permissionStepDialog = AcceleratePermissionStepDialog()
        sideDialog = AcceleratePermissionDialog()
        singleDialog = PermissonSingleDialog()
        permissionConfirmDialog = PermissionUserConfirmDialog()

        // Hidden before the delayed animation so the header does not show early. After 500 ms it
        // slides up from half the screen height to 0 while fading in over 1000 ms.
        vgResult.alpha = 0f
        AppContext.postDelayed({
            val alphaAnimator = ObjectAnimator.ofFloat(vgResult, "alpha", 0f, 1f)
            val translationAnimator = ObjectAnimator.ofFloat(vgResult, "translationY", DensityUtils.getScreenHeight(this@AccelerateDetailActivity) / 2f, 0f)
            AnimatorSet().apply {
                playTogether(alphaAnimator, translationAnimator)
                duration = 1000
                start()
            }
        }, 500)

        if (SafeApplication.isRecentInstall()) {
            reportEvent("Homepage_newuser_speedup_overpage")
        }

        //评分弹窗
        FeedbackHelper.setupRatingView(gradeview, this)

    }

    /**
     * Replaces any running timer with one that first runs immediately and then every 1000 ms on
     * the Timer's own thread, so reportEvent and startActivity in the task run off the main
     * thread.
     */
    private fun startPermissionTimer(permission: String) {
        timer?.apply {
            try {
                cancel()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                Logger.info(className, "检查权限定时任务正常")
                // Each tick reads the live list of missing permissions.
                var dpParams = PermissionChecker.getDeepAccelerateMissingPermissions(this@AccelerateDetailActivity)
                if (dpParams.size == 0) {

                    if (permissionList.contains(Manifest.permission.PACKAGE_USAGE_STATS)) {
                        reportEvent("PhoneBoost_PermissionApplication1_Open")
                    } else if (permissionList.contains(Manifest.permission.BIND_ACCESSIBILITY_SERVICE)) {
                        reportEvent("PhoneBoost_PermissionApplication2_Open")
                    }
                    PreferenceHelper.getInstance().putBoolean("deep_clean_completed", true)
                    Logger.info(className, "权限已经都满足了")
                    // This is TimerTask.cancel, so it stops further runs of this task only.
                    cancel()
                    openMainPage()
                } else {
                    Logger.info(className, "权限还不满足")
                    synchronized(jumpedIndexes) {
                    // The first tick pins the index to the requested permission. Later ticks keep
                    // the index that the previous advance set.
                    if (permissionIndex == -1) {
                        permissionIndex = permissionList.indexOf(permission)
                    }

                    // 判断当前权限有没有满足，记录事件
                    Logger.info(className, "lackPermissionList为" + dpParams)
                    // Advances only when the guided permission has been granted: it reports the
                    // event, moves to the first permission still missing and starts this activity
                    // once per index. Example: with list [usage, accessibility, BACKGROUND_POP]
                    // and usage granted, the live list is [accessibility, BACKGROUND_POP], so the
                    // index becomes 1.
                    if (!dpParams.contains(permissionList[permissionIndex])) {
                        if (permissionList.get(permissionIndex) == Manifest.permission.PACKAGE_USAGE_STATS) {
                            reportEvent("PhoneBoost_PermissionApplication1_Open")
                        } else if (permissionList.get(permissionIndex) == Manifest.permission.BIND_ACCESSIBILITY_SERVICE) {
                            reportEvent("PhoneBoost_PermissionApplication2_Open")
                        }
                        permissionIndex = permissionList.indexOf(dpParams[0])
                        if (!jumpedIndexes.contains(permissionIndex)) {
                            jumpedIndexes.add(permissionIndex)
                            startActivity(Intent(this@AccelerateDetailActivity, AccelerateDetailActivity::class.java))
                        }
                    }
                    }
                }
            }
        }, 0, 1000)
    }

    private fun recheckPermission(permission: String) {
        openPermissionPage(permission, permissionList.indexOf(permission))
    }

    private fun openPermissionPage(permission: String, index: Int) {
        // Settings launches and dialogs need the main thread. runOnUiThread runs the block at once
        // when the caller is already on it.
        runOnUiThread {
            when (permission) {
                Manifest.permission.PACKAGE_USAGE_STATS -> {
                    PermissionsHelper.requestUsageStatsPermission(this, 0)
                    getString(R.string.PhoneBoost_OpenAccessPermission)
                }
                Manifest.permission.BIND_ACCESSIBILITY_SERVICE -> {
                    reportEvent("PhoneBoost_PermissionApplication2_Guide_Show")
                    PermissionsHelper.requestAccessibilityPermission(this, 0)
                    getString(R.string.PhoneBoost_OpenAccessibilityPermission)
                }
                "BACKGROUND_POP" -> {
                    // BACKGROUND_POP is confirmed by the user rather than detected: the step
                    // dialog is closed and the confirm dialog is shown. "Not sure" repeats this
                    // branch; confirm stores both flags, cancels the timer and opens the main
                    // page.
                    PermissionChecker.openPermissionSettings(this@AccelerateDetailActivity)
                    getString(R.string.PhoneBoost_OpenAccessibilityPermission)
                    permissionStepDialog.also {
                        if (it?.isVisible == true) {
                            it.dismissAllowingStateLoss()
                        }
                    }
                    // A fragment dialog is not shown on an activity that is finishing.
                    if (!isFinishing) {
                        permissionConfirmDialog?.show(supportFragmentManager, "123")
                    }
                    // The callbacks are set after show, but they only run on later clicks, so the
                    // order does not matter.
                    permissionConfirmDialog?.notSureClick = {
                        reportEvent("PhoneBoost_PermissionApplication4_CheckDialog_NoSure_Click")
                        recheckPermission("BACKGROUND_POP")
                    }
                    reportEvent("PhoneBoost_PermissionApplication4_CheckDialog_Show")
                    reportEvent("PhoneBoost_PermissionApplication4_Guide_Show")
                    permissionConfirmDialog?.confirmClick = {
                        reportEvent("PhoneBoost_PermissionApplication4_CheckDialog_Opened_Click")
                        permissionConfirmDialog?.dismissAllowingStateLoss()
                        PreferenceHelper.getInstance().putBoolean("deep_clean_completed", true)
                        PreferenceHelper.getInstance().putBoolean("open_background_pop_permission", true)
                        timer?.cancel()
                        openMainPage()
                    }
                }
            }
            // The floating hint is posted 500 ms after the settings request, with its own variant
            // for BACKGROUND_POP; onResume cancels it on return.
            AppContext.postDelayed({
                when (permission) {
                    "BACKGROUND_POP" -> FloatWindow.showPermissionBackPop(this@AccelerateDetailActivity)
                    else -> FloatWindow.showPermission(this@AccelerateDetailActivity)
                }
            }, 500)
            // Polling is used only when bgPopupPermission is true; otherwise onResume and
            // onNewIntent continue the flow.
            if (bgPopupPermission) {
                startPermissionTimer(permission)
            }
        }
    }

    /**
     * Only values strictly above 1024 switch to GB, with exactly two decimals: 1200 gives
     * 1.171875, shown as "1.17GB"; 1536 gives "1.50GB"; 1024 stays "1024MB". DecimalFormat uses
     * the default locale's decimal separator.
     */
    private fun formatMemorySize(memorySize: Int): String {
        return if (memorySize > 1024) {
            var format = DecimalFormat("###.00")
            format.format(memorySize.toDouble() / 1024) + "GB"
        } else {
            "$memorySize" + "MB"
        }
    }

    /**
     * Called for every SyncResult2 from the RxBus subscription and reloads the native ad.
     */
    fun onNativeAdCommand(command: SyncResult2) {
        L.debug("showNativeView AccelerateNAdCommand")
        showNativeView()
    }

}
