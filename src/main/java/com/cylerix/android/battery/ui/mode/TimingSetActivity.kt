/*
 * Lets the user set a daily time window and two modes, one for inside the window and one for
 * outside it, then saves them. The setting needs write-settings permission. onStartClick checks
 * for it and saves at once when it is granted. Otherwise it shows a dialog that opens the system
 * settings screen and starts a one-second polling timer. When the poll sees the permission, it
 * closes the dialog and the settings screen, stores the current system mode and saves. The timer
 * and both dialogs are shared fields, released in onStop when finishing and in onDestroy.
 */
package com.cylerix.android.battery.ui.mode

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import app.base.ui.AppContext
import app.util2.PreferenceHelper
import app.util2.ToastUtils
import app.battery.permission.BatteryProtectionUtils
import app.battery.permission.PermissionHelper
import app.battery.dialog.ModeSelectDialog
import app.battery.BatteryManager2
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.battery.R
import com.cylerix.android.battery.ui.dialog.PermissionSingleDialog
import com.cylerix.android.battery.widget.TimePickerView
import com.tencent.shadow.core.runtime.ShadowActivity
import com.tencent.shadow.core.runtime.UriConverter
import java.util.Timer
import java.util.TimerTask

/**
 * 定时模式设置页面
 */
class TimingSetActivity: BaseActivity() {

    /**
     * Holds whichever mode picker is open; its confirm callback sets it back to null, and onStop
     * dismisses it if it is still visible.
     */
    var pickerDialog: ModeSelectDialog? = null
    /**
     * Passed to startActivityForResult for the settings screen; the poll closes that screen with
     * the literal 100, which matches this value.
     */
    private var requestCode: Int = 100
    private var permissionDialog: PermissionSingleDialog? = null

    /**
     * Null means no polling is running; the poll itself and onDestroy reset it to null.
     */
    private var timer: Timer? = null

    /**
     * 轮询检测是否打开了权限
     */
    private fun startPermissionPolling() {

        // The guard stops repeated confirm clicks from starting a second timer.
        if (null == timer) {
            timer = Timer()
            // Delay 0 and period 1000 ms: the first check runs at once, then once a second on the
            // timer's own thread.
            timer?.schedule(
                object : TimerTask() {
                    override fun run() {
                        val applicationContext = applicationContext
                        // Returning here keeps the timer running, so the check is tried again on
                        // the next tick.
                        if (!PermissionHelper.canWriteSettings(applicationContext)) {
                            return
                        }
                        // Dialog, view and preference work is handed to AppContext.post rather
                        // than done on the timer thread.
                        AppContext.post {

                            // dismissAllowingStateLoss lets the dialog close even after the
                            // activity has saved its state, which can happen while the user is in
                            // system settings.
                            if (null != permissionDialog) {
                                permissionDialog?.dismissAllowingStateLoss()
                                permissionDialog = null
                            }
                            if (null != timer) {
                                timer?.cancel()
                                timer = null
                            }

                            // Closes the system settings screen started with request code 100 in
                            // checkWriteSettingPermission.
                            finishActivity(100)
                            // The system mode read before saveSettings is kept as
                            // "battery_mode_mine".
                            PreferenceHelper.getInstance().putObject(
                                "battery_mode_mine",
                                BatteryProtectionUtils.readCurrentMode(this@TimingSetActivity.applicationContext)
                            )
                            saveSettings()
                        }

                    }
                }, 0 , 1000
            )

        }
    }

    override fun onStop() {
        super.onStop()
        // Cleanup runs only when the activity is really leaving; any error from cancelling or
        // dismissing is ignored.
        if (isFinishing) {
            try {
                timer?.cancel()
                timer?.purge()
                if (permissionDialog?.isVisible == true) {
                    permissionDialog?.dismissAllowingStateLoss()
                }
                if (pickerDialog?.isVisible == true) {
                    pickerDialog?.dismissAllowingStateLoss()
                }
            } catch (e:Throwable) {
            }
        }
    }

