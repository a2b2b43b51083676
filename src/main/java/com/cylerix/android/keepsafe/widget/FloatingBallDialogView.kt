/*
 * A floating dialog shows RAM usage on a coloured progress ring, a cached junk size, a CPU reading
 * and shortcut buttons. show() fills the views and wires the clicks. The speed-up button calls
 * startRocketAnimation(), which kills packages on an IO thread and plays a rocket animation. It
 * also calls startProgressTimer(), whose Timer posts ticks to progressHandler until the ring
 * sweeps down and back up to the usage value. The other buttons open MainActivity in a given mode
 * and dismiss. mIsAnim, targetProgress and animatorSet are shared guard state, so a second tap is
 * ignored while either animation runs.
 */
package com.cylerix.android.keepsafe.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.cylerix.android.keepsafe.R.id as ViewIds
import com.cylerix.android.keepsafe.ui.home.MainActivity
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.BaseFloatView
import com.pelrivik.android.base.coustom.view.CircleProgressBar
import com.pelrivik.android.base.utils.PermissionsHelper

import app.base.ui.AppContext
import app.util2.StorageUtils
import app.util2.PrefsManager
import analytics.event2.EventTracker
import app.clean.model.ScanLevelMonitor
import app.util3.SizeFormatUtil
import app.util3.JunkScanner as ImageCleanManager
import app.util3.FloatPermissionHelper
import app.ui.popup.ProgressRing
import app.ui.popup.dpToPx

