/*
 * Presents the storage permission request layout and reports the user's choice through assignable
 * callbacks. Cancel, a background tap and the back key each run onDismiss and then dismiss.
 * Confirm runs onConfirmClick and then dismiss. initListeners does the wiring with safe calls, so
 * a view missing from the layout just leaves that listener unset.
 */
package com.cylerix.android.keepsafe.ui.dialog

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import com.cylerix.android.keepsafe.R.id as ViewIds
import com.honor.myclear.mysjql.R
import app.ui.base.BaseDialogFragment
import app.util2.ClickUtils

class RequestStoragePermissionDialog : BaseDialogFragment() {
    var onConfirmClick: () -> Unit = {}

    var onDismiss: () -> Unit = {}

    var doClose: () -> Unit = {}

    private fun onCancelClick(view: View) {
        // When ClickUtils reports a rapid repeat tap, the tap is dropped, so neither onDismiss nor
        // dismiss runs for it.
        if (ClickUtils.isFastDoubleClick()) {
            return
        }
        onDismiss.invoke()
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // The same repeat-tap guard keeps a quick second tap on confirm from firing onConfirmClick
        // again.
        if (ClickUtils.isFastDoubleClick()) {
            return
        }
        onConfirmClick.invoke()
        dismiss()
    }

    private fun onBgClick(view: View) {
        onDismiss.invoke()
        dismiss()
    }

    fun setOutsideCancelable(cancelable: Boolean) {
    }

    override fun initData() {
    }

    override fun initView(view: View?) {
    }

    override fun initListeners() {
        view?.findViewById<Button>(ViewIds.btn_cancel)?.setOnClickListener { onCancelClick(it) }
        view?.findViewById<Button>(ViewIds.btn_confirm)?.setOnClickListener { onConfirmClick(it) }
        // The bg FrameLayout covers the area behind the dialog content, and tapping it counts as
        // cancelling.
        view?.findViewById<FrameLayout>(ViewIds.bg)?.setOnClickListener { onBgClick(it) }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_request_storage_permission
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 点击返回键时的逻辑处理
            onDismiss.invoke()
            dismiss()
        }
        // Returning false leaves the key event unconsumed, so other key handling still receives it
        // after onDismiss and dismiss have run.
        return false
    }
}
