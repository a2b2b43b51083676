/*
 * A settings screen whose single checkbox turns the daily clean report on or off. The box is
 * derived from two preferences: user_report_time, a time before which it always shows unchecked,
 * and the show_clean_report flag. Checking it removes that time and sets the flag; unchecking only
 * clears the flag. Each change is tracked as an event, and the box is then re-read from the
 * preferences.
 */
package com.cylerix.android.keepsafe.ui.cleanreport

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.cylerix.android.keepsafe.R as KeepsafeR
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.honor.myclear.mysjql.R
import app.util2.PrefsManager
import analytics.event2.EventTracker
import app.util3.Logger
import java.util.Date

class CleanReportSettingActivity : BaseActivity() {
    override fun initExtras() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_report_setting
    }

    override fun initData() {
    }

    @SuppressLint("SetTextI18n")
    override fun setupViews(savedInstanceState: Bundle?) {
        reportEvent("CleanReport_Setting_Show")
        setDefaultBackground()
        statusBarView.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.colorPercentNum
            )
        )
        titleBar.setBarBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.colorPercentNum
            )
        )
        titleBar.setSubPageTitle(R.string.dialog_request_fail_yes)
        refreshCheckBox()
    }

    override fun initListeners() {
        findViewById<CheckBox>(KeepsafeR.id.cbDayReport).setOnCheckedChangeListener(::onCheckedChanged)
    }

    private fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            // The stored time is removed so that refreshCheckBox reads the flag instead of forcing
            // the box off.
            PrefsManager.getInstance().remove("user_report_time")
            PrefsManager.getInstance().setBooleanValue("show_clean_report", true)
        } else {
            PrefsManager.getInstance().setBooleanValue("show_clean_report", false)
        }
        EventTracker.trackCustomEvent("function_daily_report", if (isChecked) "Y" else "N")
        // Setting isChecked to the value it already has does not fire the listener again, so this
        // re-read does not loop.
        refreshCheckBox()
    }

    private fun refreshCheckBox() {
        val now = System.currentTimeMillis()
        val lastTime: Long =
            PrefsManager.getInstance().getLongValue("user_report_time", 0L)
        // Until the stored time passes, the box shows unchecked whatever the flag says; the
        // default of 0 means no such time is set.
        if (now < lastTime) {
            Logger.info(
                className,
                "3天内不可见，时间为:" + Date(lastTime)
            )
            findViewById<CheckBox>(KeepsafeR.id.cbDayReport).isChecked = false
        } else {
            val flag = PrefsManager.getInstance().getBooleanValue("show_clean_report", false)
            findViewById<CheckBox>(KeepsafeR.id.cbDayReport).isChecked = flag
        }
    }
}
