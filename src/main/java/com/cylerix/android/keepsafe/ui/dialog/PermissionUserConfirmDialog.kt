/*
 * Asks the user to confirm a background permission and offers three caller-supplied callbacks, one
 * each for the not-sure, confirm and close controls. bindViews and applyConfirmDescription build
 * the description the same way: they substitute the permission name into a template string and
 * color it, and differ only in which template they use. applyConfirmDescription can be called
 * later to swap the text in the view already shown. Only the close control dismisses the dialog
 * itself and logs an event; the other two leave dismissal to their callbacks.
 */
package com.cylerix.android.keepsafe.ui.dialog

import android.content.DialogInterface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.cylerix.android.keepsafe.R.id as ViewIds
import com.honor.myclear.mysjql.R

import app.dialog2.BaseDialogFragment

class PermissionUserConfirmDialog : BaseDialogFragment() {
    var notSureClick: () -> Unit = {}
    var confirmClick: () -> Unit = {}
    var closeClick: () -> Unit = {}
    override fun setupViews() {

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_permission_confirm
    }

    override fun bindViews(view: View) {
        val ctx = context!!
        var str = ctx.getString(R.string.Houtai_PermissionCheckDialoge_Content1)
        val key = ctx.getString(R.string.PhoneBoost_HouTaiPermission)
        // The index is taken before replace, so it marks where the key starts in the new string;
        // for example, with "Allow %s now" and a ten-character key, start is 6.
        val start = str.indexOf("%s")
        str = str.replace("%s", key)
        val spanable = SpannableString(str)
        val span = ForegroundColorSpan(ctx.resources.getColor(R.color.bg_deep_permission_user_confirm))
        // The span runs from one character before the key to one character after it, so in that
        // example it covers 5 to 17 and takes in the characters around the placeholder.
        spanable.setSpan(span, start - 1, start + key.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        getView()?.findViewById<TextView>(ViewIds.tvConfirmDesc)!!.text = spanable
    }

    override fun initData() {
        view?.findViewById<TextView>(ViewIds.btnNotSure)!!.setOnClickListener { onNotSureClick(it) }
        view?.findViewById<TextView>(ViewIds.btnConfirm)!!.setOnClickListener { onConfirmClick(it) }
        view?.findViewById<ImageView>(ViewIds.ivClose)!!.setOnClickListener { onCloseClick(it) }
    }

    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        return false
    }

    private fun onNotSureClick(it: View) {
        notSureClick.invoke()
    }

    private fun onConfirmClick(it: View) {
        confirmClick.invoke()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun applyConfirmDescription() {
        // Returns without changing anything when the fragment no longer has a context.
        val ctx = context ?: return
        var str = ctx.getString(R.string.Houtai_PermissionCheckDialoge_Content3)
        val key = ctx.getString(R.string.PhoneBoost_HouTaiPermission)
        val start = str.indexOf("%s")
        str = str.replace("%s", key)
        val spanable = SpannableString(str)
        val span = ForegroundColorSpan(ctx.resources.getColor(R.color.bg_deep_permission_user_confirm))
        spanable.setSpan(span, start - 1, start + key.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        view?.findViewById<TextView>(ViewIds.tvConfirmDesc)!!.text = spanable
    }

    private fun onCloseClick(it: View) {
        logEvent("PhoneBoost_PermissionApplication4_CheckDialog_Close_Click")
        // Uses the state-loss-tolerant dismissal, so closing does not fail if the host has already
        // saved its state; closeClick runs after the dismissal.
        dismissAllowingStateLoss()
        closeClick.invoke()
    }
}
