/*
 * A first-run privacy consent dialog that the user cannot cancel. The cancel button finishes the
 * host activity, and agreeing stores "is_agreed_privacy_policy" in PreferenceHelper before running
 * onCoutinue and dismissing. It extends a different base class from the other dialogs, whose hooks
 * initView, initListeners and initData set the text, the buttons and non-cancelability.
 * applyPolicyLinks formats a confirmation sentence around the policy and terms titles, then turns
 * each title into a colored, tappable link that opens a page in the in-app browser.
 */
package com.cylerix.android.keepsafe.ui.dialog

import android.content.DialogInterface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import com.cylerix.android.keepsafe.R.id as ViewIds
import com.cylerix.android.keepsafe.ui.browser.BrowserWebActivity
import com.honor.myclear.mysjql.R

import app.base.ui.AppContext
import app.util2.PreferenceHelper
import app.ui.base.BaseDialogFragment

class PrivacyPolicyDialog constructor() : BaseDialogFragment() {
    /**
     * Runs after the agreement flag is saved and before the dialog is dismissed.
     */
    var onCoutinue: () -> Unit = {}
    
    override fun getLayoutId(): Int {
        return R.layout.dialog_privacy_policy
    }

    override fun initView(view: View?) {
        applyPolicyLinks(getView()?.findViewById<TextView>(ViewIds.tvPolicyAndService)!!)
    }

    override fun initListeners() {
        view?.findViewById<TextView>(ViewIds.cancel_button)?.setOnClickListener {
            onCancelClick(it)
        }
        view?.findViewById<TextView>(ViewIds.confirm_button)?.setOnClickListener {
            onAgreeClick(it)
        }
    }

    fun applyPolicyLinks(textView: TextView) {
        val policy = getString(R.string.PrivatePolicy)
        val service = getString(R.string.TermsOfService)
        // Both titles are formatted into the sentence, so their positions are found afterwards by
        // searching the finished text.
        val confirmText = getString(R.string.home_firstpage_confirm, policy, service)
        val psc = ForegroundColorSpan(resources.getColor(R.color.t3))
        val ssc = ForegroundColorSpan(resources.getColor(R.color.t3))
        // updateDrawState paints the link in t3 and removes the default underline, so the title
        // matches its color span instead of showing standard link styling.
        val pc = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The browser starts from the application context in a new task, with the
                // localized title as its heading.
                BrowserWebActivity.startBrowserInNewTask(AppContext.getInstance().application, getString(R.string.PrivatePolicy), "https://www.apps.example/privacy-policy.html",true,false)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.t3)
                ds.isUnderlineText = false
            }
        }
        val sc = object : ClickableSpan() {
            override fun onClick(widget: View) {
                BrowserWebActivity.startBrowserInNewTask(AppContext.getInstance().application, getString(R.string.TermsOfService), "https://vendor.example/terms-service.html", true, false)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.t3)
                ds.isUnderlineText = false
            }
        }
        // Each title's range gets two spans, a color span and a clickable span, over the same
        // start and end.
        val start0 = confirmText.indexOf(policy)
        val end0 = start0 + policy.length
        val start1 = confirmText.indexOf(service)
        val end1 = start1 + service.length
        val spannableStringBuilder = SpannableStringBuilder(confirmText)
        spannableStringBuilder.setSpan(
                psc,
                start0,
                end0,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableStringBuilder.setSpan(
                pc,
                start0,
                end0,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableStringBuilder.setSpan(
                ssc,
                start1,
                end1,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableStringBuilder.setSpan(
                sc,
                start1,
                end1,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the titles
        // would only be colored.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spannableStringBuilder
    }

    override fun initData() {
        // With isCancelable false, back presses and touches outside cannot dismiss the dialog, so
        // the user has to choose one of the two buttons.
        isCancelable = false
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Reports every key event as handled.
        return true
    }


    private fun onCancelClick(it: View) {
        // Declining closes the hosting activity, not just the dialog.
        activity?.finish()
    }

    private fun onAgreeClick(it: View) {
        PreferenceHelper.getInstance().putBoolean("is_agreed_privacy_policy", true)
        onCoutinue.invoke()
        dismiss()
    }
}
