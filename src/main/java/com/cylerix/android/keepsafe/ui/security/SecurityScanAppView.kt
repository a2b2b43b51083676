/*
 * Plays a looping pulse-and-spin animation while one installed app's APK is scanned by an
 * ApkScanner engine, then slides and fades the scan panel away. scanApp resolves the APK path and
 * icon on the calling thread, runs scanFileInBackground on an IO thread, and hands each result to
 * a ScanCallback on the main thread through ScanResultObserver. scanFileInBackground skips
 * whitelisted packages and files already recorded clean for the same modification time, flags test
 * packages without scanning, and records clean results. When the stream ends, a 1.5 s delay leads
 * to finishScanIfReady, which starts the exit animation at most once and only while attached.
 */
package com.cylerix.android.keepsafe.ui.security

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cylerix.android.keepsafe.R.id as ViewId
import com.cylerix.android.keepsafe.data.local.helper.SecurityScanDaoHelper
import com.cylerix.android.keepsafe.data.model.AppInfo
import com.cylerix.android.keepsafe.data.model.SecurityScan
import com.cylerix.android.keepsafe.receiver.AppInstallReceiver
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.utils.L
import com.tencent.shadow.core.runtime.PackageManagerInvokeRedirect
import app.antivirus.ApkScanner
import app.util3.AchievementHelper
import app.util3.AppWhitelist
import app.util.ScreenUtils
import java.io.File
import rx.Observable
import rx.Observer
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SecurityScanAppView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var fadeOutAnimator: ObjectAnimator? = null
    /**
     * The looping scan animation; onDetachedFromWindow cancels it and onAttachedToWindow starts it
     * again if it is not running.
     */
    private var scanAnimatorSet: AnimatorSet? = null
    /**
     * Built in initView; releaseEngine releases it and clears the field.
     */
    var scanEngine: ApkScanner? = null
    var cacheDir: File? = null
    private val securityHelper: SecurityScanDaoHelper by lazy {
        SecurityScanDaoHelper()
    }

    init {
        initView()
    }

    fun releaseEngine() {
        this.scanEngine?.release()
        this.scanEngine = null
    }

    fun startScanAnimation() {
        // Pulses img_scale between 90% and full size every 1.3 s while img_rotation turns a full
        // circle every 2.5 s, all repeating forever.
        val scaleX = ObjectAnimator.ofFloat(this.findViewById<ImageView>(ViewId.img_scale), "scaleX",
                0.9f, 1f, 0.9f)
        val scaleY = ObjectAnimator.ofFloat(this.findViewById<ImageView>(ViewId.img_scale), "scaleY",
                0.9f, 1f, 0.9f)
        val rotation = ObjectAnimator.ofFloat(this.findViewById<ImageView>(ViewId.img_rotation), "rotation",
                0f, 360f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleX, scaleY, rotation)
        scaleX.repeatCount = ValueAnimator.INFINITE
        scaleX.duration = 1300
        scaleY.repeatCount = ValueAnimator.INFINITE
        scaleY.duration = 1300
        rotation.repeatCount = ValueAnimator.INFINITE
        rotation.interpolator = AccelerateInterpolator()
        rotation.duration = 2500
        // An AnimatorSet applies its interpolator to every child when it starts, so the rotation
        // runs linearly instead of with the AccelerateInterpolator set above.
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.start()
        scanAnimatorSet = animatorSet
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_security_app_scan, this)
        startScanAnimation()
        cacheDir = File(context.cacheDir.absolutePath)
        this.scanEngine = ApkScanner()
        this.scanEngine?.run {
            init(context, cacheDir)
            setIgnoreSignatures(true)
        }
    }

    private var attachedToWindow = false
    /**
     * Set once the exit animation begins, so later scan completions neither replay it nor count
     * another use.
     */
    private var exitStarted = false

    private fun finishScanIfReady() {
        // If the view is detached, nothing happens and exitStarted stays false, so a later call
        // can still start the exit.
        if (!exitStarted && attachedToWindow) {
            exitStarted = true
            playFadeOutAnimation()
            AchievementHelper.incrementUseTimes()
        }
    }

    private fun playFadeOutAnimation() {
        val translationY = PropertyValuesHolder.ofFloat("translationY", 0f, -ScreenUtils.getScreenHeight().toFloat())
        val alpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
        // Moves rl_scan up by a full screen height while fading it from opaque to clear over 1 s,
        // then hides the whole view.
        fadeOutAnimator = ObjectAnimator.ofPropertyValuesHolder(this.findViewById<ConstraintLayout>(ViewId.rl_scan), translationY, alpha)
        fadeOutAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Android also calls onAnimationEnd after a cancel, so cancelling in
                // onDetachedFromWindow still leaves the view GONE.
                visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        fadeOutAnimator?.interpolator = AccelerateInterpolator()
        fadeOutAnimator?.duration = 1000
        fadeOutAnimator?.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachedToWindow = true
        scanAnimatorSet?.let { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attachedToWindow = false
        stopFadeAnimation()
        scanAnimatorSet?.cancel()
    }

    fun scanApp(packageName: String?, label: String?, callback: ScanCallback) {
        this.findViewById<TextView>(ViewId.txv_path).text = context.getString(R.string.safety_txt_scanning, label)
        var sourceFile: File? = null
        try {
            // If the lookup throws, sourceFile stays null and the branch below reports the scan
            // finished without starting one.
            sourceFile = File(getApplicationInfo_shadow(context.packageManager, packageName ?: "", 0).sourceDir)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            if (sourceFile != null && sourceFile.exists()) {
                try {
                    val packageManager = context.packageManager
                    // Looks the package up a second time to load its icon; a failure here only
                    // leaves the previous drawable in place.
                    this.findViewById<ImageView>(ViewId.img_scanning).setImageDrawable(getApplicationInfo_shadow(packageManager, packageName ?: "", 0)
                            .loadIcon(packageManager))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // With no APK to read, the callback gets onScanFinished directly and no
                // Observable, delay or exit animation follows.
                callback.onScanFinished()
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // scanFileInBackground runs on the IO scheduler and ScanResultObserver receives on the
        // main thread, so the observer can touch views; an exception thrown inside the OnSubscribe
        // is delivered to onError by RxJava.
        Observable.create(Observable.OnSubscribe<AppInfo?> {
            scanFileInBackground(sourceFile, this, it)
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ScanResultObserver(callback, this))
    }

    /**
     * Maps each emission to onVirusFound and schedules finishScanIfReady 1.5 s after the stream
     * ends, whether it completes or fails.
     */
    private class ScanResultObserver(private val callback: ScanCallback, private val view: SecurityScanAppView) : Observer<AppInfo?> {
        override fun onNext(info: AppInfo?) {
            // A null item means the package was whitelisted, already cached or scanned clean, and
            // is still reported through onVirusFound with an empty name.
            if (info == null) callback.onVirusFound("")
            info?.run {
                callback.onVirusFound(info.virusName)
            }
        }

        override fun onError(e: Throwable) {
            L.info("=======onError")
            e.printStackTrace()
            // Releases the engine and clears the field, then reports onScanFinished; onCompleted
            // below releases the engine but keeps the reference and does not call onScanFinished.
            view.releaseEngine()
            callback.onScanFinished()
            view.postDelayed({
                continueScan(view)
            }, 1500)
        }

        override fun onCompleted() {
            view.scanEngine?.release()
            view.postDelayed({
                continueScan(view)
            }, 1500)
        }
    }

    /**
     * onScanFinished is only called when no APK path is found or the stream errors.
     */
    interface ScanCallback {
        fun onScanFinished()
        fun onVirusFound(virusName: String)
    }

    private fun stopFadeAnimation() {
        this.fadeOutAnimator?.cancel()
    }


    companion object {
        /**
         * Derives the package name from the APK path, checks the whitelist and the scan cache,
         * then runs the engine on the APK and emits the result.
         */
        private fun scanFileInBackground(sourceFile: File?, view: SecurityScanAppView, it: Subscriber<in AppInfo?>) {
            sourceFile?.run {
                // For /data/app/com.foo-1/base.apk the parent's name com.foo-1 is cut at the
                // first '-' to give com.foo. A result of 3 characters or fewer falls back
                // to the file name cut at '-'.
                val parentPrefix = parentFile.name.split("-")[0]
                var packageName = File(parentPrefix).name
                if (packageName.length <= 3) {
                    packageName = name.split("-")[0]
                }
                // Whitelisted packages are neither scanned nor recorded.
                if (AppWhitelist.isWhitelisted(packageName)) {
                    Thread.sleep(20)
                    // Nothing else is emitted for this file.
                    it.onNext(null)
                    return@run
                }
                var info = AppInstallReceiver.getAppInfo(packageName)

                // For a test package with a known AppInfo, the virus name is forced and the scan
                // is skipped; if getAppInfo returns null, apply does not run and the package falls
                // through to the cache check.
                if (AppWhitelist.isTestPackage(packageName)) info = info?.apply {
                    virusName = "suspicious app"
                    Thread.sleep(20)
                    it.onNext(info!!)
                    return@run
                }
                // Records are only written below for clean results, keyed by package name and
                // lastModified time, so an unchanged clean APK is not scanned again while an
                // updated one gets a new timestamp and is rescanned; detected apps are never
                // cached.
                if (view.securityHelper.query(packageName, lastModified().toString()) != null) {
                    L.info("=====扫过了",packageName)
                    Thread.sleep(20)
                    it.onNext(null)
                    return@run
                }

                val virusId = view.scanEngine?.scanApk(this)!!
                // A positive id is a detection; only then is a name fetched, and it is emitted
                // only when getAppInfo found the package, so a detection with null info emits
                // nothing.
                if (virusId > 0) {
                    try {
                        val foundVirusName = view.scanEngine?.getVirusName(virusId)!!

                        info?.run {
                            virusName = foundVirusName
                            it.onNext(info)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    L.info("=====添加了",packageName)
                    view.securityHelper.insertScanApp(SecurityScan(packageName, packageName, lastModified().toString()))
                    Thread.sleep(20)
                    it.onNext(null)
                }
            }
            L.info("=====")
            // Reached after every path inside run, including a null sourceFile, so the observer
            // gets onCompleted unless an exception escaped earlier.
            it.onCompleted()
        }

        private fun continueScan(view: SecurityScanAppView) {
            view.finishScanIfReady()
        }

        /** Resolves the application info through Shadow's plugin package manager. */
        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun getApplicationInfo_shadow(manager: PackageManager?, packageName: String, flags: Int): ApplicationInfo {
            return PackageManagerInvokeRedirect.getApplicationInfo(SecurityScanAppView::class.java.classLoader, packageName, flags)
        }
    }
}
