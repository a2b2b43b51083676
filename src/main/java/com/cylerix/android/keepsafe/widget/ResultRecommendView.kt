/*
 * Vertical list of recommendation cards that populate rebuilds from scratch, cancelling pending
 * fade-ins and removing the old cards first. featureModes holds the operation mode and the modes
 * of cards already added, and it is handed to FeatureCardView.getRecommendCard for each new card.
 * Every added card fades in over 500 ms and reports a show event; clicks report a click event,
 * both only for TRASH_CLEAN and SECURITY.
 */
package com.cylerix.android.keepsafe.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import analytics.event2.EventTracker
import app.util.ScreenUtils as DisplayUtils

class ResultRecommendView(context: Context,
                          attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val featureModes = mutableListOf<Int>()
    private val animators = mutableListOf<Animator>()

    init {
        orientation = VERTICAL
        setPadding(paddingLeft, paddingTop, paddingRight, DisplayUtils.dpToPx(48f))
    }


    @JvmOverloads
    fun populate(pageFrom: PageFrom, operationMode: Int?, isLast: Boolean, isFromShortcut: Boolean = false) {
        clearAnimators()
        removeAllViews()
        featureModes.run {
            clear()
            operationMode?.run {
                add(this)
            }
        }
        // Mode 20 is in the list only while the shortcut card is fetched. Since addFeatureView
        // never records mode 20, the remove drops exactly that entry.
        if (isFromShortcut) {
            featureModes.add(20)
            addFeatureView(PageFrom.SECURITY_IGNORE)
            featureModes.remove(20)
        }
        // Up to three more cards are added, or two on the last page; a null card adds nothing, so
        // fewer can appear.
        val cardCount = if (isLast) 2 else 3
        // 显示两个或三个推荐
        for (i in 0 until cardCount) {
            addFeatureView(pageFrom)
        }
    }

    /**
     * With isEnd the card is built directly for mode; otherwise the recommender picks one using
     * featureModes.
     */
    private fun addFeatureView(pageFrom: PageFrom, isEnd: Boolean = false, mode: Int = 0) {
        val card = if (isEnd) FeatureCardView(context, mode) else FeatureCardView.getRecommendCard(context, featureModes)
        card?.let {
            if (it.mode != 20) {
                featureModes.add(it.mode)
            }
            it.alpha = 0f
            it.btnClickListener = {
                trackClick(pageFrom)
                true
            }
            // The animator is stored so clearAnimators can cancel it; any exception skips this
            // card after printing the stack trace.
            try {
                val alphaAni = ObjectAnimator.ofFloat(it, View.ALPHA, 0f, 1f)
                alphaAni.duration = 500
                alphaAni.start()
                animators.add(alphaAni)
                trackShow(pageFrom)
                addView(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun trackShow(from: PageFrom) {
        val eventCode = when (from) {
            PageFrom.TRASH_CLEAN -> "Clean_Overpage_Recommend_Show"
            PageFrom.SECURITY -> "Safety_Overpage_Recommend_Show"
            else -> null
        }
        if (eventCode != null) {
            EventTracker.trackEventDelayed(eventCode)
        }
    }

    private fun trackClick(from: PageFrom) {
        val eventCode = when (from) {
            PageFrom.TRASH_CLEAN -> "Clean_Overpage_Recommend_Click"
            PageFrom.SECURITY -> "Safety_Overpage_Recommend_Click"
            else -> null
        }
        if (eventCode != null) {
            EventTracker.trackEventDelayed(eventCode)
        }
    }

    override fun onDetachedFromWindow() {
        clearAnimators()
        super.onDetachedFromWindow()
    }

    private fun clearAnimators() {
        for (ani in animators) {
            ani.cancel()
        }
        animators.clear()
    }

    enum class PageFrom {
        TRASH_CLEAN,
        ACCELERATE,
        BATTERY,
        CPU,
        APP_SPECIAL_CLEAN,
        SECURITY,
        SECURITY_IGNORE,
        INFORMATION_PROTECTION
    }

}
