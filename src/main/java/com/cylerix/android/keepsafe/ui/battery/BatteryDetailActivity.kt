/*
 * Shows the power-saving result page. setupViews reads the mode and appnum extras to pick the icon
 * and message and reports the show events. It then schedules the native ad after 1000 ms and the
 * recommendation list after 1200 ms through AppContext.postDelayed. Any SyncError posted on RxBus
 * while the activity lives also triggers showNativeView. Because delayed posts and asynchronous ad
 * loads can outlive the activity, showNativeView checks isActivityDestroyed before loading and
 * again in the load callback.
 */
package com.cylerix.android.keepsafe.ui.battery

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.appinstall.scan.SyncError
import app.util3.AdDisplayer
import app.util3.ReminderHelper
import app.base.ui.AppContext
import app.base.ui.RxBus
import com.cylerix.android.keepsafe.R
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.util.ADFrom
import com.cylerix.android.keepsafe.widget.ResultRecommendView
import com.pelrivik.android.base.utils.L

class BatteryDetailActivity : BaseActivity() {
    /**
     * Modes 1 and 2 show the same closed-apps message and mode 0 shows the best state. Any other
     * value leaves ivResult and tvResult as the layout defines them.
     */
    var mode = 0

    override fun getLayoutId(): Int {
        return com.honor.myclear.mysjql.R.layout.activity_battery_detail
    }

    override fun initData() {

    }

    override fun initListeners() {
        // Non-sticky, so only events posted after subscribing count. Each one re-runs
        // showNativeView, so the banner can be requested more than once.
        RxBus.getInstance().toObservable(SyncError::class.java)
                .compose(bindToLifecycle())
                .subscribe({
                    onNativeAdCommand(it)
                }, { ignoreError(it) })
    }

    private fun onNativeAdCommand(it: SyncError) {
        L.log("showNativeView BatteryNAdCommand")
        showNativeView()
    }

    private fun ignoreError(e: Throwable) {

    }

    override fun initExtras() {

    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun setupViews(savedInstanceState: Bundle?) {
        reportEvent("Battry_OptimizingResult_Show")
        reportEvent("Battery_Overpage_Show")
        val appnum = intent.getIntExtra("intent_param_appnum", 0)
        // A missing extra defaults to 0, which selects the best state branch and its extra
        // Battry_Excellent_Show event.
        mode = intent.getIntExtra("intent_param_mode", 0)
        setDefaultBackground()
        statusBarView.setBackgroundColor(resources.getColor(com.honor.myclear.mysjql.R.color.gradient_blue_start))
        titleBar.setBarBackgroundColor(resources.getColor(com.honor.myclear.mysjql.R.color.gradient_blue_start))
        titleBar.setSubPageTitle(com.honor.myclear.mysjql.R.string.PowerSaving)
        when (mode) {
            1 -> {
                findViewById<ImageView>(R.id.ivResult).setImageResource(com.honor.myclear.mysjql.R.drawable.battery_1)
                findViewById<TextView>(R.id.tvResult).text = getString(com.honor.myclear.mysjql.R.string.PowerSaving_Closed, appnum.toString())
            }
            2 -> {
                findViewById<ImageView>(R.id.ivResult).setImageResource(com.honor.myclear.mysjql.R.drawable.battery_1)
                findViewById<TextView>(R.id.tvResult).text = getString(com.honor.myclear.mysjql.R.string.PowerSaving_Closed, appnum.toString())
            }
            0 -> {
                reportEvent("Battry_Excellent_Show")
                findViewById<ImageView>(R.id.ivResult).setImageResource(com.honor.myclear.mysjql.R.drawable.cleanup_results_ic_complete)
                findViewById<TextView>(R.id.tvResult).text = getString(com.honor.myclear.mysjql.R.string.PowerSaving_Best)
            }
        }
        showNativeViewDelayed()
        showRecommendDelayed()
        // Uses the same placement id that isAdEnabled checks for the recommendation list.
        AdDisplayer.onPlacementChanged(100710071)
        ReminderHelper.recordBatteryReminderShown()
    }

    fun isAdEnabled(): Boolean {
        return AdDisplayer.canShowAd(100710071)
    }

    fun showNativeViewDelayed() {
        // This post is not tied to the lifecycle, so showNativeView guards against an activity
        // that has already been destroyed.
        AppContext.postDelayed({
            onDelayedNativeAd()
        }, 1000)
    }

    private fun onDelayedNativeAd() {
        showNativeView()
    }

    fun showRecommendDelayed() {
        AppContext.postDelayed({
            showRecommendView()
        }, 1200)
    }

    private fun showRecommendView() {
        // The ad flag is read at populate time, 1200 ms after setup, not when the view was
        // created.
        findViewById<ResultRecommendView>(R.id.result_recommend_view)?.populate(ResultRecommendView.PageFrom.BATTERY, 8, isAdEnabled())
    }

    /**
     * 展示native view
     */
    fun showNativeView() {
        if (this.isActivityDestroyed()) {
            return
        }
        AdDisplayer.loadBannerAd(ADFrom.Battery_Done_Mix, findViewById<FrameLayout>(R.id.common_native_ad), lifecycle) {
            // The load callback can fire after the activity is destroyed, so the destruction check
            // is repeated here.
            if (isActivityDestroyed()) return@loadBannerAd
            if (findViewById<FrameLayout>(R.id.common_native_ad) != null) {
                findViewById<FrameLayout>(R.id.common_native_ad)?.visibility = View.VISIBLE
                // Fades the container in from fully transparent to opaque over 500 ms after it is
                // made visible.
                val animator = ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.common_native_ad), View.ALPHA, 0.0f, 1.0f) //颜色透明度从0-1渐变
                animator.duration = 500
                animator.start()
            }
        }
    }

}
