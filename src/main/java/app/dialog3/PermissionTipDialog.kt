/*
 * Shows a Wi-Fi permission tip whose taps are reported through the confirmClick lambda that the
 * caller assigns. Tapping the panel or the confirm button runs that lambda without dismissing.
 * Only the close icon dismisses, and onKey returns false so key events stay unconsumed.
 */
package app.dialog3

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import app.dialog2.BaseDialogFragment
import com.honor.myclear.mysjql.R
import kotlinx.android.synthetic.main.dialog_wifi_permission_tip.*

/**
 * WiFi权限提示弹框
 */
class PermissionTipDialog : BaseDialogFragment() {

    lateinit var confirmClick: () -> Unit

    override fun getLayoutId(): Int {
        return R.layout.dialog_wifi_permission_tip
    }

    override fun setupViews() {
    }

    override fun bindViews(view: View) {
    }

    override fun initData() {
        vgPannel.setOnClickListener(this::onPanelClicked)

        ivClose.setOnClickListener(this::onCloseClicked)
        btnConfirm.setOnClickListener(this::onConfirmClicked)
    }

    private fun onCloseClicked(view: View) {
        dismiss()

    }

    private fun onPanelClicked(view: View) {
        // If the caller never assigned confirmClick, the tap does nothing instead of throwing on
        // the unset lateinit.
        if (this::confirmClick.isInitialized) {
            confirmClick.invoke()
        }
    }


    private fun onConfirmClicked(view: View) {
        if (this::confirmClick.isInitialized) {
            confirmClick.invoke()
        }
    }


    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

}
