/*
 * Shows a capacity value prefilled from the constructor argument and lets the user edit it. On
 * confirm, the text goes to confirmClick, is stored as an Int under user_capacity, and the dialog
 * closes. Cancel only dismisses.
 */
package app.battery.dialog

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import app.base.ui.BaseDialogFragment
import app.util2.PreferenceHelper
import com.cylerix.android.battery.R
import kotlinx.android.synthetic.main.dialog_capacity.*

class CapacityInputDialog(value: String) : BaseDialogFragment() {
    private var capacityText = value
    override fun getLayoutId() = R.layout.dialog_capacity
    // Must be assigned before confirm is tapped, because onConfirmClick invokes it without a
    // check.
    lateinit var confirmClick: (String) -> Unit

    override fun initViews(view: View?) {
    }

    override fun initData() {
        dialog_edit.setText(capacityText)
        // Puts the cursor after the prefilled text so typing appends to it.
        dialog_edit.setSelection(dialog_edit.text.length)
        btnConfirm.setOnClickListener(this::onConfirmClick)
        btnCancel.setOnClickListener(this::onCancelClick)
    }

    override fun initListeners() {}

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    private fun onConfirmClick(view: View) {
        if (dialog_edit.text.isEmpty()) {
            return
        } else {
            // Input of one or two characters is ignored like empty input, so only three or more
            // characters go on; for example 50 keeps the dialog open while 500 proceeds.
            if (dialog_edit.text.length == 2) return
            if (dialog_edit.text.length == 1) return
            confirmClick.invoke(dialog_edit.text.toString())
            PreferenceHelper.getInstance().putInt("user_capacity", dialog_edit.text.toString().toInt())
            dismissAllowingStateLoss()
        }
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }
}
