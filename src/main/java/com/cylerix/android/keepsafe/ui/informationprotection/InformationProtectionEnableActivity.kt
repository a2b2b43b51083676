/*
 * Guides the user to grant notification listener access before opening
 * InformationProtectionActivity. On resume it either leaves for that screen or shows a permission
 * panel whose rows open system settings. Opening notification settings also shows a floating guide
 * and starts a one-second poll. When access is granted, the poll starts this activity again, and
 * onRestart saves information_protection_switch_on and moves on. pollTimer is changed by both the
 * timer thread and the main thread, so those changes happen under a lock on the activity.
 */
package com.cylerix.android.keepsafe.ui.informationprotection

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.base.ui.AppContext
import app.util2.PreferenceHelper
import app.util3.ActivityLauncher
import app.util3.AutoStartPermissions
import app.util3.PermissionChecker
import com.cylerix.android.keepsafe.R.id
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.widget.FloatWindow
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.utils.L
import com.pelrivik.android.base.utils.PermissionsHelper
import io.reactivex.disposables.Disposable
import java.util.Timer
import java.util.TimerTask

class InformationProtectionEnableActivity : BaseActivity() {
    private var subscription: Disposable? = null

    init {
        PreferenceHelper.getInstance().getBoolean("open_float_ball_switch", true)
        PreferenceHelper.getInstance().getBoolean("open_float_ball_only_desk", true)
    }

    override fun getLayoutId(): Int {
        return com.honor.myclear.mysjql.R.layout.activity_information_protection_enable
    }

    override fun initExtras() {
    }

    override fun initListeners() {
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        setDefaultBackground()
        titleBar?.setSubPageTitle(com.honor.myclear.mysjql.R.string.InformationProtection_Title)
        reportEvent("InformationProtection_Guide_Show")
    }

    override fun initData() {
    }

    /**
     * The BACKGROUND_POP entry drives switch_alertWin and the listener permission drives
     * switch_usage: t4 with the unopened text when missing, t3 with the opened text otherwise. The
     * listeners are attached again on every call.
     */
    fun refreshPermissionStatus() {
        val lackPermissionList = PermissionChecker.getNotificationListenerMissingPermissions(this)
        if (lackPermissionList.contains("BACKGROUND_POP")) {
            findViewById<TextView>(id.switch_alertWin).text = getString(R.string.Selfstarting_PermissionCheckDialoge_Unopened)
            findViewById<TextView>(id.switch_alertWin).setTextColor(resources.getColor(R.color.t4))
        } else {
            findViewById<TextView>(id.switch_alertWin).text = getString(R.string.Selfstarting_PermissionCheckDialoge_Opened)
            findViewById<TextView>(id.switch_alertWin).setTextColor(resources.getColor(R.color.t3))
        }
        if (lackPermissionList.contains(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE)) {
            findViewById<TextView>(id.switch_usage).text = getString(R.string.Selfstarting_PermissionCheckDialoge_Unopened)
            findViewById<TextView>(id.switch_usage).setTextColor(resources.getColor(R.color.t4))
        } else {
            findViewById<TextView>(id.switch_usage).text = getString(R.string.Selfstarting_PermissionCheckDialoge_Opened)
            findViewById<TextView>(id.switch_usage).setTextColor(resources.getColor(R.color.t3))
        }

        // The list is captured at this refresh, but checkAndOpenPermission checks the permission
        // again instead of reading the list.
        findViewById<Button>(id.btnOpen).setOnClickListener {
            reportEvent("InformationProtection_Open_Click")
            checkAndOpenPermission(lackPermissionList)
        }
        findViewById<LinearLayout>(id.layout_bgPop).setOnClickListener { onFloatBallPermissionClick(this, it) }
        findViewById<LinearLayout>(id.layout_alertWin).setOnClickListener { requestOverlayPermission(this, it) }
        findViewById<LinearLayout>(id.layout_usage).setOnClickListener { onPermissionButtonClick(this, it) }
    }

    fun checkAndOpenPermission(lackPermissionList: ArrayList<String>) {
        if (!PermissionsHelper.hasPermission(this, Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE)) {
            openNotificationSettings()
        } else {
            openProtectionPage()
        }
    }

    fun openNotificationSettings() {
        // The guide is posted 500 ms later, and its callback also starts the polling.
        AutoStartPermissions.openNotificationListenerSettings(this, 300)
        AppContext.postDelayed({ showNotifyAccessGuide(this) }, 500)
    }

    private fun showNotifyAccessGuide(activity: InformationProtectionEnableActivity) {
        activity.reportEvent("InformationProtection_NotifyaccessGuide_Show")
        FloatWindow.setCurrentTag("InformationProtection_NotifyaccessGuide_Light_Click")
        FloatWindow.showPermission(AppContext.getInstance().context)
        activity.startPermissionPolling()
    }

    private var pollTimer: Timer? = null

