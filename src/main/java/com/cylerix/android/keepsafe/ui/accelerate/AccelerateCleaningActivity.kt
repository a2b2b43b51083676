/*
 * Runs the phone-boost cleaning screen. It takes the apps to stop from saved state or the
 * launching intent, force-stops them on an IO thread and measures how available memory changed. A
 * chain of observables then plays a counter on the main thread that steps through the app names,
 * saves the stopped packages with timestamps to preferences, and flies the plane off screen before
 * opening the result screen. Saved state records whether the run already ended so a recreated
 * screen does not clean again, and onStop tears down every animator once the activity is
 * finishing.
 */
package com.cylerix.android.keepsafe.ui.accelerate

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import com.cylerix.android.keepsafe.receiver.AppInstallReceiver
import com.cylerix.android.keepsafe.ui.accelerate.AccelerateScanAndListActivity.AppInfoDataIntent
import com.cylerix.android.keepsafe.ui.accelerate.AccelerateScanAndListActivity.AppAccelerateInfo as AppUsageRecord
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.ui.dialog.CommonDialog
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.utils.L
import analytics.event2.EventTracker
import app.dimens.DensityUtils
import app.util2.PrefsManager
import app.util3.Logger
import app.util3.NotiTheme
import app.util3.JunkScanner
import app.util3.PermissionChecker
import app.util3.AdDisplayer as InterstitialAdManager
import app.util3.AdPlacement
import app.util3.FloatPermissionHelper
import app.util3.ActivityLauncher
import app.config2.AppConfig
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Random
import kotlinx.android.synthetic.main.activity_accelerate_cleaning.*

class AccelerateCleaningActivity : BaseActivity() {
    // Normalized amount from JunkScanner, set by runCleanTask; it stays null until then, and
    // finishCleaning sends a null value down the error path.
    private var cleanSize: Int? = null
    // Apps to stop, taken from saved state or the intent extra and filled by fillKillList when
    // empty; its size sets the counter range and the count shown on the result screen.
    private var killList: ArrayList<AppInfoDataIntent>? = null
    private var dialog: CommonDialog? = null
    // Set when restored state or onPause finds the run already over; initListeners and initData
    // then return at once so no second cleaning starts.
    private var isFinishedFlag: Boolean = false
    // Insertion-ordered map keyed by package name, loaded from the shared accelerate cache in
    // initData and extended in saveKillList; a repeated package replaces its earlier record.
    private val pendingPackages: MutableMap<String?, AppUsageRecord> = linkedMapOf()
    /** 逐个显示清理进程的动画 **/
    private var scanAnimator: ValueAnimator? = null
    /** 飞机飞出动画 **/
    private var planeAnimator: ObjectAnimator? = null
    /** 循环动画 **/
    private val loopAnimators = AnimatorSet()
    /** 背景色渐变动画 **/
    private val colorAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply { duration = 3000 }.apply {
        val evaluator = ArgbEvaluator()
        addUpdateListener {
            updateBackgroundColor(evaluator, it)
        }
    }
    // Becomes true in markOverAndFinish just before the result screen opens, and is kept across
    // recreation through saved state.
    private var isOver: Boolean = false
    private var isShowAd = false

    // Once the run is over, any pause marks the screen finished; the plane animation is paused on
    // every pause and resumed in onResume.
    override fun onPause() {
        super.onPause()
        if (isOver) {
            isFinishedFlag = true
        }
        L.debug("asdasdsa:onPause")
        animationViewPlain.pauseAnimation()
    }

    override fun onResume() {
        L.debug("asdasdsa:onResume")
        super.onResume()
        animationViewPlain.resumeAnimation()
    }

    // cleanSize and killList are written only when non-null; setupViews reads cleanSize back with
    // a default of 0, so a missing key restores as 0 rather than null.
    override fun onSaveInstanceState(outState: Bundle) {
        L.debug("asdasdsa:onSaveInstanceState")
        cleanSize?.let {
            outState.putInt("accelerate_cleaning_cleansize", it)
        }
        killList?.let {
            outState.putSerializable("accelerate_cleaning_killList", it)
        }
        outState.putBoolean("accelerate_cleaning_is_show_ad", isShowAd)
        outState.putBoolean("accelerate_cleaning_is_over", isOver)
        super.onSaveInstanceState(outState)
    }

