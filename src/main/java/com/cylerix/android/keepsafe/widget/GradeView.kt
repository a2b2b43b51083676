/*
 * A rating card that asks the user for a star rating, then either launches the Play in-app review
 * flow or slides in a store prompt or a feedback box. show() decides visibility from a feature
 * flag and two preference keys, and it starts fetching review info so that a later 5-star rating
 * can use the native flow. The first accepted rating change sets ratingSubmitted, which ignores
 * all later changes, and stores grade_rating so later show() calls hide the card. Closing stores
 * grade_close_time, which also blocks later show() calls. The card leaves through setViewGone,
 * which slides it out and then sets it GONE.
 */
package com.cylerix.android.keepsafe.widget

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.util3.isScoreFeedbackEnabled
import com.cylerix.android.keepsafe.R
import app.util2.ClickUtils
import app.util2.EmptyUtils
import app.util2.PrefsManager
import app.util3.KeyboardUtils2
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task
import com.honor.myclear.mysjql.R as ResR
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.pelrivik.android.base.utils.L
import analytics.event2.EventTracker
import com.tencent.shadow.core.runtime.ShadowActivity
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The view is also the TextWatcher for the feedback field, and afterTextChanged uses it to keep
 * the character counter current.
 */
class GradeView : RelativeLayout, TextWatcher {
    /**
     * Receives the rating and any submitted feedback; while it is null, nothing outside the view
     * is told.
     */
    var mOnGradeListener: OnGradeListener? = null
    /**
     * Both stay null until requestReviewInfo and a successful onReviewInitComplete fill them in;
     * while either is null, a 5-star rating takes the animated store-prompt path instead of the
     * native flow.
     */
    private var reviewManager: ReviewManager? = null
    private var reviewInfo: ReviewInfo? = null
    /**
     * A one-way latch that is never reset, so each GradeView instance acts on at most one rating
     * change.
     */
    private val ratingSubmitted = AtomicBoolean(false)

