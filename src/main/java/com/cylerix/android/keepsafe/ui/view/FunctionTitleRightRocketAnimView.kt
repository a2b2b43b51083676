/*
 * Draws a rocket icon that bobs up and down in an endless loop. init inflates the view's own
 * layout and builds the single translation animation inside animatorSet. Nothing starts the
 * animation automatically: callers use resumeAnimation to start or continue it, pauseAnimation to
 * freeze it, and cancelAnimation to stop it and drop its listeners.
 */
package com.cylerix.android.keepsafe.ui.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ScreenUtils as DimenUtils
import com.honor.myclear.mysjql.R

//功能页标题右上角火箭图标动画
class FunctionTitleRightRocketAnimView : ConstraintLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(context, attrs, defStyle, defStyleRes)

    private val ivRocket by lazy { findViewById<ImageView>(R.id.iv_rocket) }

    /**
     * 5 dp converted to pixels; at a density of 3 this is 15 px.
     */
    val bounceDistance = DimenUtils.dp2px(5.0f).toFloat()

    val animatorSet = AnimatorSet()

    init {
        // Must run before the animator is built, because ivRocket is looked up lazily in this
        // inflated layout.
        LayoutInflater.from(context).inflate(R.layout.view_function_title_right_rocket_anim, this)
        // Moves from -d to +d and back to -d, so each 1500 ms cycle ends where it started; a
        // repeatCount of -1 makes it repeat forever.
        val animatorTranslationY = ObjectAnimator.ofFloat(ivRocket, "translationY", -bounceDistance, bounceDistance, -bounceDistance)
        animatorTranslationY.interpolator = LinearInterpolator()
        animatorTranslationY.repeatCount = -1
        animatorTranslationY.duration = 1500
        animatorSet.play(animatorTranslationY)
    }

    fun pauseAnimation() {
        runCatching {
            // Pausing is attempted only once the set has been started.
            if (animatorSet.isRunning || animatorSet.isStarted) {
                animatorSet.pause()
            }
        }
    }

    fun resumeAnimation() {
        // Resumes a paused set, otherwise starts it if it is not running; after cancelAnimation
        // the set is no longer started, so this restarts it from the beginning.
        if (animatorSet.isPaused) {
            runCatching { animatorSet.resume() }
        } else {
            if (!animatorSet.isStarted) {
                animatorSet.start()
            }
        }
    }

    fun cancelAnimation() {
        runCatching {
            animatorSet.removeAllListeners()
            animatorSet.cancel()
        }
    }
}
