/*
 * Shows a dialog that lists what a battery mode will change, and applies that mode once the app is
 * allowed to write system settings. The caller sets `mode` (0 to 3) before showing the dialog.
 * initData then fills the icon, the title and nine SetModeItemView rows: modes 0 to 2 use fixed
 * text, and mode 3 reads a stored ModeModel. Pressing the use button runs
 * checkWriteSettingPermission. If the permission is already held, confirmClick runs, the mode is
 * applied and the dialog closes. If not, a PermissionSingleDialog sends the user to the system
 * settings screen, and a one-second Timer polls until the permission appears; it then closes that
 * screen and both dialogs, calls permissionOpen and applies the mode.
 */
package com.cylerix.android.battery.ui.dialog

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentManager
import app.base.ui.AppContext
import app.battery.permission.BatteryProtectionUtils
import app.battery.permission.PermissionHelper
import app.ui.base.BaseDialogFragment
import com.cylerix.android.battery.R
import com.cylerix.android.battery.model.ModeModel
import com.cylerix.android.battery.widget.SetModeItemView
import com.pelrivik.android.base.utils.L
import com.tencent.shadow.core.runtime.ShadowActivity
import com.tencent.shadow.core.runtime.UriConverter
import java.util.Timer
import java.util.TimerTask

/**
 * Holds the selected mode, the two caller callbacks, and the polling timer and permission dialog
 * that the grant flow shares across threads.
 */
class ModeDialog : BaseDialogFragment() {

    /**
     * Picks the initData branch and is passed unchanged to applyBatteryMode on both apply paths. A
     * value outside 0 to 3 matches no branch, so initData sets nothing and the views keep their
     * layout defaults.
     */
    var mode = 0

    /**
     * Created only by startCheckPermissionTimer. It is set back to null when the permission is
     * found, and cancelled in onDetach.
     */
    private var timer: Timer? = null
    /**
     * Kept so that the polling task can dismiss the explanation dialog once the permission has
     * been granted.
     */
    private var permissionDialog: PermissionSingleDialog? = null
    /**
     * Assigned only in the mode 3 branch of initData.
     */
    private var model: ModeModel? = null
    /**
     * Runs only on the direct path, where the permission is already held, and before
     * applyBatteryMode. The timer path calls permissionOpen instead.
     */
    var confirmClick: () -> Unit = {}

    /**
     * Runs from the polling task after the permission is granted, just before the mode is applied
     * there.
     */
    var permissionOpen: () -> Unit = {}

    /**
     * Stops the one-second poll so it does not keep ticking after the fragment leaves its
     * activity. purge drops the cancelled task, and any Throwable from either call is ignored.
     */
    override fun onDetach() {
        super.onDetach()
        try {
            timer?.cancel()
            timer?.purge()
        } catch (e: Throwable) {

        }
    }

    /**
     * Uses view!!, so this must run after the fragment view exists. The close icon only dismisses
     * the dialog. The use button goes through the permission check before anything is applied.
     */
    override fun initListeners() {
        view!!.findViewById<ImageView>(R.id.ic_close).setOnClickListener {
            onCloseClick(it)
        }
        view!!.findViewById<Button>(R.id.btn_use_mode).setOnClickListener {
            onUseModeClick(it)
        }
    }

    /**
     * Left empty because all content depends on `mode` and is filled in initData.
     */
    override fun initView(view: View) {
    }

    /**
     * The layout must provide the ids looked up here and in initData: icon, title, the nine row
     * views, ic_close and btn_use_mode.
     */
    override fun getLayoutId(): Int = R.layout.dialog_mode

