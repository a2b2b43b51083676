/*
 * Shows the battery health estimate. When the view is ready it reads the user's capacity and the
 * stored health preferences. It then fills the capacity, health, current-capacity and charge
 * fields and clips a battery image to match the health. While "is_estimate_health" is 0, the
 * health-dependent fields show "--". A button opens a capacity dialog that writes the entered text
 * back into the capacity field.
 */
package com.cylerix.android.battery.ui.loss

import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.battery.config.BatteryConfig
import app.battery.dialog.CapacityInputDialog
import app.battery.permission.BatteryProtectionUtils
import app.util2.PreferenceHelper
import app.ui.base.BaseLazyFragment
import com.cylerix.android.battery.R

/**
 * ModuleName: 新纪录
 *
 */
class NewRecordFragment : BaseLazyFragment() {

    /**
     * Starts at 100 and is replaced from preferences only once health has been estimated.
     */
    private var batteryHealth = 100
    private var totalCapacity = 0
    /**
     * Created on the first open and reused after that.
     */
    private var capacityDialog: CapacityInputDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_record
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        logEvent("BatteryDoctor_Healthy_NewRecord_Show")
    }

    /**
     * @param view 视图
     * @param bundle
     */
    override fun onViewReady(view: View, bundle: Bundle?) {
        hideTitleBar()
        hideStatusBar()
        refreshBatteryInfo()
    }

    /**
     * refresh battery info
     */
    private fun refreshBatteryInfo() {
        // toInt drops any fraction in the stored capacity.
        totalCapacity = BatteryProtectionUtils.getUserCapacity(context).toInt()
        view!!.findViewById<TextView>(R.id.total_capacity).text = totalCapacity.toString()
        if (PreferenceHelper.getInstance().getInt("is_estimate_health", 0) == 0) {
            view!!.findViewById<TextView>(R.id.health_value).text = "--"
            view!!.findViewById<TextView>(R.id.symbol).visibility = View.INVISIBLE
            view!!.findViewById<TextView>(R.id.health_desc).setText(R.string.BatteryProtection_First)

            view!!.findViewById<TextView>(R.id.current_capacity).text = "--"
            view!!.findViewById<TextView>(R.id.chargedTime).text = "--"
            view!!.findViewById<TextView>(R.id.chargePercent).text = "--"
        } else {
            batteryHealth = PreferenceHelper.getInstance().getInt("battery_health", 100)
            view!!.findViewById<TextView>(R.id.health_value).text = batteryHealth.toString()
            view!!.findViewById<TextView>(R.id.symbol).visibility = View.VISIBLE

            // The capacity is scaled by health: 4000 mAh at health 85 gives 4000*85 = 340000,
            // divided by 100f is 3400.0, shown as "3400".
            view!!.findViewById<TextView>(R.id.current_capacity).text = ((totalCapacity * batteryHealth) / 100f).toInt().toString()
            // Charge time and percent appear only when a start time is recorded and the config is
            // enabled; the time shown is the elapsed milliseconds since that start.
            if (BatteryConfig.timeMillis != 0L && BatteryConfig.enabled) {
                view!!.findViewById<TextView>(R.id.chargedTime).text =
                    BatteryProtectionUtils.formatMinutes(System.currentTimeMillis() - BatteryConfig.timeMillis)
                view!!.findViewById<TextView>(R.id.chargePercent).text = "${BatteryConfig.minLevel - BatteryConfig.mode}"
            } else {
                view!!.findViewById<TextView>(R.id.chargedTime).text = "--"
                view!!.findViewById<TextView>(R.id.chargePercent).text = "--"
            }

            val layerDrawable = view!!.findViewById<ImageView>(R.id.clip_battery).drawable as LayerDrawable
            val clipDrawable = layerDrawable.findDrawableByLayerId(R.id.clip_drawable) as ClipDrawable

            // ClipDrawable levels run from 0 to 10000. Health 100 gives 9500 and health 85 gives
            // 0.85*95*100 = 8075, so full health fills 95% of the image.
            clipDrawable.level = ((batteryHealth / 100f) * 95 * 100).toInt()
        }
    }

    /**
     * show capacity dialog
     */
    private fun showCapacityDialog() {
        // The dialog takes the capacity only when it is built, so later opens keep that first
        // value as their text.
        if (capacityDialog == null) {
            capacityDialog = CapacityInputDialog(totalCapacity.toString())
        }
        // The callback is set again on each open and updates only the text view, not
        // totalCapacity.
        capacityDialog?.confirmClick = { text -> view!!.findViewById<TextView>(R.id.total_capacity).text = text }
        // The dialog is shown only while the fragment is attached to an activity.
        activity?.supportFragmentManager?.let {
            capacityDialog?.show(it, "")
        }
    }

    /**
     * 初始化事件监听器
     */
    override fun initListeners() {
        view!!.findViewById<TextView>(R.id.fix_capacity).setOnClickListener { showCapacityDialog() }
    }
}
