/*
 * Builds scale-in and scale-out animations for views that a visibility transition shows or hides.
 * captureStartValues records the view's current scale before the scene change. onAppear or
 * onDisappear reads that scale back as the start value and passes it to createScaleAnimator. That
 * method returns an animator that scales both axes together, and it registers a transition
 * listener that resets the view's scale when the transition ends or is cancelled.
 */
package app.safety.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.transition.Transition
import android.transition.TransitionValues
import android.transition.Visibility
import android.view.View
import android.view.ViewGroup

/**
 * 缩放方式的出现/消失转场动画
 */
class ScaleTransition : Visibility() {

    /**
     * Key under which captureStartValues stores scaleX; readScale reads only this key and uses the
     * result for both axes.
     */
    val scaleXKey = "android:scale:transitionScaleX"
    val scaleYKey = "android:scale:transitionScaleY"

    /**
     * Returns the captured scale, or f when there are no captured values or no entry under
     * scaleXKey.
     */
    private fun readScale(values: TransitionValues?, f: Float): Float {
        return values?.values?.get(scaleXKey)?.let { it as Float } ?: f
    }

    private fun createScaleAnimator(
        view: View,
        startScale: Float,
        endScale: Float
    ): Animator? {
        // A null return means the transition does not animate this view.
        if (startScale == endScale) {
            return null
        }

        // set start scale
        view.scaleX = startScale
        view.scaleY = startScale

        // Both ObjectAnimators give only an end value, so they animate from the scale set just
        // above.
        val animator = AnimatorSet()
        animator.playTogether(
            ObjectAnimator.ofFloat(view, View.SCALE_X, endScale),
            ObjectAnimator.ofFloat(view, View.SCALE_Y, endScale)
        )

        // 记录动画结束时的缩放值，作为缩放时终点场景起始值
        val endScaleWithStart = (1 - startScale).coerceAtLeast(startScale)

        // The listener is added to this transition, not to the returned animator, and it removes
        // itself on end or cancel.
        addListener(object : TransitionListener {
            override fun onTransitionStart(transition: Transition) {
            }

            override fun onTransitionEnd(transition: Transition) {
                view.scaleX = endScaleWithStart
                view.scaleY = endScaleWithStart
                transition.removeListener(this)
            }

            override fun onTransitionCancel(transition: Transition?) {
                view.scaleX = endScaleWithStart
                view.scaleY = endScaleWithStart
                transition?.removeListener(this)
            }

            override fun onTransitionPause(transition: Transition) {
            }

            override fun onTransitionResume(transition: Transition) {
            }

        })

        return animator
    }

    /**
     * Captures start values only. onAppear and onDisappear therefore fall back to their defaults
     * when startValues has no scale entry.
     */
    override fun captureStartValues(transitionValues: TransitionValues?) {
        super.captureStartValues(transitionValues)
        transitionValues?.apply {
            values[scaleXKey] = view.scaleX
            values[scaleYKey] = view.scaleY
        }
    }

    override fun onAppear(
        sceneRoot: ViewGroup?,
        view: View?,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        // Appear runs toward scale 1. A captured start of 1 would mean no animation, so it is
        // forced to 0.
        var startScale = readScale(startValues, 0f)
        val endScale = 1f

        if (startScale == endScale) {
            startScale = 0f
        }

        if (view == null) {
            return null
        }

        return createScaleAnimator(view, startScale, endScale)
    }

    override fun onDisappear(
        sceneRoot: ViewGroup?,
        view: View?,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        // Disappear runs toward 0. A captured start of 0 is forced to 1, so the view still visibly
        // shrinks.
        var startScale = readScale(startValues, 1f)
        val endScale = 0f

        if (startScale == endScale) {
            startScale = 1f
        }

        if (view == null) {
            return null
        }

        return createScaleAnimator(view, startScale, endScale)
    }
}
