/*
 * Shows the CPU cooling result page, with an icon and text chosen by the mode extra. It also shows
 * a rating view, a recommendation panel and a native ad that fades in. initData records when the
 * last boost or cool-down happened. setupViews reports show events, fills the result views, and
 * posts the ad and recommendation steps with delays. showNativeView loads the ad, either after
 * that delay or whenever a SyncJob event arrives on RxBus.
 */
package com.cylerix.android.keepsafe.ui.cpu

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.util.ADFrom
import com.cylerix.android.keepsafe.widget.GradeView
import com.cylerix.android.keepsafe.widget.ResultRecommendView
import com.honor.myclear.mysjql.R
import analytics.event2.EventTracker
import app.config2.AppConfig
import app.appinstall.scan.SyncJob
import app.util3.AdShowHelper
import app.util3.PermissionChecker
import app.util3.FeedbackHelper
import app.util3.AdDisplayer as InterstitialAdManager
import app.base.ui.AppContext
import app.base.ui.RxBus
import app.util2.PreferenceHelper
import com.cylerix.android.keepsafe.R as KeepsafeR

class CPUDetailActivity : BaseActivity() {
    /**
     * Read from AppConfig.openSource when the activity is constructed, and appended to the
     * overpage event name.
     */
    var pageTag: String = AppConfig.openSource
    private var mode: Int = 0

    override fun initData() {
        // Stores the current time in milliseconds under the shared boost and cool-down key.
        PreferenceHelper.getInstance().putLong("last_accelerate_or_cool_down_time", System.currentTimeMillis())
    }

    override fun onBackPressed() {
        // Tries to show an interstitial ad before the default back handling closes the page.
        AdShowHelper.showAdIfAllowed(this, ADFrom.CPU_BackEnd_Insert)
        super.onBackPressed()
    }

    override fun getLayoutId() = R.layout.activity_cpu_detail

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // Each SyncJob posted on the bus calls showNativeView again. Errors go to an empty
        // handler, and the lifecycle binding ends the subscription along with the activity.
        RxBus.getInstance().toObservable(SyncJob::class.java)
                .compose(bindToLifecycle())
                .subscribe({
                    showNativeView()
                }, {
                })
    }

    override fun initExtras() {

    }


    override fun setupViews(savedInstanceState: Bundle?) {

        reportEvent("CPU_Overpage_Show")
        // With pageTag "X" the event name becomes "CPU_Overpage_ShowX".
        reportEvent("CPU_Overpage_Show${pageTag}")

        setDefaultBackground()

        intent.getIntExtra("intent_param_appnum", 0)

        mode = intent.getIntExtra("intent_param_mode", 0)

        statusBarView.setBackgroundColor(resources.getColor(R.color.c3))
        titleBar.setBarBackgroundColor(resources.getColor(R.color.c3))
        titleBar.setSubPageTitle(R.string.CPU_Cooling)

        // Mode 0 shows the snow rocket and reports an extra event, and modes 1 and 2 show the same
        // check icon and text. Any other value leaves the layout's default icon and text.
        when (mode)
        {
            0 -> {
                reportEvent("CPUCool_Excellent_Show")
                findViewById<ImageView>(KeepsafeR.id.ivResult).setImageResource(R.drawable.resultspage_ic_rocket_snow)
                findViewById<TextView>(KeepsafeR.id.tvResult).text = getString(R.string.CPUCooling_Content1)
            }
            1 -> {
                findViewById<ImageView>(KeepsafeR.id.ivResult).setImageResource(R.drawable.resultspage_ic_check)
                findViewById<TextView>(KeepsafeR.id.tvResult).text = getString(R.string.CPUCooling_Content2)
            }
            2 -> {
                findViewById<ImageView>(KeepsafeR.id.ivResult).setImageResource(R.drawable.resultspage_ic_check)
                findViewById<TextView>(KeepsafeR.id.tvResult).text = getString(R.string.CPUCooling_Content2)
            }
        }


        FeedbackHelper.setupRatingView(findViewById<GradeView>(KeepsafeR.id.gradeview), this);

        //原生广告
        if (isAdReady()) {
            scheduleNativeAd();
        }//推荐
        scheduleRecommendView()
    }

    private fun isAdReady(): Boolean {
        return InterstitialAdManager.canShowAd(100710071)
    }

    private fun showRecommendView() {
        val rrv = findViewById<ResultRecommendView>(KeepsafeR.id.result_recommend_view)
        // The readiness check runs again here, so the panel gets the state at 1500 ms, which can
        // differ from the earlier check.
        rrv?.populate(ResultRecommendView.PageFrom.CPU, 9, isAdReady())
    }

    private fun scheduleRecommendView() {
        AppContext.postDelayed({ showRecommendView() }, 1500)
    }

    private fun scheduleNativeAd() {
        AppContext.postDelayed({ showNativeView() }, 1000)
    }

    private fun showNativeView() {
        // Delayed posts and bus events can arrive after the activity is destroyed.
        if (isActivityDestroyed) {
            return
        }
        // Tracks the event only when the placement can show and reports, and the usage-stats
        // permission is missing.
        if (InterstitialAdManager.canShowAndReport(100710071, ADFrom.CPU_Done_Mix) && PermissionChecker.isUsageStatsPermissionMissing()) {
            EventTracker.trackEventDelayed("CpuCool_PermSkip_Result_NativeAD_Show");
        }
        InterstitialAdManager.loadBannerAd(ADFrom.CPU_Done_Mix, findViewById(KeepsafeR.id.common_native_ad), lifecycle) {
            // The load callback can run later, after destroy or when the container is gone, so it
            // checks both before touching the view.
            if (isActivityDestroyed || findViewById<FrameLayout?>(KeepsafeR.id.common_native_ad) == null) {
                return@loadBannerAd
            }
            findViewById<FrameLayout?>(KeepsafeR.id.common_native_ad)?.visibility = View.VISIBLE
            // Fades the container from alpha 0 to 1 over 500 ms, after first making it visible.
            val ofFloat = ObjectAnimator.ofFloat(findViewById<FrameLayout?>(KeepsafeR.id.common_native_ad), View.ALPHA, 0.0f, 1.0f)
            ofFloat.duration = 500
            ofFloat.start()
        }
    }
}
