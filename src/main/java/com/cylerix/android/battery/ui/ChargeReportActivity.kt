/*
 * Shows a report after charging. initData fills usage estimates, charge times and the charge count
 * from an intent extra or a default. It then reads the battery level on an io thread and sets the
 * tip text on the main thread. The power-save button either finishes and unregisters the battery
 * status provider, or, at most once a day, opens a permission dialog. Accepting the dialog
 * requests usage access with code 101, sets waitingPermission and starts a one-second timer poll.
 * When polling finds nothing missing, it relaunches this activity with TO_FINISH, which
 * onNewIntent turns into finish().
 */
package com.cylerix.android.battery.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.base.ui.AppContext
import app.util2.PrefsManager
import app.util2.DateUtils2 as TimeUtils
import app.battery.config.BatteryConfig
import app.battery.permission.BatteryCapacityHelper
import app.battery.permission.BatteryProtectionUtils
import app.battery.permission.PermissionHelper
import app.battery.BatteryManager2
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.battery.R
import com.cylerix.android.battery.ui.dialog.PermissionDoubleDialog
import com.pelrivik.android.base.utils.PermissionsHelper
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class ChargeReportActivity : BaseActivity() {
    companion object{
        /**
         * Fallback when there is no CHARGE_REPORT_INFO extra: zero charge, empty time text, and an
         * end time taken once when the companion is first loaded.
         */
        private var sDefaultInfo = ChargeReportInfo(0,"",System.currentTimeMillis())

        @JvmStatic
        fun subscribeChargeValue(emitter: ObservableEmitter<Int>) {
            emitter.onNext(BatteryManager2.getInstance().getStatusProvider().getBatteryLevel())
            emitter.onComplete()
        }

    }

    private var permissionDialog: PermissionDoubleDialog? = null
    /**
     * Set when the user leaves to grant usage access; cleared by onResume or by the polling timer,
     * whichever runs first.
     */
    private var waitingPermission = false
    /**
     * Non-null only while polling; startPermissionPolling checks for null so that it never starts
     * a second timer.
     */
    private var timer: Timer? = null

    override fun initData() {
        val info = intent.getParcelableExtra<ChargeReportInfo>("CHARGE_REPORT_INFO") ?: sDefaultInfo
        // Estimated remaining minutes for each usage scenario
        val capacity = BatteryCapacityHelper.getRemainingCapacity(AppContext.getInstance().context)
        val minutesPerHour = 60f
        // With a capacity of 1500, the first estimate is (1500 / 150.0 * 60).toInt() = 600
        // minutes; the other three work the same way with 290, 455 and 387.
        findViewById<TextView>(R.id.tv_using_time).text = getString(R.string.PowerSaving_Estimate_Remain_Use) +
                BatteryProtectionUtils.formatRemainingMinutes((capacity / 150.0f * minutesPerHour).toInt(), this)
        findViewById<TextView>(R.id.tv_browse_time).text = BatteryProtectionUtils.formatRemainingMinutes((capacity / 290.0f * minutesPerHour).toInt(), this)
        findViewById<TextView>(R.id.tv_video_time).text = BatteryProtectionUtils.formatRemainingMinutes((capacity / 455.0f * minutesPerHour).toInt(), this)
        findViewById<TextView>(R.id.tv_phone_time).text = BatteryProtectionUtils.formatRemainingMinutes((capacity / 387.0f * minutesPerHour).toInt(), this)
        findViewById<TextView>(R.id.tv_charge_time).text = info.chargeTime
        // The start time comes from BatteryConfig.timeMillis rather than the intent, while the end
        // time comes from info.
        findViewById<TextView>(R.id.tv_charge_start_time).text = TimeUtils.formatMillis(BatteryConfig.timeMillis, "yyyy-MM-dd HH:mm:ss")
        findViewById<TextView>(R.id.tv_charge_end_time).text = TimeUtils.formatMillis(info.chargeEndTime, "yyyy-MM-dd HH:mm:ss")
        findViewById<TextView>(R.id.tv_charge_value).text = "+${info.totalChargeValue}%"
        findViewById<TextView>(R.id.tv_charge_count).text = PrefsManager.getInstance().getLong("charge_count", 0).toString()

        var iconRes: Int
        // Picks header icon 2 when at least 20 points were added or capacity is at 80 percent or
        // more. For example, +15 at 85 percent still picks icon 2.
        if (info.totalChargeValue >= 20 || BatteryCapacityHelper.getCapacityPercent(this) >= 80) {
            iconRes = R.drawable.ic_charge_header_2
        } else {
            iconRes = R.drawable.ic_charge_header_1
        }
        findViewById<ImageView>(R.id.iv_charge_result).setImageResource(iconRes)

        // Composed with bindToLifecycle from the base activity; the level is read off the main
        // thread and delivered to updateTipText on it.
        Observable.create(ObservableOnSubscribe<Int> { emitter -> subscribeChargeValue(emitter) })
            .compose(bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                this::updateTipText
            )
    }

    private fun updateTipText(value: Int) {
        // A level of 0 or less is replaced by a random value from 3 to 12, since nextInt(10)
        // yields 0 to 9.
        if (value > 0) {
            findViewById<TextView>(R.id.tv_tip).text = getString(R.string.Battery_txt_Protecting_10, value.toString())
        } else {
            findViewById<TextView>(R.id.tv_tip).text =
                getString(R.string.Battery_txt_Protecting_10, (3 + Random().nextInt(10)).toString())
        }
    }

    override fun initListeners() {

    }

    override fun initExtras() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_charge_report
    }

    /**
     * Does nothing while a timer exists. The task runs at once and then every 1000 ms on the
     * timer's own thread. It only checks permissions there and hands the rest to AppContext.post.
     */
    fun startPermissionPolling() {
        if (timer == null) {
            timer = Timer()
            timer?.schedule(object : TimerTask() {
                /**
                 * The action to be performed by this timer task.
                 */
                override fun run() {
                    val list = PermissionHelper.getMissingPermissions(applicationContext)
                    // Any missing permission means polling goes on to the next tick.
                    if (list.size != 0) {
                        return
                    }
                    AppContext.post {
                        // Checked again inside the posted block because onStop or onDestroy may
                        // already have cancelled and cleared the timer.
                        if (timer != null) {
                            timer?.cancel()
                            timer = null
                        }
                        waitingPermission = false
                        reportEvent("Permission_Enable_Success")
                        // Finishes any activity this one started with request code 101, the code
                        // passed to requestUsageAccess.
                        finishActivity(101)
                        // Relaunches itself with TO_FINISH, which onNewIntent handles by calling
                        // finish.
                        val intent = Intent(this@ChargeReportActivity, ChargeReportActivity::class.java)
                        intent.putExtra("TO_FINISH", true)
                        startActivity(intent)
                        BatteryManager2.getInstance().getStatusProvider()
                            .unregister(this@ChargeReportActivity.getApplicationContext())
                    }
                }
            }, 0, 1000)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent?.getBooleanExtra("TO_FINISH", false) == true) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Handles the return from the permission screen. The flag is cleared first so a later
        // resume does not repeat this, and success is reported only when nothing is missing. The
        // power-save click then runs again and takes either the finish branch or the once-a-day
        // dialog branch.
        if (waitingPermission) {
            waitingPermission = false
            var list = PermissionHelper.getMissingPermissions(getApplicationContext())
            if (list.size == 0) {
                reportEvent("Permission_Enable_Success")
            }
            findViewById<View>(R.id.btn_power_save).performClick()
        }
    }

    override fun onStop() {
        super.onStop()
        // Cleans up only when the activity is really finishing, not on a temporary stop; any
        // exception from cancelling or dismissing is caught and ignored.
        if (isFinishing) {
            try {
                if (timer != null) {
                    timer?.cancel()
                    timer?.purge()
                    timer = null
                }
                if (permissionDialog != null && permissionDialog!!.isVisible()) {
                    permissionDialog!!.dismissAllowingStateLoss()
                }
            } catch (e: Throwable) {
            }
        }
    }

    override fun onDestroy() {
        // Cancels again because onStop skips its cleanup when isFinishing was false.
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    override fun setupViews(bundle: Bundle?) {
        setDefaultBackground()
        titleBar.setSubPageTitle(R.string.Battery_txt_Protecting_5)

        findViewById<Button>(R.id.btn_power_save).setOnClickListener {v->
            onPowerSaveClick(v)
        }
    }

    private fun onPowerSaveClick(view: View) {
        reportEvent("Report_Page_BatterySaver_Click")
        // Takes one of three branches. With nothing missing, it finishes. If the stored date
        // equals today's, it also finishes. Otherwise it stores today's date before showing the
        // dialog, so the dialog appears at most once per day.
        if (PermissionHelper.getMissingPermissions(this).isEmpty()) {
            finish()
            BatteryManager2.getInstance().getStatusProvider().unregister(this)
        } else if (PrefsManager.getInstance().getString("show_home_accelerate_dialog_time_PowerSave", "") == TimeUtils.getCurrentDate()){
            finish()
            BatteryManager2.getInstance().getStatusProvider().unregister(this)
        }else{
            PrefsManager.getInstance().putString("show_home_accelerate_dialog_time_PowerSave", TimeUtils.getCurrentDate())
            showAcceleratePermissionDialog(R.string.BatteryProtection_Home_Icon_Mode, object : PermissionDoubleDialog.Callback{
                override fun onResult(result: Boolean) {
                    // result is true only from the dialog's cancel action; the confirm action
                    // passes false, so the activity stays open while it waits for permission.
                    if (result) {
                        finish()
                        BatteryManager2.getInstance().getStatusProvider().unregister(this@ChargeReportActivity)
                    }
                }
            })
        }
    }

    private fun showAcceleratePermissionDialog(confirmTextRes :Int, listener :PermissionDoubleDialog.Callback){
        permissionDialog = PermissionDoubleDialog()
        permissionDialog?.checkPermission(PermissionHelper.getAppUsePermissionText(this))
        permissionDialog?.contentTextRes = R.string.safety_txt_authorityenabletips
        // Shown only while not finishing; the texts and click handlers below are assigned after
        // this call.
        if (!isFinishing) {
            permissionDialog?.showDialog(supportFragmentManager)
        }
        permissionDialog?.notSureText = getString(R.string.safety_txt_authorityenable)
        permissionDialog?.confirmText = getString(confirmTextRes)
        permissionDialog?.cancelClick = {
            reportEvent("Permission_NotAllow_Continue")
            listener.onResult(true)
            if (permissionDialog != null) {
                permissionDialog?.dismiss()
                permissionDialog = null
            }
        }
        // Dismisses and clears the dialog, then arms both return paths before going to the
        // permission screen: waitingPermission for onResume, and the polling timer.
        permissionDialog?.confirmClick = {
            listener.onResult(false)
            reportEvent("Permission_Enable")
            if (permissionDialog != null) {
                permissionDialog?.dismiss()
                permissionDialog = null
            }
            waitingPermission = true
            PermissionsHelper.requestUsageAccess(this, 101)
            startPermissionPolling()
        }
    }
}