    // Cleanup happens only when finishing; removing listeners before cancelling keeps end and
    // update callbacks from touching views of a closing screen, and any exception here is
    // swallowed.
    override fun onStop() {
        L.debug("asdasdsa:onStop")
        super.onStop()
        if (isFinishing) {
            try {
                animationViewPlain?.apply {
                    cancelAnimation()
                }

                colorAnimator.apply {
                    removeAllUpdateListeners()
                    cancel()
                }

                planeAnimator?.apply {
                    removeAllListeners()
                    cancel()
                }

                scanAnimator?.apply {
                    removeAllUpdateListeners()
                    cancel()
                }

                loopAnimators.apply {
                    removeAllListeners()
                    cancel()
                }

                // Dismissed with state loss allowed because instance state may already be saved by
                // the time onStop runs.
                dialog?.let {
                    if (it.isVisible) {
                        it.dismissAllowingStateLoss()
                    }
                }
            } catch (th: Throwable) {
            }
        }
    }

    // Left empty so the default back behavior does not close the screen; the interrupt dialog is
    // offered from onBackPressedSafely.
    override fun onBackPressed() {}
    // Does nothing while the dialog is null or already visible; otherwise shows it and pauses the
    // counter, color and plane animations, which the dialog's cancel button resumes and its
    // confirm button ends by finishing.
    override fun onBackPressedSafely() {
        dialog?.let {
            if (!it.isVisible) {
                if (!isFinishing) {
                    dialog?.show(supportFragmentManager, className)
                }
                scanAnimator?.pause()
                colorAnimator.pause()
                animationViewPlain.pauseAnimation()
            }
        }
    }

    override fun initExtras() {
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        L.debug("asdasdsa:initView1")
        // On recreation the saved values are restored first; if the run had already ended, the
        // method returns before any dialog or animation is built.
        if (null != savedInstanceState) {
            cleanSize = savedInstanceState.getInt("accelerate_cleaning_cleansize", 0)
            val killList = savedInstanceState.getSerializable("accelerate_cleaning_killList")
            if (null != killList) {
                L.debug("asdasdsa:initView2")
                this.killList = killList as ArrayList<AppInfoDataIntent>?
            }
            isShowAd = savedInstanceState.getBoolean("accelerate_cleaning_is_show_ad", false)
            isOver = savedInstanceState.getBoolean("accelerate_cleaning_is_over", false)
            if (isOver) {
                isFinishedFlag = true
                return
            }
        }
        // When present, the intent extra replaces any list restored from saved state.
        val killList = intent.getSerializableExtra("intent_param_needkill_packagenames")
        if (null != killList) {
            this.killList = killList as ArrayList<AppInfoDataIntent>?
        }
        // A null list becomes an empty one so fillKillList and initData can rely on a non-null
        // list.
        if (this.killList.isNullOrEmpty()) {
            this.killList = arrayListOf()
        }
        InterstitialAdManager.onPlacementChanged(AdPlacement.interstitialPosition)
        AppConfig.sourceFeature = "SpeedUp"
        AppConfig.currentFeature = "SpeedUp"
        reportEvent("PhoneBoost_Cleaning1_Show")
        setDefaultBackground()
        titleBar.setSubPageTitle(R.string.Home_ScanResult_PhoneBoost)
        vgAnimation.visibility = View.VISIBLE
        this.dialog = CommonDialog().apply {
            setContentRes(R.string.InterruptAccelerateCheckContent)
                ?.setConfirmTextRes(R.string.InterruptAccelerate)
                ?.setCancelTextRes(R.string.Cancel)
        }
        dialog?.setListener(object : CommonDialog.ButtonListener {
            override fun onCancel(tag: Int?) {
                animationViewPlain.playAnimation()
                scanAnimator?.resume()
                colorAnimator.resume()
            }

            override fun onConfirm(tag: Int?) {
                finish()
            }
        })

        // Failures in starting the decorative animations are only printed so the screen still
        // reports its show event.
        try {
            startAnimations()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        reportEvent("SpeedUp_SpeedUping_Show")
    }

    // Each child of vgAnimation gets an endless downward move of 500 px, 100 ms shorter per index,
    // so child 0 takes 1000 ms and child 3 takes 700 ms; all join one set started together. The
    // plane view is then loaded and set to repeat forever.
    private fun startAnimations() {
        val vgAnimation = vgAnimation
        val aniCount = vgAnimation.childCount
        for (index in 0..aniCount) {
            val childAt = vgAnimation.getChildAt(index)
            childAt?.apply {
                val animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f, 500f).apply {
                    duration = 1000 - 100 * index.toLong()
                    repeatCount = ValueAnimator.INFINITE
                }
                loopAnimators.playTogether(animator)
            }
        }

        loopAnimators.start()
        animationViewPlain.imageAssetsFolder = "images_plain"
        animationViewPlain.setAnimation("plain.json")
        animationViewPlain.repeatCount = ValueAnimator.INFINITE
    }

