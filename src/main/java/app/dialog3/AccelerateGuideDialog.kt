/*
 * A dialog that shows or hides four views, v_null_0 to v_null_3, according to state, and closes
 * when either btn_confirm or the root layout vgWhole is tapped. bindViews reads state once, so
 * state must be set before it runs. Values other than 1, 2 or 3 leave every view as the layout
 * declares it.
 */
package app.dialog3

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.dialog2.BaseDialogFragment
import com.honor.myclear.mysjql.R

class AccelerateGuideDialog : BaseDialogFragment() {
    /**
     * Selects the visible pair: 1 shows v_null_2 and v_null_3, 2 shows v_null_0 and v_null_3, and
     * 3 shows v_null_0 and v_null_1. The other two views are GONE in each case.
     */
    var state = 1
    override fun getLayoutId() = R.layout.dialog_game_accelerate_guide3
    override fun bindViews(view: View) {
        when (state) {
            1 -> {
                getView()?.findViewById<View>(R.id.v_null_0)?.visibility = View.GONE
                getView()?.findViewById<View>(R.id.v_null_1)?.visibility = View.GONE
                getView()?.findViewById<View>(R.id.v_null_2)?.visibility = View.VISIBLE
                getView()?.findViewById<View>(R.id.v_null_3)?.visibility = View.VISIBLE
            }
            2 -> {
                getView()?.findViewById<View>(R.id.v_null_0)?.visibility = View.VISIBLE
                getView()?.findViewById<View>(R.id.v_null_1)?.visibility = View.GONE
                getView()?.findViewById<View>(R.id.v_null_2)?.visibility = View.GONE
                getView()?.findViewById<View>(R.id.v_null_3)?.visibility = View.VISIBLE
            }
            3 -> {
                getView()?.findViewById<View>(R.id.v_null_0)?.visibility = View.VISIBLE
                getView()?.findViewById<View>(R.id.v_null_1)?.visibility = View.VISIBLE
                getView()?.findViewById<View>(R.id.v_null_2)?.visibility = View.GONE
                getView()?.findViewById<View>(R.id.v_null_3)?.visibility = View.GONE
            }
        }
    }

    override fun setupViews() {
    }

    override fun initData() {
        // Because of the !!, a layout without btn_confirm or vgWhole throws when initData runs.
        getView()?.findViewById<TextView>(R.id.btn_confirm)!!.setOnClickListener {
            onConfirmClick(
                it
            )
        }
        getView()?.findViewById<RelativeLayout>(R.id.vgWhole)!!.setOnClickListener { onWholeClick(it) }
    }

    /**
     * Returning false leaves every key, including back, to default dialog handling.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    override fun onViewsReady() {
        setRootView(getView()?.findViewById<View>(R.id.vgWhole))
    }

    /**
     * Any tap that reaches vgWhole dismisses the dialog, just as confirm does.
     */
    private fun onWholeClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        dismiss()
    }
}
