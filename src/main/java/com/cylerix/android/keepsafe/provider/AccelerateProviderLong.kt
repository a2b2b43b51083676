/*
 * Drives a home-screen widget that shows memory usage as a percentage bar and animates it when
 * tapped. onUpdate starts a repeating timer that posts message 291 to animHandler every 5 seconds.
 * onReceive handles the refresh and boost click broadcasts by calling startAnimation, whose 8 ms
 * timer posts message 801. On each 801 message animHandler moves animProgress down to 0, flips
 * reverse, then climbs back to targetProgress, and every step calls showProgress to rebuild the
 * RemoteViews. The companion isAnimating flag and targetProgress gate the refresh click,
 * startAnimation and timed refreshes, so they are ignored until the running animation ends.
 */
package com.cylerix.android.keepsafe.provider

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.RemoteViews
import com.cylerix.android.keepsafe.util.RemoteViewManager
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.utils.L
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import analytics.event2.EventTracker
import app.util3.Logger
import app.util3.SizeFormatUtil
import app.util3.ToastUtils
import app.util3.VipHelper
import app.base.ui.AppContext
import app.dimens.DensityUtils

/**
 * 一键加速桌面插件
 */

class AccelerateProviderLong : AppWidgetProvider() {

    companion object {
        /**
         * Kept in the companion so every instance of this provider shares one flag; startAnimation
         * sets it true with compareAndSet, and only the end of the upward pass sets it back to
         * false.
         */
        private var isAnimating = AtomicBoolean(false)// 正在动画中
        /**
         * Holds the last refresh timer created by any instance, so scheduleRefresh can cancel it
         * before creating a new one.
         */
        private var sharedRefreshTimer: Timer? = null

        /**
         * Returns the shared AtomicBoolean itself rather than its value, so callers can read it or
         * set it.
         */
        fun getIsAnimating(): AtomicBoolean {
            return isAnimating
        }
    }


    private var refreshTimer: Timer? = null // 用于刷新的计时器
    private var animTimer: Timer? = null// 用于动画的计时器
    private var appWidgetManager: AppWidgetManager? = null
    private var appContext: Context? = null
    /**
     * Frame value drawn during an animation: it starts at targetProgress, counts down to 0, then
     * counts back up.
     */
    private var animProgress: Int = 0  // 当前进度
    /**
     * -1 means no animation target. Any other value is a usage percentage, and while it is set new
     * clicks and refreshes are ignored.
     */
    private var targetProgress: Int = -1  // 目标进度
    /**
     * false during the downward pass and true during the upward pass; startAnimation resets it to
     * false.
     */
    private var reverse: Boolean = false // 是否反向