    // Skipped while finishing; the color for the current fraction is applied to the root, title
    // bar and status bar so they change as one.
    private fun updateBackgroundColor(evaluator: ArgbEvaluator, valueAnimator: ValueAnimator) {
        if (isFinishing) {
            return
        }
        val blendColor = NotiTheme.getGradientColor(evaluator, valueAnimator.animatedFraction)
        vgRoot.setBackgroundColor(blendColor)
        titleBar.setBarBackgroundColor(blendColor)
        statusBarView.setBackgroundColor(blendColor)
    }


    override fun initListeners() {
        if (isFinishedFlag) {
            return
        }
    }


    // Order of the chain: cleaning on IO emits the clean size, flatMap runs the counter animation
    // on the main thread and continues only after it ends, map saves the stopped packages, and the
    // subscriber flies the plane away and then opens the result. Any error, or an empty list after
    // filling, goes to finishWithError.
    override fun initData() {
        if (isFinishedFlag) {
            return
        }
        L.debug("asdasdsa:initData")
        AccelerateScanAndListActivity.loadAccelerateCache(pendingPackages)
        if (killList.isNullOrEmpty()) {
            killList = arrayListOf()
        }
        fillKillList()
        if ((killList?.size ?: 0) == 0) {
            finishWithError()
        } else {
            createCleanObservable() // subscribeIO
                .map { cleanSize = it }
                .flatMap { createRunAnimSubscriber() } // subscribeMain
                .map { saveKillList(killList) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe({ animatePlaneAndInvoke { markOverAndFinish() } }, { finishWithError() })
        }
    }

    // Works only on an empty list. It picks between 1 and the number of installed apps at random,
    // redrawing counts of 20 or more into 1 to 20; with 50 apps a draw of 35 is replaced by a new
    // draw between 1 and 20. Apps are drawn with replacement, so one app can appear twice. With no
    // installed apps known it adds six placeholder entries with empty names.
    private fun fillKillList() {
        val appList = killList
        appList?.let { killList ->
            if (killList.size > 0) {
                return
            }
            val random = Random()
            var selectCount = 1
            val allAppInfos = AppInstallReceiver.getAllAppInfos()
            if (allAppInfos.size > 0) {
                selectCount = random.nextInt(allAppInfos.size) + 1
            } else {
                for (index in 1..6) {
                    killList.add(AppInfoDataIntent().also {
                        it.appName = ""
                        it.packageName = ""
                    })
                }
                return
            }
            if (selectCount >= 20) {
                selectCount = random.nextInt(20) + 1
            }
            for (index in 1..selectCount) {
                val appInfo = allAppInfos.random()
                killList += AppInfoDataIntent().also {
                    it.appName = appInfo.appName
                    it.packageName = appInfo.packageName
                }
            }
        }
    }

    // Opens the result screen with the error flag set and zero size and count, then closes this
    // screen.
    private fun finishWithError() {
        L.debug("asdasdsa:errorFinish2")
        ActivityLauncher.showBoostResult(
            this,
            true,
            0L,
            0
        )
        finish()
    }

    // Returns when the activity is already destroyed; a missing usage-stats permission only adds a
    // delayed tracking event before the result is chosen by whether cleanSize was set.
    private fun finishCleaning() {
        L.debug("asdasdsa:rescan")
        if (isActivityDestroyed()) {
            return
        }
        if (PermissionChecker.isUsageStatsPermissionMissing()) {
            EventTracker.trackEventDelayed("PhoneBoost_PermSkip_Result_InsertAD_Show")
        }
        if (null == cleanSize) {
            finishWithError()
        } else {
            finishWithResult()
        }
        isShowAd = true
    }

    // isOver is set before finishing so a later onPause or saved state marks the run as done.
    private fun markOverAndFinish() {
        L.debug("asdasdsa:showAds")
        isOver = true
        finishCleaning()
    }

    // The count passed is the list size, so an app drawn twice by fillKillList is counted twice.
    private fun finishWithResult() {
        ActivityLauncher.showBoostResult(
            this,
            false,
            cleanSize?.toLong() ?: 0L,
            killList?.size ?: 0
        )
        finish()
    }

    // Counts from 1 to the list size over 3000 ms at a steady rate; with 6 apps the text steps
    // through 1/6 to 6/6. On end it emits true and completes, which lets the chain in initData
    // move on. It is stored as scanAnimator so the back dialog can pause and resume it.
    private fun runIndexAnimation(activity: AccelerateCleaningActivity, emitter: ObservableEmitter<Boolean>) {
        val size = killList?.size ?: 0
        val duration: Long = 3000
        val animator = ValueAnimator.ofInt(1, size).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
        }
        animator.addUpdateListener { updateIndexText(emitter, size, it) }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                emitter.onNext(true)
                emitter.onComplete()
            }
        })
        animator.start()
        activity.colorAnimator.start()
        activity.scanAnimator = animator
    }

    // While finishing the emitter completes without emitting, so the saving and plane steps never
    // run. The animated value is 1-based, hence index - 1 into the list.
    private fun updateIndexText(emitter: ObservableEmitter<Boolean>, size: Int, valueAnimator: ValueAnimator) {
        if (isFinishing()) {
            emitter.onComplete()
            return
        }
        val index = valueAnimator.getAnimatedValue() as Int
        tvAccelerateStatus?.text =
            getString(R.string.PhoneBoost_Result_Content1, killList?.get(index - 1)?.appName)
        tvNum.text = "$index/$size"
        Logger.info(className, "this为:$this,currentAccelerateIndex的值为$index")
    }

    private fun createCleanObservable(): Observable<Int> = Observable.create<Int> { emitter ->
        runCleanTask(emitter)
    }.subscribeOn(Schedulers.io())

    // Reads available memory, force-stops each entry whose package name is non-null, then reads it
    // again; the difference times 1024 is normalized by JunkScanner, so a difference of 2 goes in
    // as 2048. The result is stored in cleanSize and emitted, with 0 if it is null.
    private fun runCleanTask(emitter: ObservableEmitter<Int>) {
        val oriMemSize = DensityUtils.getAvailableMemory(this)
        Log.i(className, "常规清理，进程数量为:${killList?.size}")
        Log.i(className, "剩下的内存:$oriMemSize")
        killList?.forEach { fra ->
            run {
                var packageName = fra.packageName
                if (packageName != null) {
                    FloatPermissionHelper.forceStop(this@AccelerateCleaningActivity, packageName)
                }
            }

        }

        // 清理后剩余内存
        val afterMemSize = DensityUtils.getAvailableMemory(this)
        Log.i(className, "清理后剩下的内存:$afterMemSize")
        val minusSize = ((afterMemSize - oriMemSize) * 1024).toInt()
        val cSize = JunkScanner.getInstance().normalizeCleanPercent(minusSize)
        cleanSize = cSize
        emitter.onNext(cleanSize ?: 0)
        emitter.onComplete()
    }

    // Resets the plane image offset, then moves the plane view 1500 px up in 500 ms; the callback
    // runs at the end only if the screen is not finishing. The animator is kept so onStop can
    // cancel it.
    private fun animatePlaneAndInvoke(callback: () -> Unit) {
        ivPlane.translationX = 0f
        val planeAnimator = ObjectAnimator.ofFloat(animationViewPlain, View.TRANSLATION_Y, 0f, -1500f)
        planeAnimator?.let {
            it.duration = 500
            it.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (isFinishing) {
                        return
                    }
                    callback()
                }
            })
            it.start()
            this.planeAnimator = it
        }
    }

    // Subscribed on the main thread because the animators it starts need a thread with a Looper.
    private fun createRunAnimSubscriber(): Observable<Boolean> {
        return Observable.create<Boolean> { emitter ->
            runIndexAnimation(
                this@AccelerateCleaningActivity,
                emitter
            )
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 存储应急清理的应用列表
     *
     * @param list 应用列表
     */
    private fun saveKillList(list: ArrayList<AppInfoDataIntent>?) {
        // Entries with a null or empty package name are skipped; every other package gets the
        // current time, replacing any older record for it.
        list?.let {
            for (app in it) {
                if (!TextUtils.isEmpty(app.packageName)) {
                    pendingPackages[app.packageName] =
                        AppUsageRecord(app.packageName, System.currentTimeMillis())
                }
            }
        }

        // Collects the cached and new records in map insertion order; they are stored as one JSON
        // array under a single preference key, and a failure while writing is only printed.
        val records = mutableListOf<AppUsageRecord>()
        for (record in pendingPackages) {
            records.add(record.value)
        }

        try {

            PrefsManager.getInstance().putString("current_accelerate_package_name_list", Gson().toJson(records))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {}

    override fun getLayoutId(): Int = R.layout.activity_accelerate_cleaning

}
