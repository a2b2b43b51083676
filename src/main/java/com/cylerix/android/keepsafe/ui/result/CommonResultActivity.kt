/*
 * Shows a result screen after a task finishes. The companion's start packs an animation resource,
 * title, info text and a numeric source type into intent extras. initData reads them on the IO
 * dispatcher and binds them to the views on the main thread. After the first layout pass, the
 * Lottie icon plays, the motion layout moves to its end state after 1.5 s, and the recommendation
 * view fades in after 2 s. The source type chooses the recommendation card, its ad placement and
 * the back-press ad placement, and onDestroy stops the Lottie view and any running fade.
 */
package com.cylerix.android.keepsafe.ui.result

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import com.airbnb.lottie.LottieAnimationView
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.util.ADFrom
import com.cylerix.android.keepsafe.util.cancelRunningAnimator
import com.cylerix.android.keepsafe.util.releaseLottie
import com.cylerix.android.keepsafe.widget.commonresult.CommonResultCardInfo
import com.cylerix.android.keepsafe.widget.commonresult.CommonResultRecommendView
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.utils.L
import com.tencent.shadow.core.runtime.ShadowActivity
import app.util3.AdShowHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommonResultActivity : BaseActivity() {

    private val motionLayout by lazy {
        findViewById<MotionLayout?>(R.id.motion_layout)
    }
    private val ivResultIcon by lazy {
        findViewById<LottieAnimationView>(R.id.iv_result_icon)
    }
    private val tvResultInfo by lazy {
        findViewById<TextView>(R.id.tv_result_info)
    }

    private val resultRecommendView by lazy {
        findViewById<CommonResultRecommendView>(R.id.result_recommend_view)
    }



    /**
     * Source type from the launching intent. It falls back to 1 when the extra is missing. It is
     * written inside the IO coroutine and later read on the main thread by showNorResult and
     * onBackPressed.
     */
    private var fromType = 1
    /**
     * Holds the fade-in animator so onDestroy can cancel it. It stays null until showNorResult
     * runs.
     */
    private var animator: Animator? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_common_result
    }

    override fun initExtras() {
        L.log("sfas:injectorCompontent")
    }


    override fun initListeners() {
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        L.log("sfas:initView")
        setDefaultBackground()
    }

    override fun initData() {
        L.log("sfas:initData")
        // Extras are read on the IO dispatcher, and every view access happens inside the
        // withContext(Dispatchers.Main) block below.
        CoroutineScope(Dispatchers.IO).launch {
            val title = intent?.getStringExtra(EXTRA_KEY_TITLE).orEmpty()
            fromType = intent?.getIntExtra(EXTRA_KEY_FROM, 1) ?: 1
            val info = intent?.getStringExtra(EXTRA_KEY_INFO).orEmpty()
            // 0 means no animation resource was passed, so the icon keeps the image set in the
            // layout.
            val animRes = intent?.getIntExtra(EXTRA_KEY_ANIM, 0) ?: 0
            L.log("sfas:initData1")
            withContext(Dispatchers.Main) {
                titleBar.setSubPageTitle(title)
                tvResultInfo.text = info
                if (animRes != 0) {
                    ivResultIcon.setImageResource(animRes)
                }
                // Waiting for a global layout makes sure the motion layout is measured before the
                // transition starts. The listener removes itself first, so later layout passes do
                // not replay the sequence.
                motionLayout?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        L.log("sfas:onGlobalLayout")
                        motionLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(this)

                        ivResultIcon.playAnimation()
                        motionLayout?.postDelayed(Runnable { // the activity may be gone by the time this runs
                            if (isFinishing || isDestroyed) {
                                return@Runnable
                            }
                            L.log("sfas:onGlobalLayout1")
                            // A failing transition is logged and swallowed, so the recommendation
                            // view is still shown by the second delayed runnable.
                            try {
                                motionLayout?.transitionToEnd()
                            } catch (e: Throwable) {
                                L.log("sfas:onGlobalLayout3:" + e.message)
                            }
                        }, 1500L)
                        // Posted at 2000 ms against 1500 ms for the transition, so the
                        // recommendation appears 500 ms after the motion begins.
                        motionLayout?.postDelayed(Runnable { // the activity may be gone by the time this runs
                            if (isFinishing || isDestroyed) {
                                return@Runnable
                            }
                            L.log("sfas:onGlobalLayout2")
                            showNorResult()
                        }, 2000)
                    }
                })
            }
        }
    }

    private fun releaseAnimations() {
        ivResultIcon.releaseLottie()
        animator?.cancelRunningAnimator()
    }




    /**
     * Maps fromType to a card and ad placement: 1 is security, 2 trash clean, 3 accelerate, 4 CPU
     * and 5 battery. Any other value calls no show but still fades the view in.
     */
    private fun showNorResult() {
        L.log("sfas:showNorResult")
        intent?.apply {
            when (fromType) {
                1 -> resultRecommendView.show(
                    this@CommonResultActivity,
                    CommonResultCardInfo.SECURITY,
                    ADFrom.Virus_Done_Mix
                )

                2 -> resultRecommendView.show(
                    this@CommonResultActivity,
                    CommonResultCardInfo.TRASH_CLEAN,
                    ADFrom.Junk_Done_Mix
                )

                3 -> resultRecommendView.show(
                    this@CommonResultActivity,
                    CommonResultCardInfo.ACCELERATE,
                    ADFrom.Boost_Done_Mix
                )

                4 -> resultRecommendView.show(this@CommonResultActivity, CommonResultCardInfo.CPU, ADFrom.CPU_Done_Mix)
                5 -> resultRecommendView.show(
                    this@CommonResultActivity,
                    CommonResultCardInfo.BATTERY,
                    ADFrom.Battery_Done_Mix
                )
            }
        }
        L.log("sfas:showNorResult1")
        // Alpha is zeroed before the view becomes visible, so it does not flash fully opaque
        // before the 500 ms fade from 0 to 1.
        resultRecommendView.alpha = 0f
        resultRecommendView.visibility = View.VISIBLE
        animator = ObjectAnimator.ofFloat(resultRecommendView, "alpha", 0f, 1f)
        animator?.duration = 500
        animator?.start()
        L.log("sfas:showNorResult2")
    }

    override fun onBackPressed() {
        // Only types 1 and 2 have their own back-press placement. For example, a battery result
        // (5) falls back to Virus_BackEnd_Insert.
        val fromKey = when (fromType) {
            1 -> ADFrom.Virus_BackEnd_Insert
            2 -> ADFrom.Junk_BackEnd_Insert
            else -> ADFrom.Virus_BackEnd_Insert
        }
        // The ad request is made before super.onBackPressed handles the back press.
        AdShowHelper.showAdIfAllowed(this, fromKey)
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Pending delayed runnables are not removed here; they return early through their
        // isFinishing or isDestroyed checks.
        releaseAnimations()
        super.onDestroy()
    }

    companion object {

        /**
         * Keys shared by start and initData. Renaming only one side does not fail loudly, because
         * the reader just falls back to its default value.
         */
        private const val EXTRA_KEY_ANIM = "extra_key_resId"
        private const val EXTRA_KEY_TITLE = "extra_key_title"
        private const val EXTRA_KEY_FROM = "extra_key_from"
        private const val EXTRA_KEY_INFO = "extra_key_info"

        fun start(
            context: Context,
            resId: Int,
            title: String,
            info: String,
            from: Int
        ) {
            L.log("sfas:start")
            val intent = Intent(context, CommonResultActivity::class.java)
            intent.putExtra(EXTRA_KEY_ANIM, resId)
            intent.putExtra(EXTRA_KEY_TITLE, title)
            intent.putExtra(EXTRA_KEY_INFO, info)
            intent.putExtra(EXTRA_KEY_FROM, from)
            // Any context that is not a ShadowActivity gets FLAG_ACTIVITY_NEW_TASK, which Android
            // needs when an activity is started from a non-activity context.
            if (context !is ShadowActivity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
            L.log("sfas:start1")
        }
    }
}
