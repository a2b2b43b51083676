/*
 * A dialog fragment that inflates dialog_loading and returns false from onKey. bindViews looks up
 * pb_loading and tv_text but does nothing further with them. The dismiss override only calls the
 * base method.
 */
package app.dialog3

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.dialog2.BaseDialogFragment
import com.honor.myclear.mysjql.R

class LoadingDialog : BaseDialogFragment() {
    override fun getLayoutId(): Int = R.layout.dialog_loading

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    override fun bindViews(view: View) {
        val loadingImageView: ProgressBar = view.findViewById(R.id.pb_loading)
        val loadingTextView: TextView = view.findViewById(R.id.tv_text)
    }

    override fun setupViews() {

    }

    override fun initData() {
    }

    override fun dismiss() {
        super.dismiss()
    }
}
