/*
 * Shows the settings screen, where each alert checkbox maps to a boolean in PreferenceHelper, and
 * writes the preference back whenever a box changes. setupViews loads the stored values into the
 * boxes and can narrow the screen to one section based on the launch intent. initListeners binds
 * every control to a private handler, and onResume and initData fill in the temperature unit and
 * language labels. Most keys hold a "no longer" flag, so the box shows its inverse, while the
 * Wi-Fi and charging keys hold the checked state directly. Turning off the install scan or the
 * download alert first asks for confirmation through a CommonDialog kept in the shared dialog
 * field.
 */
package com.cylerix.android.keepsafe.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.notification.update.DownloadFileWatcher
import app.ui.popup.LanguagePopup
import app.dialog3.RestartDialog
import app.util3.LanguageUtil
import app.util3.TemperatureUtil
import app.util2.PreferenceHelper
import analytics.event2.EventTracker
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.ui.dialog.CommonDialog
import com.cylerix.android.keepsafe.util.RemoteViewManager
import com.honor.myclear.mysjql.R
import kotlinx.android.synthetic.main.activity_setting120.*

class Setting120Activity : BaseActivity() {
    // Shared by the install-scan and download handlers; each unchecking replaces it with a new
    // CommonDialog, and the button callbacks dismiss whichever dialog the field holds when they
    // run.
    var dialog: CommonDialog? = null

    // Created on the first language pick and reused for later picks; its cancel action and type
    // are reassigned on every pick.
    private var languageFragment: RestartDialog? = null

    override fun getLayoutId() = R.layout.activity_setting120

    override fun initExtras() {}

    override fun setupViews(savedInstanceState: Bundle?) {
        setDefaultBackground()
        titleBar.setSubPageTitle(R.string.dialog_request_fail_yes)
        // Each "no longer" key defaults to false, so a fresh install shows these boxes checked,
        // and a stored true unchecks the box.
        cb_safe_scan.isChecked = !PreferenceHelper.getInstance().getBoolean("safe_scan_no_longer_remain", false)
        cb_apk.isChecked = !PreferenceHelper.getInstance().getBoolean("app_install_no_longer_remind", false)
        cb_file.isChecked = !PreferenceHelper.getInstance().getBoolean("app_uninstall_no_longer_remind", false)
        cb_scan.isChecked = !PreferenceHelper.getInstance().getBoolean("APP_INSTALL_SCAN_NO_LONGER_REMAIN", false)
        cb_download.isChecked = !PreferenceHelper.getInstance().getBoolean("FILE_DOWNLOAD_NO_LONGER_REMAIN", false)
        // The Wi-Fi and charging keys store the checked state itself and default to true, so these
        // two lines read the value without negation.
        cb_wifi_safe.isChecked = PreferenceHelper.getInstance().getBoolean("wifi_safe_remain", true)
        cb_charge_notification.isChecked = PreferenceHelper.getInstance().getBoolean("charge_noti_no_remain", true)
        // notification alert
        cb_junk_files.isChecked = !PreferenceHelper.getInstance().getBoolean("JUNK_FILE_NO_LONGER_REMAIN", false)
        cb_speed_up.isChecked = !PreferenceHelper.getInstance().getBoolean("RAM_NO_LONGER_REMAIN", false)
        cb_CPU_alarm.isChecked = !PreferenceHelper.getInstance().getBoolean("CPU_TEMPERATURE_NO_LONGER_REMAIN", false)
        cb_battery_error_alarm.isChecked = !PreferenceHelper.getInstance().getBoolean("BATTERY_ERROR_NO_LONGER_REMAIN", false)
        cb_battery_low_alarm.isChecked = !PreferenceHelper.getInstance().getBoolean("BATTERY_LOW_NO_LONGER_REMAIN", false)

        // a non-zero type shows only the matching section
        intent.getIntExtra("key_type", 0)
                .apply {
                    // Only the direct children of layout_base_content are toggled; a non-zero
                    // value other than 1 or 2 matches no branch and leaves every child as laid
                    // out.
                    if (this != 0) {
                        (0 until layout_base_content.childCount).map { layout_base_content.getChildAt(it) }.forEach {
                            // The when compares the intent value (this), not the child (it): for
                            // example, key_type 2 makes every child GONE except
                            // layout_app_install.
                            when (this) {
                                2 -> {
                                    if (it.id == R.id.layout_app_install) {
                                        it.visibility = View.VISIBLE
                                    } else {
                                        it.visibility = View.GONE
                                    }
                                }
                                1 -> {
                                    if (it.id == R.id.layout_charging_monitoring) {
                                        it.visibility = View.VISIBLE
                                    } else {
                                        it.visibility = View.GONE
                                    }
                                }
                            }

                        }
                    }
                }
    }

