package com.cylerix.android.keepsafe.ui.battery

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import analytics.event2.EventTracker
import app.usereport.scan.ScanDataHolder
import app.appinstall.scan.SyncMetrics
import app.util3.ActivityLauncher
import app.util3.AdPlacement
import app.util3.AdShowHelper
import app.util3.AnimationCallback
import app.util3.FlyAnimationHelper
import app.util3.FloatPermissionHelper
import app.util3.AdDisplayer as InterstitialAdManager
import app.util3.PermissionChecker
import app.util3.disposeQuietly
import app.base.ui.AppContext
import app.base.ui.RxBus
import app.util2.PreferenceHelper

import com.cylerix.android.keepsafe.R.id
import com.cylerix.android.keepsafe.data.model.AppInfo
import com.cylerix.android.keepsafe.receiver.AppInstallReceiver
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.ui.battery.BatteryScanAndListActivity.AppInfoDataSource
import com.cylerix.android.keepsafe.util.ADFrom
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.utils.L

import github.hotstu.lib.wavedrawable.WaveDrawable

import java.util.Random
import java.util.concurrent.TimeUnit

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The flags restore across recreation through onSaveInstanceState; isOver plus isReadyToExit
 * decide in onResume whether to show an ad or close.
 */
class BatteryOptimizingActivity : BaseActivity() {
    private var waveDrawable: WaveDrawable? = null
    private var appInfoList: ArrayList<AppInfoDataSource>? = null
    private var isOver = false
    private var isShowAd = false
    private var isReadyToExit = false
    private var needRescan = true

    override fun getLayoutId(): Int = R.layout.activity_battery_optimizing

    override fun initExtras() {
    }

    override fun initData() {

        // Set when the activity is recreated after the run already finished; the views were never
        // set up, so nothing is filled in.
        if (isReadyToExit) {
            return
        }
        findViewById<TextView>(id.tvTotalNum).text = (appInfoList?.size ?: 0).toString()
    }

