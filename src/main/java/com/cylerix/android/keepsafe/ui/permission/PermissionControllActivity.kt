/*
 * Shows a permission screen that lists required and optional permissions as rows, lets the user
 * open the matching system setting or request for each one, and reports analytics events as
 * permissions change. Each time the activity resumes or gets a new intent it clears and rebuilds
 * every row, with missing permissions sorted first. Tapping a row stores its mode in
 * pendingPermission and restarts a one-second timer. On each tick the timer reports the grant of
 * that pending mode on the UI thread, recounts missing permissions, and relaunches this activity
 * when the count changes. finish, onStop and onDestroy stop the timer.
 */
package com.cylerix.android.keepsafe.ui.permission

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.ui.dialog.PermissionUserConfirmDialog
import com.cylerix.android.keepsafe.util.Android11StoragePermissionHelper
import com.cylerix.android.keepsafe.widget.FloatWindow
import com.cylerix.android.keepsafe.widget.PermissionControllView
import com.cylerix.android.keepsafe.widget.PermissionTitleView
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.utils.PermissionsHelper
import app.dimens.DensityUtils
import app.util2.PreferenceHelper
import app.util3.AutoStartPermissions
import app.util3.Logger
import app.util3.PermissionChecker
import java.util.Timer
import java.util.TimerTask

class PermissionControllActivity : BaseActivity() {

    /**
     * Sentinel for pendingPermission meaning no row is waiting for a grant; -1 sits outside the
     * modes it is compared with.
     */
    private val NO_SELECTION = -1

    /**
     * Only one timer runs at a time: startTimer cancels the previous one before creating a new
     * one, and finish and onDestroy cancel it and clear it to null.
     */
    private var timer: Timer? = null

    // Number of missing permissions as last counted
    private var lackPermissionSize = 0

