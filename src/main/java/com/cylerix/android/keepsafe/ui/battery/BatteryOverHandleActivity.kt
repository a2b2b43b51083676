package com.cylerix.android.keepsafe.ui.battery

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import analytics.event2.EventTracker
import app.appinstall.scan.SyncError
import app.appinstall.scan.SyncMetrics
import app.util3.AdDisplayer as InterstitialAdManager
import app.util3.PermissionChecker
import app.util3.RxSchedulers
import app.base.ui.AppContext
import app.base.ui.RxBus
import app.dimens.DensityUtils

import com.cylerix.android.keepsafe.R.id
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.util.ADFrom
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.utils.L

import io.reactivex.functions.Consumer

class BatteryOverHandleActivity : BaseActivity() {
    var isBest: Boolean = false
    private var exitEnabled = true
    override fun getLayoutId() = R.layout.activity_battery_over_handle

    override fun initListeners() {
        // BatteryOptimizingActivity posts SyncMetrics when it closes without an ad or is
        // destroyed; the result and ad are then replayed after 200 ms.
        RxBus.getInstance().toObservable(SyncMetrics::class.java)
            .compose(RxSchedulers.ioToMainObservable())
            .compose(bindToLifecycle())
            .subscribe(Consumer<SyncMetrics> { onDelayedShow(it) })

        // SyncError shows the ad at once; stream errors are dropped.
        RxBus.getInstance().toObservable(SyncError::class.java) .compose(bindToLifecycle())
            .subscribe({onNativeAdCommand(it) }, { ignoreError(it) })
    }

    override fun initExtras() {

    }

    override fun initData() {

    }

    override fun setupViews(savedInstanceState: Bundle?) {
        setDefaultBackground()
        titleBar.setSubPageTitle(R.string.PowerSaving)
        val data1 = intent.getStringExtra("data1")
        isBest = intent.getBooleanExtra("istobest", false)
        // data1, when present, must be a decimal integer string; zero or less shows the generic
        // message.
        if (data1 != null && Integer.parseInt(data1) > 0) {
            findViewById<TextView>(id.tvResult)
                .text = getString(R.string.PowerSaving_Closed, data1)
        } else {
            findViewById<TextView>(id.tvResult)
                .text = getString(R.string.Home_CleanResult_Content2)
        }
        // Timeline: 1000 ms wait, a 1000 ms result animation, and the ad request 800 ms after the
        // animation starts.
        runDelayed(1000)
    }

    private fun runDelayed(delayed: Long) {

        AppContext.postDelayed({
            showResultAfterDelay()
        }, delayed)
    }

    private fun showResultAfterDelay() {

        animateResult()
        AppContext.postDelayed({
            resetAndShowAd()
        }, 800)
    }

    private fun animateResult() {
        // Hidden before the animator starts, so the view does not flash at full opacity.
        findViewById<LinearLayout>(id.vgResult).alpha = 0F

        val animA = ObjectAnimator.ofFloat(findViewById<LinearLayout>(id.vgResult), View.ALPHA.name, 0F, 1F)
        val animTY = ObjectAnimator.ofFloat(findViewById<LinearLayout>(id.vgResult), View.TRANSLATION_Y.name, DensityUtils.getScreenHeight(this) / 2f, 0F)

        val alphaAnim = AnimatorSet()
        alphaAnim.playTogether(
            animA, animTY
        )
        alphaAnim.duration = 1000
        alphaAnim.start()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // The back key is always consumed here; finishIfAllowed alone decides whether to close.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            finishIfAllowed()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    public override fun onBackPressedSafely() {
        finishIfAllowed()
    }

    private fun finishIfAllowed() {
        // Exit works only once exitEnabled is false. It starts true and is cleared in
        // resetAndShowAd, so back is ignored for about the first 1.8 s.
        if (exitEnabled) {
            return
        }
        finish()
    }

    private fun setExitEnabled(value: Boolean) {
        exitEnabled = value
    }

    private fun resetAndShowAd() {
        setExitEnabled(false)
        showNativeAd()
    }

    private fun showNativeAd() {
        // Reached from delayed posts and bus events that can arrive after the screen is gone.
        if (isActivityDestroyed()) {
            return
        }
        val showed = InterstitialAdManager.canShowAndReport(
            100710071,
            ADFrom.Battery_Done_Mix
        )

        if (PermissionChecker.isUsageStatsPermissionMissing() && showed) {
            EventTracker.trackEventDelayed(if (isBest) "PowerSave_PermSkip_Excellent_NativeAD_Show" else "PowerSave_PermSkip_Result_NativeAD_Show")
        }
        InterstitialAdManager.loadBannerAd(
            ADFrom.Battery_Done_Mix,
            findViewById<FrameLayout>(id.common_native_ad),
            lifecycle,
            {
                // The callback can run later, so the screen and both views are checked again
                // before the 600 ms fade-in.
                if (isActivityDestroyed()) {
                    return@loadBannerAd
                }
                if (findViewById<FrameLayout>(id.common_native_ad) == null) {
                    return@loadBannerAd
                }
                if (findViewById<ImageView>(id.bg) == null) {
                    return@loadBannerAd
                }
                findViewById<FrameLayout>(id.common_native_ad)?.visibility = View.VISIBLE
                findViewById<ImageView>(id.bg)?.visibility = View.VISIBLE
                val animatorAlpha = ObjectAnimator.ofFloat(findViewById<FrameLayout>(id.common_native_ad), View.ALPHA, 0F, 1F)
                animatorAlpha.duration = 600
                animatorAlpha.start()
                val animatorBgAlpha = ObjectAnimator.ofFloat(findViewById<ImageView>(id.bg), View.ALPHA, 0F, 1F)
                animatorBgAlpha.duration = 600
                animatorBgAlpha.start()
            })
    }

    companion object {
        private fun ignoreError(throwable: Throwable) {

        }
    }

    private fun onNativeAdCommand(event: SyncError) {
        L.d("showNativeView BatteryNAdCommand")
        showNativeAd()
    }

    private fun onDelayedShow(result: SyncMetrics?) {
        runDelayed(200)
    }
}