    override fun initListeners() {
        if (isReadyToExit) {
            return
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        L.d("sdfsdfsdf:initView")
        if (savedInstanceState != null) {
            val serializable = savedInstanceState.getSerializable("battery_optimizing_appsdata")
            if (serializable != null) {
                L.d("sdfsdfsdf:initView1")
                appInfoList = serializable as ArrayList<AppInfoDataSource>?
            }
            isShowAd = savedInstanceState.getBoolean("battery_optimizing_is_show_ad", false)
            isOver = savedInstanceState.getBoolean("battery_optimizing_is_over", false)
            // A finished run is not replayed; onResume handles the exit instead.
            if (isOver) {
                isReadyToExit = true
                return
            }
        }
        // A fresh list is built here, so the list restored above is kept only for a finished run.
        appInfoList = ArrayList()
        val color = ContextCompat.getColor(this, R.color.c3)
        initWaveAnimation()
        setDefaultBackground()
        statusBarView.setBackgroundColor(color)
        titleBar.setBarBackgroundColor(color)
        titleBar.setSubPageTitle(R.string.PowerSaving)

        reportEvent("Battry_Optimizing_Show")
        reportEvent("Battery_Scanning_Show")
        InterstitialAdManager.onPlacementChanged(AdPlacement.interstitialPosition)
        val batteryApps = ScanDataHolder.batteryApps
        if (batteryApps != null) {
            appInfoList?.addAll(batteryApps)
        }
        // Must run before startCleanTimer and startCleanup: both read the list size or entries at
        // call time.
        fillAppInfoList()
        startCleanTimer()
        // Clears the held scan result after copying it, so it is used only once.
        ScanDataHolder.batteryApps = null
        // 开始清理
        startCleanup()
    }

    private fun fillAppInfoList() {
        // Only fills in when the scan gave no apps.
        if ((appInfoList?.size ?: 0) > 0) {
            return
        }

        var appInfos: List<AppInfo> = AppInstallReceiver.getAllAppInfos()
        if (appInfos.size > 0) {
            // int is in 1..size, so the count is capped at 20: with 50 apps a draw of 35 is
            // replaced by a new draw in 1..20. random() can pick the same app more than once.
            val int = Random().nextInt(appInfos.size) + 1
            val randomcount = if (int < 20) int else Random().nextInt(20) + 1
            for (i in 1..randomcount) {
                val appInfo = appInfos.random()
                appInfoList?.add(AppInfoDataSource().apply {
                    appName = appInfo.appName
                    packageName = appInfo.packageName
                })
            }
        } else {
            // Six placeholder entries keep the count and the progress steps above zero.
            for (i in 1..6) {
                appInfoList?.add(AppInfoDataSource().apply {
                    appName = ""
                    packageName = ""
                })
            }
        }
    }

    private var cleanedCount = 1

    private fun initWaveAnimation() {
        waveDrawable = WaveDrawable()
        // 波浪颜色
        waveDrawable?.setColor(ContextCompat.getColor(this, R.color.battery_wave))

        val vWave: View? = findViewById(id.v_wave)
        vWave?.background = waveDrawable

        waveDrawable?.setWaveSpeed(0.0039999997f)

        waveDrawable?.setWaveAmplitude(0.024999999f)

        waveDrawable?.start()
        if ((appInfoList?.size ?: 0) != 0) {
            val percentPerApp = 95 / appInfoList!!.size
        }
        AppContext.postDelayed({ this.setInitialWaveLevel() }, 200L)
    }

    private fun setInitialWaveLevel() {
        val speed = 0.049999997f
        waveDrawable?.setProgress(speed)
    }

    private val disposables = CompositeDisposable()

    private fun startCleanup() {
        Observable.just("")
                .compose(bindToLifecycle())
                .observeOn(Schedulers.io())
                .subscribe { trigger -> cleanPackages(this@BatteryOptimizingActivity, trigger) }
    }

    private val animInterval: Long = TimeUnit.SECONDS.toMillis(3L)

    private fun startCleanTimer() {
        val size = appInfoList?.size ?: 0
        // The run lasts about animInterval in total: 6 apps gives a 500 ms step; an empty list
        // falls back to a divisor of 1.
        val step = animInterval / if (size == 0) 1 else size
        disposables.add(Observable.interval(0L, step, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { updateCleanProgress(this@BatteryOptimizingActivity, size, it) })
    }

    fun cleanPackages(mActivity: BatteryOptimizingActivity, trigger: String) {
        appInfoList?.forEach {
            // Throws if an entry has a null package name; entries built in fillAppInfoList always
            // set one.
            val packageName = it.packageName!!
            FloatPermissionHelper.forceStopApp(this, packageName)
        }
    }

    private fun showAdOrFinish() {
        L.d("sdfsdfsdf:rescan")
        // Stops onDestroy from posting SyncMetrics a second time.
        needRescan = false
        val showed = InterstitialAdManager.canShowAndReport(
            AdPlacement.interstitialPosition,
            ADFrom.Battery_List_Insert
        )
        if (PermissionChecker.isUsageStatsPermissionMissing() && showed) {
            EventTracker.trackEventDelayed("PowerSave_PermSkip_Result_InsertAD_Show")
        }
        // With no ad, SyncMetrics is posted and the screen closes; with an ad, isShowAd makes the
        // next onResume finish.
        if (!AdShowHelper.showAdIfAllowed(this, ADFrom.Battery_List_Insert)) {
            L.d("sdfsdfsdf:rescan1")
            RxBus.getInstance().post(SyncMetrics())
            finish()
        } else {
            L.d("sdfsdfsdf:rescan2")
            isShowAd = true
        }
    }

    private fun finishWithAnim() {
        AppContext.postDelayed({
            L.d("sdfsdfsdf:showAds1")
            // Set before the result screen opens, so onPause marks this screen ready to exit.
            isOver = true
            ActivityLauncher.showPowerSavingResult(this@BatteryOptimizingActivity, appInfoList?.size?:0)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            finish()
        }, 0L)
    }

    override fun onDestroy() {
        L.d("sdfsdfsdf:onDestroy")
        // Guarantees SyncMetrics is posted once, either here or in showAdOrFinish.
        if (needRescan) {
            needRescan = false
            RxBus.getInstance().post(SyncMetrics())
        }
        disposables.dispose()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        if (isOver) {
            isReadyToExit = true
        }
    }

    override fun onResume() {
        L.d("sdfsdfsdf:onResume")
        super.onResume()
        // Both flags are needed: isReadyToExit is only set by a pause that comes after isOver.
        if (isReadyToExit && isOver) {
            L.d("sdfsdfsdf:initView2")
            disposables.disposeQuietly()
            if (isShowAd) {
                L.d("sdfsdfsdf:initView3")
                finish()
            } else {
                L.d("sdfsdfsdf:initView4")
                showAdOrFinish()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        L.d("sdfsdfsdf:onSaveInstanceState")
        // Keys must match those read in setupViews.
        if (appInfoList != null) {
            L.d("sdfsdfsdf:onSaveInstanceState1")
            outState.putSerializable("battery_optimizing_appsdata", appInfoList)
        }
        outState.putBoolean("battery_optimizing_is_show_ad", isShowAd)
        outState.putBoolean("battery_optimizing_is_over", isOver)
        super.onSaveInstanceState(outState)
    }

    /**
     * Back is ignored during the run; only onBackPressedSafely closes the screen.
     */
    override fun onBackPressed() {
    }

    override fun onBackPressedSafely() {
        finish()
    }

    companion object {
        fun updateCleanProgress(mActivity: BatteryOptimizingActivity, total: Int, tick: Long) {
            // Takes total + 1 calls. For total = 3: calls show 1, 2, 3 and the fourth call
            // finishes. With total = 0 the first call finishes, so total is never a divisor.
            if (mActivity.cleanedCount <= total) {
                mActivity.findViewById<TextView>(id.tvCleanedNum).text =
                    ((mActivity.cleanedCount)).toString()
                val progress = mActivity.cleanedCount / total.toFloat()
                println("!~~~~ $progress ")
                mActivity.waveDrawable?.setProgress(progress)
            }
            if (mActivity.cleanedCount == total + 1) {
                //完成
                mActivity.waveDrawable?.stop()
                mActivity.disposables.dispose()
                // Stores now plus one hour under notification_battery_time.
                PreferenceHelper.getInstance().putLong(
                    "notification_battery_time",
                    System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1)
                )
                mActivity.finishWithAnim()
            } else {
                mActivity.cleanedCount++
                try {
                    // Read after the increment, so index cleanedCount - 2 covers 0..total-1.
                    val packageName =
                        mActivity.appInfoList?.get(mActivity.cleanedCount - 2)?.packageName
                    val icon = AppInstallReceiver.getAppIcon(packageName)
                    mActivity.findViewById<ImageView>(id.ivAppIcon).setImageDrawable(icon)
                    val callback = object : AnimationCallback {
                        override fun onAnimationStart(animation: Animation) {
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            mActivity.findViewById<ImageView>(id.iv_del_pic)?.run {
                                setImageDrawable(icon)
                            }
                            mActivity.findViewById<ImageView>(id.iv_del_pic)?.run {
                                alpha = 0.2f
                            }

                        }
                    }

                    FlyAnimationHelper.startAnimationIfValid(
                        mActivity.findViewById<ImageView>(id.ivAppIcon),
                        mActivity.findViewById<ImageView>(id.iv_del_pic),
                        mActivity, callback
                    )
                } catch (e: Throwable) {
                    // Failures are only logged so the counter keeps advancing.
                    e.printStackTrace()
                }

            }
        }
    }
}