    companion object {
        // Called when the slide-out animation in setViewGone ends; the animation does not change
        // layout, so the view is taken out here by setting it GONE.
        fun dismissAfterAnimation(gradeView: GradeView) {
            gradeView.hideKeyboardAndDismiss()
        }

        // The close event names the stage from the current rating: 0 means no star was picked yet,
        // 5 means the store prompt, and any other value means the feedback stage.
        fun onCloseClick(gradeView: GradeView, v: View?) {
            if (ClickUtils.isFastClick()) {
                return
            }
            val rating = gradeView.findViewById<SimpleRatingBar>(R.id.ratingbar)?.rating
            if (rating == 0.0f) {
                EventTracker.trackEventDelayed("RateMe_Rate_Close_Click")
            } else if (rating == 5.0f) {
                EventTracker.trackEventDelayed("RateMe_Gostore_Close_Click")
            } else {
                EventTracker.trackEventDelayed("RateMe_Feedback_Close_Click")
            }
            PrefsManager.getInstance().putInt("grade_close_count", PrefsManager.getInstance().getInt("grade_close_count", 0) + 1)
            // Only whether this key is present matters: shouldShow compares it with the -1
            // default, so any stored time hides the card on every later show().
            PrefsManager.getInstance().putLong("grade_close_time", System.currentTimeMillis())
            gradeView.setViewGone()
        }

        // Opens the store page for this app's own package and leaves the card on screen.
        fun onGoGpClick(gradeView: GradeView, v: View?) {
            if (ClickUtils.isFastClick()) {
                return
            }
            EventTracker.trackEventDelayed("RateMe_Gostore_GoNow_Click")
            ClickUtils.openStorePage(gradeView.context, gradeView.context?.packageName)
        }

        // The Play review task completes whether or not a dialog was shown, so its result is not
        // inspected and the card slides out in every case.
        fun onReviewFlowComplete(gradeView: GradeView, task: com.google.android.play.core.tasks.Task<Void>) {
            L.debug("addOnCompleteListener")
            EventTracker.trackEventDelayed("GPRate_Callback")
            gradeView.setViewGone()
        }

        fun handleRatingChange(gradeView: GradeView, ratingBar: SimpleRatingBar, rating: Float, fromUser: Boolean) {
            // If the fast-click throttle drops the first change, the latch is still clear, so a
            // later change can still be accepted.
            if (ClickUtils.isFastClick() || gradeView.ratingSubmitted.get()) return
            // compareAndSet lets only one caller pass even if two callbacks got past the check
            // above.
            if (gradeView.ratingSubmitted.compareAndSet(false, true)) {
                EventTracker.trackEventDelayed("RateMe_Rate_Click")
                // Stored before the branches below, so every rating path stops the card from
                // showing again.
                PrefsManager.getInstance().putBoolean("grade_rating", true)
                L.debug("setOnRatingBarChangeListener:$fromUser,rating$rating,ratingbar:${gradeView.findViewById<SimpleRatingBar>(R.id.ratingbar)?.rating}")
                gradeView.mOnGradeListener?.onRatingChanged(rating)
                // The native flow needs review info to have arrived. For example, a 5-star tap
                // made before onReviewInitComplete succeeds falls through to the delayed
                // store-prompt animation below.
                if (rating >= 5.0f && gradeView.context != null && gradeView.reviewManager != null && gradeView.reviewInfo != null) {
                    EventTracker.trackEventDelayed("RateMe_5_Star")
                    val flow: com.google.android.play.core.tasks.Task<Void> =
                        gradeView.reviewManager!!.launchReviewFlow(gradeView.context as ShadowActivity, gradeView.reviewInfo!!)
                    flow.addOnCompleteListener { task ->
                        GradeView.onReviewFlowComplete(gradeView, task)
                    }
                    // Returning here skips the animated fallback, so the card stays as it is until
                    // the completion listener slides it out.
                    return
                }
                // Waits 500 ms so the chosen stars stay visible before the rating row slides away.
                gradeView.postDelayed({
                    // Relative-to-self x from 0 to 1.0 moves the row right by its own width over
                    // 500 ms.
                    val translate: Animation = TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
                    )
                    translate.setDuration(500)
                    gradeView.findViewById<RelativeLayout>(R.id.rl_ratingbar)?.startAnimation(translate)
                    translate.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationRepeat(animation: Animation?) {}

                        override fun onAnimationEnd(animation: Animation?) {
                            // Both branches hide the rating row and set the title to the feedback
                            // string before the next panel comes in.
                            gradeView.findViewById<RelativeLayout>(R.id.rl_ratingbar)?.visibility = View.GONE
                            gradeView.findViewById<TextView>(R.id.tv_title)
                                ?.text = gradeView.context?.getString(ResR.string.Rate_Me_Feedback)
                            // Slides from -1.0 to 0 of the panel's width, which means it enters
                            // from the left; the same instance serves whichever panel is chosen
                            // below.
                            val translate: Animation = TranslateAnimation(
                                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0f,
                                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
                            )
                            translate.setDuration(500)
                            // A rating of 5 or more leads to the store prompt; anything lower
                            // leads to the feedback box.
                            if (rating >= 5) {
                                L.debug("setOnRatingBarChangeListener111")
                                if (rating == 5.0f) {
                                    EventTracker.trackEventDelayed("RateMe_5_Star")
                                }
                                // The panel is set INVISIBLE for the animation, and
                                // ShowGostoreAnimationListener sets it VISIBLE when the animation
                                // ends.
                                gradeView.findViewById<RelativeLayout>(R.id.rl_gp)?.visibility = View.INVISIBLE
                                gradeView.findViewById<RelativeLayout>(R.id.rl_gp)?.startAnimation(translate)
                                translate.setAnimationListener(ShowGostoreAnimationListener(gradeView))
                            } else {
                                // Only the whole values 1 to 4 log a star event, so a fractional
                                // rating such as 2.5 logs none.
                                if (rating == 1.0f) {
                                    EventTracker.trackEventDelayed("RateMe_1_Star")
                                } else if (rating == 2.0f) {
                                    EventTracker.trackEventDelayed("RateMe_2_Star")
                                } else if (rating == 3.0f) {
                                    EventTracker.trackEventDelayed("RateMe_3_Star")
                                } else if (rating == 4.0f) {
                                    EventTracker.trackEventDelayed("RateMe_4_Star")
                                }
                                // Same pattern as the store panel: INVISIBLE now, and
                                // ShowFeedbackAnimationListener sets it VISIBLE and focuses the
                                // input at the end.
                                gradeView.findViewById<RelativeLayout>(R.id.rl_edt)?.visibility = View.INVISIBLE
                                gradeView.findViewById<RelativeLayout>(R.id.rl_edt)?.startAnimation(translate)
                                translate.setAnimationListener(ShowFeedbackAnimationListener(gradeView))
                            }
                        }

                        override fun onAnimationStart(animation: Animation?) {}
                    })
                }, 500)
            }
        }

        // On failure reviewInfo stays null, which sends later 5-star ratings down the animated
        // path.
        fun onReviewInitComplete(gradeView: GradeView, flow: Task<ReviewInfo>) {
            if (flow.isSuccessful) {
                EventTracker.trackCustomEvent("GPRate_Init_Result", "Success")
                gradeView.reviewInfo = flow.result
            } else {
                EventTracker.trackCustomEvent("GPRate_Init_Result", "Fail")
            }
        }

        // Submitting does not close the card. The listener is called only for non-empty text, and
        // it gets the current bar rating, which is null if the bar view is absent.
        fun onSubmitClick(gradeView: GradeView, v: View?) {
            if (ClickUtils.isFastClick()) {
                return
            }
            EventTracker.trackEventDelayed("RateMe_Feedback_Submit_Click")
            KeyboardUtils2.hideKeyboard(gradeView.findViewById<EditText>(R.id.edt_content))
            val feedback = gradeView.findViewById<EditText>(R.id.edt_content)?.text?.toString()
            if (EmptyUtils.isNotEmpty(feedback)) {
                gradeView.mOnGradeListener?.onFeedbackSubmitted(
                    feedback, gradeView.findViewById<SimpleRatingBar>(R.id.ratingbar)?.rating
                )
            }
        }
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // The layout must be inflated before setupListeners, because the listeners are attached to
        // children found with findViewById.
        inflateLayout()
        setupListeners()
    }

    private fun inflateLayout(): View {
        // Passing this as the root attaches the inflated children directly under this
        // RelativeLayout.
        return LayoutInflater.from(context).inflate(ResR.layout.layout_grade_view, this)
    }

    /**
     * The card is shown only when the feature flag is on, no rating has been stored, and no close
     * time has been stored (the -1 default).
     */
    private fun shouldShow(): Boolean {
        if (!isScoreFeedbackEnabled()) {
            return false
        }
        if (PrefsManager.getInstance().getBoolean("grade_rating", false)) {
            return false
        }
        return -1L == PrefsManager.getInstance().getLong("grade_close_time", -1L)
    }

    private fun setupListeners() {
        findViewById<ImageView>(R.id.iv_del)?.setOnClickListener {
            onCloseClick(this, it)
        }
        findViewById<Button>(R.id.btn_submit)?.setOnClickListener {
            onSubmitClick(this, it)
        }
        findViewById<Button>(R.id.btn_go_gp)?.setOnClickListener {
            onGoGpClick(this, it)
        }
        findViewById<SimpleRatingBar>(R.id.ratingbar)
            ?.setOnRatingBarChangeListener { ratingBar: SimpleRatingBar, rating: Float, fromUser: Boolean ->
                handleRatingChange(this, ratingBar, rating, fromUser)
            }
        findViewById<EditText>(R.id.edt_content)?.addTextChangedListener(this)
    }

    private fun hideKeyboardAndDismiss() {
        KeyboardUtils2.hideKeyboard(findViewById(R.id.edt_content))
        visibility = GONE
    }

    /**
     * When the card is shown, the review-info request starts right away, so it may finish before
     * the user taps a star; otherwise the card is set GONE.
     */
    fun show(isLightTheme: Boolean) {
        val show = shouldShow()
        if (show) {
            setBackgroundResource(isLightTheme)
            EventTracker.trackEventDelayed("RateMe_Show")
            requestReviewInfo()
        }
        visibility = if (show) VISIBLE else GONE
    }

    /**
     * A light theme uses the feature-card background, and any other theme uses the grade-view
     * background.
     */
    private fun setBackgroundResource(isLightTheme: Boolean) {
        findViewById<RelativeLayout>(R.id.rl_grade_view)?.setBackgroundResource(
            if (isLightTheme) {
                ResR.drawable.bg_feature_card
            } else {
                ResR.drawable.bg_grade_view
            }
        )
    }

    /**
     * Slides the whole card right by its own width over 500 ms, then dismissAfterAnimation hides
     * the keyboard and sets the card GONE.
     */
    fun setViewGone() {
        val translate: Animation =
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
            )
        translate.setDuration(500)
        this.startAnimation(translate)
        translate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                dismissAfterAnimation(this@GradeView)
            }

            override fun onAnimationStart(animation: Animation?) {}
        })
    }

    /**
     * Exceptions are swallowed, which can leave reviewManager set and reviewInfo null; the rating
     * handler then uses the fallback.
     */
    private fun requestReviewInfo() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                EventTracker.trackEventDelayed("GPRate_Init")
                reviewManager = ReviewManagerFactory.create(context)
                val flow = reviewManager?.requestReviewFlow()
                flow?.addOnCompleteListener(OnCompleteListener { request: Task<ReviewInfo> ->
                    onReviewInitComplete(this, request)
                })
            }
        } catch (e: Exception) {
            // review init failures are ignored
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // The counter shows the text length, or 0 for a null Editable; typing "abc" shows 3.
        findViewById<TextView>(R.id.tv_input_cur).text = (s?.toString()?.length ?: 0).toString()
    }

    /**
     * Because of the latch, onRatingChanged fires at most once per view; onFeedbackSubmitted fires
     * only for non-empty text.
     */
    interface OnGradeListener {
        fun onFeedbackSubmitted(feedback: String?, rating: Float?)
        fun onRatingChanged(rating: Float)
    }
}
