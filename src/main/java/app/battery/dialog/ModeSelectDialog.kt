/*
 * Lets the user pick one of four mode labels on a wheel picker, starting at the label that matches
 * current, and passes the chosen label to confirmClick on confirm. The wheel listener keeps
 * selectedValue in step with the wheel, so confirm sends the last label shown. Cancel and the
 * close icon only dismiss, with no callback.
 */
package app.battery.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import app.ui.base.BaseDialogFragment
import com.cylerix.android.battery.R
import kotlinx.android.synthetic.main.dialog_select.*

class ModeSelectDialog(context: Context, current: String) : BaseDialogFragment() {
    // Labels are localized strings, and current is matched against them by equality, so current
    // must carry the same resource text to be found.
    var list = arrayListOf(
        context.getString(R.string.BatteryProtection_Mode_Smart),
        context.getString(R.string.BatteryProtection_Mode_Long_Standby),
        context.getString(R.string.PowerSaving_Bed_Mode),
        context.getString(R.string.BatteryProtection_Mode_MyMode),
    )

    private var initData = current

    override fun getLayoutId() = R.layout.dialog_select

    // If the wheel never moves, confirm sends this initial value, which is the first item when
    // current was not found.
    var selectedValue = ""

    override fun initView(view: View) {
        try {
            // An unknown current value falls back to the first position.
            val index = list.indexOf(initData).coerceAtLeast(0)
            selectPicker.setCurrentPosition(index)
            if (index < list.size)
                selectedValue = list[index]
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initData() {
        // Supplies the same list that the index in initView was computed from, so wheel positions
        // line up with it.
        selectPicker.setDataList(list)
        selectPicker.setOnWheelChangeListener { data, position ->
            onWheelChanged(data, position)
        }
    }

    override fun initListeners() {
        btn_confirm.setOnClickListener(this::onConfirmClick)
        btn_cancel.setOnClickListener(this::onCancelClick)
        ivClose.setOnClickListener(this::onCloseClick)
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    lateinit var confirmClick: (String) -> Unit

    private fun onWheelChanged(data: Any?, position: Int) {
        // Stores the label the wheel reports; the cast expects the String items handed to
        // setDataList.
        selectedValue = data as String
    }

    private fun onConfirmClick(view: View) {
        // Without an assigned callback, confirm just dismisses.
        if (this::confirmClick.isInitialized) {
            confirmClick.invoke(selectedValue)
        }
        dismissAllowingStateLoss()
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }
}