    // Re-reads the unit name on each resume so a change made in TemperatureActivity shows when the
    // user returns.
    override fun onResume() {
        super.onResume()
        tv_temperature_name.text = TemperatureUtil.getTemperatureName()
    }
    // Each listener ignores its arguments and the handler re-reads isChecked; since a
    // CompoundButton also fires on programmatic changes that flip its state, setting a box from a
    // dialog callback runs its handler again.
    override fun initListeners() {
        cb_battery_low_alarm.setOnCheckedChangeListener { _, _ -> onBatteryLowCheckedChanged() }
        cb_battery_error_alarm.setOnCheckedChangeListener { _, _ -> onBatteryErrorCheckedChanged() }
        cb_CPU_alarm.setOnCheckedChangeListener { _, _ -> onCpuAlarmCheckedChanged() }
        cb_speed_up.setOnCheckedChangeListener { _, _ -> onSpeedUpCheckedChanged() }
        cb_junk_files.setOnCheckedChangeListener { _, _ -> onJunkFilesCheckedChanged() }
        ll_temperature.setOnClickListener { onTemperatureClick() }
        layout_about.setOnClickListener { onAboutClick() }
        cb_safe_scan.setOnCheckedChangeListener { _, _ -> onSafeScanCheckedChanged() }
        cb_apk.setOnCheckedChangeListener { _, _ -> onApkCheckedChanged() }
        cb_file.setOnCheckedChangeListener { _, _ -> onFileCheckedChanged() }
        cb_scan.setOnCheckedChangeListener { _, _ -> onScanCheckedChanged() }
        cb_download.setOnCheckedChangeListener { _, _ -> onDownloadCheckedChanged() }
        cb_wifi_safe.setOnCheckedChangeListener { _, _ -> onWifiSafeCheckedChanged() }
        cb_charge_notification.setOnCheckedChangeListener { _, _ -> onChargeNotificationCheckedChanged() }
        layout_language.setOnClickListener { onLanguageClick() }

    }

    override fun initData() {
        // Shows the display name of the language LanguageUtil reports as current.
        var languageInfo = LanguageUtil.getLanguageInfo()
        tvCurrentLanguage.text =
                languageInfo.displayName


    }

    private fun onLanguageClick() {
        reportEvent("More_SettingLanguage_Click")
        showLanguagePopup()
    }

    // Opens a popup whose item clicks show a RestartDialog for the chosen type; cancelling that
    // dialog dismisses it and calls resetSelection on the popup.
    fun showLanguagePopup() {
        var languagePopup = LanguagePopup(this)
        // The second lambda argument is the chosen language type; the first is ignored.
        languagePopup.setItemListener { _, type ->
            if (null == languageFragment) {
                languageFragment = RestartDialog()
            }

            // Rebound on every pick so the cancel action refers to this call's popup, not to one
            // from an earlier showLanguagePopup, because the dialog outlives each call.
            languageFragment?.cancelFunc = {
                languageFragment?.dismiss()
                languagePopup.resetSelection()
            }

            // type!! throws if the popup reports a null type.
            languageFragment?.type = type!!

            // Both this show and the popup show are skipped while the activity is finishing, so
            // nothing is attached to a closing activity.
            if (!isFinishing) {
                languageFragment?.apply {
                    show(supportFragmentManager, RestartDialog::class.java.name)
                }
            }

        }

        if (!isFinishing) {
            languagePopup.showAtLocation(layout_more_main, Gravity.CENTER, 0, 0)
        }
    }

    // 低电量提醒
    private fun onBatteryLowCheckedChanged() {
        cb_battery_low_alarm.isChecked = cb_battery_low_alarm.isChecked
        // Stores the inverse of the box: checked means the alert is wanted, so the "no longer"
        // flag is false. The battery-error, CPU, speed-up and junk-file handlers follow the same
        // pattern.
        PreferenceHelper.getInstance().putBoolean("BATTERY_LOW_NO_LONGER_REMAIN", !cb_battery_low_alarm.isChecked)
    }

