/*
 * Lets the user pick a battery threshold and two battery modes, one for low battery and one for
 * recovery, then saves them and applies the matching mode at once. setupViews loads the saved
 * values into the views, and the seek bar and switch listeners keep the fields current.
 * initListeners subscribes to sticky battery updates, so currentBatteryLevel and charging hold the
 * latest reading when applySettings runs. The apply button first needs write-settings permission.
 * If it is missing, a dialog sends the user to the system settings page, and a one-second poll
 * calls applySettings once access is granted.
 */
package com.cylerix.android.battery.ui.mode

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.CompoundButton
import android.widget.SeekBar
import androidx.core.app.ActivityCompat
import app.base.ui.AppContext
import app.base.ui.RxBus
import app.util2.PreferenceHelper
import app.util2.ToastUtils
import app.battery.config.BatteryConfig
import app.battery.holder.BatteryHolder
import app.battery.dialog.ModeSelectDialog
import app.battery.permission.BatteryProtectionUtils
import app.battery.permission.BatteryStateReceiver
import app.battery.permission.PermissionHelper
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.battery.R
import com.cylerix.android.battery.ui.dialog.PermissionSingleDialog
import com.pelrivik.android.base.utils.L
import com.tencent.shadow.core.runtime.ShadowActivity
import com.tencent.shadow.core.runtime.UriConverter
import kotlinx.android.synthetic.main.fragment_low_power_set.*
import java.util.Timer
import java.util.TimerTask

