/*
 * A bottom tip dialog whose submit button hands the caller's resultCode to listener and then
 * dismisses. The caller sets the texts, resultCode and listener before the views are bound.
 * bindViews fills the title, the content and the button label, swapping in default strings for an
 * empty title or submitText. initData routes the submit button and the root layout to onClick, and
 * a tap on the root layout dismisses without calling the listener.
 */
package app.dialog3

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import app.dialog2.BaseDialogFragment
import app.util2.StringUtils
import com.cylerix.android.keepsafe.R
import com.honor.myclear.mysjql.R as AppR

class ConfirmTipDialog : BaseDialogFragment(), View.OnClickListener {
    interface ConfirmListener {
        fun onConfirm2(code: Int?)
    }

    var title: String = ""
    var content: String = ""
    var submitText: String = ""
    /**
     * Handed unchanged to onConfirm2, so the listener receives null when no code was set.
     */
    var resultCode: Int? = null

    var listener: ConfirmListener? = null

    override fun getLayoutId(): Int {
        return AppR.layout.dialog_bom_tip_common
    }

    override fun initData() {
        val confirmView = view?.findViewById<Button?>(R.id.btn_submit)
        confirmView?.setOnClickListener(this)
        view?.findViewById<RelativeLayout?>(R.id.rl_common_dialog)?.setOnClickListener(this)
    }

    override fun setupViews() {
    }

    /**
     * The listener runs before dismiss, and only on submit.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            AppR.id.btn_submit -> {
                listener?.onConfirm2(resultCode)
                dismiss()
            }
            AppR.id.rl_common_dialog -> dismiss()
        }
    }

    override fun bindViews(view: View?) {
        // Defaults are stored back into the fields. For example, a submitText left empty becomes
        // the dialog_btn_confirm string and keeps that value afterwards.
        if (StringUtils.isEmpty(title)) {
            title = this.getString(AppR.string.WhatsAppCleaning_Dialoge_Title)
        }

        if (StringUtils.isEmpty(submitText)) {
            submitText = this.getString(AppR.string.dialog_btn_confirm)
        }
        this.view?.findViewById<TextView?>(R.id.tv_title)?.text = title
        this.view?.findViewById<TextView?>(R.id.tv_content)?.text = content
        this.view?.findViewById<Button?>(R.id.btn_submit)?.text = submitText
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }
}
