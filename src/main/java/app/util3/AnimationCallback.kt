/*
 * Declares a listener with start and end hooks for a view Animation.
 */
package app.util3

import android.view.animation.Animation

interface AnimationCallback {
    /**
     * 动画被触发时触发
     */
    fun onAnimationStart(animation: Animation)

    /**
     * 动画完成时触发
     */
    fun onAnimationEnd(animation: Animation)
}
