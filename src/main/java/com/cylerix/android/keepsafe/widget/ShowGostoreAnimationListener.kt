/*
 * Runs when the store panel's slide-in animation ends: it records that the store prompt was shown
 * and makes the panel VISIBLE, which exposes its go-to-store button.
 */
package com.cylerix.android.keepsafe.widget

import android.view.View
import android.view.animation.Animation
import android.widget.RelativeLayout
import com.cylerix.android.keepsafe.R
import analytics.event2.EventTracker

internal class ShowGostoreAnimationListener(private val gradeView: GradeView) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {

    }

    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        EventTracker.trackEventDelayed("RateMe_Gostore_Show")
        gradeView.findViewById<RelativeLayout>(R.id.rl_gp)?.visibility = View.VISIBLE

    }
}
