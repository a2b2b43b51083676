/*
 * Shows a confirm/cancel tip before image-clean deletion, and tipType picks the body text: 0 gives
 * the delete wording and 1 gives the recycle wording. The caller assigns confirmFunc, and
 * optionally cancelFunc, before the dialog is used. bindViews fills the text, and initData wires
 * the buttons, the outer wrapper and the checkbox. On confirm, a checked checkbox stores a "do not
 * disturb" flag for that tipType in PreferenceHelper, then the dialog closes and confirmFunc runs.
 */
package com.cylerix.android.keepsafe.ui.dialog

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.TextView

import com.cylerix.android.keepsafe.R.id as ViewIds
import com.honor.myclear.mysjql.R

import app.util2.PreferenceHelper
import app.dialog2.BaseDialogFragment

class ImageCleanDeleteTipDialog(val tipType: Int) : BaseDialogFragment() {
    /**
     * Has no default, so it must be assigned before the confirm button is pressed, or invoking it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var confirmFunc: () -> Unit
    var cancelFunc: () -> Unit = {}

    override fun getLayoutId(): Int {
        return R.layout.dialog_imageclean_delete_tip
    }

    override fun setupViews() {

    }

    override fun bindViews(view: View) {
        // Any tipType other than 0 or 1 leaves the layout's own text in tvContent.
        if (tipType == 0) {
            getView()?.findViewById<TextView>(ViewIds.tvContent)!!.text = context?.getString(
                R.string.PictureCleanup_DeleteDialoge_Content
            )
        } else if (tipType == 1) {
            getView()?.findViewById<TextView>(ViewIds.tvContent)!!.text = context?.getString(
                R.string.Picturecleaning_RecycleContent
            )
        }

    }

    override fun initData() {
        view?.findViewById<TextView>(ViewIds.btnCancel)!!.setOnClickListener { onCancelClick(it) }
        view?.findViewById<TextView>(ViewIds.btnConfirm)!!.setOnClickListener { onConfirmClick(it) }
        view?.findViewById<RelativeLayout>(ViewIds.vgWrapper)!!.setOnClickListener { onWrapperClick(it) }
        view?.findViewById<CheckBox>(ViewIds.cbNotdisturb)!!
            .setOnCheckedChangeListener(ImageCleanDeleteTipDialog.CheckedListener())
    }

    /**
     * Tapping the wrapper runs cancelFunc without dismissing the dialog, unlike the cancel button.
     */
    private fun onWrapperClick(it: View) {
        cancelFunc.invoke()
    }

    private fun onConfirmClick(it: View) {
        val cb = getView()?.findViewById<CheckBox>(ViewIds.cbNotdisturb)!!
        // The preference key depends on tipType; for any other value nothing is saved, even when
        // the box is checked.
        if (cb.isChecked) {
            if (tipType == 0) {
                PreferenceHelper.getInstance().putBoolean("image_clean_donot_disturb", true)
            } else if (tipType == 1) {
                PreferenceHelper.getInstance().putBoolean("image_move_to_trash_donot_disturb", true)
            }
        }
        dismiss()
        confirmFunc.invoke()
    }

    private fun onCancelClick(it: View) {
        dismiss()
        cancelFunc.invoke()
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    class CheckedListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {

        }

    }

    companion object
}
