/*
 * Routes taps on the home screen's feature tiles to other screens, checking storage, usage-access
 * or notification-listener state first where a feature needs it. Tapping full scan, WiFi or
 * notification manage records a target in targetViewId, and onSucceed replays that target through
 * handleTargetClick once a storage or location grant comes back. The app manager path stores a
 * callback, sends the user to usage-access settings and polls once a second on a Timer thread,
 * then posts back to the main thread to dismiss the dialog, start MainActivity and run the
 * callback. onResume refreshes the rocket animation, the VIP banner and the notification text, and
 * finishes a deferred wallpaper launch; onStop releases timers and the presenter only when the
 * activity is ending.
 */
package com.cylerix.android.keepsafe.ui.home

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.content.Intent
import android.text.Html
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.honor.myclear.mysjql.R
import com.cylerix.android.keepsafe.data.net.KtHttpHeaderInterceptor
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.ui.dialog.PermissonSingleDialog
import com.cylerix.android.keepsafe.ui.game.GameAccelerateActivity
import com.cylerix.android.keepsafe.ui.security.SecurityFullScanActivity
import com.cylerix.android.keepsafe.ui.vip.AutoJunkFileActivity
import com.cylerix.android.keepsafe.ui.vip.AutoSafeActivity
import com.cylerix.android.keepsafe.ui.vip.VipActivity
import com.cylerix.android.keepsafe.ui.vip.guide.FunctionVipGuideActivity
import com.cylerix.android.keepsafe.wallpaper.floatwallpaper.FloatWallpaper
import com.cylerix.android.keepsafe.widget.FloatWindow
import com.pelrivik.android.base.utils.L
import com.pelrivik.android.base.utils.PermissionsHelper
import com.trello.rxlifecycle2.android.FragmentEvent
import com.tencent.shadow.core.runtime.ShadowActivity

import app.base.ui.AppContext
import app.base.ui.RxBus
import app.dialog2.StatusBarUtil
import app.util2.ClickUtils
import app.util2.PreferenceHelper
import app.util2.size.FileSize
import app.battery.BatteryManager2
import app.appinstall.scan.SyncTask
import app.config2.AppConfig
import app.clean.model.EmptyScanMarker
import app.notification.update.DownloadFileWatcher
import app.home.presenter.HomePresenterImpl
import app.home.presenter.HomeView
import app.util3.ActivityLauncher
import app.util3.EventBusUtils
import app.util3.PermissionChecker
import app.util3.ReminderHelper
import app.util3.PrivacyUtil
import com.yanzhenjie.permission.PermissionListener

import java.util.Timer
import java.util.TimerTask

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.android.synthetic.main.fragment_function.*

/**
 * 功能Fragment (用于从主页进入各项功能页面)
 */
class FunctionFragment : BaseFunctionFragment(), HomeView, View.OnClickListener {
    // Set true once the usage-access settings screen is opened; the polling callback acts on a
    // detected grant only while this is true, then resets it so that work runs once per request.
    private var waitingPermission = false
    // Non-null while polling runs; startUsagePermissionPolling checks it so at most one poll timer
    // exists at a time.
    private var usagePollTimer: Timer? = null
    private var retryTimer: Timer? = null
    // Feature to reopen after a runtime permission grant; written by navigateTo and the three open
    // methods, read in onSucceed.
    private var targetViewId = TargetViewId.NULL
    // Invoked on the main thread after polling sees usage access granted, then cleared; each
    // showPermissionDialog call overwrites it.
    private var pendingCallback: (() -> Unit)? = null // 保存回调
    // Nulled on confirm or when polling detects the grant, and dismissed in onStop if still
    // visible.
    private var permissionDialog: PermissonSingleDialog? = null
    // Set when the rocket tap had to ask for storage first; onResume, which runs after the system
    // permission prompt closes, consumes it and opens the wallpaper screen whatever the user
    // answered.
    private var wallpaperPending = false

    // Error handler for the EmptyScanMarker stream; only the message is logged.
    private fun logError(throwable: Throwable) {
        L.log(throwable.message)
    }

