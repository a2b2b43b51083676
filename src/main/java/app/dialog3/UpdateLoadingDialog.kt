/*
 * A dialog fragment that inflates dialog_update_loading with no view binding or data setup. It
 * returns false from onKey, so keys get default handling.
 */
package app.dialog3

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import app.dialog2.BaseDialogFragment
import com.honor.myclear.mysjql.R

class UpdateLoadingDialog: BaseDialogFragment()  {
    override fun getLayoutId() = R.layout.dialog_update_loading

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    override fun bindViews(view: View) {

    }

    override fun setupViews() {

    }

    override fun initData() {

    }
}