    // 异常耗电监测
    private fun onBatteryErrorCheckedChanged() {
        cb_battery_error_alarm.isChecked = cb_battery_error_alarm.isChecked
        PreferenceHelper.getInstance().putBoolean("BATTERY_ERROR_NO_LONGER_REMAIN", !cb_battery_error_alarm.isChecked)
    }

    /**
     * CPU 温度提醒
     */
    private fun onCpuAlarmCheckedChanged() {
        cb_CPU_alarm.isChecked = cb_CPU_alarm.isChecked
        PreferenceHelper.getInstance().putBoolean("CPU_TEMPERATURE_NO_LONGER_REMAIN", !cb_CPU_alarm.isChecked)
    }

    /**
     * 手动加速提醒
     */
    private fun onSpeedUpCheckedChanged() {
        cb_speed_up.isChecked = cb_speed_up.isChecked
        PreferenceHelper.getInstance().putBoolean("RAM_NO_LONGER_REMAIN", !cb_speed_up.isChecked)
    }

    /**
     * 清理垃圾文件提醒
     */
    private fun onJunkFilesCheckedChanged() {
        cb_junk_files.isChecked = cb_junk_files.isChecked
        PreferenceHelper.getInstance().putBoolean("JUNK_FILE_NO_LONGER_REMAIN", !cb_junk_files.isChecked)
    }

    /**
     * click temperature layout
     */
    private fun onTemperatureClick() {
        startActivity(Intent(this, TemperatureActivity::class.java))
    }

    /**
     * click about layout
     */
    private fun onAboutClick() {
        reportEvent("More_About_Click")
        startActivity(Intent(this, AboutActivity::class.java))
    }

    /**
     * 设备安全：“木马扫描”
     */
    private fun onSafeScanCheckedChanged() {
        cb_safe_scan.isChecked = cb_safe_scan.isChecked
        PreferenceHelper.getInstance().putBoolean("safe_scan_no_longer_remain", !cb_safe_scan.isChecked)
        // Reports an analytics event for the new state after the preference is written; the APK
        // and uninstall handlers do the same.
        if (cb_safe_scan.isChecked) {
            reportEvent("More_Setting_SafeScan_On")
        } else {
            reportEvent("More_Setting_SafeScan_Off")
        }
    }

    /**
     * APK文件
     */
    private fun onApkCheckedChanged() {
        cb_apk.isChecked = cb_apk.isChecked
        PreferenceHelper.getInstance().putBoolean("app_install_no_longer_remind", !cb_apk.isChecked)
        if (cb_apk.isChecked) {
            reportEvent("More_Setting_AutoDeleteAPK_On")
        } else {
            reportEvent("More_Setting_AutoDeleteAPK_Off")
        }
    }

    /**
     * 卸载提醒
     */
    private fun onFileCheckedChanged() {
        cb_file.isChecked = cb_file.isChecked
        PreferenceHelper.getInstance().putBoolean("app_uninstall_no_longer_remind", !cb_file.isChecked)
        if (cb_file.isChecked) {
            reportEvent("More_Setting_UninstallRemind_On")
        } else {
            reportEvent("More_Setting_UninstallRemind_Off")
        }
    }

    /**
     * 应用安装时自动扫描
     */
    private fun onScanCheckedChanged() {
        // Unchecking does not write the preference here: the flag changes only in the dialog
        // callbacks, and the dialog is created with setOutsideCancelable(false).
        if (!cb_scan.isChecked) {
            dialog = CommonDialog()
            dialog!!.setContentRes(R.string.safety_txt_donotremind_confirm)
            dialog!!.setOutsideCancelable(false)
            if (!isFinishing) {
                dialog!!.showDialog(supportFragmentManager)
            }
            dialog!!.setListener(object : CommonDialog.ButtonListener {
                override fun onConfirm(taskId: Int?) {
                    PreferenceHelper.getInstance().putBoolean("APP_INSTALL_SCAN_NO_LONGER_REMAIN", true)
                    // The box is already unchecked at this point, so this assignment does not fire
                    // the listener again.
                    cb_scan.isChecked = false
                    dialog!!.dismiss()
                    reportEvent("More_Setting_AutoAPKScan_Off")
                }

                override fun onCancel(taskId: Int?) {
                    PreferenceHelper.getInstance().putBoolean("APP_INSTALL_SCAN_NO_LONGER_REMAIN", false)
                    // Re-checking the box fires the listener, which takes the checked branch
                    // below, writes false again and reports the On event.
                    cb_scan.isChecked = true
                    dialog!!.dismiss()
                }
            })
        } else {
            // Reached when the box is checked, including the re-check from onCancel; the flag is
            // stored as the inverse, which is false.
            cb_scan.isChecked = cb_scan.isChecked
            PreferenceHelper.getInstance().putBoolean("APP_INSTALL_SCAN_NO_LONGER_REMAIN", !cb_scan.isChecked)
            reportEvent("More_Setting_AutoAPKScan_On")
        }
    }

