/*
 * A tip dialog with a caller-set title and content and a single submit button. The caller sets
 * title, content (or calls setContentRes) and listener before the view is created. initView writes
 * the texts, and initListeners routes the submit button and the root layout to onClick. Submit
 * notifies the listener and then dismisses, while a tap on the root layout only dismisses, without
 * notifying anyone.
 */
package app.dialog3

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.base.BaseDialogFragment
import app.util2.StringUtils
import com.cylerix.android.keepsafe.R
import com.honor.myclear.mysjql.R as AppR

class CommonTipDialog : BaseDialogFragment(), View.OnClickListener {
    interface SubmitListener {
        fun onSubmit()
    }

    /**
     * When left empty, initView replaces it with the WhatsAppCleaning_Dialoge_Title string.
     */
    var title: String = ""

    var content: String = ""

    /**
     * May stay null, in which case submit only dismisses.
     */
    var listener: SubmitListener? = null

    override fun getLayoutId(): Int {
        return AppR.layout.dialog_common_tip
    }

    override fun initData() {
    }

    override fun initListeners() {
        val confirmView = view?.findViewById<Button?>(R.id.btn_submit)
        confirmView?.setOnClickListener(this)
        view?.findViewById<RelativeLayout?>(R.id.rl_common_tip_dialog)?.setOnClickListener(this)
    }

    /**
     * The listener is called before dismiss, so it runs while the dialog is still attached.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            AppR.id.btn_submit -> {
                listener?.onSubmit()
                dismiss()
            }
            AppR.id.rl_common_tip_dialog -> dismiss()
        }
    }

    override fun initView(view: View?) {
        // The default title is written back into the field, so it also stays for any later
        // initView call.
        if (StringUtils.isEmpty(title)) {
            title = this.getString(AppR.string.WhatsAppCleaning_Dialoge_Title)
        }
        this.view?.findViewById<TextView?>(R.id.tv_title)?.text = title
        this.view?.findViewById<TextView?>(R.id.tv_content)?.text = content
    }

    /**
     * Fragment.getString needs an attached context, so call this only after attachment. It only
     * stores the text, which initView shows later.
     */
    fun setContentRes(resId: Int) {
        content = getString(resId)
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }
}
