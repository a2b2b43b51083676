/*
 * Runs when the feedback panel's slide-in animation ends: it records that the feedback box was
 * shown, makes the panel VISIBLE, and puts focus in its text field.
 */
package com.cylerix.android.keepsafe.widget

import android.view.View
import android.view.animation.Animation
import android.widget.EditText
import android.widget.RelativeLayout
import com.cylerix.android.keepsafe.R
import analytics.event2.EventTracker

internal class ShowFeedbackAnimationListener(private val gradeView: GradeView) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {

    }

    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        EventTracker.trackEventDelayed("RateMe_Feedback_Show")
        gradeView.findViewById<RelativeLayout>(R.id.rl_edt)?.visibility = View.VISIBLE
        // Focus is requested only after the panel is visible.
        gradeView.findViewById<EditText>(R.id.edt_content)?.requestFocus()
    }
}
