/*
 * A dialog that offers to open auto-start settings. Tapping the bg frame only dismisses it.
 * Tapping the open button dismisses it first, then records the More_Quitpop_Click event through
 * the delayed tracker, and then asks AutoStartPermissions to show its check dialog against the
 * hosting activity.
 */
package app.dialog3

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import app.dialog2.BaseDialogFragment
import analytics.event2.EventTracker
import app.util3.AutoStartPermissions
import com.cylerix.android.keepsafe.R
import com.honor.myclear.mysjql.R as AppR

class AutoStartDialog : BaseDialogFragment() {
    override fun getLayoutId(): Int {
        return AppR.layout.dialog_auto_start
    }

    override fun initData() {
        // A tap here closes the dialog without recording any analytics event.
        view!!.findViewById<FrameLayout>(R.id.bg).setOnClickListener { v: View? ->
            this.onCloseClick(
                v
            )
        }
        view!!.findViewById<Button>(R.id.btn_open).setOnClickListener { v: View? ->
            this.onOpenSettingsClick(
                v
            )
        }
    }

    override fun setupViews() {
    }

    override fun bindViews(root: View) {
    }

    private fun onCloseClick(v: View?) {
        this.dismiss()
    }

    private fun onOpenSettingsClick(v: View?) {
        this.dismiss()
        EventTracker.trackEventDelayed("More_Quitpop_Click")
        // activity is read after dismiss and is handed over unchanged, together with a null second
        // argument.
        AutoStartPermissions.showAutoStartCheckDialog(this.activity, null)
    }

    /**
     * Returning false does not consume keys, so back keeps its default behaviour.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }
}
