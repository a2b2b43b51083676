/*
 * A single-button dialog that tells the user which permission to grant. Its text comes from a
 * template resource whose "%s" is replaced by the permission name, and the name is then colored.
 * setPermission and setOriginId only store values that bindViews reads, so they must be called
 * before the views are bound. The go button hands control to confirmClick without closing the
 * dialog, and tapping the outer layout only dismisses it.
 */
package com.cylerix.android.keepsafe.ui.dialog

import android.content.DialogInterface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import com.cylerix.android.keepsafe.R.id as ViewIds
import com.honor.myclear.mysjql.R

import app.dialog2.BaseDialogFragment

class PermissonSingleDialog: BaseDialogFragment() {
    private var permissionName = ""
    /**
     * The template used when setOriginId is never called.
     */
    private var mOriginId: Int = R.string.PhoneBoost_AccessibilityPermission_Dialoge1
    var confirmClick: () -> Unit = {}
    override fun setupViews() {
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_accelerate_single
    }

    override fun bindViews(view: View?) {
        var feature = getString(mOriginId)
        val startSelectionIndex = feature.indexOf("%s")
        feature = feature.replace("%s", this.permissionName)
        val spanable = SpannableString(feature)
        // The span covers exactly the name: with "%s" at index 4 and the name "Storage", it runs
        // from 4 to 11.
        val endSelectionIndex = startSelectionIndex + this.permissionName.length
        val span = ForegroundColorSpan(context!!.resources.getColor(R.color.t3))
        spanable.setSpan(span, startSelectionIndex, endSelectionIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        getView()?.findViewById<TextView>(ViewIds.tvDesc)!!.text = spanable
    }

    override fun initData() {
        view?.findViewById<Button>(ViewIds.btnGo)!!.setOnClickListener { onGoClick(it) }
        view?.findViewById<RelativeLayout>(ViewIds.vgWhole)!!.setOnClickListener { onWholeClick(it) }
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    private fun onWholeClick(it: View) {
        dismiss()
    }

    private fun onGoClick(it: View) {
        confirmClick.invoke()
    }

    fun setPermission(permission: String) {
        permissionName = permission
    }

    fun setOriginId(originId: Int) {
        mOriginId = originId
    }
}
