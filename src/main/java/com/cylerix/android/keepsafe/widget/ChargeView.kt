/*
 * Floating view built on BaseFloatView that shows the layout_charge_view layout. setUpCharging
 * marks one of three charging stages by turning a label green and setting that stage's icon. The
 * stage depends on batteryEntry.battery.parent: below 80, exactly 100, or anything else. A stored
 * preference chooses between two sets of view ids, one ending in _light and one without.
 */
package com.cylerix.android.keepsafe.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.util2.PreferenceHelper
import app.appinstall.scan.BatteryEntry
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.BaseFloatView
import com.cylerix.android.keepsafe.R as KeepsafeR

class ChargeView(context: Context?) : BaseFloatView(context) {

    /**
     * Override that gives BaseFloatView its layout; the ids looked up in setUpCharging come from
     * this layout.
     */
    override fun getLayoutResourceId(): Int {
        return R.layout.layout_charge_view
    }

    init {
        initView()
    }

    private fun initView() {

    }

    private fun setUpCharging(batteryEntry: BatteryEntry) {
        // choose_style1 defaults to true when it was never stored, so the _light ids are used
        // unless the preference was saved as false.
        if (PreferenceHelper.getInstance().getBoolean("choose_style1", true)) {

            // Three bands: a value of 79 takes this branch and exactly 100 takes the next.
            // Anything from 80 to 99, or above 100, falls to the final else.
            if (batteryEntry.battery.parent < 80) {
                findViewById<TextView>(KeepsafeR.id.tv_normal_charge_light)
                        .setTextColor(resources.getColor(R.color.charge_green))
                findViewById<ImageView>(KeepsafeR.id.img_charging_1_light)
                        .setImageResource(R.drawable.ic_charging_light)
            } else if (batteryEntry.battery.parent == 100) {
                findViewById<TextView>(KeepsafeR.id.tv_turbulent_light)
                        .setTextColor(resources.getColor(R.color.charge_green))
                findViewById<ImageView>(KeepsafeR.id.img_charging_3_light)
                        .setImageResource(R.drawable.ic_turbulent_flow_light)
            } else {
                findViewById<TextView>(KeepsafeR.id.tv_charging_2_light)
                        .setTextColor(resources.getColor(R.color.charge_green))
                findViewById<ImageView>(KeepsafeR.id.img_charging_light)
                        .setImageResource(R.drawable.ic_continue_charging_light)
            }
        } else {
            // Same three bands as above, applied to the ids without _light. Both styles use the
            // same three drawables; only the target views differ.
            if (batteryEntry.battery.parent < 80) {
                findViewById<TextView>(KeepsafeR.id.tv_normal_charge)
                        .setTextColor(resources.getColor(R.color.charge_green))
                findViewById<ImageView>(KeepsafeR.id.img_charging_1)
                        .setImageResource(R.drawable.ic_charging_light)
            } else if (batteryEntry.battery.parent == 100) {
                findViewById<TextView>(KeepsafeR.id.tv_turbulent)
                        .setTextColor(resources.getColor(R.color.charge_green))
                findViewById<ImageView>(KeepsafeR.id.img_charging_3)
                        .setImageResource(R.drawable.ic_turbulent_flow_light)
            } else {
                findViewById<TextView>(KeepsafeR.id.tv_charging_2)
                        .setTextColor(resources.getColor(R.color.charge_green))
                findViewById<ImageView>(KeepsafeR.id.img_charging)
                        .setImageResource(R.drawable.ic_continue_charging_light)
            }
        }

    }

    override fun onBackKeyPressed() {

    }
}
