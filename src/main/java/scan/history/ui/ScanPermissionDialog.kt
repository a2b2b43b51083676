/*
 * Shows a permission dialog whose confirm button closes it and posts a SyncRecord event on RxBus
 * for subscribers.
 */
package scan.history.ui

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import app.appinstall.scan.SyncRecord
import app.base.ui.BaseDialogFragment
import app.base.ui.RxBus
import com.honor.myclear.mysjql.R
import kotlinx.android.synthetic.main.dialog_scan_permission.*

class ScanPermissionDialog : BaseDialogFragment() {
    override fun getLayoutId(): Int = R.layout.dialog_scan_permission

    override fun initViews(view: View) = Unit

    override fun initData() = Unit

    override fun initListeners() {
        // Dismissal is requested before posting, so subscribers receive SyncRecord after the
        // dialog has begun closing.
        btn_confirm.setOnClickListener {
            dismiss()
            RxBus.getInstance().post(SyncRecord())
        }
    }

    // Returning false leaves key events unconsumed for default dialog handling.
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean = false
}