class LowPowerSetActivity : BaseActivity(), SeekBar.OnSeekBarChangeListener,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Only set while the permission prompt is in use; startCountdown dismisses and clears it once
     * permission arrives.
     */
    private var permissionDialog: PermissionSingleDialog? = null
    /**
     * Non-null only while permission polling runs; startCountdown uses it to avoid starting a
     * second timer.
     */
    private var countdownTimer: Timer? = null
    var modeDialog: ModeSelectDialog? = null

    private var lowBatteryValue = 0 //低电量
    var charging: Boolean = false
    private var recoveryEnabled: Boolean = true
    /**
     * Starts at BatteryConfig.minLevel until the sticky battery subscription delivers a real
     * reading.
     */
    var currentBatteryLevel: Int = BatteryConfig.minLevel

    var requestCode = 100
    private var batterySubscription: io.reactivex.disposables.Disposable? = null


    override fun getLayoutId() = R.layout.fragment_low_power_set
    override fun setupViews(savedInstanceState: Bundle?) {
        setDefaultBackground()
        titleBar.setSubPageTitle(R.string.BatteryProtection_Mode_Detail_Apply_On_LowBattry)
        // A value of -1 means the settings were never saved, so the defaults below are shown
        // instead of stored modes.
        lowBatteryValue = PreferenceHelper.getInstance().getInt("low_battery_value", -1)
        if (lowBatteryValue == -1) {
            // The default threshold is 20, and the value shown by the label below follows from it.
            seek_bar.progress = 20
            lowBatteryValue = seek_bar.progress
            switch_low_power.setText(R.string.BatteryProtection_Mode_Long_Standby)
            switch_power_back.setText(R.string.BatteryProtection_Mode_Smart)
            switch_recovery.isChecked = recoveryEnabled
        } else {
            seek_bar.progress = lowBatteryValue
            switch_low_power.text = BatteryProtectionUtils.getModeName(
                PreferenceHelper.getInstance().getInt("low_battery_mode", 0)
            )
            switch_power_back.text = BatteryProtectionUtils.getModeName(
                PreferenceHelper.getInstance().getInt("low_battery_recovery_mode", 0)
            )
            recoveryEnabled = PreferenceHelper.getInstance().getBoolean("low_battery_charged", true)
            switch_recovery.isChecked = recoveryEnabled

        }
        seekBar_value.text = seek_bar.progress.toString()
    }

    override fun initData() {
        ll_low_level.setOnClickListener {
            modeDialog = ModeSelectDialog(
                AppContext.getInstance().context,
                switch_low_power.text.toString()
            )
            modeDialog?.confirmClick = {
                switch_low_power.text = it
                modeDialog = null
            }
            modeDialog?.show(supportFragmentManager, "")
        }
        ll_timing.setOnClickListener {
            modeDialog = ModeSelectDialog(
                AppContext.getInstance().context,
                switch_power_back.text.toString()
            )
            modeDialog?.confirmClick = {
                switch_power_back.text = it
                modeDialog = null
            }
            modeDialog?.show(supportFragmentManager, "")
        }
        start_btn.setOnClickListener {
            // A false result means a permission prompt was started. Settings are then applied
            // later from startCountdown, not here.
            if (!checkWriteSettingPermission(this, requestCode)) return@setOnClickListener
            reportEvent("Battery_AutoMode_LowPower_Apply")
            applySettings()
        }
        switch_recovery.setOnCheckedChangeListener(this)
    }

    override fun initListeners() {
        seek_bar.setOnSeekBarChangeListener(this)
        // Because the subscription is sticky, the last posted battery state arrives at once, so
        // applySettings can use a current level without waiting for the next battery event.
        batterySubscription = RxBus.getInstance().toObservableSticky(BatteryHolder::class.java)
            .subscribe({ it: BatteryHolder ->
                currentBatteryLevel = it.battery.level
                charging = it.battery.isCharging
            }) { throwable: Throwable -> logError(throwable) }
    }

    override fun onDestroy() {
        batterySubscription?.dispose()
        batterySubscription = null
        countdownTimer?.cancel()
        countdownTimer = null
        super.onDestroy()
    }

    /**
     * Saves the threshold, both modes and the recovery flag, then applies one mode based on the
     * current level. With a threshold of 20 and a level of 15 while not charging, the low-battery
     * mode is applied. With a level of 15 while charging and the recovery switch on, only the
     * recovery mode is applied. With a level of 25, only the recovery mode is applied. The
     * activity then finishes.
     */
    private fun applySettings() {
        PreferenceHelper.getInstance().putInt("low_battery_value", lowBatteryValue)
        PreferenceHelper.getInstance().putInt(
            "low_battery_mode",
            BatteryProtectionUtils.getModeIdFromName(switch_low_power.text.toString())
        )
        PreferenceHelper.getInstance().putInt(
            "low_battery_recovery_mode",
            BatteryProtectionUtils.getModeIdFromName(switch_power_back.text.toString())
        )
        PreferenceHelper.getInstance().putBoolean("low_battery_charged", switch_recovery.isChecked)
        ToastUtils.showShortToastRes(R.string.BatteryProtection_Setting_Successful)
        // Flags are reset before one of them is set again below, so the receiver's state matches
        // the mode applied here.
        BatteryStateReceiver.resetLowBatteryFlags()
        if (!switch_recovery.isChecked || !charging) {
            //未启用充电恢复或未在充电时, 电量不高于阈值则切换到低电量模式
            if (currentBatteryLevel <= lowBatteryValue) {
                BatteryStateReceiver.lowBatteryTriggered = true
                BatteryProtectionUtils.applyBatteryMode(
                    BatteryProtectionUtils.getModeIdFromName(switch_low_power.text.toString()),
                    applicationContext
                )
            }
        }

        if (currentBatteryLevel > lowBatteryValue) {
            BatteryStateReceiver.lowBatteryRecovered = true
            BatteryProtectionUtils.applyBatteryMode(
                BatteryProtectionUtils.getModeIdFromName(switch_power_back.text.toString()),
                applicationContext
            )
        } else if (switch_recovery.isChecked && charging) {
            BatteryStateReceiver.lowBatteryRecovered = true
            BatteryProtectionUtils.applyBatteryMode(
                BatteryProtectionUtils.getModeIdFromName(switch_power_back.text.toString()),
                applicationContext
            )
        }
        reportEvent("BatteryDoctor_Mode_Lowbattery_Used")
        finish()
    }

    /**
     * Polls every second, starting at once, until write-settings access is granted. The UI work is
     * posted to the main thread because TimerTask runs on the timer's own thread.
     */
    private fun startCountdown() {
        if (countdownTimer == null) {
            countdownTimer = Timer()
            countdownTimer?.schedule(object : TimerTask() {
                override fun run() {
                    if (PermissionHelper.canWriteSettings(applicationContext)) {
                        // Ui操作在主线程
                        AppContext.post {
                            if (permissionDialog != null) {
                                permissionDialog?.dismissAllowingStateLoss()
                                permissionDialog = null
                            }
                            if (countdownTimer != null) {
                                countdownTimer?.cancel()
                                countdownTimer = null
                            }
                            // Closes the system settings screen that was started with the default
                            // request code of 100.
                            finishActivity(100)

                            // The mode in effect before this change is stored under
                            // "battery_mode_mine" before applySettings switches modes.
                            PreferenceHelper.getInstance().putObject(
                                "battery_mode_mine",
                                BatteryProtectionUtils.readCurrentMode(applicationContext)
                            )
                            applySettings()
                        }
                    }
                }
            }, 0, 1000)
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        recoveryEnabled = isChecked
    }

    override fun initExtras() {}
    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    /**
     * Only updates the label and the field. The threshold is saved only when applySettings runs.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        seekBar_value.text = progress.toString()
        lowBatteryValue = progress
    }

    override fun onStop() {
        super.onStop()
        // Cleanup runs only when the activity is really closing, and exceptions from dismissing
        // dialogs are ignored so finishing is not interrupted.
        if (isFinishing) {
            try {
                countdownTimer?.cancel()
                countdownTimer?.purge()
                if (permissionDialog != null && permissionDialog?.isVisible == true) {
                    permissionDialog?.dismissAllowingStateLoss()
                }
                if (modeDialog != null && modeDialog?.isVisible == true) {
                    modeDialog?.dismissAllowingStateLoss()
                }
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Returns whether write-settings access is already granted. When it is not, this starts the
     * request. On Android 6.0 and later it shows a dialog whose confirm button opens this
     * package's system settings page and starts polling. On older versions it calls
     * ActivityCompat.requestPermissions.
     */
    private fun checkWriteSettingPermission(activity: ShadowActivity?, requestCode: Int): Boolean {
        if (activity == null) return false
        val hasPermission = PermissionHelper.canWriteSettings(activity)
        if (!hasPermission) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 安卓6.0动态申请权限
                permissionDialog = PermissionSingleDialog()
                val message =
                    getString(R.string.BatteryProtection_Mode_detail_Apply_Permissions_text2)
                permissionDialog?.setMessage(message)
                permissionDialog?.setTitle(R.string.BatteryProtection_Mode_detail_Apply_Permissions_text1)
                permissionDialog?.setConfirmClick {
                    val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                    intent.data = UriConverter.parse("package:" + activity.packageName)
                    activity.startActivityForResult(intent, requestCode)
                    startCountdown()
                }
                // The dialog is not shown while the activity is finishing, since showing a
                // fragment dialog then is not allowed.
                if (!isFinishing) permissionDialog?.show(supportFragmentManager, "")

            } else {
                ActivityCompat.requestPermissions(
                    activity, arrayOf<String>(Manifest.permission.WRITE_SETTINGS),
                    requestCode
                )
            }
        }
        return hasPermission
    }

    companion object {
        private fun logError(throwable: Throwable) {
            L.e("battery error : $throwable")
        }
    }
    override fun onBackClick() {
        finish()

    }

}