    /**
     * Cancels the timer again in case onStop did not run with isFinishing set, and clears the
     * field so no later code uses it.
     */
    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    override fun onBackClick() {
        finish()
    }

    override fun getLayoutId(): Int = R.layout.fragment_timing_set

    override fun initListeners() {
        findViewById<LinearLayout>(R.id.ll_time_in).setOnClickListener {
            onInnerModeClick(it)
        }
        findViewById<LinearLayout>(R.id.ll_time_out).setOnClickListener {
            onOutModeClick(it)
        }
        findViewById<Button>(R.id.start_btn).setOnClickListener {
            onStartClick(it)
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        setDefaultBackground()
        titleBar.setSubPageTitle(R.string.BatteryProtection_Mode_TimingSwitch)
        findViewById<TimePickerView>(R.id.start_time).setTitle(R.string.BatteryProtection_TimingSwitch_OpenTime)
        findViewById<TimePickerView>(R.id.end_time).setTitle(R.string.BatteryProtection_TimingSwitch_CloseTime)

        // The -1 sentinel means nothing has been saved yet; saveSettings writes all six keys
        // together, so the start hour stands for the whole set. The defaults are 23:00 to 07:30,
        // Long Standby inside and Smart outside.
        val startHour =
            PreferenceHelper.getInstance().getInt("battery_timing_start_hour", -1)
        if (startHour == -1) {
            findViewById<TimePickerView>(R.id.start_time).setCurrentHour(23, false)
            findViewById<TimePickerView>(R.id.start_time).setCurrentMinute(0, false)
            findViewById<TimePickerView>(R.id.end_time).setCurrentHour(7,false)
            findViewById<TimePickerView>(R.id.end_time).setCurrentMinute(30, false)
            findViewById<TextView>(R.id.switch_time_inner).setText(R.string.BatteryProtection_Mode_Long_Standby)
            findViewById<TextView>(R.id.switch_time_out).setText(R.string.BatteryProtection_Mode_Smart)
        } else {
            findViewById<TimePickerView>(R.id.start_time).setCurrentHour(startHour, false)
            findViewById<TimePickerView>(R.id.start_time).setCurrentMinute(
                PreferenceHelper.getInstance().getInt(
                    "battery_timing_start_minute", 0
                ), false
            )
            findViewById<TimePickerView>(R.id.end_time).setCurrentHour(
                PreferenceHelper.getInstance().getInt(
                    "battery_timing_end_hour", 0
                ), false
            )
            findViewById<TimePickerView>(R.id.end_time).setCurrentMinute(
                PreferenceHelper.getInstance().getInt(
                    "battery_timing_end_minute", 0
                ), false
            )
            // Stored mode ids are turned back into display names; a missing id defaults to 0.
            findViewById<TextView>(R.id.switch_time_inner).text = BatteryProtectionUtils.getModeName(PreferenceHelper.getInstance().getInt("battery_timing_mode", 0))
            findViewById<TextView>(R.id.switch_time_out).text = BatteryProtectionUtils.getModeName(PreferenceHelper.getInstance().getInt("battery_timing_recovery_mode", 0))
        }
    }

    override fun initData() {}

    override fun initExtras() {}

    private fun onInnerModeClick(v: View) {
        // The picker starts from the label's current text, and its confirm callback writes the
        // chosen name back, so the two labels hold the selected modes as text.
        pickerDialog = ModeSelectDialog(AppContext.getInstance().getApplication(), findViewById<TextView>(R.id.switch_time_inner).text.toString())
        pickerDialog?.confirmClick = {
            findViewById<TextView>(R.id.switch_time_inner).text = it
            pickerDialog = null
        }
        pickerDialog?.show(supportFragmentManager, "")
    }

    private fun onOutModeClick(v: View) {
        pickerDialog = ModeSelectDialog(AppContext.getInstance().getApplication(), findViewById<TextView>(R.id.switch_time_out).text.toString())
        pickerDialog?.confirmClick = {
            findViewById<TextView>(R.id.switch_time_out).text = it
            pickerDialog = null
        }
        pickerDialog?.show(supportFragmentManager, "")
    }

    private fun onStartClick(v: View) {
        // With no permission this returns before saving; saving then happens only through the
        // polling path.
        if (!checkWriteSettingPermission(this@TimingSetActivity, requestCode)) {
            return
        }
        saveSettings()
        reportEvent("Battery_AutoMode_Timer_Apply")
    }

    private fun saveSettings() {

        // For the default 23:00 to 07:30 window this stores start 23 and 0 and end 7 and 30.
        PreferenceHelper.getInstance().putInt("battery_timing_start_hour", findViewById<TimePickerView>(R.id.start_time).getCurrentHour())
        PreferenceHelper.getInstance().putInt("battery_timing_start_minute", findViewById<TimePickerView>(R.id.start_time).getCurrentMinute())
        PreferenceHelper.getInstance().putInt("battery_timing_end_hour", findViewById<TimePickerView>(R.id.end_time).getCurrentHour())
        PreferenceHelper.getInstance().putInt(
            "battery_timing_end_minute", findViewById<TimePickerView>(
            R.id.end_time).getCurrentMinute())

        // The label text is mapped back to a mode id, which undoes the getModeName lookup in
        // setupViews.
        PreferenceHelper.getInstance().putInt("battery_timing_mode", BatteryProtectionUtils.getModeIdFromName(findViewById<TextView>(R.id.switch_time_inner).text.toString() ))
        PreferenceHelper.getInstance().putInt(
            "battery_timing_recovery_mode", BatteryProtectionUtils.getModeIdFromName(
            findViewById<TextView>(R.id.switch_time_out).text.toString()  ))

        ToastUtils.showShortToastRes(R.string.BatteryProtection_Setting_Successful)

        // Only the four time values go to the status provider; the two modes reach it only through
        // the preferences written above.
        BatteryManager2.getInstance().getStatusProvider().updateBatteryInfo(applicationContext, findViewById<TimePickerView>(
            R.id.start_time).getCurrentHour(), findViewById<TimePickerView>(
            R.id.start_time).getCurrentMinute(), findViewById<TimePickerView>(
            R.id.end_time).getCurrentHour(), findViewById<TimePickerView>(
            R.id.end_time).getCurrentMinute())

        reportEvent("BatteryDoctor_Mode_TimedSwitching_Used")
        // Both the start button and the polling path end the activity here.
        finish()
    }

    /**
     * 检测写系统的权限
     * @param activity
     * @param requestCode
     * @return false 表示没权限 true：表示有权限，那么接着走逻辑
     */
    private fun checkWriteSettingPermission(activity: ShadowActivity?, requestCode: Int): Boolean {
        // A null activity counts as no permission, and no prompt is shown.
        if (activity == null) {
            return false
        }
        val canWriteSetting = PermissionHelper.canWriteSettings(activity)
        if (!canWriteSetting) {
            // From Android M onward, write-settings access is granted on the system settings
            // screen rather than through a runtime permission dialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                permissionDialog = PermissionSingleDialog()
                permissionDialog?.setMessage(getString(R.string.BatteryProtection_Mode_detail_Apply_Permissions_text2))
                permissionDialog?.setTitle(R.string.BatteryProtection_Mode_detail_Apply_Permissions_text1)
                // Opens the settings page for this package and starts polling; the poll, not an
                // activity result, detects the grant.
                permissionDialog?.setConfirmClick {
                    val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                    intent.data = UriConverter.parse("package:" + activity.packageName)
                    activity.startActivityForResult(intent, requestCode)
                    startPermissionPolling()
                }
                // The dialog is not shown on an activity that is already finishing.
                if (!isFinishing) {
                    permissionDialog?.show(supportFragmentManager, "")
                }
            } else {
                // Below M the runtime request is used instead, and no polling is started.
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.WRITE_SETTINGS),
                    requestCode
                )
            }
        }

        // Returns the state from before any prompt, so a grant given later never resumes this
        // call.
        return  canWriteSetting
    }
}
