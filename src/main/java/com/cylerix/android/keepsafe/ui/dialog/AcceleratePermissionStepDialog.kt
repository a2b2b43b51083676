/*
 * Shows a dialog that guides the user through granting the deep-accelerate permissions that are
 * still missing. bindViews asks PermissionChecker for the missing keys, hides the row of each key
 * not in that list, and numbers the remaining rows' step images in the fixed order usage,
 * accessibility, background. Both the whole accelerate area and the continue button log an event
 * for the current step and then call continueClick. markPermissionGranted and
 * markPermissionRevoked restyle one row and its checkbox by key, and setStep changes the step and
 * rewrites the step tip. Set continueClick before the user can tap.
 */
package com.cylerix.android.keepsafe.ui.dialog

import android.Manifest
import android.content.DialogInterface
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.honor.myclear.mysjql.R

import app.dialog2.BaseDialogFragment
import app.util3.PermissionChecker

import kotlinx.android.synthetic.main.dialog_accelerate_permission_step.*

class AcceleratePermissionStepDialog : BaseDialogFragment() {
    // Starts as the count of missing permissions in bindViews and is replaced by setStep; only the
    // values 1 and 2 produce analytics events.
    private var step: Int = 0

    private var permissions = arrayListOf<String>()

    // Step icons of the visible rows, in display order; it is cleared at the start of bindViews so
    // a second bind does not append duplicates.
    private var stepImages = arrayListOf<ImageView>()


    // No-op by default; the dialog neither dismisses nor advances the step on continue, so the
    // caller's lambda must do that.
    var continueClick: () -> Unit = {}

    override fun initData() {
        // The accelerate area and btnContinue run the same logic, so either tap counts as
        // continuing.
        vgAccelerate.setOnClickListener {
            if (step == 1) {
                logEvent("PhoneBoost_PermissionApplication3_1_Check_Click")
            } else if (step == 2) {
                logEvent("PhoneBoost_PermissionApplication3_2_Check_Click")
            }
            continueClick()
        }
        // Closing only logs and dismisses; continueClick is not called.
        ivClose.setOnClickListener {
            logEvent("PhoneBoost_DeepFreeMemoryPermissionDialog_Close_Click")
            dismiss()
        }
        btnContinue.setOnClickListener {
            if (step == 1) {
                logEvent("PhoneBoost_PermissionApplication3_1_Check_Click")
            } else if (step == 2) {
                logEvent("PhoneBoost_PermissionApplication3_2_Check_Click")
            }
            continueClick()
        }
    }

    override fun bindViews(view: View) {
        stepImages.clear()
        permissions = PermissionChecker.getDeepAccelerateMissingPermissions(context)
        // With two missing permissions, for example, step starts at 2.
        step = permissions.size

        // True when usage access is in the missing list, which keeps its row visible.
        val hasStateAccess = permissions.contains(Manifest.permission.PACKAGE_USAGE_STATS)
        if (!hasStateAccess) {
            vgStatus.visibility = View.GONE
        } else {
            stepImages.add(ivUsage)
        }

        val hasAutoService = permissions.contains(Manifest.permission.BIND_ACCESSIBILITY_SERVICE)
        if (!hasAutoService) {
            vgAccessibility.visibility = View.GONE
        } else {
            stepImages.add(ivAccessibility)
        }

        // This is a custom key, not a Manifest constant, so PermissionChecker's list and callers of
        // markPermissionGranted and markPermissionRevoked must use the same string.
        val hasBackground = permissions.contains("BACKGROUND_POP")
        if (!hasBackground) {
            vgBackground.visibility = View.GONE
        } else {
            stepImages.add(ivBackground)
        }

        // stepImages has at most three entries, one per row, so indexing these three drawables
        // stays in range; if only accessibility and background are missing, accessibility gets
        // step1 and background gets step2.
        val stepImageRes = intArrayOf(
            R.drawable.ic_permission_step1,
            R.drawable.ic_permission_step2,
            R.drawable.ic_permission_step3
        )
        stepImages.forEachIndexed { index, imageView ->
            imageView.setImageResource(stepImageRes[index])
        }

        tvAssist.text = PermissionChecker.getPermissionLabel(context!!)
    }

    override fun setupViews() {

    }

    override fun getLayoutId() = R.layout.dialog_accelerate_permission_step

    // Returning false leaves key events, the back key included, to default handling.
    override fun onKey(dlg: DialogInterface?, keyCode: Int, event: KeyEvent?) = false

    // Keys other than the three handled here are ignored.
    fun markPermissionGranted(permission: String) {
        when (permission) {
            Manifest.permission.BIND_ACCESSIBILITY_SERVICE -> {
                tvAssist.setTipActive()
                cbAssist.isChecked = true
            }
            Manifest.permission.PACKAGE_USAGE_STATS -> {
                tvUsage.setTipActive()
                cbUsage.isChecked = true
            }
            "BACKGROUND_POP" -> {
                tvBackground.setTipActive()
                cbBackground.isChecked = true
            }
        }
    }

    fun setStep(step: Int) {
        this.step = step
        if (step == 1) {
            logEvent("PhoneBoost_PermissionApplication3_1_Check_Show")
        } else if (step == 2) {
            logEvent("PhoneBoost_PermissionApplication3_2_Check_Show")
        }
        val content = getString(R.string.PhoneBoost_PermissionApplicationStepContent)
        // Without a placeholder the method returns before touching tvStepTip, but step and the
        // show event are already updated.
        val index = content.indexOf("%s")
        if (index < 0) {
            return
        }
        // Every "%s" is replaced, yet both spans cover exactly one character at the first
        // placeholder; "Step %s" with step 2 becomes "Step 2" with only the "2" coloured and
        // resized.
        val format = content.replace("%s", step.toString())
        val stepContent = SpannableString(format)
        stepContent.setSpan(ForegroundColorSpan(context!!.resources.getColor(R.color.t3)), index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val spNumberSize = context!!.resources.getDimensionPixelSize(R.dimen.sp16)
        stepContent.setSpan(AbsoluteSizeSpan(spNumberSize), index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvStepTip.text = stepContent
    }

    // The `!!` throws when the fragment has no context, so call this only while attached.
    private fun TextView?.setTipActive() {
        this?.setTextColor(this@AcceleratePermissionStepDialog.context?.let {
            ContextCompat.getColor(it, R.color.t1)
        }!!)
        this?.textSize = 16f
        this?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

    // Without a context the colour is left unchanged, but the size and typeface are still reset.
    private fun TextView?.setTipInactive() {
        this@AcceleratePermissionStepDialog.context?.let {
            val color = ContextCompat.getColor(it, R.color.t4)
            this?.setTextColor(color)
        }
        this?.textSize = 14f
        this?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }

    // Mirrors markPermissionGranted: clears the checkbox and restores the normal tip style for the
    // same three keys.
    fun markPermissionRevoked(permission: String) {
        when (permission) {
            Manifest.permission.BIND_ACCESSIBILITY_SERVICE -> {
                tvAssist.setTipInactive()
                cbAssist.isChecked = false
            }
            Manifest.permission.PACKAGE_USAGE_STATS -> {
                tvUsage.setTipInactive()
                cbUsage.isChecked = false
            }
            "BACKGROUND_POP" -> {
                tvBackground.setTipInactive()
                cbBackground.isChecked = false
            }
        }
    }

}
