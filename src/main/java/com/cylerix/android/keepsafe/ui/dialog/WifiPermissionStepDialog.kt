/*
 * Walks the user through a permission step: it shows the step number in a styled tip line and
 * marks the service and location rows as granted or revoked. setStep, onPermissionGranted and
 * onPermissionRevoked post their work onto the panel view, so it runs on the UI thread later. If
 * the view does not exist yet, the call is dropped. Each posted task first checks that the
 * activity is present and not finishing before touching views. Tapping the panel or continue runs
 * continueClick without dismissing; close only dismisses.
 */
package com.cylerix.android.keepsafe.ui.dialog

import android.content.DialogInterface
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cylerix.android.keepsafe.R.id as ViewIds
import com.honor.myclear.mysjql.R
import app.dialog2.BaseDialogFragment

class WifiPermissionStepDialog : BaseDialogFragment() {
    /**
     * Assigned by the caller; both the panel and the continue button invoke it, and the dialog
     * stays open.
     */
    var continueClick: () -> Unit = {}
    override fun getLayoutId(): Int {
        return R.layout.dialog_wifi_permission_step
    }

    override fun bindViews(view: View) {
        // Step 2 is requested while views are bound, but applyStep runs only once the panel's
        // posted task executes.
        setStep(2)
    }

    override fun setupViews() {
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    override fun initData() {
        view?.findViewById<LinearLayout>(ViewIds.vgPannel)?.setOnClickListener { onPanelClick(it) }
        view?.findViewById<ImageView>(ViewIds.ivClose)?.setOnClickListener { onCloseClick(it) }
        view?.findViewById<Button>(ViewIds.btnContinue)?.setOnClickListener { onContinueClick(it) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onPanelClick(view: View) {
        continueClick()
    }

    private fun onContinueClick(view: View) {
        continueClick()
    }

    fun onPermissionGranted(permissionName: String) {
        view?.findViewById<LinearLayout>(ViewIds.vgPannel)?.post {
            showPermissionGranted(permissionName)
        }
    }

    private fun showPermissionGranted(permissionName: String) {
        val activity = activity
        if (activity != null && !activity.isFinishing) {
            // Only these two exact names have an effect; any other string leaves the rows
            // untouched. Each branch restyles the label and ticks its checkbox.
            when (permissionName) {
                "PERMISSION_SERVICE" -> {
                    styleActive(view?.findViewById(ViewIds.tvService))
                    view?.findViewById<CheckBox>(ViewIds.cbService)?.isChecked = true
                }
                "PERMISSION_LOCATION" -> {
                    styleActive(view?.findViewById(ViewIds.tvLocation))
                    view?.findViewById<CheckBox>(ViewIds.cbLocation)?.isChecked = true
                }
            }
        }
    }

    fun onPermissionRevoked(permissionName: String) {
        view?.findViewById<LinearLayout>(ViewIds.vgPannel)?.post {
            showPermissionRevoked(permissionName)
        }
    }

    private fun showPermissionRevoked(permissionName: String) {
        val activity = activity
        if (activity != null && !activity.isFinishing) {
            // Mirrors showPermissionGranted: the label goes back to the inactive style and the
            // checkbox is cleared.
            when (permissionName) {
                "PERMISSION_SERVICE" -> {
                    styleInactive(view?.findViewById(ViewIds.tvService))
                    view?.findViewById<CheckBox>(ViewIds.cbService)?.isChecked = false
                }
                "PERMISSION_LOCATION" -> {
                    styleInactive(view?.findViewById(ViewIds.tvLocation))
                    view?.findViewById<CheckBox>(ViewIds.cbLocation)?.isChecked = false
                }
            }
        }
    }

    fun setStep(step: Int) {
        view?.findViewById<LinearLayout>(ViewIds.vgPannel)?.post {
            applyStep(step)
        }
    }

    /**
     * Last step applied by applyStep; it is written only there, after the activity check passes.
     */
    private var step = 0

    private fun applyStep(step: Int) {
        val activity = activity
        if (activity != null && !activity.isFinishing) {
            this.step = step
            when (this.step) {
                // A show event is logged only for steps 1 and 2; other values update the text
                // without logging.
                1 -> logEvent("PhoneBoost_PermissionApplication3_1_Check_Show")
                2 -> logEvent("PhoneBoost_PermissionApplication3_2_Check_Show")
            }
            val src = getString(R.string.PhoneBoost_PermissionApplicationStepContent)
            // keyStart is the index of the first "%s" in the template. If the template were "Step
            // %s", keyStart is 5; with step 2 the text becomes "Step 2", and the spans cover index
            // 5 to 6, which is the digit.
            val keyStart = src.indexOf("%s")
            if (keyStart >= 0) {
                // replace substitutes every "%s", but the spans below style only the first
                // position, and only one character of it.
                val dst = src.replace("%s", step.toString())
                val result = SpannableString(dst)

                val color = context!!.resources.getColor(R.color.t3)
                result.setSpan(
                    ForegroundColorSpan(color),
                    keyStart, keyStart + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The size is a pixel value read from a dimension resource, so AbsoluteSizeSpan
                // receives pixels.
                val keyColorSize = context!!.resources.getDimensionPixelSize(R.dimen.sp16)
                result.setSpan(
                    AbsoluteSizeSpan(keyColorSize),
                    keyStart, keyStart + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The tip text changes only when the template contains "%s"; otherwise the
                // existing text is kept.
                view?.findViewById<TextView>(ViewIds.tvStepTip)?.text = result
            }
        }
    }

    /**
     * The color is set only while a context is attached, but the 14sp size and normal typeface are
     * applied either way.
     */
    fun styleInactive(textView: TextView?) {
        context?.let {
            val color = ContextCompat.getColor(it, R.color.t4)
            textView?.setTextColor(color)
        }

        textView?.textSize = 14f
        textView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }

    /**
     * This is the granted style: color t1, 16sp and bold. Like styleInactive, it skips only the
     * color when there is no context.
     */
    fun styleActive(textView: TextView?) {
        context?.let {
            val color = ContextCompat.getColor(it, R.color.t1)
            textView?.setTextColor(color)
        }

        textView?.textSize = 16f
        textView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

    companion object
}
