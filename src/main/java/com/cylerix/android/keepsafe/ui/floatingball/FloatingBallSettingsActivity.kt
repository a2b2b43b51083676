/*
 * Lets the user switch the floating ball on or off and limit it to the desktop, or, when
 * permissions are lacking, shows a permission page that walks them through granting them. onResume
 * picks one of the two layouts on every return. showSettingsPage binds the two switches, and
 * showPermissionPage redraws one row per permission. Switch state is kept both in the fields and
 * in PreferenceHelper keys, and each change posts a SyncTrigger on RxBus. A permission request is
 * followed by a one-second Rx polling loop held in disposable; each start calls disposeTimer
 * first, so at most one loop runs, and onActivityResult and onDestroy stop it.
 */
package com.cylerix.android.keepsafe.ui.floatingball

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import analytics.event2.EventTracker
import app.appinstall.scan.SyncTrigger
import app.base.ui.AppContext
import app.base.ui.RxBus
import app.dimens.DensityUtils
import app.util2.PreferenceHelper
import app.util3.PermissionChecker
import com.cylerix.android.keepsafe.R
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.ui.dialog.PermissionUserConfirmDialog
import com.cylerix.android.keepsafe.ui.dialog.RemindFloatBallDialog
import com.cylerix.android.keepsafe.widget.FloatWindow
import com.pelrivik.android.base.utils.L
import com.pelrivik.android.base.utils.PermissionsHelper
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class FloatingBallSettingsActivity : BaseActivity() {

    /**
     * Read once when the activity is constructed, with true as the default; every later change
     * writes the new value back under the same key, so the field and the stored value stay equal.
     */
    private var floatBallEnabled = PreferenceHelper.getInstance().getBoolean("open_float_ball_switch", true)

    /**
     * Same pattern for the desktop-only switch, which also defaults to true when nothing is stored
     * yet.
     */
    private var onlyDesktop = PreferenceHelper.getInstance().getBoolean("open_float_ball_only_desk", true)
    /**
     * Assigned in bindBallSwitches before the ivBallShow listener that reaches showRemindDialog is
     * set, so it is initialised whenever showRemindDialog runs.
     */
    private lateinit var remindFloatBallDialog: RemindFloatBallDialog

    /**
     * Non-null only while the double-confirmation dialog exists; its dismiss listener clears it,
     * and openLackPermission checks for null so it never opens a second one on top.
     */
    private var permissionConfirmDialog: PermissionUserConfirmDialog? = null

    //检查权限专用
    private var disposable: Disposable? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_floating_ball_settings
    }

    override fun initData() {

    }

    override fun initExtras() {

    }

    override fun initListeners() {

    }

    /**
     * Fetches the missing permissions and styles each row from them. The background-pop row is
     * only ever made visible here, never hidden. The alert-window and usage rows switch icon, text
     * and colour between unopened (t4) and opened (t3). For example, permList =
     * [SYSTEM_ALERT_WINDOW] leaves the background-pop row as laid out, marks the alert row
     * unopened and the usage row opened.
     */
    private fun updatePermissionStatus() {
        val permList = PermissionChecker.getAlertWindowMissingPermissions(this)
        if (permList.contains("BACKGROUND_POP")) {
            findViewById<LinearLayout>(R.id.layout_bgPop).visibility = View.VISIBLE
        }

        if (permList.contains(android.Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            findViewById<ImageView>(R.id.ic_alertWin).setImageResource(R.drawable.ic_hoverball_01)
            findViewById<TextView>(R.id.switch_alertWin).text = getString(R.string.Selfstarting_PermissionCheckDialoge_Unopened)
            findViewById<TextView>(R.id.switch_alertWin).setTextColor(ContextCompat.getColor(this, R.color.t4))
        } else {
            findViewById<ImageView>(R.id.ic_alertWin).setImageResource(R.drawable.ic_hoverball_02)
            findViewById<TextView>(R.id.switch_alertWin).text = getString(R.string.Selfstarting_PermissionCheckDialoge_Opened)
            findViewById<TextView>(R.id.switch_alertWin).setTextColor(ContextCompat.getColor(this, R.color.t3))
        }
        if (permList.contains(Manifest.permission.PACKAGE_USAGE_STATS)) {
            findViewById<ImageView>(R.id.ic_usage).setImageResource(R.drawable.ic_authority_3a)
            findViewById<TextView>(R.id.switch_usage).text = getString(R.string.Selfstarting_PermissionCheckDialoge_Unopened)
            findViewById<TextView>(R.id.switch_usage).setTextColor(ContextCompat.getColor(this, R.color.t4))
        } else {
            findViewById<ImageView>(R.id.ic_usage).setImageResource(R.drawable.ic_authority_3b)
            findViewById<TextView>(R.id.switch_usage).text = getString(R.string.Selfstarting_PermissionCheckDialoge_Opened)
            findViewById<TextView>(R.id.switch_usage).setTextColor(ContextCompat.getColor(this, R.color.t3))
        }

        // The listener captures this call's permList, so the button acts on the list as of the
        // last redraw until onResume or confirmClick calls this method again.
        findViewById<Button>(R.id.btnOpen).setOnClickListener {
            reportEvent("HomeBall_NonePermission_Open_Show")
            openLackPermission(permList)
        }
        findViewById<LinearLayout>(R.id.layout_bgPop).setOnClickListener {
            reportEvent("HomeBall_HoutaiPermission_Click")
            PermissionChecker.openPermissionSettings(this)
            // The hint overlay is scheduled 500 ms after the settings screen has been launched.
            AppContext.postDelayed(Runnable { FloatWindow.showPermissionBackPop(this) }, 500L)
        }
        findViewById<LinearLayout>(R.id.layout_alertWin).setOnClickListener {
            reportEvent("HomeBall_XuanfuPermission_Click")
            // Request code 101 is the one the polling loops later close with finishActivity(101);
            // the usage request below uses 102 the same way.
            PermissionsHelper.requestAlertWindowPermission(this, 101, false)
        }
        findViewById<LinearLayout>(R.id.layout_usage).setOnClickListener {
            reportEvent("HomeBall_AppPermission_Click")
            PermissionsHelper.requestUsageStatsPermission(this, 102)
            AppContext.postDelayed(Runnable { FloatWindow.showPermission(this) }, 500L)
        }
    }

    /**
     * The first visit sets init_float_ball and posts a SyncTrigger. onResume reads that flag to
     * decide whether it may check the three individual permissions.
     */
    private fun bindBallSwitches() {
        if (!PreferenceHelper.getInstance().getBoolean("init_float_ball", false)) {
            PreferenceHelper.getInstance().putBoolean("init_float_ball", true)
            RxBus.getInstance().post(SyncTrigger())
        }
        // A fresh dialog is made on every bind, and onResume rebinds on each resume, so the
        // listeners below are replaced each time as well.
        remindFloatBallDialog = RemindFloatBallDialog()

        //先刷新UI，后续用户点击再改变这个值
        if (floatBallEnabled) {
            findViewById<ImageView>(R.id.ivBallShow).setImageResource(R.drawable.switch_on)
        } else {
            findViewById<ImageView>(R.id.ivBallShow).setImageResource(R.drawable.switch_off)
        }
        if (onlyDesktop) {
            findViewById<ImageView>(R.id.ivOnlyDesktop).setImageResource(R.drawable.switch_on)
        } else {
            findViewById<ImageView>(R.id.ivOnlyDesktop).setImageResource(R.drawable.switch_off)
        }
        // Turning the ball on also forces desktop-only on. Turning it off does not act directly;
        // it goes through the remind dialog, whose closeClick does the switching.
        findViewById<ImageView>(R.id.ivBallShow).setOnClickListener {
            if (floatBallEnabled) {
                showRemindDialog()
            } else {
                findViewById<ImageView>(R.id.ivBallShow).setImageResource(R.drawable.switch_on)
                // This branch is only entered when the value is false, so the flip always stores
                // true and the event reports "Y".
                floatBallEnabled = !floatBallEnabled
                PreferenceHelper.getInstance().putBoolean("open_float_ball_switch", floatBallEnabled)
                EventTracker.trackCustomEvent("function_deskball_floatwindow", if (floatBallEnabled) "Y" else "N")
                findViewById<ImageView>(R.id.ivOnlyDesktop).setImageResource(R.drawable.switch_on)
                onlyDesktop = true
                PreferenceHelper.getInstance().putBoolean("open_float_ball_only_desk", onlyDesktop)
                RxBus.getInstance().post(SyncTrigger())
            }
        }
        // The image is set from the old value before the field is flipped, persisted, tracked and
        // synced. This does not depend on whether the ball itself is enabled.
        findViewById<ImageView>(R.id.ivOnlyDesktop).setOnClickListener {
            if (onlyDesktop) {
                findViewById<ImageView>(R.id.ivOnlyDesktop).setImageResource(R.drawable.switch_off)
            } else {
                findViewById<ImageView>(R.id.ivOnlyDesktop).setImageResource(R.drawable.switch_on)
            }
            onlyDesktop = !onlyDesktop
            PreferenceHelper.getInstance().putBoolean("open_float_ball_only_desk", onlyDesktop)
            EventTracker.trackCustomEvent("function_deskball_onlydesk", if (onlyDesktop) "Y" else "N")
            RxBus.getInstance().post(SyncTrigger())
        }
    }

    /**
     * Hides the settings layout, shows the permission layout, then redraws the rows and their
     * listeners.
     */
    private fun showPermissionPage() {
        reportEvent("HomeBall_NonePermission_Show")

        findViewById<LinearLayout>(R.id.layoutSettings).visibility = View.GONE
        findViewById<LinearLayout>(R.id.layoutPermission).visibility = View.VISIBLE

        updatePermissionStatus()
    }

    /**
     * The reverse of showPermissionPage; it then binds the switches, which also performs the
     * first-visit initialisation.
     */
    private fun showSettingsPage() {
        //显示开启悬浮球页面
        reportEvent("HomeBall_Permission_Show")
        findViewById<LinearLayout>(R.id.layoutSettings).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.layoutPermission).visibility = View.GONE

        bindBallSwitches()
    }

    /**
     * The dialog is shown only while the activity is not finishing, but its callbacks are assigned
     * in either case. closeClick turns both switches off. Because floatBallEnabled was true when
     * the dialog was opened, the flip stores false and tracks "N".
     */
    private fun showRemindDialog() {
        reportEvent("HomeBall_CheckDialoge_Show")
        if (!isFinishing) {
            remindFloatBallDialog.show(supportFragmentManager, "")
        }
        remindFloatBallDialog.closeClick = {
            reportEvent("HomeBall_CheckDialoge_Close_Show")
            findViewById<ImageView>(R.id.ivBallShow).setImageResource(R.drawable.switch_off)
            findViewById<ImageView>(R.id.ivOnlyDesktop).setImageResource(R.drawable.switch_off)
            onlyDesktop = false
            PreferenceHelper.getInstance().putBoolean("open_float_ball_only_desk", onlyDesktop)
            floatBallEnabled = !floatBallEnabled
            PreferenceHelper.getInstance().putBoolean("open_float_ball_switch", floatBallEnabled)
            EventTracker.trackCustomEvent("function_deskball_floatwindow", if (floatBallEnabled) "Y" else "N")
            RxBus.getInstance().post(SyncTrigger())
        }
        // Choosing to keep using the ball only reports an event; both switch states are left
        // unchanged.
        remindFloatBallDialog.stillUseClick = {
            reportEvent("HomeBall_CheckDialoge_Continue_Show")
        }
    }

    /**
     * Any return from a screen started for a result stops the running polling loop; the page
     * itself is redrawn by the onResume that follows.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        L.d("FloatingBall onActivityResult")
        disposeTimer()
    }

    override fun onResume() {
        super.onResume()
        L.d("FloatingBall onResume")

        //每次恢复的时候检测权限是否获取了
        if (PreferenceHelper.getInstance().getBoolean("init_float_ball", false)) {//初始化了悬浮窗
            // Before the first settings visit, or below 5.0, the page choice rests on
            // isDeepAcceleratePermissionAllowed alone. Example: initialised on 5.0+, overlay
            // granted, usage missing, deep-accelerate false gives the permission page.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0以上
                // Any one of these three conditions sends the choice to the deep-accelerate check.
                // Only the case where all three are granted goes straight to the settings page.
                if (!PermissionsHelper.hasPermission(this, android.Manifest.permission.SYSTEM_ALERT_WINDOW) //悬浮窗没权限
                    || !PermissionsHelper.hasUsageStatsPermission(AppContext.getInstance().application) //统计权没权限
                    || !PermissionChecker.isBackgroundPopAllowed(this)) { //后台弹出界面没权限
                    if (PermissionChecker.isDeepAcceleratePermissionAllowed(this)) {
                        showSettingsPage()
                    } else {
                        showPermissionPage()
                    }
                } else {//都有了就显示设置页面
                    showSettingsPage()
                }
            } else {
                if (PermissionChecker.isDeepAcceleratePermissionAllowed(this)) {
                    showSettingsPage()
                } else {
                    showPermissionPage()
                }
            }
        } else {
            if (PermissionChecker.isDeepAcceleratePermissionAllowed(this)) {//基本权限有了就显示开启页
                showSettingsPage()
            } else {//没有则显示权限页
                showPermissionPage()
            }
        }
        //正常逻辑，正在悬浮窗不显示
        FloatWindow.cancelDelayedShow(this)
        // This pair runs on every resume, after the page choice, including resumes that follow the
        // delayed showPermission and showPermissionBackPop calls scheduled by the permission
        // flows.
        FloatWindow.dismissBackPopWithCancel(this)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        setDefaultBackground()
        titleBar.setSubPageTitle(R.string.Sidebar_HomeBall)
    }

    /**
     * The loop is disposed before super so no further ticks reach this activity once it is
     * destroyed.
     */
    override fun onDestroy() {
        disposeTimer()
        super.onDestroy()
    }

    /**
     * Acts on only the first missing permission in the order background pop, alert window, usage
     * stats; later ones are reached through the polling loops. Example: [BACKGROUND_POP,
     * SYSTEM_ALERT_WINDOW] opens settings, then either shows the confirm dialog or polls with
     * situation 2.
     */
    private fun openLackPermission(lackPermissionList: ArrayList<String>) {
        if (lackPermissionList.contains("BACKGROUND_POP")) {
            PermissionChecker.openPermissionSettings(this)
            AppContext.postDelayed(Runnable { FloatWindow.showPermissionBackPop(this) }, 500L)

            // && binds tighter than ||, so this reads as (legacy confirm ROM and below 5.0) or
            // isConfirmDialogRom.
            if (DensityUtils.isConfirmDialogRomLegacy() && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || DensityUtils.isConfirmDialogRom()) {
                // While a dialog already exists, another tap only reopens settings and schedules
                // the hint above; no second dialog is created.
                if (permissionConfirmDialog == null) {//双确认弹窗
                    permissionConfirmDialog = PermissionUserConfirmDialog()
                    permissionConfirmDialog?.applyConfirmDescription()
                    permissionConfirmDialog?.setOnDismissListener(DialogInterface.OnDismissListener { permissionConfirmDialog = null })
                    if (!isFinishing) {
                        permissionConfirmDialog?.show(supportFragmentManager, "123")
                    }
                    permissionConfirmDialog?.notSureClick = {
                        PermissionChecker.openPermissionSettings(this)
                    }
                    // On these ROMs no polling runs. Confirming stores the
                    // open_background_pop_permission flag and redraws the rows from
                    // PermissionChecker's current answer.
                    permissionConfirmDialog?.confirmClick = {
                        reportEvent("PhoneBoost_PermissionApplication4_CheckDialog_Opened_Click")
                        permissionConfirmDialog?.dismissAllowingStateLoss()
                        PreferenceHelper.getInstance().putBoolean("open_background_pop_permission", true) //标记已经点过开启权限
                        updatePermissionStatus()
                    }
                }
            } else {
                // On other ROMs the grant is detected by polling, and the loop then chains on to
                // the remaining permissions.
                startPermissionPolling(lackPermissionList)
            }
        } else if (lackPermissionList.contains(android.Manifest.permission.SYSTEM_ALERT_WINDOW)) {// 悬浮窗
            PermissionsHelper.requestAlertWindowPermission(this, 101, false)
            // The loop waits for the overlay grant and then moves on to usage stats if that is
            // also missing.
            startPermissionCheck(android.Manifest.permission.SYSTEM_ALERT_WINDOW, lackPermissionList)
        } else if (lackPermissionList.contains(Manifest.permission.PACKAGE_USAGE_STATS)) {// 查询应用的权限
            PermissionsHelper.requestUsageStatsPermission(this, 102)
            AppContext.postDelayed(Runnable { FloatWindow.showPermission(this) }, 500L)
            startPermissionCheck(Manifest.permission.PACKAGE_USAGE_STATS, lackPermissionList)
        }
    }

    /**
     * While jump is true, each tick checks for the background-pop grant. Once it is granted, the
     * tick requests the next permission and sets situation from the list. Situation 1 waits for
     * the overlay grant, closes request 101 and moves to 3. Situations 2 and 3 relaunch this
     * activity and end the loop once their permission is granted.
     */
    private fun startPermissionPolling(lackPermissionList: ArrayList<String>) {
        val jump = AtomicBoolean(true)
        val jump1 = AtomicBoolean(true)
        // Besides 1 and 2, the value 3 means usage stats alone. It stays 0 when the list has
        // neither, and then no branch below acts and the loop keeps ticking until disposed
        // elsewhere.
        var situation = 0 //要开启的权限情况，1 悬浮窗和统计,2 单独悬浮窗
        disposeTimer()
        // Observable.interval first emits one second after subscribing and then once per second,
        // on RxJava's computation scheduler by default.
        disposable = Observable.interval(1, TimeUnit.SECONDS).subscribe(Consumer { aLong: Long ->
            L.d("AppLock checkPermissionOpen PACKAGE_USAGE_STATS")
            if (jump.get()) {
                if (PermissionsHelper.hasBackgroundPopPermission(applicationContext)) {//判断权限是否开启
                    jump.set(false)
                    AppContext.post(Runnable { FloatWindow.dismissBackPopWithCancel(this) })
                    PreferenceHelper.getInstance().putBoolean("open_background_pop_permission", true) //已经点击过开启权限标记
                    //首先启动悬浮窗和统计两个权限
                    if (lackPermissionList.contains(android.Manifest.permission.SYSTEM_ALERT_WINDOW)
                        && lackPermissionList.contains(Manifest.permission.PACKAGE_USAGE_STATS)) {
                        situation = 1
                        PermissionsHelper.requestAlertWindowPermission(this, 101, false)
                    }
                    //启动悬浮窗
                    if (lackPermissionList.contains(android.Manifest.permission.SYSTEM_ALERT_WINDOW)
                        && !lackPermissionList.contains(Manifest.permission.PACKAGE_USAGE_STATS)) {
                        situation = 2
                        PermissionsHelper.requestAlertWindowPermission(this, 101, false)
                    }
                    //启动统计
                    if (!lackPermissionList.contains(android.Manifest.permission.SYSTEM_ALERT_WINDOW)
                        && lackPermissionList.contains(Manifest.permission.PACKAGE_USAGE_STATS)) {
                        situation = 3
                        PermissionsHelper.requestUsageStatsPermission(this, 102)
                        AppContext.postDelayed(Runnable { FloatWindow.showPermission(this) }, 500L)
                    }
                }
            }
            //判断是否需要跳转到下一步
            if (!jump.get() && situation == 1
                && jump1.get()) {
                if (PermissionsHelper.hasPermission(this, android.Manifest.permission.SYSTEM_ALERT_WINDOW)) {//判断权限是否开启
                    jump1.set(false)
                    // Closes the overlay-settings screen started with request code 101, if it is
                    // still open, before requesting usage stats.
                    finishActivity(101)
                    //去启动统计权限
                    situation = 3
                    PermissionsHelper.requestUsageStatsPermission(this, 102)
                    AppContext.postDelayed(Runnable { FloatWindow.showPermission(this) }, 500L)
                }
            }
            if (!jump.get() && situation == 2) {
                //判断权限是否开启
                if (PermissionsHelper.hasPermission(this, android.Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                    finishActivity(101)
                    //去显示设置页
                    startActivity(Intent(this, FloatingBallSettingsActivity::class.java))
                    disposeTimer()
                }
            }
            if (!jump.get() && situation == 3) {
                //判断权限是否开启
                if (PermissionsHelper.hasUsageStatsPermission(this)) {
                    // Closes the usage-access screen started with request code 102 before
                    // relaunching.
                    finishActivity(102)
                    //去显示设置页
                    startActivity(Intent(this, FloatingBallSettingsActivity::class.java))
                    AppContext.post(Runnable { FloatWindow.cancelDelayedShow(this) })
                    disposeTimer()
                }
            }
        }, Consumer { throwable: Throwable ->
        })
    }

    /**
     * A single-permission loop. For the overlay, it waits for the grant, closes request 101, and
     * then either requests usage stats and keeps polling for them or relaunches at once. For usage
     * stats, it waits, closes request 102 and relaunches.
     */
    private fun startPermissionCheck(permission: String, lackPermissionList: ArrayList<String>) {
        val jump = AtomicBoolean(true)
        disposeTimer()
        disposable = Observable.interval(1, TimeUnit.SECONDS).subscribe(Consumer { aLong: Long ->
            when (permission) {
                android.Manifest.permission.SYSTEM_ALERT_WINDOW -> {
                    L.d("checkPermissionOpen SYSTEM_ALERT_WINDOW")
                    if (jump.get()) {
                        if (PermissionsHelper.hasPermission(this, android.Manifest.permission.SYSTEM_ALERT_WINDOW)) {//判断权限是否开启
                            jump.set(false)
                            finishActivity(101)
                            if (lackPermissionList.contains(Manifest.permission.PACKAGE_USAGE_STATS)) {
                                L.d("checkPermissionOpen SYSTEM_ALERT_WINDOW toUsageStats")
                                PermissionsHelper.requestUsageStatsPermission(this, 102)
                                AppContext.postDelayed(Runnable { FloatWindow.showPermission(this) }, 500L)
                            } else {
                                L.d("checkPermissionOpen SYSTEM_ALERT_WINDOW toHome")
                                startActivity(Intent(this,FloatingBallSettingsActivity::class.java))
                                disposeTimer()
                                // Leaves this tick so the usage-stats check below does not run
                                // after the loop has been disposed.
                                return@Consumer
                            }
                        }
                    }
                    // Reached only after the overlay was granted and usage stats were requested;
                    // it ends the loop once usage access is also granted.
                    if (!jump.get()) {//判断统计是否开启
                        if (PermissionsHelper.hasUsageStatsPermission(this)) {//判断权限是否开启
                            L.d("checkPermissionOpen SYSTEM_ALERT_WINDOW toUsageStatsOpen toHome")
                            startActivity(Intent(this,FloatingBallSettingsActivity::class.java))
                            disposeTimer()
                        }
                    }
                }
                Manifest.permission.PACKAGE_USAGE_STATS -> {
                    L.d("checkPermissionOpen PACKAGE_USAGE_STATS")
                    if (PermissionsHelper.hasUsageStatsPermission(this)) {//判断权限是否开启
                        L.d("checkPermissionOpen PACKAGE_USAGE_STATS toHome")
                        finishActivity(102)
                        startActivity(Intent(this,FloatingBallSettingsActivity::class.java))
                        disposeTimer()
                    }
                }
            }
        }, Consumer { throwable: Throwable ->
        })
    }

    /**
     * Disposes and clears the current loop; it can be called repeatedly or with no loop running.
     */
    fun disposeTimer() {
        if (disposable != null) {
            disposable!!.dispose()
        }
        disposable = null
    }
}