    // Polls once a second until notification access is granted, then brings this screen back
    fun startPermissionPolling() {
        // The null check stops a second call from starting another timer.
        if (pollTimer == null) {
            pollTimer = Timer()
            pollTimer?.schedule(object : TimerTask() {
                override fun run() {
                    if (PermissionsHelper.hasPermission(AppContext.getInstance().context, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
                        // onRestart cancels under the same lock, and the second null check makes
                        // the grant handling run at most once.
                        synchronized(this@InformationProtectionEnableActivity) {
                        if (pollTimer == null) return
                        FloatWindow.cancelDelayedShow(this@InformationProtectionEnableActivity)
                        pollTimer?.cancel()
                        pollTimer = null
                        // Launched from the timer thread; if this instance returns to the front,
                        // onRestart sees the grant and opens the protection screen.
                        startActivity(Intent(this@InformationProtectionEnableActivity, InformationProtectionEnableActivity::class.java))
                        }
                    }
                }
            }, 0L, 1000L)
        }
    }

    fun openProtectionPage() {
        PreferenceHelper.getInstance().putBoolean("information_protection_switch_on", true)
        reportEvent("InformationProtection_Notifyaccess_Opened")
        startActivity(Intent(this, InformationProtectionActivity::class.java))
        finish()
    }

    fun showPermissionLayout() {
        findViewById<LinearLayout>(id.layout_alertWin).visibility = View.GONE
        findViewById<LinearLayout>(id.layoutPermission).visibility = View.VISIBLE
        refreshPermissionStatus()
    }

    fun showFloatBallPage() {
        findViewById<LinearLayout>(id.layoutPermission).visibility = View.GONE
        // Finishing here means every onResume path that picks this page closes the guide.
        startActivityByClass(InformationProtectionActivity::class.java)
        finish()
    }

    fun disposeSubscription() {
        subscription?.dispose()
        subscription = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        L.debug("FloatingBall onActivityResult")
        disposeSubscription()
    }

    override fun onRestart() {
        super.onRestart()
        synchronized(this) {
            pollTimer?.let {
                it.cancel()
                pollTimer = null
            }
        }
        FloatWindow.cancelDelayedShow(AppContext.getInstance().context)
        // Repeats openProtectionPage's steps, but opens the screen through ActivityLauncher.
        if (PermissionsHelper.hasPermission(AppContext.getInstance().context, Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE)) {
            reportEvent("InformationProtection_Notifyaccess_Opened")
            PreferenceHelper.getInstance().putBoolean("information_protection_switch_on", true)
            ActivityLauncher.openInformationProtection(this)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        L.debug("FloatingBall onResume")
        // The float ball page is picked directly only when all five tests fail: init_float_ball is
        // true, the SDK is Lollipop or later, overlay permission is missing, checkPermissionState
        // is true and background pop is allowed. Otherwise the page is picked only if no listener
        // permission is missing; if any is missing, the panel is shown.
        if (!PreferenceHelper.getInstance().getBoolean("init_float_ball", false) ||
            Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ||
            PermissionsHelper.hasPermission(this, Manifest.permission.SYSTEM_ALERT_WINDOW) ||
            !PermissionsHelper.checkPermissionState(AppContext.getInstance().context) ||
            !PermissionChecker.isBackgroundPopAllowed(this)
        ) {
            if (PermissionChecker.getNotificationListenerMissingPermissions(this).isEmpty()) {
                showFloatBallPage()
            } else {
                showPermissionLayout()
            }
        } else {
            showFloatBallPage()
        }
        // Runs after the page choice, so any pending guide or back pop is dropped even when
        // finishing.
        FloatWindow.cancelDelayedShow(this)
        FloatWindow.dismissBackPopWithCancel(this)
    }

    override fun onStop() {
        super.onStop()
        // Only a finishing stop cancels the timer, so a stop for the settings page leaves polling
        // running. Any throwable is swallowed.
        if (isFinishing) {
            try {
                subscription?.let {
                    if (!it.isDisposed) {
                        it.dispose()
                    }
                }
                pollTimer?.cancel()
                pollTimer?.purge()
            } catch (_: Throwable) {
            }
        }
    }

    private fun onFloatBallPermissionClick(activity: InformationProtectionEnableActivity, view: View) {
        PermissionChecker.openPermissionSettings(activity)
        AppContext.postDelayed({ FloatWindow.showPermissionBackPop(activity) }, 500L)
    }

    private fun requestOverlayPermission(activity: InformationProtectionEnableActivity, view: View) {
        PermissionsHelper.requestFloatWindowPermission(activity, 101, false)
    }

    private fun onPermissionButtonClick(activity: InformationProtectionEnableActivity, view: View) {
        // Same choice as checkAndOpenPermission, but without the click event.
        if (!PermissionsHelper.hasPermission(AppContext.getInstance().context, Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE)) {
            activity.openNotificationSettings()
        } else {
            activity.openProtectionPage()
        }
    }

    companion object
}
