/*
 * Runs the exit screen that is shown after the browser home closes, as a timed animation sequence
 * that ends by finishing itself. initData starts the sequence and also passes a refresh interval,
 * chosen from the clean-cache setting, to the battery status provider. The panel rl_browser_clear
 * drops in from above over 500 ms and fades in. When it lands, iv_bom2 explodes. One second later
 * tv_top pops in over 400 ms, and one second after that start the activity finishes, about 2.5 s
 * in all. Back presses are ignored, and onStop ends any animator still running once the activity
 * is finishing.
 */
package com.cylerix.android.browser.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.browser.R
import kotlinx.android.synthetic.main.activity_browser_clear.*
import app.base.ui.AppContext
import app.browser.util.BrowserUtils
import app.battery.BatteryManager2
import app.util.ScreenUtils
import java.util.concurrent.TimeUnit
import tyrantgit.explosionfield.ExplosionField

class BrowserClearActivity : BaseActivity() {
    /**
     * Holds the drop-in animator of rl_browser_clear, despite its name, so that onStop can end it.
     */
    private var exitAnimator: ObjectAnimator? = null
    /**
     * Holds the tv_top pop-in set. It stays null until the delayed callback has run.
     */
    private var animatorSet: AnimatorSet? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_browser_clear
    }

    override fun initData() {
        playEntranceAnimation()
        // Setting values 1 to 4 map to 30 s, 1 min, 3 min and 5 min. For example, 3 gives 180000
        // ms. Any other value leaves the interval at 0.
        var duration = TimeUnit.SECONDS.toMillis(0)
        when (BrowserUtils.getCleanCacheTime()) {
            1 -> {
                duration = TimeUnit.SECONDS.toMillis(30)
            }

            2 -> {
                duration = TimeUnit.MINUTES.toMillis(1)
            }

            3 -> {
                duration = TimeUnit.MINUTES.toMillis(3)
            }

            4 -> {
                duration = TimeUnit.MINUTES.toMillis(5)
            }
        }
        BatteryManager2.getInstance().statusProvider.setRefreshInterval(this, duration)
    }

    override fun initListeners() {
    }

    override fun initExtras() {
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        reportEvent("Browser_ExitScreen_Show")
        setDefaultBackground()
        hideTitleBar()
        rootLayout?.setBackgroundColor(ContextCompat.getColor(this, R.color.clear_bg))
        statusBarView?.setBackgroundColor(ContextCompat.getColor(this, R.color.clear_bg))
        // tv_top starts invisible so that the later pop-in can fade it up from 0.
        tv_top?.alpha = 0f
    }

    private fun playEntranceAnimation() {
        // Zeroing alpha before the animator starts keeps the panel from flashing at full opacity
        // before the first frame.
        rl_browser_clear?.alpha = 0f
        // The panel starts one full screen height above its resting place and ends at 0.
        val translationY =
            PropertyValuesHolder.ofFloat("translationY", -ScreenUtils.getScreenHeight().toFloat(), 0f)
        val alpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        exitAnimator = ObjectAnimator.ofPropertyValuesHolder(rl_browser_clear, translationY, alpha)
        exitAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // If the user left during the drop, the explosion and the follow-up steps are
                // skipped.
                if (isFinishing) {
                    return
                }
                ExplosionField.attach2Window(this@BrowserClearActivity)?.explode(iv_bom2)
                val activity = this@BrowserClearActivity
                // The activity may finish during the 1 s wait, so isFinishing is checked again
                // before and inside the UI-thread hop.
                AppContext.postDelayed({
                    if (!activity.isFinishing) {
                        activity.runOnUiThread {
                            if (activity.isFinishing) {
                                return@runOnUiThread
                            }
                            val alphaAnimator = ObjectAnimator.ofFloat(tv_top, "alpha", 0f, 1f)
                            val scaleX = ObjectAnimator.ofFloat(tv_top, View.SCALE_X, 0f, 1f)
                            val scaleY = ObjectAnimator.ofFloat(tv_top, View.SCALE_Y, 0f, 1f)
                            // Despite its name, this animates translation Y, raising tv_top from
                            // 200 dp below its place.
                            val alpha =
                                ObjectAnimator.ofFloat(tv_top, View.TRANSLATION_Y, ScreenUtils.dp2px(200f).toFloat(), 0f)
                            animatorSet = AnimatorSet()
                            animatorSet?.playTogether(alphaAnimator, scaleX, scaleY, alpha)
                            animatorSet?.duration = 400
                            animatorSet?.start()

                            // 动画结束后销毁页面
                            AppContext.postDelayed({
                                if (!activity.isFinishing) {
                                    activity.finish()
                                }
                            }, 1000)
                        }
                    }
                }, 1000)
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })

        exitAnimator?.interpolator = LinearInterpolator()
        exitAnimator?.duration = 500
        exitAnimator?.start()
    }

    /**
     * Left empty so back cannot interrupt the sequence. The screen closes only through the timed
     * finish.
     */
    override fun onBackPressed() {

    }

    override fun onStop() {
        super.onStop()
        // Animators are ended only when the activity is really closing, not when it is merely
        // hidden. Any exception from end is swallowed.
        if (isFinishing) {
            try {
                if (exitAnimator != null) {
                    if (exitAnimator?.isStarted == true || exitAnimator?.isRunning == true) {
                        exitAnimator?.end()
                    }
                }
                if (animatorSet != null) {
                    if (animatorSet?.isStarted == true || animatorSet?.isRunning == true) {
                        animatorSet?.end()
                    }
                }
            } catch (e: Exception) {
            }
        }
    }
}
