/*
 * Provides a loading dialog built from the dialog_loading layout, with empty data and listener
 * setup.
 */
package app.ui.base

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.android.pelrivik.baseui.R

class LoadingDialog : BaseDialogFragment() {

    override fun getLayoutId() = R.layout.dialog_loading

    override fun initView(view: View) {
        val pbLoading = view.findViewById<ProgressBar>(R.id.pb_loading)
        val tvText = view.findViewById<TextView>(R.id.tv_text)
    }

    override fun initData() {
    }

    override fun initListeners() {
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Returning false leaves key events unhandled, so default dialog key handling such as back
     * still applies.
     */
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        return false
    }
}
