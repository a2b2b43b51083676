/*
 * Shows a dialog that only inflates dialog_scan_animation. Its setup hooks do nothing, and onKey
 * returns false, which leaves key events, Back included, to default handling.
 */
package scan.history.ui

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import app.base.ui.BaseDialogFragment
import com.honor.myclear.mysjql.R

class ScanAnimationDialog : BaseDialogFragment() {
    override fun getLayoutId(): Int = R.layout.dialog_scan_animation

    override fun initViews(view: View) = Unit

    override fun initData() = Unit

    override fun initListeners() = Unit

    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean = false
}
