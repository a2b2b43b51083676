/*
 * Lets the user choose Celsius or Fahrenheit. Each tap stores "Temperature_C" or "Temperature_F"
 * under "Temperature_setting", swaps which check mark is shown, calls RemoteViewManager.refresh()
 * and reports an event. initListeners also sets the starting marks from the stored value.
 */
package com.cylerix.android.keepsafe.ui.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.util2.PreferenceHelper
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.util.RemoteViewManager
import com.honor.myclear.mysjql.R
import kotlinx.android.synthetic.main.activity_temperature.*

class TemperatureActivity : BaseActivity() {

    private fun onCelsiusClick(view: View) {
        img_c.visibility=View.VISIBLE
        // INVISIBLE, rather than GONE, keeps the hidden mark's space so that the row layout does
        // not shift.
        img_f.visibility=View.INVISIBLE
        PreferenceHelper.getInstance().saveString("Temperature_setting", "Temperature_C")
        // The refresh is called only after the new unit has been saved.
        RemoteViewManager.refresh()
        reportEvent("More_Setting_Temperature_C")
    }

    private fun onFahrenheitClick(view: View) {
        img_c.visibility=View.INVISIBLE
        img_f.visibility=View.VISIBLE
        PreferenceHelper.getInstance().saveString("Temperature_setting", "Temperature_F")
        RemoteViewManager.refresh()
        reportEvent("More_Setting_Temperature_F")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_temperature
    }

    override fun initExtras() {
    }

    override fun initListeners() {
        ll_c.setOnClickListener { onCelsiusClick(it) }
        ll_f.setOnClickListener { onFahrenheitClick(it) }
        // A missing value defaults to "Temperature_C", so Celsius is shown when nothing is stored
        // or when the stored value is exactly "Temperature_C". Any other value shows Fahrenheit.
        if (TextUtils.equals(PreferenceHelper.getInstance().get("Temperature_setting", "Temperature_C"), "Temperature_C")) {
            img_c.visibility=View.VISIBLE
            img_f.visibility=View.INVISIBLE
        }else{
            img_c.visibility=View.INVISIBLE
            img_f.visibility=View.VISIBLE
        }
    }

    override fun initData() {

    }

    override fun setupViews(bundle: Bundle?) {
        setDefaultBackground()
        titleBar.setSubPageTitle(R.string.ChargeProtection_Temperature)
    }
}
