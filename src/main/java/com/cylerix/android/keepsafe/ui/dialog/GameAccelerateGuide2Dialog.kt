/*
 * Shows a simple guide dialog in which cancel and taps on the whole area dismiss it, while confirm
 * only calls confirmClick.
 */
package com.cylerix.android.keepsafe.ui.dialog

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View

import com.honor.myclear.mysjql.R

import app.dialog2.BaseDialogFragment

import kotlinx.android.synthetic.main.dialog_game_accelerate_guide2.*

class GameAccelerateGuide2Dialog : BaseDialogFragment() {

    // No-op by default; confirm does not dismiss, so the caller must close the dialog if needed.
    var confirmClick: () -> Unit = {}

    override fun initData() {
        btn_cancel.setOnClickListener {
            dismiss()
        }
        btn_confirm.setOnClickListener {
            confirmClick()
        }
        vgWhole.setOnClickListener {
            dismiss()
        }
    }

    override fun setupViews() {

    }

    override fun bindViews(view: View?) {

    }

    override fun getLayoutId() = R.layout.dialog_game_accelerate_guide2

    // Returning false leaves the back key to default handling.
    override fun onKey(dlg: DialogInterface?, keyCode: Int, event: KeyEvent?) = false

}