    /**
     * Returning false consumes no key event, so the default dialog key handling, including back,
     * still applies.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean = false

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }

    /**
     * Every branch sets the same nine rows. Modes 0 to 2 use fixed resource text, while mode 3
     * derives each value from the stored model.
     */
    override fun initData() {
        val view = this.view
        when (mode) {
            // In mode 0, brightness shows a fixed value string, sleep shows 30 seconds, and Wi-Fi
            // is shown as not changed.
            0 -> {
                view!!.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ic_mode_smart)
                view.findViewById<TextView>(R.id.title).setText(R.string.BatteryProtection_Mode_Smart)
                view.findViewById<SetModeItemView>(R.id.light).setData(
                    R.string.BatteryProtection_Mode_Detail_Brightness,
                    R.string.BatteryProtection_Mode_Detail_Brightness_Value
                )
                view.findViewById<SetModeItemView>(R.id.sleep).setData(
                    R.string.BatteryProtection_Mode_Detail_Sleep,
                    getString(R.string.Time_Seconds, "30")
                )
                view.findViewById<SetModeItemView>(R.id.wifi).setData(
                    R.string.BatteryProtection_Mode_Detail_Wifi,
                    R.string.BatteryProtection_Mode_Detail_Not_Changed
                )
                view.findViewById<SetModeItemView>(R.id.bluetooth).setData(
                    R.string.BatteryProtection_Mode_Detail_BT,
                    R.string.BatteryProtection_Mode_Detail_Close
                )
                view.findViewById<SetModeItemView>(R.id.autoSyn).setData(
                    R.string.BatteryProtection_Mode_Detail_Auto_Sync,
                    R.string.BatteryProtection_Mode_Detail_Open
                )
                view.findViewById<SetModeItemView>(R.id.quiet).setData(
                    R.string.BatteryProtection_Mode_Detail_Mute,
                    R.string.BatteryProtection_Mode_Detail_Close
                )
                view.findViewById<SetModeItemView>(R.id.vibrate).setData(
                    R.string.BatteryProtection_Mode_Detail_Vibe,
                    R.string.BatteryProtection_Mode_Detail_Open
                )
                view.findViewById<SetModeItemView>(R.id.touch_vibrate).setData(
                    R.string.BatteryProtection_Mode_Detail_Vibe_OnTouch,
                    R.string.BatteryProtection_Mode_Detail_Close
                )
                view.findViewById<SetModeItemView>(R.id.touch_voice).setData(
                    R.string.BatteryProtection_Mode_Detail_Tune_OnTouch,
                    R.string.BatteryProtection_Mode_Detail_Close
                )
            }
            // Mode 1 differs from mode 0 in two rows: brightness uses the auto string with "30",
            // and Wi-Fi shows not opened.
            1 -> {
                view!!.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ic_mode_standby)
                view.findViewById<TextView>(R.id.title).setText(R.string.BatteryProtection_Mode_Long_Standby)
                view.findViewById<SetModeItemView>(R.id.light).setData(
                    R.string.BatteryProtection_Mode_Detail_Brightness,
                    getString(R.string.BatteryProtection_Mode_Detail_Brightness_auto, "30")
                )
                view.findViewById<SetModeItemView>(R.id.sleep).setData(
                    R.string.BatteryProtection_Mode_Detail_Sleep,
                    getString(R.string.Time_Seconds, "30")
                )
                view.findViewById<SetModeItemView>(R.id.wifi).setData(
                    R.string.BatteryProtection_Mode_Detail_Wifi,
                    R.string.BatteryProtection_Mode_Detail_NotOpened
                )
                view.findViewById<SetModeItemView>(R.id.bluetooth).setData(
                    R.string.BatteryProtection_Mode_Detail_BT,
                    R.string.BatteryProtection_Mode_Detail_Close
                )
                view.findViewById<SetModeItemView>(R.id.autoSyn).setData(
                    R.string.BatteryProtection_Mode_Detail_Auto_Sync,
                    R.string.BatteryProtection_Mode_Detail_Open
                )
                view.findViewById<SetModeItemView>(R.id.quiet).setData(
                    R.string.BatteryProtection_Mode_Detail_Mute,
                    R.string.BatteryProtection_Mode_Detail_Close
                )
                view.findViewById<SetModeItemView>(R.id.vibrate).setData(
                    R.string.BatteryProtection_Mode_Detail_Vibe,
                    R.string.BatteryProtection_Mode_Detail_Open
                )
                view.findViewById<SetModeItemView>(R.id.touch_vibrate).setData(
                    R.string.BatteryProtection_Mode_Detail_Vibe_OnTouch,
                    R.string.BatteryProtection_Mode_Detail_Close
                )
                view.findViewById<SetModeItemView>(R.id.touch_voice).setData(
                    R.string.BatteryProtection_Mode_Detail_Tune_OnTouch,
                    R.string.BatteryProtection_Mode_Detail_Close
                )
            }
            // Mode 2 fills the same row values as mode 1; only its icon and title differ.
            2 -> {
                view!!.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ic_mode_sleep)
                view.findViewById<TextView>(R.id.title).setText(R.string.PowerSaving_Bed_Mode)
                view.findViewById<SetModeItemView>(R.id.light).setData(
                    R.string.BatteryProtection_Mode_Detail_Brightness,
                    getString(R.string.BatteryProtection_Mode_Detail_Brightness_auto, "30")
                )
                view.findViewById<SetModeItemView>(R.id.sleep).setData(
                    R.string.BatteryProtection_Mode_Detail_Sleep,
                    getString(R.string.Time_Seconds, "30")
                )
                view.findViewById<SetModeItemView>(R.id.wifi).setData(
                    R.string.BatteryProtection_Mode_Detail_Wifi,
                    R.string.BatteryProtection_Mode_Detail_NotOpened
                )
                view.findViewById<SetModeItemView>(R.id.bluetooth).setData(
                    R.string.BatteryProtection_Mode_Detail_BT,
                    R.string.BatteryProtection_Mode_Detail_Close
                )
                view.findViewById<SetModeItemView>(R.id.autoSyn).setData(
                    R.string.BatteryProtection_Mode_Detail_Auto_Sync,
                    R.string.BatteryProtection_Mode_Detail_Open
                )
                view.findViewById<SetModeItemView>(R.id.quiet).setData(
                    R.string.BatteryProtection_Mode_Detail_Mute,
                    R.string.BatteryProtection_Mode_Detail_Close
                )
                view.findViewById<SetModeItemView>(R.id.vibrate).setData(
                    R.string.BatteryProtection_Mode_Detail_Vibe,
                    R.string.BatteryProtection_Mode_Detail_Open
                )
                view.findViewById<SetModeItemView>(R.id.touch_vibrate).setData(
                    R.string.BatteryProtection_Mode_Detail_Vibe_OnTouch,
                    R.string.BatteryProtection_Mode_Detail_Close
                )
                view.findViewById<SetModeItemView>(R.id.touch_voice).setData(
                    R.string.BatteryProtection_Mode_Detail_Tune_OnTouch,
                    R.string.BatteryProtection_Mode_Detail_Close
                )
            }
            // If the stored mode comes back null, the method returns with only the icon and title
            // set, and the rows keep their layout text.
            3 -> {
                view!!.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ic_mode_mine)
                view.findViewById<TextView>(R.id.title).setText(R.string.BatteryProtection_Mode_MyMode)
                model = BatteryProtectionUtils.readCurrentMode(context)
                val model = this.model ?: return
                // brightness is stored as 0..255, shown as a percentage
                val light = (model.light!! / 255.0f * 100).toInt()

                // A lightType of 1 selects the auto brightness text. Any other value selects the
                // manual text, and both show the same percentage.
                if (model.lightType == 1) {
                    view.findViewById<SetModeItemView>(R.id.light).setData(
                        R.string.BatteryProtection_Mode_Detail_Brightness,
                        getString(R.string.BatteryProtection_Mode_Detail_Brightness_auto, light)
                    )
                } else {
                    view.findViewById<SetModeItemView>(R.id.light).setData(
                        R.string.BatteryProtection_Mode_Detail_Brightness,
                        getString(R.string.BatteryProtection_Mode_Detail_Brightness_humen, light)
                    )
                }
                // Sleep is divided by 1000 with integer division, so 30000 shows as 30 and 45500
                // as 45.
                view.findViewById<SetModeItemView>(R.id.sleep).setData(
                    R.string.BatteryProtection_Mode_Detail_Sleep,
                    getString(R.string.Time_Seconds, model.sleep!! / 1000)
                )
                if (model.isWifi!!) {
                    view.findViewById<SetModeItemView>(R.id.wifi).setData(
                        R.string.BatteryProtection_Mode_Detail_Wifi,
                        R.string.BatteryProtection_Mode_Detail_Open
                    )
                } else {
                    view.findViewById<SetModeItemView>(R.id.wifi).setData(
                        R.string.BatteryProtection_Mode_Detail_Wifi,
                        R.string.BatteryProtection_Mode_Detail_Close
                    )
                }
                if (model.isBluetooth!!) {
                    view.findViewById<SetModeItemView>(R.id.bluetooth).setData(
                        R.string.BatteryProtection_Mode_Detail_BT,
                        R.string.BatteryProtection_Mode_Detail_Open
                    )
                } else {
                    view.findViewById<SetModeItemView>(R.id.bluetooth).setData(
                        R.string.BatteryProtection_Mode_Detail_BT,
                        R.string.BatteryProtection_Mode_Detail_Close
                    )
                }
                // These two rows are fixed for mode 3 and ignore the model.
                view.findViewById<SetModeItemView>(R.id.autoSyn).setData(
                    R.string.BatteryProtection_Mode_Detail_Auto_Sync,
                    R.string.BatteryProtection_Mode_Detail_Open
                )
                view.findViewById<SetModeItemView>(R.id.quiet).setData(
                    R.string.BatteryProtection_Mode_Detail_Mute,
                    R.string.BatteryProtection_Mode_Detail_Close
                )
                if (model.isVibrate!!) {
                    view.findViewById<SetModeItemView>(R.id.vibrate).setData(
                        R.string.BatteryProtection_Mode_Detail_Vibe,
                        R.string.BatteryProtection_Mode_Detail_Open
                    )
                } else {
                    view.findViewById<SetModeItemView>(R.id.vibrate).setData(
                        R.string.BatteryProtection_Mode_Detail_Vibe,
                        R.string.BatteryProtection_Mode_Detail_Close
                    )
                }
                if (model.isTouchVibrate!!) {
                    view.findViewById<SetModeItemView>(R.id.touch_vibrate).setData(
                        R.string.BatteryProtection_Mode_Detail_Vibe_OnTouch,
                        R.string.BatteryProtection_Mode_Detail_Open
                    )
                } else {
                    view.findViewById<SetModeItemView>(R.id.touch_vibrate).setData(
                        R.string.BatteryProtection_Mode_Detail_Vibe_OnTouch,
                        R.string.BatteryProtection_Mode_Detail_Close
                    )
                }
                if (model.isTouchVoice!!) {
                    view.findViewById<SetModeItemView>(R.id.touch_voice).setData(
                        R.string.BatteryProtection_Mode_Detail_Tune_OnTouch,
                        R.string.BatteryProtection_Mode_Detail_Open
                    )
                } else {
                    view.findViewById<SetModeItemView>(R.id.touch_voice).setData(
                        R.string.BatteryProtection_Mode_Detail_Tune_OnTouch,
                        R.string.BatteryProtection_Mode_Detail_Close
                    )
                }
            }
        }

    }

    /**
     * dismissAllowingStateLoss lets the dialog close even after the host's state has been saved.
     */
    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * The permission must be confirmed before confirmClick or applyBatteryMode run. The host
     * activity must be a ShadowActivity or the cast throws, and a null activity makes the check
     * return false. The request code 100 is the one startCheckPermissionTimer later closes with
     * finishActivity(100).
     */
    private fun onUseModeClick(view: View) {
        // 检查系统权限
        if (!checkWriteSettingPermission(activity as ShadowActivity?, 100)) return
        confirmClick()
        BatteryProtectionUtils.applyBatteryMode(mode, AppContext.getInstance().application)
        dismissAllowingStateLoss()
    }

    /**
     * 申请写系统权限
     */
    fun checkWriteSettingPermission(context: ShadowActivity?, requestCode: Int): Boolean {
        // With no activity, nothing is shown and the caller is told the permission is missing.
        context ?: return false
        // When this is false, the method starts the request and returns false. The mode is then
        // applied later by the polling task (API 23 and up only), not by the caller.
        val hasPermission = PermissionHelper.canWriteSettings(context)
        if (!hasPermission) {
            // From API 23 on, the user grants the permission on a system settings screen after an
            // explanation dialog. Below that, ActivityCompat.requestPermissions is used with the
            // same request code, and no polling timer is started on that path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val dialog = PermissionSingleDialog().apply {
                    // Stored so the polling task can dismiss this dialog once the permission is
                    // detected.
                    permissionDialog = this
                    setMessage(this@ModeDialog.getString(R.string.BatteryProtection_Mode_detail_Apply_Permissions_text2))
                    setTitle(R.string.BatteryProtection_Mode_detail_Apply_Permissions_text1)
                    setConfirmClick {
                        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                        // The package URI opens the settings entry for this app's own package.
                        intent.data = UriConverter.parse("package:${context.packageName}")
                        // Starting the screen for a result with requestCode lets the poller close
                        // it through finishActivity(100). Polling begins as soon as the screen is
                        // launched.
                        context.startActivityForResult(intent, requestCode)
                        startCheckPermissionTimer()
                    }
                }
                // The dialog is shown only while the fragment still has an activity, and an empty
                // tag is used.
                activity?.supportFragmentManager?.let { dialog.show(it, "") }
            } else
                ActivityCompat.requestPermissions(
                    context,
                    arrayOf(Manifest.permission.WRITE_SETTINGS), requestCode
                )
        }
        // Reports the state found on entry, not the state after the user acts in the dialog.
        return hasPermission
    }

    // Polls once a second until the write-settings permission has been granted, then applies the mode.
    private fun startCheckPermissionTimer() {
        // The null check keeps repeated confirm taps from starting a second Timer while one is
        // already polling.
        if (timer == null) {
            timer = Timer()
            // The first run is immediate, then it repeats every 1000 ms on the Timer's own thread.
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    // Each tick returns early if the fragment has lost its context or activity, if
                    // the activity is finishing, or if the permission is still missing. Polling
                    // then continues at the next tick.
                    val act = activity
                    context ?: return
                    act ?: return
                    if (act.isFinishing) return
                    if (!PermissionHelper.canWriteSettings(context!!))
                        return
                    // The activity is checked again inside the posted block, because the fragment
                    // may have detached between the tick and this run.
                    AppContext.post {
                        val currentActivity = activity ?: return@post
                        if (currentActivity.isFinishing) return@post
                        // The dialog and timer are cleared before the mode is applied, so no later
                        // tick repeats the work and a new confirm can start a fresh timer.
                        permissionDialog?.dismissAllowingStateLoss()
                        permissionDialog = null
                        timer?.cancel()
                        timer = null
                        try {
                            // Closes the settings screen opened with request code 100 in
                            // onUseModeClick; both values must change together.
                            this@ModeDialog.activity?.finishActivity(100)
                            L.log("startCheckPermissionTimer finish")
                            this@ModeDialog.permissionOpen.invoke()
                            // This path passes the fragment's context, while the direct path in
                            // onUseModeClick passes the application from AppContext.
                            BatteryProtectionUtils.applyBatteryMode(mode, context)
                            // Any Throwable in this block is swallowed, so a failure skips the
                            // remaining steps without notice.
                            dismissAllowingStateLoss()
                        } catch (e: Throwable) {

                        }

                    }
                }
            }, 0L, 1000L)
        }
    }

    companion object

}
