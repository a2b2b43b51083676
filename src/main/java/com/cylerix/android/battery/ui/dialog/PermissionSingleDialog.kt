package com.cylerix.android.battery.ui.dialog

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.ui.base.BaseDialogFragment
import com.cylerix.android.battery.R

/**
 * One-button permission dialog: a title, a message and a confirm button that runs confirmClick.
 */
class PermissionSingleDialog : BaseDialogFragment() {
    private var titleRes = 0
    private var message = ""
    private var confirmClick: () -> Unit = PermissionSingleDialogConfirmClick

    fun setTitle(res: Int) {
        titleRes = res
    }

    fun setMessage(text: String) {
        message = text
    }

    fun setConfirmClick(click: () -> Unit) {
        confirmClick = click
    }

    override fun getLayoutId() = R.layout.dialog_permission_single

    override fun initData() {
    }

    override fun initView(view: View?) {
        if (titleRes != 0) requireView().findViewById<TextView>(R.id.tv_title).setText(titleRes)
        requireView().findViewById<TextView>(R.id.tv_content).text = message
    }

    override fun initListeners() {
        requireView().findViewById<TextView>(R.id.btnConfirm).setOnClickListener {
            confirmClick.invoke()
        }
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }
}
