/*
 * Builds a dialog with a content message and two labelled buttons, each running a caller-supplied
 * callback. Callers set the text fields and callbacks before showing it, because initView copies
 * the texts into the layout only once, when the view is built. Tapping either button runs its
 * callback without closing the dialog; only a tap on the outer wrapper dismisses it.
 */
package com.cylerix.android.battery.ui.dialog

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.base.BaseDialogFragment
import com.cylerix.android.battery.R

/**
 * 授权弹窗
 *
 */
class PermissionDoubleDialog : BaseDialogFragment() {

    var contentTextRes = R.string.safety_txt_authorityenabletips
    var confirmClick: () -> Unit = {}
    var cancelClick: () -> Unit = {}

    //不介意按钮
    var notSureText: String = ""

    //确认按钮
    var confirmText: String = ""

    override fun getLayoutId() = R.layout.dialog_accelerate_double

    override fun initData() {
    }

    /**
     * Returning false leaves every key event, including Back, to the dialog's default handling.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    override fun initListeners() {
        view!!.findViewById<TextView>(R.id.btnNotSure).setOnClickListener {
            confirmClick.invoke()
        }

        view!!.findViewById<TextView>(R.id.btnConfirm).setOnClickListener {
            cancelClick.invoke()
        }

        view!!.findViewById<RelativeLayout>(R.id.vgWrapper).setOnClickListener {
            dismiss()
        }
    }

    /**
     * The fields are read only here, so changing them after the view exists leaves the shown texts
     * unchanged.
     */
    override fun initView(view: View?) {
        this.view!!.findViewById<TextView>(R.id.tv_content).text = getString(contentTextRes)
        this.view!!.findViewById<TextView>(R.id.btnNotSure).text = notSureText
        this.view!!.findViewById<TextView>(R.id.btnConfirm).text = confirmText
    }

    fun checkPermission(permission: String) {
        // Currently performs no check.
    }


    companion object

    interface Callback {
        fun onResult(result: Boolean)
    }

}