import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.roundToInt

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class FloatingBallDialogView : BaseFloatView {

    /**
     * Non-null only while the rocket animation runs; it is cleared in onAnimationEnd and
     * dismiss().
     */
    private var animatorSet: AnimatorSet? = null
    private var timer: Timer? = null
    /**
     * The value last written to the ring during the sweep; it is counted down to 0 and then back
     * up to targetProgress.
     */
    private var currentProgress: Int = 0
    /**
     * Sweep phase flag: false while counting down, set true once currentProgress reaches 0.
     */
    private var progressIncreasing: Boolean = false
    /**
     * -1 means no sweep is pending; otherwise it holds the usage percent the ring must return to.
     */
    private var targetProgress: Int = -1
    /**
     * Set by compareAndSet in startProgressTimer and cleared by the handler when the sweep
     * finishes, so only one timer schedule runs at a time.
     */
    var mIsAnim: AtomicBoolean = AtomicBoolean(false)

    // Each tick moves the ring one step: down to zero first, then back up to the target
    private val progressHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // 801 is the code the TimerTask posts every 10 ms; any other message falls through to
            // the superclass.
            if (801 == msg.what) {
                if (mIsAnim.get() && targetProgress != -1) {
                    if (progressIncreasing) {
                        if (currentProgress < targetProgress) {
                            // If the ring view is missing, currentProgress stays put, so this tick
                            // makes no progress.
                            val circleProgressBar = findViewById<CircleProgressBar>(ViewIds.circle_progress_bar)
                            if (circleProgressBar != null) {
                                currentProgress += 1
                                circleProgressBar.progress = currentProgress
                            }
                        } else {
                            // The sweep is done, so the guard state is reset, the Timer is stopped
                            // and released, and updateProgressView() redraws the ring with a fresh
                            // usage value and its colour.
                            mIsAnim.set(false)
                            targetProgress = -1
                            timer?.cancel()
                            timer?.purge()
                            timer = null
                            updateProgressView()
                        }
                    } else if (currentProgress > 0) {
                        val circleProgressBar = findViewById<CircleProgressBar>(ViewIds.circle_progress_bar)
                        if (circleProgressBar != null) {
                            currentProgress -= 1
                            circleProgressBar.progress = currentProgress
                        }
                    } else {
                        // This tick only switches phase. With a target of 60, the sweep takes 60
                        // ticks down, 1 tick to switch, 60 ticks up and 1 tick to finish: 122
                        // ticks, about 1.2 s at 10 ms.
                        progressIncreasing = true
                    }
                }
            }
            super.handleMessage(msg)
        }
    }

    constructor(context: Context) : super(context) {
        initViews()
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.layout_floating_ball_dialog_view
    }

    fun initViews() {
    }

    /**
     * The listeners are attached on every show() and not in the constructor, after super.show()
     * has set up the view.
     */
    override fun show() {
        super.show()
        updateProgressView()
        findViewById<ImageView>(ViewIds.btnClosed).setOnClickListener {
            onCloseClick(it)
        }
        findViewById<RelativeLayout>(ViewIds.layout_view).setOnClickListener {
            onLayoutClick(it)
        }
        // The prefs value is a byte count; 0 is the default when nothing is stored.
        val cacheScanResultSize = PrefsManager.getInstance().getLong(KEY_FLOATING_BALL_SCAN_RESULT_SIZE, 0L)
        // The size is shown only with both storage permissions and a positive cached size;
        // otherwise the trash icon is swapped for a fixed drawable.
        if (PermissionsHelper.hasPermissions(
                context,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            ) && cacheScanResultSize > 0
        ) {
            val sizeInfo = StorageUtils.toSizeInfo(cacheScanResultSize)
            val tvFloatTrashSize = findViewById<TextView>(ViewIds.tvFloatTrashSize)
            // The formatted number is parsed back and rounded to a whole number, so a formatted
            // 12.6 is shown as 13. The unit goes into the separate suffix view.
            tvFloatTrashSize.text = SizeFormatUtil.formatNumber(sizeInfo.value).toDouble().roundToInt().toString()
            findViewById<TextView>(ViewIds.tvFloatTrashSizeSuffix).text = sizeInfo.unit
        } else {
            findViewById<ImageView>(ViewIds.ivFloatTrashClean).setImageResource(R.drawable.hoverball_ic_01a)
        }
        // Locale.US keeps ASCII digits in the number before the degree sign.
        findViewById<TextView>(ViewIds.tvFloatCpuTemp).text =
            String.format(Locale.US, "%d\u00b0", ScanLevelMonitor.cpuLevel)
        findViewById<RelativeLayout>(ViewIds.rl_clean)?.setOnClickListener {
            onSpeedUpClick(it)
        }
        findViewById<LinearLayout>(ViewIds.btnCleanUp)?.setOnClickListener {
            onCleanUpClick(it)
        }
        findViewById<LinearLayout>(ViewIds.btnAppCleaning)?.setOnClickListener {
            onAppCleanerClick(it)
        }
        findViewById<LinearLayout>(ViewIds.btnCPUCooling)?.setOnClickListener {
            onCpuCoolerClick(it)
        }
        findViewById<LinearLayout>(ViewIds.btnPowerSaving)?.setOnClickListener {
            onPowerSavingClick(it)
        }
    }

    fun startRocketAnimation() {
        if (animatorSet != null) {
            return
        }
        // Returns while either the rocket animation or the ring sweep is still running, so
        // repeated taps start nothing new.
        if (mIsAnim.get() || targetProgress != -1) {
            return
        }
        killRunningApps()
        // The rocket replaces the percentage text during the animation; onAnimationEnd swaps them
        // back.
        findViewById<ImageView>(ViewIds.ivFloatPercentageRocket)?.visibility = View.VISIBLE
        findViewById<ImageView>(ViewIds.ivFloatPercentageRocket)?.alpha = 1f
        findViewById<LinearLayout>(ViewIds.layoutFloatPercentageText)?.visibility = View.INVISIBLE
        // Rise phase: 500 ms from 40 dp below the rocket's rest position up to 0.
        val animator = ObjectAnimator.ofFloat(
            findViewById<ImageView>(ViewIds.ivFloatPercentageRocket),
            View.TRANSLATION_Y,
            dpToPx(40f).toFloat(),
            0f
        )
        animator.interpolator = LinearInterpolator()
        animator.duration = 500L
        // Hold phase: the translation stays at 0 for 1300 ms.
        val animator2 =
            ObjectAnimator.ofFloat(findViewById<ImageView>(ViewIds.ivFloatPercentageRocket), View.TRANSLATION_Y, 0f, 0f)
        animator2.interpolator = LinearInterpolator()
        animator2.duration = 1300L
        // Exit phase: 250 ms up 40 dp, played with the 250 ms fade from animator6.
        val animator4 = ObjectAnimator.ofFloat(
            findViewById<ImageView>(ViewIds.ivFloatPercentageRocket),
            View.TRANSLATION_Y,
            0f,
            -dpToPx(40f).toFloat()
        )
        animator4.interpolator = LinearInterpolator()
        animator4.duration = 250L
        val animator6 =
            ObjectAnimator.ofFloat(findViewById<ImageView>(ViewIds.ivFloatPercentageRocket), View.ALPHA, 1f, 0f)
        animator6.interpolator = LinearInterpolator()
        animator6.duration = 250L
        animatorSet = AnimatorSet()
        // The sequence is rise, then hold, then exit and fade together, about 2050 ms in all. The
        // second play() repeats the hold-after-rise link.
        animatorSet?.play(animator4)?.with(animator6)?.after(animator2)?.after(animator)
        animatorSet?.play(animator2)?.after(animator)
        animatorSet?.addListener(object : Animator.AnimatorListener {

            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            // AnimatorSet.cancel() also ends the set and reaches this method, so dismiss()
            // restores the same views. Clearing animatorSet lets startRocketAnimation run again.
            override fun onAnimationEnd(animator: Animator) {
                findViewById<ImageView>(ViewIds.ivFloatPercentageRocket)?.visibility = View.GONE
                findViewById<LinearLayout>(ViewIds.layoutFloatPercentageText)?.visibility = View.VISIBLE
                ImageCleanManager.getInstance()?.recalculateAndRefresh()
                animatorSet = null
            }

            override fun onAnimationStart(animator: Animator) {
            }
        })
        animatorSet?.start()
        startProgressTimer()
    }

    // Runs over the installed packages off the main thread
    fun killRunningApps() {

        // The single empty item only triggers onNext on an IO thread. Errors are printed and not
        // rethrown.
        Observable.just("")
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<String> {
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onComplete() {
                }

                override fun onNext(t: String) {
                    // killPackage is called for each package that getInstalledPackages returns.
                    for (packageName in FloatPermissionHelper.getInstalledPackages(context)) {
                        FloatPermissionHelper.killPackage(context, packageName.packageName)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    fun startProgressTimer() {
        if (mIsAnim.compareAndSet(false, true)) {
            // The sweep starts at the current usage, so the ring first falls from that value to 0
            // before climbing back to it.
            targetProgress = ImageCleanManager.getInstance().getUsagePercent(false).toInt()
            currentProgress = targetProgress
            progressIncreasing = false
            if (timer == null) {
                timer = Timer()
            }
            // TimerTask runs on the Timer thread. Posting to progressHandler moves the bar updates to
            // the looper of the thread that created this view.
            timer?.schedule(object : TimerTask() {

                override fun run() {
                    progressHandler.sendEmptyMessage(801)
                }
            }, 0L, 10L)
        }
    }

    /**
     * Reads the usage percent once and uses it for the ring value, both gradient ends and the text
     * colours.
     */
    fun updateProgressView() {
        val usagePercent = ImageCleanManager.getInstance().getUsagePercent(false)
        val ramStatusColor = ProgressRing.getRamStatusColor(AppContext.getInstance().getApplication(), usagePercent)
        findViewById<CircleProgressBar>(ViewIds.circle_progress_bar)?.progress = usagePercent.toInt()
        findViewById<CircleProgressBar>(ViewIds.circle_progress_bar)?.setProgressStartColor(ramStatusColor)
        findViewById<CircleProgressBar>(ViewIds.circle_progress_bar)?.setProgressEndColor(ramStatusColor)
        findViewById<TextView>(ViewIds.tvProgress)?.setTextColor(ramStatusColor)
        findViewById<TextView>(ViewIds.tvProgressUnit)?.setTextColor(ramStatusColor)
        // The ring colour chooses the rocket drawable: red and yellow match their colour
        // resources, and any other colour gives the blue rocket.
        if (ramStatusColor == context.resources.getColor(R.color.notification_status_red)) {
            findViewById<ImageView>(ViewIds.ivFloatPercentageRocket)?.setImageResource(R.drawable.ic_float_rocket_red)
        } else if (ramStatusColor == context.resources.getColor(R.color.notification_status_yellow)) {
            findViewById<ImageView>(ViewIds.ivFloatPercentageRocket)?.setImageResource(R.drawable.ic_float_rocket_orange)
        } else {
            findViewById<ImageView>(ViewIds.ivFloatPercentageRocket)?.setImageResource(R.drawable.ic_float_rocket_blue)
        }
        // The text uses the rounded percent, while the ring uses the truncated toInt() value. A
        // usage of 59.7 puts 59 on the ring and whatever getUsagePercentRounded returns in the
        // text.
        findViewById<TextView>(ViewIds.tvProgress)?.text =
            ImageCleanManager.getInstance().getUsagePercentRounded(false).toString()
    }

    private fun onSpeedUpClick(view: View?) {
        EventTracker.trackEventDelayed("HomeBall_FuctionDialog_SpeedUp_Click")
        startRocketAnimation()
    }

    private fun onCleanUpClick(view: View?) {
        EventTracker.trackEventDelayed("HomeBall_FuctionDialog_CleanUp_Click")
        openMainPage(FUNCTION_TYPE_CLEAN_UP)
    }

    private fun onAppCleanerClick(view: View?) {
        EventTracker.trackEventDelayed("HomeBall_FuctionDialog_AppCleaner_Click")
        openMainPage(FUNCTION_TYPE_APP_CLEANER)
    }

    private fun onCpuCoolerClick(view: View?) {
        EventTracker.trackEventDelayed("HomeBall_FuctionDialog_CpuCooler_Click")
        openMainPage(FUNCTION_TYPE_CPU_COOLER)
    }

    private fun onPowerSavingClick(view: View?) {
        EventTracker.trackEventDelayed("HomeBall_FuctionDialog_Battry_Click")
        openMainPage(FUNCTION_TYPE_BATTERY_SAVER)
    }

    private fun onLayoutClick(view: View?) {
        dismiss()
    }

    private fun onCloseClick(view: View?) {
        dismiss()
    }

    /**
     * mode is passed as the "intent_param_mode" extra, with one of the FUNCTION_TYPE values below.
     */
    fun openMainPage(mode: Int) {
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("intent_param_mode", mode)
        // The activity is started from the application context and not from an Activity, so
        // FLAG_ACTIVITY_NEW_TASK is needed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        AppContext.getInstance().getApplication().startActivity(intent)
        dismiss()
    }

    override fun onBackKeyPressed() {
        dismiss()
    }

    /**
     * Cancelling the set fires its end listener before the reference is cleared. The dialog then
     * unregisters itself from FloatWindow.
     */
    override fun dismiss() {
        super.dismiss()
        animatorSet?.cancel()
        animatorSet = null
        FloatWindow.setFloatingBallDialogView(null)
    }

    /**
     * The FUNCTION_TYPE codes are the mode values that openMainPage sends to MainActivity.
     * KEY_FLOATING_BALL_SCAN_RESULT_SIZE is the prefs key that show() reads.
     */
    companion object {
        private const val KEY_FLOATING_BALL_SCAN_RESULT_SIZE = "scan_result_size"
        private const val FUNCTION_TYPE_CLEAN_UP = 4
        private const val FUNCTION_TYPE_APP_CLEANER = 15
        private const val FUNCTION_TYPE_CPU_COOLER = 7
        private const val FUNCTION_TYPE_BATTERY_SAVER = 8
    }
}