    /**
     * Maps a row mode to whether it is granted, and this map decides the order of the required
     * rows. It is a field and is never cleared, so an entry added during one rebuild stays for
     * later rebuilds.
     */
    private val necessaryPermissionMap = LinkedHashMap<Int, Boolean>()
    /**
     * Maps the storage and notification-listener modes to their current grant state, and is
     * written again on every rebuild.
     */
    private val functionPermissionMap = LinkedHashMap<Int, Boolean>()
    // Mode the user last tapped, checked by updatePermissionStatus
    private var pendingPermission: Int = NO_SELECTION
    /**
     * Created in setupViews and reused for the background-pop confirmation; the click handlers are
     * assigned again on each tap of that row.
     */
    private var confirmDialog: PermissionUserConfirmDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_permission_controll
    }

    override fun initData() {
        // Mode 1 opens the auto-start dialog straight away; when the extra is absent the default 0
        // skips it.
        val mode = intent.getIntExtra("INTENT_PARAM_MODE", 0)
        if (mode == 1) {
            openAutoStartSettings()
        }
        // Baseline count that each timer tick compares against to notice that the user changed a
        // permission.
        lackPermissionSize = countLackPermissions()
    }

    override fun initListeners() {

    }

    override fun initExtras() {

    }

    override fun setupViews(savedInstanceState: Bundle?) {
        reportEvent("PermissionManagement_Permission_Show")
        setDefaultBackground()
        // One dialog instance is kept for the whole life of the activity so the timer and onStop
        // can check and dismiss it.
        confirmDialog = PermissionUserConfirmDialog()
        statusBarView!!.setBackgroundColor(ContextCompat.getColor(this, R.color.gradient_blue_start))
        titleBar!!.setBarBackgroundColor(ContextCompat.getColor(this, R.color.gradient_blue_start))
        titleBar!!.setSubPageTitle(R.string.Permissionmanagement_title)
    }

    /**
     * Called back after a runtime permission request succeeds; the event is reported whichever
     * request produced it.
     */
    override fun onSucceed(requestCode: Int, grantPermissions: List<String>) {
        super.onSucceed(requestCode, grantPermissions)
        reportEvent("PermissionManagement_Permission1_Opened")
    }

    /**
     * Reports the event for the pending permission once it has been granted and clears the pending mode.
     */
    private fun updatePermissionStatus() {
        // At most one branch runs per call. Each branch clears pendingPermission, so a grant is
        // reported only once, even though the timer keeps polling every second.
        val missingPermissions: List<String> = PermissionChecker.getDeepAccelerateMissingPermissions(this)
        // Usage access and accessibility are judged from the checker's missing list. Notification
        // access and self-start are checked directly, self-start through a stored preference.
        if (pendingPermission == PermissionControllView.getActionUsageStats() && !missingPermissions.contains(Manifest.permission.PACKAGE_USAGE_STATS)) {
            reportEvent("Authority_Usage_Enable")
            pendingPermission = NO_SELECTION
        } else if (pendingPermission == PermissionControllView.getModeAccessibility(
                ) && !missingPermissions.contains(Manifest.permission.BIND_ACCESSIBILITY_SERVICE)
        ) {
            reportEvent("Authority_Accessible_Enable")
            pendingPermission = NO_SELECTION
        } else if (pendingPermission == PermissionControllView.getModeNotification() &&
            PermissionsHelper.hasPermission(this, Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE)
        ) {
            reportEvent("PermissionManagement_Permission4_Opened")
            pendingPermission = NO_SELECTION
        } else if (pendingPermission == PermissionControllView.getModeSelfStart() &&
            PreferenceHelper.get().getBoolean("background_auto_start_is_allowed", false)
        ) {
            reportEvent("PermissionManagement_Atuo_Opend")
            pendingPermission = NO_SELECTION
        }
    }

    /**
     * Adds the checker's missing-permission list to one extra count for each other missing group.
     * For example, 2 missing from the list, with storage missing and notification access granted,
     * gives 3.
     */
    private fun countLackPermissions(): Int {
        val missingPermissions: List<String> = PermissionChecker.getDeepAccelerateMissingPermissions(this)
        var result = missingPermissions.size
        // Auto-start counts only when the stored flag is true and the permission is not currently
        // held.
        if (PreferenceHelper.get().getBoolean("has_auto_start_permission", false) &&
            !AutoStartPermissions.hasAutoStartPermission()
        ) {
            result += 1
        }
        // Read and write storage count together as one, and they count when either of them is
        // missing.
        if (!PermissionsHelper.hasPermissions(
                this,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            )
        ) {
            result += 1
        }
        if (!PermissionsHelper.hasPermission(
                this,
                Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE
            )
        ) {
            result += 1
        }
        return result
    }

    private fun getSortedPermissionViewList(): ArrayList<View> {
        // Large or foldable screens get the landscape row layout, passed to every row built here.
        val needLandscape = DensityUtils.isLargeScreen() || DensityUtils.isFoldScreen()
        val result = ArrayList<View>()
        // The required section header and the self-start entry are added only when auto-start
        // permission is currently held. The entry is always stored as granted.
        if (AutoStartPermissions.hasAutoStartPermission()) {
            val necessaryPermissionName = getString(R.string.Permissionmanagement_Necessarypermissions)
            val necessaryPermissionTitle = PermissionTitleView(this, necessaryPermissionName)
            result.add(necessaryPermissionTitle)
            necessaryPermissionMap[PermissionControllView.getModeSelfStart()] = true
        }
        // Missing permissions first, then by mode
        necessaryPermissionMap.entries.sortedWith(
            Comparator { e1: MutableMap.MutableEntry<Int, Boolean>, e2: MutableMap.MutableEntry<Int, Boolean> ->
                if (e1.value == e2.value) {
                    // Comparator: equal grant states sort by ascending mode, and an ungranted
                    // entry sorts before a granted one. For example, {3:true, 1:false, 2:false}
                    // gives 1, 2, 3.
                    if (e1.key >= e2.key) {
                        return@Comparator if (e1.key > e2.key) {
                            1
                        } else {
                            0
                        }
                    }
                    return@Comparator -1
                } else {
                    if (e1.value) {
                        return@Comparator if (!e2.value) {
                            1
                        } else {
                            -1
                        }
                    } else {
                        return@Comparator -1
                    }
                }
            })
            .forEach {
                val permissionControllView = PermissionControllView(
                    this, it.key, needLandscape,
                    object : PermissionControllView.StatusCallback {
                        override fun onStatusChanged(
                            permissionControllView: PermissionControllView,
                            mode: Int
                        ) {
                            // Recording the tapped mode and restarting the timer lets
                            // updatePermissionStatus detect the grant once the user comes back
                            // from the setting.
                            pendingPermission = mode
                            startTimer()
                            if (mode == PermissionControllView.getModeSelfStart()) {
                                openAutoStartSettings()
                            }
                        }
                    })
                result.add(permissionControllView)
            }

        val functionPermissionName = getString(R.string.Permissionmanagement_Functionpermissions)
        val functionPermissionTitle = PermissionTitleView(this, functionPermissionName)
        result.add(functionPermissionTitle)
        // Storage is granted only when both read and write external storage are held.
        functionPermissionMap[PermissionControllView.getModeStorage()] = PermissionsHelper.hasPermissions(
            this,
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        )
        functionPermissionMap[PermissionControllView.getModeNotification()] =
            PermissionsHelper.hasPermission(
                this,
                Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE
            )

        // Same ordering as the required section: ungranted rows first, then ascending mode.
        functionPermissionMap.entries.sortedWith(
            Comparator { e1: MutableMap.MutableEntry<Int, Boolean>, e2: MutableMap.MutableEntry<Int, Boolean> ->
                if (e1.value == e2.value) {
                    if (e1.key >= e2.key) {
                        return@Comparator if (e1.key > e2.key) {
                            1
                        } else {
                            0
                        }
                    }
                    return@Comparator -1
                } else {
                    if (e1.value) {
                        return@Comparator if (!e2.value) {
                            1
                        } else {
                            -1
                        }
                    } else {
                        return@Comparator -1
                    }
                }
            })
            .forEach {
                val permissionControllView = PermissionControllView(
                    this, it.key, needLandscape,
                    object : PermissionControllView.StatusCallback {
                        override fun onStatusChanged(
                            permissionControllView: PermissionControllView,
                            mode: Int
                        ) {
                            // Every tap, whatever its mode, becomes the pending permission and
                            // restarts polling before the mode-specific action below runs.
                            pendingPermission = mode
                            startTimer()
                            if (mode == PermissionControllView.getModeStorage()) {
                                reportEvent("PermissionManagement_Permission1_Click")
                                // On API 30 and above, storage goes through the helper, which is
                                // given an intent back to this activity. Older versions request
                                // read and write storage at runtime with this activity as the
                                // callback.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    val intent = Intent(
                                        this@PermissionControllActivity,
                                        PermissionControllActivity::class.java
                                    )
                                    Android11StoragePermissionHelper.checkPermission(
                                        this@PermissionControllActivity,
                                        supportFragmentManager,
                                        lifecycle,
                                        intent
                                    ) {}
                                } else {
                                    PermissionsHelper.requestPermissions(
                                        this@PermissionControllActivity,
                                        this@PermissionControllActivity,
                                        arrayOf(
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        )
                                    )
                                }
                            } else if (mode == PermissionControllView.getModeSelfStart()) {
                                openAutoStartSettings()
                            } else if (mode == PermissionControllView.getActionBackgroundPop()) {
                                reportEvent("PermissionManagement_Permission5_CheckDialoge_Show")
                                // Showing the dialog is skipped while the activity is finishing.
                                // The handlers are still assigned after the show call.
                                if (!isFinishing) {
                                    confirmDialog?.show(supportFragmentManager, "123")
                                }
                                // Not sure lets the row make its own BACKGROUND_POP request.
                                // Confirm only stores a preference flag, then closes the dialog
                                // and rebuilds the rows.
                                confirmDialog?.notSureClick = {
                                    reportEvent("PermissionManagement_Permission5_CheckDialoge_Nocheck_Click")
                                    permissionControllView.requestPermission("BACKGROUND_POP")
                                }
                                confirmDialog?.confirmClick = {
                                    reportEvent("PermissionManagement_Permission5_CheckDialoge_Opened_Click")
                                    PreferenceHelper.get().putBoolean(
                                        "open_background_pop_permission",
                                        true
                                    )
                                    confirmDialog?.dismissAllowingStateLoss()
                                    refreshPermissionViews()
                                }
                                confirmDialog?.closeClick = { reportEvent("PermissionManagement_Permission5_CheckDialoge_Close_Click") }
                            } else if (mode == PermissionControllView.getModeDataMonitor()) {
                                // Usage access is handled first through its settings screen with
                                // request code 111. Phone state is requested only once usage
                                // access is granted, so one tap deals with one step.
                                if (!PermissionChecker.isUsageStatsGranted(this@PermissionControllActivity)) {
                                    PermissionsHelper.openUsageAccessSettings(
                                        this@PermissionControllActivity,
                                        111
                                    )
                                } else if (!PermissionChecker.hasPhoneStatePermission(this@PermissionControllActivity)) {
                                    PermissionsHelper.requestPermissions(
                                        this@PermissionControllActivity,
                                        this@PermissionControllActivity,
                                        arrayOf(Manifest.permission.READ_PHONE_STATE)
                                    )
                                }
                            } else if (mode == PermissionControllView.getActionService()) {
                                PermissionsHelper.openWifiSettings(this@PermissionControllActivity)
                            } else if (mode == PermissionControllView.getActionLocation()) {
                                reportEvent("Authority_Location_Enable")
                                // Unlike the other runtime requests, this one passes null rather
                                // than this activity as the second argument.
                                PermissionsHelper.requestPermissions(
                                    this@PermissionControllActivity,
                                    null,
                                    arrayOf(
                                        Manifest.permission.ACCESS_COARSE_LOCATION,
                                        Manifest.permission.ACCESS_FINE_LOCATION
                                    )
                                )
                            }
                        }
                    })
                result.add(permissionControllView)
            }

        return result
    }

    /**
     * Every row is created fresh on each refresh, so rows keep no state between rebuilds apart
     * from the two maps.
     */
    private fun refreshPermissionViews() {
        findViewById<LinearLayout>(com.cylerix.android.keepsafe.R.id.vgContainer).removeAllViews()
        val viewList = getSortedPermissionViewList()
        viewList.forEach {
            findViewById<LinearLayout>(com.cylerix.android.keepsafe.R.id.vgContainer).addView(it)
        }
    }

    /**
     * Restarts a timer that checks the permission state every second.
     */
    private fun startTimer() {
        // Cancelling the earlier timer keeps repeated taps from leaving several polling threads
        // running at once.
        if (timer != null) {
            try {
                timer!!.cancel()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }

        timer = Timer()
        // Runs first with no delay, then every 1000 ms on the timer's own thread. Only
        // updatePermissionStatus is posted to the UI thread.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread { updatePermissionStatus() }
                // The count is compared with the value stored at the previous change or at
                // initData, so the relaunch happens once per change, not on every tick.
                val currentLackPermissionSize = countLackPermissions()
                Logger.info(TAG, "lackPermissionSize为$lackPermissionSize,currentLackSize为$currentLackPermissionSize")
                if (lackPermissionSize != currentLackPermissionSize) {
                    lackPermissionSize = currentLackPermissionSize
                    // Bring this page back to the front once the permission state changed
                    Logger.info(TAG, "跳转回原先页面")
                    // Relaunching this activity brings the screen back after the user changes a
                    // permission in a settings screen. If the existing instance is reused,
                    // onNewIntent rebuilds the rows.
                    startActivity(
                        Intent(
                            this@PermissionControllActivity,
                            PermissionControllActivity::class.java
                        )
                    )
                }

                // Once background pop is allowed, an open confirmation dialog is closed without
                // waiting for the user.
                if (PermissionChecker.isBackgroundPopAllowed(this@PermissionControllActivity) && confirmDialog?.isVisible == true) {
                    confirmDialog?.dismissAllowingStateLoss()
                }
            }
        }, 0, 1000)
    }

    /**
     * Whatever the result, the rows are rebuilt when the dialog reports back. The enable event is
     * sent only when permission is held, and cancelling does nothing.
     */
    private fun openAutoStartSettings() {
        reportEvent("Authority_Autostart_Click")
        AutoStartPermissions.showAutoStartCheckDialog(
            this,
            object : AutoStartPermissions.AutoStartCallback {
                override fun onResult(hasPermission: Boolean) {
                    refreshPermissionViews()
                    if (hasPermission) {
                        reportEvent("Authority_Autostart_Enable")
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Stopping the timer here ends polling as soon as the screen starts finishing, before onStop
     * or onDestroy run.
     */
    override fun finish() {
        timer?.cancel()
        timer = null
        super.finish()
    }

    /**
     * Rebuilds the rows when the timer's relaunch reaches this instance.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        refreshPermissionViews()
    }

    /**
     * Runs on each return, often from a system settings page, so the rows are rebuilt to show the
     * current grant states.
     */
    override fun onResume() {
        super.onResume()
        FloatWindow.instance.cancelDelayedShow(this)
        FloatWindow.instance.dismissBackPopWithCancel(this)
        FloatWindow.instance.showPermission(this)

        refreshPermissionViews()
    }

    /**
     * Cleanup runs only when the activity is finishing. runCatching swallows any exception from
     * cancelling the timer or dismissing the dialog.
     */
    override fun onStop() {
        super.onStop()
        if (isFinishing) {
            kotlin.runCatching {
                timer?.cancel()
                timer?.purge()
                if (confirmDialog?.isVisible == true) {
                    confirmDialog?.dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Cancels the timer again in case the activity is destroyed without going through finish.
     */
    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    companion object {
        private const val TAG = "PermissionControllActivity"
    }

}
