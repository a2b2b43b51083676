/*
 * Clears the apps in ScanDataHolder's CPU list and plays a cooling animation, then sends the user
 * on to the CPU cooling result page. setupViews takes that list into appList, and initData zips
 * two streams. One stream kills each listed app on an io thread, and the other animates the app
 * icons and names on the main thread. When both have emitted, the subscriber schedules the next
 * CPU notification and hands off to the ad step, which picks the result page from appNum and
 * finishes. The flags isOver and isStopped go through the saved-state bundle, so a recreated
 * activity does not run the clearing again.
 */
package com.cylerix.android.keepsafe.ui.cpu

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.cylerix.android.keepsafe.receiver.AppInstallReceiver
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.util.ADFrom
import com.cylerix.android.keepsafe.util.RemoteType
import com.cylerix.android.keepsafe.util.RemoteViewManager
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.utils.L
import analytics.event2.EventTracker
import app.config2.AppConfig
import app.usereport.scan.ScanDataHolder
import app.util3.ActivityLauncher
import app.util3.AdPlacement
import app.util3.PermissionChecker
import app.util3.FloatPermissionHelper
import app.util3.AdDisplayer as InterstitialAdManager
import app.util3.NotiTheme
import app.util2.PreferenceHelper
import app.util3.Logger
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import com.cylerix.android.keepsafe.R as KeepsafeR

class CPUCoolingActivity : BaseActivity() {
    companion object {
        /** The zip step of the clearing and the cooling animation (CoolingResultFunction): keeps the text. */
        @JvmStatic
        fun passThrough(flag: Boolean, text: String): String = text
    }

    /**
     * The app count read from the launching intent. After clearing, zero opens the result page
     * with the true flag and zero; any other value is passed on as the count with the false flag.
     */
    private var appNum:Int = 0

    /**
     * Becomes true when the ad step starts, and is saved in the bundle so a recreated activity
     * knows the cooling already finished.
     */
    private var isOver :Boolean = false
    private var isShowAd :Boolean = false

    /**
     * Set when the activity is restored with isOver, or paused after it. initData then returns at
     * once, so the kill and animation streams are not started a second time.
     */
    private var isStopped = false//activity是否已stop
    private var animator: ValueAnimator? = null

    private var isActive = true