    override fun initListeners() {
        view_rocket_anim.setOnClickListener(this)
        layout_notification_manage.setOnClickListener(this)
        ll_game_accelerate.setOnClickListener(this)
        ll_full_scan.setOnClickListener(this)
        ll_browser.setOnClickListener(this)
        ll_wifi.setOnClickListener(this)
        ll_battery.setOnClickListener(this)
        ll_app_manager.setOnClickListener(this)
        layout_auto_safe.setOnClickListener(this)
        ll_camera_check.setOnClickListener(this)
        layout_auto_trash.setOnClickListener(this)
        layout_update_VIP?.setOnClickListener(this)
        // Disposed at DESTROY_VIEW, so refreshNoticeText is not driven after this fragment's view
        // is torn down.
        RxBus.getInstance().toObservable(SyncTask::class.java).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                refreshNoticeText()
            }, this::onError)

        // Bound to the host activity's lifecycle rather than the fragment's, and the cast requires
        // the host to be a BaseActivity; updateVipLayout reaches layout_update_VIP through safe
        // calls.
        RxBus.getInstance().toObservable(EmptyScanMarker::class.java)
            .compose((activity as BaseActivity).bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                updateVipLayout()
            }, this::logError)
    }

    // An error here ends the SyncTask subscription without any logging.
    private fun onError(throwable: Throwable) {
    }

    // Uses request code 996; results arrive through this fragment's PermissionListener callbacks
    // such as onSucceed.
    private fun requestStoragePermission(callback: PermissionListener) {
        PermissionsHelper.requestPermissions(activity, this, 996, callback,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }


    override fun showNoPermission() {

    }

    override fun showNoResult() {

    }

    override fun showScanResult(kbSize: FileSize, junkFileSize: Long) {

    }

    // Lets the presenter choose which feature the next onSucceed replays.
    override fun navigateTo(clickId: TargetViewId) {
        targetViewId = clickId
    }

    override fun showCleanHistory() {}

    override fun initData() {}

    override fun getLayoutId(): Int {
        return R.layout.fragment_function
    }

    override fun getBaseActivity(): BaseActivity? {
        return activity as BaseActivity?
    }

    // Creates the presenter before any click handler dereferences wifiHelper with !!, and pushes
    // the title below the status bar by adding its height as a top margin.
    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {
        wifiHelper = HomePresenterImpl(context, this)
        (ll_function_title?.layoutParams as? ConstraintLayout.LayoutParams)?.setMargins(0, StatusBarUtil.getStatusBarHeight(activity as ShadowActivity?), 0, 0)
    }

    // Only the first granted permission decides what gets reported, so an empty list would throw
    // at the index. Example: on Android 10 without storage, tapping full scan sets FULL_SCAN and
    // requests storage; the grant lands here, reports it, and startFullScan runs again.
    override fun onSucceed(requestCode: Int, grantPermissions: MutableList<String>) {
        // Ignores results once the presenter is gone or the activity is finishing.
        if (wifiHelper == null || activity == null || activity?.isFinishing == true) {
            return
        }
        reportEvent("homepage_readwrite_agree")
        val permission = grantPermissions[0]
        L.log("$permission  onSucceed  $requestCode")
        when (permission) {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                DownloadFileWatcher.startWatching()
                wifiHelper?.reportStoragePermission()
            }
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION -> {
                wifiHelper?.reportLocationPermission()
            }
        }
        handleTargetClick(targetViewId)
    }

    // The source suffixes are written before the fast-click check, so they change even when the
    // replay is skipped.
    private fun handleTargetClick(id: TargetViewId) {
        //为每次页面启动设置start的参数
        AppConfig.startSourceSuffix = "_FromMainEnter"
        AppConfig.enterSourceSuffix = "_FromMainEnter"
        if (ClickUtils.isFastClick()) {
            return
        }
        // Only these three targets are replayed; NULL and any other value do nothing.
        when (id) {
            TargetViewId.FULL_SCAN -> {
                startFullScan()
            }
            TargetViewId.WIFI -> {
                openWifiSafe()
            }
            TargetViewId.NOTIFICATION_MANAGE -> {
                openNotificationManage()
            }
            else -> {
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        // Each click clears the target first. Only startFullScan, openWifiSafe and
        // openNotificationManage set it again, so onSucceed replays only those three.
        targetViewId = TargetViewId.NULL
        when (v.id) {
            R.id.view_rocket_anim -> {
                // The persisted flag makes updateRocketAnim keep the animation paused on every
                // later resume.
                PreferenceHelper.getInstance().run {
                    putBoolean("has_click_function_fragment_title_right_rocket", true)
                }
                view_rocket_anim?.pauseAnimation()
                activity?.run {
                    // Below Android 11 without storage, the fragment requests storage and defers
                    // the wallpaper to onResume; otherwise it opens the wallpaper at once. The two
                    // paths pass different values to trackShow.
                    if (!hasStoragePermission() && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        // 无读写权限且系统版本低于Android 11，申请读写权限

                            requestStoragePermission(this@FunctionFragment)

                        wallpaperPending = true
                    } else {

                            FloatWallpaper.trackShow(4)

                            FloatWallpaper.openWallpaperScreen(this as ShadowActivity)

                    }
                }
            }
            R.id.layout_notification_manage -> {
                reportEvent("Homepage_Notification_Click")
                openNotificationManage()
            }
            R.id.ll_game_accelerate -> {
                reportEvent("Homepage_Gameturbo_Click")
                startActivityByClass(GameAccelerateActivity::class.java)
            }
            R.id.ll_full_scan -> {
                startFullScan()
            }
            R.id.ll_browser -> {

                reportEvent("Home_Browser_Click")
                BatteryManager2.getInstance().getPageLauncher().launchBatteryPage(context, KtHttpHeaderInterceptor())
            }
            R.id.ll_wifi -> {
                reportEvent("Homepage_WiFiSafe_Click")
                openWifiSafe()
            }
            R.id.ll_battery -> {
                reportEvent("Homepage_BatteryProtect_Click")
                BatteryManager2.getInstance().getBatteryStarter().startBatteryActivity(context)
            }
            R.id.ll_app_manager -> {

                reportEvent("Homepage_APPManager_Click")
                openAppManage()
            }
            R.id.layout_auto_safe -> {
                reportEvent("More_AutoDetect_Click")
                startActivityByClass(AutoSafeActivity::class.java)
            }
            R.id.ll_camera_check -> {
                reportEvent("Home_CamDetect_CLick")
                // Camera check always goes through the VIP guide, typed with TYPE_CAMERA.
                FunctionVipGuideActivity.launchWithTrack(requireContext(), FunctionVipGuideActivity.TYPE_CAMERA, "HIBP_toVip", "HIBP_MainPage_Show")
            }
            R.id.layout_auto_trash -> {
                reportEvent("More_AutoClean_Click")
                startActivityByClass(AutoJunkFileActivity::class.java)

            }
            R.id.layout_update_VIP -> {
                reportEvent("Home_NoadBanner_Click")
                VipActivity.start(activity as ShadowActivity?, 0)
            }
        }
    }

    // tv_show_notice.tag holds the count set by refreshNoticeText when it is above zero. When
    // there is no count and either the listener permission is missing or the saved switch is off,
    // the guide opens; otherwise the list opens. Example: tag null, permission held, switch off,
    // so the guide opens.
    private fun openNotificationManage() {
        targetViewId = TargetViewId.NOTIFICATION_MANAGE
        if (tv_show_notice.tag == null &&
            (!PermissionsHelper.hasPermission(AppContext.getInstance().application, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")
                    || !PreferenceHelper.getInstance().getBoolean("notification_clean_switch_on", false))
        ) {
            ActivityLauncher.startNotificationCleanGuide(activity, false)
        } else {
            ActivityLauncher.openNotificationList(activity)
        }
    }

    // isScanReady needs both storage and overlay permission. Below Android 11 the presenter
    // requests storage with this fragment as listener, so onSucceed replays FULL_SCAN; from
    // Android 11 the presenter receives a lambda that opens the scan directly.
    private fun startFullScan() {
        reportEvent("Homepage_FullScan_Click")
        targetViewId = TargetViewId.FULL_SCAN
        if (isScanReady()) {
            startActivityByClass(SecurityFullScanActivity::class.java)
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                // Throws if onViewReady has not yet created the presenter.
                wifiHelper!!.requestStoragePermissions(this)

            } else {
                wifiHelper!!.requestStoragePermissionWithCallback({
                    startActivityByClass(SecurityFullScanActivity::class.java)
                }, 31, false)
            }
        }
    }

    // Opens the usage-access settings with request code 10086, the same code the polling later
    // passes to finishActivity.
    private fun requestUsagePermissionNow() {
        PermissionsHelper.requestUsageAccess(activity, 10086)
        waitingPermission = true

        // After 500 ms the floating guide is shown, but only if the activity is still present and
        // not finishing.
        AppContext.postDelayed({
            // isFinishing != false is true for both a finishing activity and a null activity.
            if (activity == null || activity?.isFinishing != false) {
                return@postDelayed
            }

                reportEvent("PhoneBoost_PermissionApplication1_Guide_Show")
                FloatWindow.showPermission(context)

        }, 500)
    }

    // The callback is saved before the dialog is built, and confirmClick is assigned even when the
    // dialog is not shown.
    private fun showPermissionDialog(callback: () -> Unit) {
        pendingCallback = callback // 保存回调
        permissionDialog = PermissonSingleDialog().apply {
            setPermission(PermissionChecker.getAppUsageLabel(context))
            setOriginId(R.string.PhoneBoost_AccessibilityPermission_Dialoge1)
        }

        if (activity != null && activity?.isFinishing == false) {
            permissionDialog?.showDialog(childFragmentManager)
        }

        // On confirm the dialog is dropped, settings open, and polling starts only when
        // PermissionChecker.isBackgroundPopAllowed reports true.
        permissionDialog?.confirmClick = {
            permissionDialog?.run {
                dismiss()
                permissionDialog = null
            }
            requestUsagePermissionNow()
            if (PermissionChecker.isBackgroundPopAllowed(context)) {
                startUsagePermissionPolling()
            }
        }
    }
    /**
     * 开始权限扫描轮询
     */
    private fun startUsagePermissionPolling() {
        // The null check stops a second confirm from stacking another timer.
        if (usagePollTimer == null) {
            usagePollTimer = Timer().apply {
                // Delay 0 and period 1000 ms give a first check at once, then one check each
                // second on the Timer's own thread.
                schedule(object : TimerTask() {
                    override fun run() {
                        // Runs off the main thread; once the fragment is detached or the activity
                        // is finishing, each tick returns without acting.
                        if (context == null || activity == null || activity?.isFinishing != false) {
                            return
                        }

                        val permissions = PermissionChecker.getUsageStatsMissingPermissions(context)
                        // An empty list of missing permissions means usage access is now granted.
                        if (permissions.isEmpty()) {
                            // Dialog, float window and activity calls are posted to the main
                            // thread.
                            AppContext.post {
                                if (activity == null || activity?.isFinishing != false) {
                                    return@post
                                }

                                if (permissionDialog != null) {
                                    permissionDialog?.dismiss()
                                    permissionDialog = null
                                }

                                // Cancels the pending float guide and stops polling, so this block
                                // runs once per timer.
                                FloatWindow.cancelDelayedShow(context)
                                cancelTimer()
                                if (waitingPermission) {
                                    waitingPermission = false
                                    if (activity != null) {
                                        // Finishes any activity this one started for result with
                                        // code 10086, the code used in requestUsagePermissionNow.
                                        activity?.finishActivity(10086)
                                        L.log("CODE_REQUEST_USAGE finish return main")
                                    }

                                    reportEvent("Permission_Enable_Success")

                                    val intent = Intent(context, MainActivity::class.java)
                                    intent.putExtra("intent_param_mode", 20)
                                    startActivity(intent)

                                    // Runs after MainActivity is started, for example to open the
                                    // app manager.
                                    pendingCallback?.invoke() // 执行保存的回调
                                    pendingCallback = null // 清空回调
                                }
                            }
                        }
                    }
                }, 0, 1000)
            }
        }
    }
    override fun onPause() {
        super.onPause()
        view_rocket_anim?.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads persisted and VIP state on every resume, because the user may have changed it
        // on another screen.
        updateRocketAnim()
        updateVipLayout()
        refreshNoticeText()
        // Consumed here so the wallpaper opens only once per rocket tap.
        if (wallpaperPending) {
            wallpaperPending = false
            activity?.run {
                FloatWallpaper.trackShow(3)
                FloatWallpaper.openWallpaperScreen(this as ShadowActivity)
            }
        }

    }

    private fun updateRocketAnim() {
        if (PreferenceHelper.getInstance().getBoolean("has_click_function_fragment_title_right_rocket", false)) {
            view_rocket_anim?.pauseAnimation()
        } else {
            view_rocket_anim?.resumeAnimation()
        }
    }

    private fun updateVipLayout() {
        if (PrivacyUtil.isVip()) {
            layout_update_VIP?.visibility = View.GONE
        } else {
            layout_update_VIP?.visibility = View.VISIBLE
        }
    }

    override fun onStop() {
        super.onStop()
        // The animation is cancelled on every stop, while the cleanup below runs only on the cases
        // the condition lists.
        view_rocket_anim?.cancelAnimation()
        // Cleanup runs only when the activity is gone, finishing or being recreated. On an ordinary
        // stop, the timers and dialog survive so polling can continue while the settings screen is in front.
        if (activity == null || activity?.isFinishing == true || activity?.isChangingConfigurations == true) {
            try {
                EventBusUtils.unregister(this)
                wifiHelper?.release()
                usagePollTimer?.cancel()
                usagePollTimer?.purge()
                usagePollTimer = null
                retryTimer?.cancel()
                retryTimer?.purge()
                retryTimer = null
                // dismissAllowingStateLoss avoids a failure when instance state has already been
                // saved at this point.
                if (permissionDialog?.isVisible == true) {
                    permissionDialog?.dismissAllowingStateLoss()
                }
            } catch (th: Throwable) {
            }
        }
    }

    // True only when both read and write storage are held.
    private fun hasStoragePermission(): Boolean {
        return PermissionsHelper.hasPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
    }
    private fun cancelTimer() {
        // Nulling the field lets startUsagePermissionPolling create a fresh timer later.
        usagePollTimer?.run {
            cancel()
            usagePollTimer = null
        }
    }

    // False when the presenter is null, so startFullScan then goes down the permission-request
    // path.
    private fun isScanReady(): Boolean {
        return wifiHelper?.hasStoragePermission() == true && wifiHelper?.hasOverlayPermission() == true
    }

    // With zero missing usage permissions the app manager opens directly; otherwise it opens from
    // the saved callback after polling sees the grant.
    fun openAppManage() {
        if (PermissionChecker.getUsageStatsMissingPermissionsBoot(context).size == 0) {
            // 无缺失权限，进入软件管理
            ActivityLauncher.startAppManage(activity)
        } else {
            reportEvent("SoftwareManagement_PermissionApplication1_Show")
            showPermissionDialog {
                ActivityLauncher.startAppManage(activity)
            }
        }
    }

    // Sets the target before handing off, so a later grant replays the WiFi screen.
    fun openWifiSafe() {
        targetViewId = TargetViewId.WIFI
        handleWifiClick(true)
    }

    // Splits the localized string on its %1$s placeholder and puts the count between the two
    // halves in a coloured font tag. Example: count 3 and "Blocked %1$s items" give "Blocked " +
    // font-wrapped 3 + " items". A string without the placeholder makes text[1] throw, which is
    // caught, but the tag is already set.
    private fun refreshNoticeText() {
        val count: Int = ReminderHelper.getNotificationCount()
        val textFormat: String
        if (count > 0) {
            textFormat = getString(R.string.homepage_txt_Intercept)
            val text: List<String> = textFormat.split("%1\$s")

            tv_show_notice.tag = count
            try {
                val html = text[0] + " <font color=\"#ff5959\">" + count + "</font> " + text[1]
                tv_show_notice.text =
                    if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(html, 0) else Html.fromHtml(html)
            } catch (th: Throwable) {
                th.printStackTrace()
            }
        } else {
            // A null tag sends openNotificationManage back to its permission and switch checks.
            tv_show_notice.tag = null
            tv_show_notice.text = getString(R.string.Home_Notificationbarcleanup_Content)
        }
    }
}
