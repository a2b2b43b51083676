/*
 * Shows four power modes in a ModeLayout and lets the user apply one through a confirmation
 * dialog. onViewReady builds the mode list, and its order fixes the numbers 0 to 3 that
 * onModeSelected, setCurrentTab and trackModeApply all share. initData then picks the starting tab
 * from preferences. Choosing a mode opens one reused ModeDialog. Its callbacks may store the
 * current system mode, then move the tab and report the choice.
 */
package com.cylerix.android.battery.ui.mode

import android.os.Bundle
import android.view.View
import app.util2.PreferenceHelper
import app.battery.common.core.model.ModeItem
import app.battery.permission.BatteryProtectionUtils
import app.ui.base.BaseLazyFragment
import com.cylerix.android.battery.R
import com.cylerix.android.battery.ui.dialog.ModeDialog
import com.cylerix.android.battery.widget.ModeLayout

class ModeFragment : BaseLazyFragment(), ModeLayout.ModeSelectedListener {

    /**
     * Filled in onViewReady; each item's position is its mode number, so indexOf(item) gives the
     * tab to select.
     */
    private val tabItems: ArrayList<ModeItem> = ArrayList()
    private var modeDialog: ModeDialog? = null

    override fun getLayoutId(): Int = R.layout.fragment_mode

    override fun initListeners() {}

    override fun onViewReady(v: View, savedInstanceState: Bundle?) {
        hideTitleBar()
        hideStatusBar()
        tabItems.add(
            ModeItem(
                R.drawable.ic_mode_smart,
                R.string.BatteryProtection_Mode_Smart,
                R.string.PowerSaving_Smart_Mode_Content
            )
        )
        tabItems.add(
            ModeItem(
                R.drawable.ic_mode_standby,
                R.string.BatteryProtection_Mode_Long_Standby,
                R.string.PowerSaving_Ultra_Mode_Content
            )
        )
        tabItems.add(
            ModeItem(
                R.drawable.ic_mode_sleep,
                R.string.PowerSaving_Bed_Mode,
                R.string.PowerSaving_Bed_Mode_Content
            )
        )
        tabItems.add(
            ModeItem(
                R.drawable.ic_mode_mine,
                R.string.BatteryProtection_Mode_MyMode,
                R.string.PowerSaving_My_Mode_Content
            )
        )
        (view?.findViewById<View>(R.id.modeLayout) as ModeLayout).setModes(tabItems, this)
    }

    /**
     * Matches on the title string rather than on position; a null item or any unmatched title
     * falls through to mode 3.
     */
    override fun onModeSelected(item: ModeItem?) {
        when {
            item?.titleRes == R.string.BatteryProtection_Mode_Smart -> { // 0
                showModeDialog(0, item)
            }
            item?.titleRes == R.string.BatteryProtection_Mode_Long_Standby -> {// 1
                showModeDialog(1, item)
            }
            item?.titleRes == R.string.PowerSaving_Bed_Mode -> {// 2
                showModeDialog(2, item)
            }
            else -> {// 3
                showModeDialog(3, item)
            }
        }

    }

    /**
     * Needs the view to exist, because it looks up modeLayout through view; when "battery_mode"
     * has never been saved, the default of 3 also selects the last tab.
     */
    override fun initData() {

        // 这里先获取首次开启模式设置的状态，如果是true（首次），那么程序一开始就默认是我的模式，不用去读当前模式
        val isFirst = PreferenceHelper.getInstance().getBoolean("is_first_set_mode", true)
        if (isFirst) {
            (view?.findViewById<View>(R.id.modeLayout) as ModeLayout).setCurrentTab(3)
        } else {
            val mode = PreferenceHelper.getInstance().getInt("battery_mode", 3)
            (view?.findViewById<View>(R.id.modeLayout) as ModeLayout).setCurrentTab(mode)
        }
    }

    private fun showModeDialog(modeType: Int, tabItem: ModeItem?) {
        // One dialog instance is kept and reused; mode and both callbacks are reassigned on every
        // call, so they always refer to the item just picked.
        if (modeDialog == null) {
            modeDialog = ModeDialog()
        }
        modeDialog?.mode = modeType
        // While the first-setup flag is still true, the system mode read now is stored under
        // "battery_mode_mine" before the tab changes; for example, confirming the sleep item
        // selects tab 2 and reports Battery_Mode3_Apply.
        modeDialog?.confirmClick = {
            val isFirst =
                PreferenceHelper.getInstance().getBoolean("is_first_set_mode", true)
            if (isFirst) {
                // 我的模式记录下当前系统的状态
                PreferenceHelper.getInstance().putObject(
                    "battery_mode_mine", BatteryProtectionUtils.readCurrentMode(
                        context
                    )
                )
            }
            (view?.findViewById<View>(R.id.modeLayout) as ModeLayout).setCurrentTab(tabItems.indexOf(tabItem))
            trackModeApply(modeType)
        }
        // Runs the same steps as confirmClick, but from the dialog's permission callback.
        modeDialog?.permissionOpen = {
            val isFirst =
                PreferenceHelper.getInstance().getBoolean("is_first_set_mode", true)
            if (isFirst) {
                PreferenceHelper.getInstance().putObject(
                    "battery_mode_mine", BatteryProtectionUtils.readCurrentMode(
                        context
                    )
                )

            }
            (view?.findViewById<View>(R.id.modeLayout) as ModeLayout).setCurrentTab(tabItems.indexOf(tabItem))
            trackModeApply(modeType)
        }
        // With no host activity the dialog is not shown, though its mode and callbacks have
        // already been updated.
        activity?.supportFragmentManager?.let {
            modeDialog?.show(it, "")
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, not only on the first display.
        reportEvent("BatteryDoctor_Mode_PowerSavingMode_Show")
    }

    private fun trackModeApply(type: Int) {
        // Mode numbers outside 0 to 3 report nothing.
        when (type) {
            0 -> {
                reportEvent("Battery_Mode1_Apply")
            }
            1 -> {
                reportEvent("Battery_Mode2_Apply")
            }
            2 -> {
                reportEvent("Battery_Mode3_Apply")
            }
            3 -> {
                reportEvent("Battery_ModeDefault_Apply")
            }
        }
    }
}
