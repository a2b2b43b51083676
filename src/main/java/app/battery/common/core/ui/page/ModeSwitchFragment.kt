package app.battery.common.core.ui.page

import android.os.Bundle
import android.view.View
import app.ui.base.BaseLazyFragment
import com.cylerix.android.battery.R
import com.cylerix.android.battery.ui.mode.LowPowerSetActivity
import com.cylerix.android.battery.ui.mode.TimingSetActivity

/**
 * Second page of the mode screen: opens the low-battery switch and the timed switch settings.
 */
class ModeSwitchFragment : BaseLazyFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_mode_switch

    override fun onViewReady(v: View, savedInstanceState: Bundle?) {
        hideTitleBar()
        hideStatusBar()
    }

    override fun initData() {}

    override fun initListeners() {
        requireView().findViewById<View>(R.id.ll_low_power).setOnClickListener {
            startActivityByClass(LowPowerSetActivity::class.java)
        }
        requireView().findViewById<View>(R.id.ll_timing_switch).setOnClickListener {
            startActivityByClass(TimingSetActivity::class.java)
        }
    }
}