    @SuppressLint("CheckResult")
    override fun initData() {
        // Stops the pipeline after a restore that happened once cooling was over.
        if (isStopped) return
        appNum = intent.getIntExtra("intent_param_appnum", 0)
        // zip needs one value from each stream, so the subscriber runs only once the last kill is
        // done and the 5-second animation has ended. If the animation completes without a value
        // because the activity was destroyed, zip completes and the subscriber never runs.
        Observable.zip(
                createClearAppsObservable(),  //清理运行缓存
                createAnimationObservable(),  //显示清理动画
                BiFunction<Boolean, String, String> { _, t2 ->
                    t2//显示清理动画完成
                }
        ).observeOn(AndroidSchedulers.mainThread())
        .compose(bindToLifecycle())
        .subscribe {
            RemoteViewManager.updateRemoteView(RemoteType.CPU)
            // Stores the next CPU notification time one hour ahead, which is now plus 3,600,000
            // ms.
            PreferenceHelper.getInstance().putLong("notification_cpu_time", System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1))
            showAds(appNum)
        }
    }

    override fun getLayoutId() = R.layout.activity_cpu_cooling

    override fun initListeners() {}

    override fun initExtras() {}

    @SuppressLint("RestrictedApi")
    override fun setupViews(savedInstanceState: Bundle?) {
        L.d("sdfsdfsdf:initView")
        if (savedInstanceState != null) {
            L.d("sdfsdfsdf:initView1")
            appNum = savedInstanceState.getInt("cpu_cooling_appnum", -1)
            isOver = savedInstanceState.getBoolean("cpu_cooling_is_over", false)
            isShowAd = savedInstanceState.getBoolean("cpu_cooling_is_show_ad", false)
            // When restored after cooling, this skips the UI setup and sets isStopped so that
            // initData does nothing.
            if(isOver) {
                isStopped = true
                return
            }
        }

        reportEvent("CPUCool_Optimizing_Show")
        //显示ui
        val cacheApps = ScanDataHolder.cpuApps
        // Copies the scan's cached app list, then clears the holder so that a later launch does
        // not reuse the same list.
        if (cacheApps != null) {
            appList.addAll(cacheApps)
        }
        ScanDataHolder.cpuApps = null
        setDefaultBackground()
        statusBarView.setBackgroundColor(NotiTheme.themeColor)
        titleBar.setBarBackgroundColor(NotiTheme.themeColor)
        titleBar.setSubPageTitle(R.string.CPU_Cooling)
        rootLayout.setBackgroundColor(NotiTheme.themeColor)

        AppConfig.lastFeature = "CPU"
        AppConfig.currentFeature = "CPU"
        InterstitialAdManager.onPlacementChanged(AdPlacement.interstitialPosition)
    }

    //结束清理动画-跳转至结果页
    private fun finishPage(count: Int) {
        L.d("sdfsdfsdf:finishThisPage2")
        // The false flag with the real app count opens the regular result page.
        ActivityLauncher.showCpuCoolingResult(this, false, count)
        this.finish()
    }


    /**
     * Filled in setupViews before initData subscribes. Both the kill loop on the io thread and the
     * animation updates on the main thread read it.
     */
    private val appList: MutableList<CPUScanAndListActivity.AppInfoDataSource> = ArrayList()
    private fun createClearAppsObservable(): Observable<Boolean> {
        val clearAppsObservable = Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
            for (appInfo in appList) {
                val pkg = appInfo.packageName!!
                FloatPermissionHelper.killBackgroundApp(this, pkg)
            }
            emitter.onNext(true)
            emitter.onComplete()
        }).subscribeOn(Schedulers.io())

        return clearAppsObservable
    }

    private fun createAnimationObservable(): Observable<String> {
        val animationObservable = Observable.create(ObservableOnSubscribe<String> { emitter ->
            animator = ValueAnimator.ofInt(0, appList.size)
            animator?.duration = 5000
            animator?.interpolator = LinearInterpolator()
            animator?.addUpdateListener {
                // Once the activity is destroyed, the stream completes without a value, so zip
                // ends without showing the result.
                if(isActivityDestroyed) {
                    emitter.onComplete()
                    return@addUpdateListener
                }
                val value = it.animatedValue as Int
                if (appList.size > value) {
                    //更换显示应用icon
                    val iv_icon = findViewById<ImageView>(KeepsafeR.id.iv_icon)
                    iv_icon?.apply {
                        setImageDrawable(AppInstallReceiver.getAppIcon(appList[value].packageName))
                    }
                    //更换显示应用名字
                    val tv_bom = findViewById<TextView>(KeepsafeR.id.tv_bom)
                    tv_bom?.apply {
                        text = getString(R.string.PhoneBoost_Result_Content1, appList[value].appName)
                    }
                }
            }
            animator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // This single value, paired with the kill stream's true, is what lets zip
                    // fire.
                    emitter.onNext("")
                    emitter.onComplete()
                }
            })
            animator?.start()

        }).subscribeOn(AndroidSchedulers.mainThread())

        return animationObservable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        L.d("sdfsdfsdf:onDestroy")
        if(isActive) {
            isActive = false
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // A pause after the ad step has started marks the activity stopped, so initData will not
        // restart the cooling.
        if (isOver) {
            isStopped = true
        }
    }

    override fun onResume() {
        L.d("sdfsdfsdf:onResume")
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        L.d("sdfsdfsdf:onSaveInstanceState")
        // Saves the count and both flags, which setupViews reads back under the same keys.
        outState.putInt("cpu_cooling_appnum", appNum)
        outState.putBoolean("cpu_cooling_is_over", isOver)
        outState.putBoolean("cpu_cooling_is_show_ad", isShowAd)
        super.onSaveInstanceState(outState)
    }


    /**
     * Goes through finish, so the animator is also cancelled.
     */
    override fun onBackPressedSafely() {
        finish()
    }

    // 返回键不做处理
    override fun onBackPressed() {}

    //取消动画
    private fun cancelAnimator() {
        animator?.let {
            try {
                // Listeners are removed before cancel, because cancel calls onAnimationEnd. That
                // call would otherwise push a value into zip and start the result path while the
                // page closes. Any exception is swallowed so that finish still goes ahead.
                it.removeAllUpdateListeners();
                it.removeAllListeners()
                if (it.isRunning || it.isStarted) it.cancel();
            } catch (e: Throwable) {
            }
        }
    }


    override fun finish() {
        cancelAnimator()
        super.finish()
    }

    private fun showAds(appNum: Int) {
        L.d("sdfsdfsdf:showAds")
        // Set before the ad step so that onPause and the saved state see the cooling as over.
        isOver = true
        showInsertAd(appNum)
    }

    private fun showInsertAd(appNum: Int) {
        L.d("sdfsdfsdf:rescan")
        if (isActivityDestroyed) {
            return
        }
        isActive = false
        // shown holds whether the interstitial placement can show for this source; the call also
        // reports it.
        val shown = InterstitialAdManager.canShowAndReport(AdPlacement.interstitialPosition, ADFrom.CPU_List_Insert)
        if (PermissionChecker.isUsageStatsPermissionMissing() && shown) {
            EventTracker.trackEventDelayed("CpuCool_PermSkip_Result_InsertAD_Show")
        }
        Logger.debug("lwn", "showAds: $appNum")
        // A zero count takes the path with the true flag; any other value, including a negative
        // one, goes to finishPage.
        if (appNum == 0) {
            finishWithAd()
        } else {
            finishPage(appNum)
        }
    }

    private fun finishWithAd() {
        // The true flag with count zero opens the result page variant used when there was no app
        // count.
        ActivityLauncher.showCpuCoolingResult(this , true, 0)
        finish()
    }
}