    // 获取进度设置handler 更新widget UI
    private val animHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Periodic refresh from scheduleRefresh. It is skipped while animating so it does
                // not overwrite animation frames.
                291 -> {
                    // 条件为false，则更新
                    if (getIsAnimating().get() != true) {
                        showProgress(-1)
                    }
                }
                // Animation tick from startAnimation's 8 ms timer. With a target of 75: 75 ticks
                // take the bar to 0, one tick flips reverse, 75 ticks bring it back to 75, and the
                // next tick ends the animation, about 152 ticks or roughly 1.2 s.
                801 -> {
                    // 动画中且有目标进度时执行动画
                    if (getIsAnimating().get() && -1 != targetProgress) {
                        // 正向：进度递减至0后转为反向；反向：进度递增，达到目标进度则动画完成

                        if (reverse) {
                            if (animProgress < targetProgress) {
                                animProgress = animProgress + 1
                                showProgress(animProgress)
                            } else {
                                // Both the flag and targetProgress are cleared before
                                // showProgress(-1), so that final call passes its early-return
                                // check and draws the live usage value.
                                getIsAnimating().set(false)
                                targetProgress = -1 // 只有这里会重置动画状态
                                animTimer?.cancel()
                                animTimer?.purge()
                                animTimer = null
                                showProgress(-1) // 更新到最后的状态
                            }
                        } else {
                            if (animProgress > 0) {
                                animProgress = animProgress - 1
                                showProgress(animProgress)
                            } else {
                                // No frame is drawn on this tick; the next tick starts counting up
                                // from 0.
                                reverse = true // 转为反向
                            }
                        }
                    }
                }
            }
            super.handleMessage(msg)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        Logger.info("AccelerateProviderLong", "onReceive调用,action为" + intent?.action )
        when (intent?.action) {
            "android.appwidget.action.APPWIDGET_REFRESH" -> {
                showProgress(-1)
            }
            // 刷新
            "android.appwidget.action.CLICK_REFRESH" -> {
                // Refresh taps are ignored while an animation runs or a target is still set.
                if (isAnimating.get()) {
                    return
                }
                if (-1 != targetProgress) {
                    return // 如果当前是一键加速，不做处理
                }

                L.debug("AccelerateProviderLongonReceive-" + "CLICK_REFRESH")
                EventTracker.trackEventDelayedWithContext("4*1_SpeedUp_Click", context)
                startAnimation(context, -1)
            }
            // 加速按钮
            "android.appwidget.action.CLICK_BUTTON" -> {
                L.debug("AccelerateProviderLongonReceive-" + "CLICK_BUTTON")
                EventTracker.trackEventDelayedWithContext("4*1_SpeedUp_Click", context)

                if (context != null) {
                    VipHelper.scanInstalledPackages(context)
                }
                val total = DensityUtils.getTotalMemory()
                // Used memory as a whole percentage, truncated by integer division. For example, 8
                // GB total with 2 GB available gives (6 * 100 / 8) = 75.
                val fixedValue = ((total - DensityUtils.getAvailableMemory(context)) * 100 / total).toInt()
                // 根据进度计算动画时间
                val milliSeconds = fixedValue * 8L * 2 + 100

                // The toast delay is two passes of 8 ms per percent plus 100 ms: for 75 that is 75
                // * 8 * 2 + 100 = 1300 ms, just after the roughly 1216 ms the animation needs.
                // startAnimation returns early if an animation is already running, but the toast
                // is posted either way.
                startAnimation(context, fixedValue)


                // 动画结束后提示
                animHandler?.postDelayed({ ToastUtils.showShortToastRes(R.string.Desktop_Content1) }, milliSeconds)

            }
        }

        if (intent?.action == AppWidgetManager.ACTION_APPWIDGET_ENABLED) {
            //插件添加到桌面
            EventTracker.trackEventDelayedWithContext("4*1_SpeedUp_Show", context);
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Stores the manager and context so later showProgress calls from the handler can reuse
        // them.
        this.appWidgetManager = appWidgetManager
        this.appContext = context
        // Runs on every update. When refreshTimer already exists, each call adds another 5-second
        // task to the same timer.
        scheduleRefresh()//刷新计时器，每5秒刷新widget
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Logger.info("AccelerateProviderLong", "onUpdate调用")
    }

    /**
     * 用于定时刷新 每5秒刷新一次
     */
    private fun scheduleRefresh() {
        // A new instance has no refreshTimer of its own, so it first cancels the timer left by a
        // previous instance through sharedRefreshTimer.
        if (refreshTimer == null) {
            sharedRefreshTimer?.cancel()
            refreshTimer = Timer()
            sharedRefreshTimer = refreshTimer
        }
        // The initial delay of 0 makes the first refresh happen at once. The task only posts a
        // message, so the RemoteViews work runs in animHandler, not on the timer thread.
        refreshTimer?.schedule(object : TimerTask() {
            override fun run() {
                animHandler?.sendEmptyMessage(291)
            }
        }, 0, 5000) // 5秒刷新一次
    }

    /**
     * 显示进度
     *
     * @param value 进度，-1 表示使用当前的值
     */
    private fun showProgress(value: Int) {

        // During an animation only refresh calls (-1) are dropped; explicit frame values are still
        // drawn.
        if (isAnimating.get() && -1 != targetProgress && -1 == value) {
            return // 动画中，刷新不更新
        }
        // 没有值，则使用application的值，保证能拿到值
        if (appContext == null) {
            // Falls back to the application context when neither onUpdate nor startAnimation has
            // stored one.
            appContext = AppContext.getInstance().application
        }
        val context: Context = appContext!!

        val remoteViews = RemoteViews(context.packageName, R.layout.provider_accelerate_long)
        val intentRef = Intent("android.appwidget.action.CLICK_REFRESH")
        intentRef.`package` = context.packageName
        val intentClean = Intent("android.appwidget.action.CLICK_BUTTON")
        intentClean.`package` = context.packageName
        // Both broadcasts use request code 0 but different actions, so they resolve to two
        // separate PendingIntents. The explicit component sends each one back to this provider's
        // onReceive.
        val pendingIntentRef = PendingIntent.getBroadcast(context, 0, intentRef.setComponent(ComponentName(context, AccelerateProviderLong::class.java)), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val pendingIntentClean = PendingIntent.getBroadcast(context, 0, intentClean.setComponent(ComponentName(context, AccelerateProviderLong::class.java)), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        remoteViews.setOnClickPendingIntent(R.id.iv_arrow, RemoteViewManager.goMainActivity(2))
        remoteViews.setOnClickPendingIntent(R.id.iv_refresh, pendingIntentRef)
        remoteViews.setOnClickPendingIntent(R.id.iv_clean, pendingIntentClean)
        val totalNumber = DensityUtils.getTotalMemory()
        val totalString = SizeFormatUtil.formatFreeStorage(context)
        val availableMemory = DensityUtils.getAvailableMemory(context)
        var fixedValue = value;
        // -1 means: compute the current usage with the same formula as the boost click.
        if (-1 == fixedValue) {
            // 表示刷新，赋值刷新进度
            fixedValue = ((totalNumber - availableMemory) * 100 / totalNumber).toInt()
        }
        // 内存喇叭进度控制
        if (fixedValue < 75) {
            // Bands: below 75 uses progress_bar, 75 to 89 uses progress_bar1, and 90 or more uses
            // progress_bar2. Exactly one bar is visible at a time, each with a max of 100.
            remoteViews.setProgressBar(R.id.progress_bar, 100, fixedValue, false)
            remoteViews.setViewVisibility(R.id.progress_bar, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.progress_bar1, View.GONE)
            remoteViews.setViewVisibility(R.id.progress_bar2, View.GONE)
        } else if (fixedValue in 75..89) {
            remoteViews.setProgressBar(R.id.progress_bar1, 100, fixedValue, false)
            remoteViews.setViewVisibility(R.id.progress_bar, View.GONE)
            remoteViews.setViewVisibility(R.id.progress_bar1, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.progress_bar2, View.GONE)
        } else {
            remoteViews.setProgressBar(R.id.progress_bar2, 100, fixedValue, false)
            remoteViews.setViewVisibility(R.id.progress_bar, View.GONE)
            remoteViews.setViewVisibility(R.id.progress_bar1, View.GONE)
            remoteViews.setViewVisibility(R.id.progress_bar2, View.VISIBLE)
        }

        // The left label is filled from formatFreeStorage, and the right label shows the available
        // memory as formatted bytes.
        remoteViews.setTextViewText(R.id.tv_left, context.getString(R.string.Desktop_UsedStorage, totalString))
        remoteViews.setTextViewText(R.id.tv_right, context.getString(R.string.Desktop_RestStorage, SizeFormatUtil.formatByteSize(availableMemory)))
        val componentName = ComponentName(context, AccelerateProviderLong::class.java)
        if (null == appWidgetManager) {
            appWidgetManager = AppWidgetManager.getInstance(context)
        }
        // Updating by component name updates every placed instance of this widget at once, not a
        // single id.
        appWidgetManager?.updateAppWidget(componentName, remoteViews)
    }

    /**
     * 启动动画
     */
    private fun startAnimation(context_: Context?, progress: Int) {
        // 当前无动画 ； 目标进度为空，即不是一键加速
        if (isAnimating.get() || -1 != targetProgress) {
            return
        }
        L.debug("AccelerateProviderLong" + "setTimerTask")
        if (appContext == null) {
            appContext = context_
        }
        if (appContext == null) {
            appContext = AppContext.getInstance().application
        }
        // compareAndSet lets only one caller win if two get past the check above; the other does
        // nothing.
        val ret = isAnimating.compareAndSet(false, true)
        if (ret) {
            // For example, a refresh click with 60% used sets the target to 60, so the bar sweeps
            // from 60 to 0 and back to 60.
            targetProgress = if (-1 == progress) { // -1 表示按当前使用率计算目标进度
                val total = DensityUtils.getTotalMemory()
                ((total - DensityUtils.getAvailableMemory(appContext)) * 100 / total).toInt()
            } else {
                progress
            }
            L.debug("AccelerateProviderLong" + "setTimerTask,progress:" + progress)
            animProgress = targetProgress// 设置初始进度，用来往下减

            L.debug("AccelerateProviderLong" + "mIsAnim.add:" + System.identityHashCode(isAnimating))
            reverse = false
            // The timer is reused if it still exists; it is cancelled and nulled only when the
            // upward pass completes.
            if (animTimer == null) {
                animTimer = Timer()
            }
            animTimer?.schedule(object : TimerTask() {
                override fun run() {
                    animHandler?.sendEmptyMessage(801)
                }
            }, 0, 8L) // 用于动画，每隔8毫秒执行发送信号消息
        }
    }
}