    /**
     * 通知栏_下载提醒
     */
    private fun onDownloadCheckedChanged() {
        cb_download.isChecked = cb_download.isChecked
        // The flag is written before the dialog is answered: unchecking stores true at once, and
        // onCancel's re-check runs this method again to store false.
        PreferenceHelper.getInstance().putBoolean("FILE_DOWNLOAD_NO_LONGER_REMAIN", !cb_download.isChecked)
        if (cb_download.isChecked) {
            DownloadFileWatcher.startWatching()
            reportEvent("More_Setting_AutoDownloadScan_On")
        } else {
            // Unchecking asks for confirmation; the watcher keeps running until the user confirms.
            dialog = CommonDialog()
            dialog!!.setContentRes(R.string.safety_txt_donotremind_confirm)
            dialog!!.setOutsideCancelable(false)
            if (!isFinishing) {
                dialog!!.showDialog(supportFragmentManager)
            }
            dialog!!.setListener(object : CommonDialog.ButtonListener {
                override fun onConfirm(taskId: Int?) {
                    // Confirming stops the watcher, removes inform 105 through RemoteViewManager
                    // and reports the Off event; the box is already unchecked, so setting it false
                    // does not fire the listener.
                    DownloadFileWatcher.stopWatching()
                    RemoteViewManager.removeInform(105)
                    reportEvent("More_Setting_AutoDownloadScan_Off")
                    cb_download.isChecked = false
                    dialog!!.dismiss()
                }

                override fun onCancel(taskId: Int?) {
                    // The re-check that follows re-enters the checked branch, which writes false,
                    // calls startWatching a second time and reports the On event.
                    DownloadFileWatcher.startWatching()
                    cb_download.isChecked = true
                    dialog!!.dismiss()
                }
            })
        }
    }

    /**
     * WIFI 警告
     */
    private fun onWifiSafeCheckedChanged() {
        cb_wifi_safe.isChecked = cb_wifi_safe.isChecked
        // Unlike the inverted keys, this writes the checked state directly, matching how
        // setupViews reads it with a default of true; the charging handler works the same way.
        PreferenceHelper.getInstance().putBoolean("wifi_safe_remain", cb_wifi_safe.isChecked)
        if (cb_wifi_safe.isChecked)
            EventTracker.trackCustomEvent("setting_notify_wifi_switch", "On")
        else
            EventTracker.trackCustomEvent("setting_notify_wifi_switch", "Off")

        // This guide flag is only set to true in this class; re-checking the box does not clear
        // it.
        if (!cb_wifi_safe.isChecked) {
            PreferenceHelper.getInstance().putBoolean("is_user_set_not_show_guide_wifi_notification", true)
        }
    }

    /**
     * 充电通知
     */
    private fun onChargeNotificationCheckedChanged() {
        cb_charge_notification.isChecked = cb_charge_notification.isChecked
        // Stores the checked state as is, so a checked box writes true under this key.
        PreferenceHelper.getInstance().putBoolean("charge_noti_no_remain", cb_charge_notification.isChecked)
        if (cb_charge_notification.isChecked)
            EventTracker.trackCustomEvent("setting_notify_battery_switch", "On")
        else
            EventTracker.trackCustomEvent("setting_notify_battery_switch", "Off")

        // As with Wi-Fi, turning the charging notice off sets its guide flag, and turning it back
        // on leaves that flag set.
        if (!cb_charge_notification.isChecked) {
            PreferenceHelper.getInstance().putBoolean("is_user_set_not_show_guide_charge_notification", true)
        }
    }

    companion object {

    }
}
