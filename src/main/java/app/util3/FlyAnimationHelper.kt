/*
 * Animates a copy of a view flying from one view's position to the centre of another. A
 * full-screen transparent LinearLayout is added to the activity's decor view, and an ImageView
 * sized like the start view is placed at the start coordinates inside it. A 300 ms set of scale
 * and translate animations then moves and shrinks the copy. When the set ends, the copy is hidden,
 * the overlay is removed on a later frame and the optional callback is notified.
 */
package app.util3

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import com.tencent.shadow.core.runtime.ShadowActivity

object FlyAnimationHelper {

    @JvmStatic
    fun startAnimationIfValid(startView: View?, targetView: View?, activity: ShadowActivity?, animationCallback: AnimationCallback?) {
        // If any view or the activity is null, nothing runs and the callback is never called.
        if (activity != null && targetView != null && startView != null) {
            runFlyAnimation(activity, startView, targetView, animationCallback)
        }
    }

    @JvmStatic
    fun runFlyAnimation(
        activity: ShadowActivity,
        startView: View,
        targetView: View,
        animationCallback: AnimationCallback?
    ) {
        val desView = createOverlay(activity)
        val icon = ImageView(activity)
        desView.addView(icon)
        val start = IntArray(2)
        val dest = IntArray(2)

        // Both positions are window coordinates, the same frame as the overlay filling the decor
        // view, so their difference is the distance to travel.
        startView.getLocationInWindow(start)
        targetView.getLocationInWindow(dest)

        val startLayoutParams = startView.layoutParams
        val destLayoutParams = targetView.layoutParams

        // Copies the start view's layout width and height, which may be MATCH_PARENT or
        // WRAP_CONTENT constants rather than pixel sizes.
        val layoutParams = LinearLayout.LayoutParams(
            startLayoutParams.width, startLayoutParams
                .height
        )

        layoutParams.leftMargin = start[0]
        layoutParams.topMargin = start[1]
        icon.layoutParams = layoutParams

        // Only an ImageView's drawable is copied; any other start view flies as an empty icon.
        if (startView is ImageView) {
            val iconDrawable = startView.drawable
            icon.setImageDrawable(iconDrawable)
        }

        // Offset from the icon's top-left to the target's centre; for example start x 100, target
        // x 400 and target width 80 give 400 - 100 + 40 = 340 pixels right.
        val destinationX = dest[0] - layoutParams.leftMargin + targetView.width / 2
        val destinationY = dest[1] - layoutParams.topMargin + targetView.height / 2

        val anim = TranslateAnimation(0F, destinationX.toFloat(), 0F, 0F)
        anim.interpolator = LinearInterpolator()
        anim.repeatCount = 0
        anim.fillAfter = true

        val anim1 = TranslateAnimation(0F, 0F, 0F, destinationY.toFloat())
        anim1.interpolator = LinearInterpolator()
        anim1.repeatCount = 0
        anim.fillAfter = true

        // No pivot is given, so the scale to 20% shrinks toward the icon's top-left corner.
        val an2 = ScaleAnimation(1f, 0.2f, 1f, 0.2f)
        // 缩放动画
        an2.interpolator = LinearInterpolator()
        an2.fillAfter = true

        val set = AnimationSet(false)
        set.fillAfter = false
        set.addAnimation(an2)
        set.addAnimation(anim1)
        set.addAnimation(anim)
        set.duration = 300
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                animationCallback?.onAnimationStart(animation)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                icon.visibility = View.GONE
                // Removal is posted to run after this callback returns rather than changing the
                // view tree inside it.
                desView.post { (desView.parent as? ViewGroup)?.removeView(desView) }
                animationCallback?.onAnimationEnd(animation)

            }

        })
        icon.startAnimation(set)
    }

    @JvmStatic
    fun createOverlay(activity: ShadowActivity): ViewGroup {

        // Each call adds a new overlay; only the end listener in runFlyAnimation takes it away
        // again.
        val androidContent = activity.window.decorView as ViewGroup

        val animLayout = LinearLayout(activity)
        val animLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        animLayout.layoutDirection = 0
        animLayout.layoutParams = animLayoutParams
        animLayout.setBackgroundResource(android.R.color.transparent)
        androidContent.addView(animLayout)
        return animLayout
    }
}
