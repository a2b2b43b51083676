/*
 * Shows the floating ball hint layout with two buttons. Each button dismisses the dialog, allowing
 * state loss, and then runs a callback that the caller assigns (closeClick or stillUseClick). Both
 * callbacks default to doing nothing. initData attaches the listeners, so the layout view must
 * already exist by then.
 */
package com.cylerix.android.keepsafe.ui.dialog

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import com.cylerix.android.keepsafe.R.id as ViewIds
import com.honor.myclear.mysjql.R
import app.dialog2.BaseDialogFragment

class RemindFloatBallDialog : BaseDialogFragment() {
    override fun bindViews(view: View) {
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_floating_ball_hint
    }

    override fun setupViews() {
    }

    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        return false
    }

    override fun initData() {
        view?.findViewById<Button>(ViewIds.btnClose)!!.setOnClickListener { onCloseClick(it) }
        view?.findViewById<Button>(ViewIds.btnStillUse)!!.setOnClickListener { onStillUseClick(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun onCloseClick(view: View) {
        // Dismissal is requested even if the host has already saved its state, and only then does
        // the caller's callback run.
        dismissAllowingStateLoss()
        closeClick()
    }

    private fun onStillUseClick(view: View) {
        dismissAllowingStateLoss()
        stillUseClick()
    }

    /**
     * Callers set these before showing the dialog; an unassigned one stays an empty lambda, so the
     * tap just dismisses.
     */
    var closeClick: () -> Unit = {}
    var stillUseClick: () -> Unit = {}
}
