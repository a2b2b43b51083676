/*
 * Runs a combined malware scan of installed apps and of files under external storage, and shows
 * its progress in an inflated layout. startScan starts three parallel paths: an Rx pipeline scans
 * each non-system app's APK through ApkScanner, a coroutine walks external storage into a blocking
 * path queue, and a second coroutine drains that queue and scans each file. Both scan paths add
 * hits to riskFiles and bump shared volatile counters, which updateCounts draws on the main
 * thread, while a one-second scheduled tick shows elapsed time. When both the file and app
 * completion flags are set, checkFinish builds the summary once, releases the engine and hands
 * riskFiles to the listener.
 */
package com.cylerix.android.keepsafe.ui.security

import android.animation.ObjectAnimator
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Environment
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cylerix.android.keepsafe.R
import com.cylerix.android.keepsafe.data.local.helper.SecurityScanDaoHelper
import com.cylerix.android.keepsafe.data.model.AppInfo
import com.cylerix.android.keepsafe.data.model.SecurityScan
import com.cylerix.android.keepsafe.receiver.AppInstallReceiver
import com.cylerix.android.keepsafe.service.RiskFile
import com.cylerix.android.keepsafe.widget.RubikTextView
import com.honor.myclear.mysjql.R as AppRes
import com.tencent.shadow.core.runtime.PackageManagerInvokeRedirect
import app.util3.AppWhitelist
import app.util2.PreferenceHelper
import app.antivirus.ApkScanner
import app.util.ScreenUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.Observable
import rx.Observer
import rx.Subscriber
import rx.functions.Action1

class SecurityFullScanView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context,
    attrs) {
    /**
     * Cache directory passed to the scan engine in initView.
     */
    var temp: File? = null
    var scanEngine: ApkScanner? = null

    /**
     * Set to true by checkFinish once the summary has been built.
     */
    @Volatile
    var animateComplete = false
    private var animator: ObjectAnimator? = null
    private var scanTask: ScheduledFuture<*>? = null
    /**
     * Grows by 1000 on each unpaused tick and is shown through timeFormat, so 75000 displays as
     * "01:15".
     */
    private var elapsedMillis = 0
    /**
     * Fake detections are injected only while testRiskFile is below this limit.
     */
    private val maxTestRiskFile = 0
    var testRiskFile = 0
    private val securityHelperLazy: Lazy<SecurityScanDaoHelper> = lazy {
        SecurityScanDaoHelper()
    }
    /**
     * When false, the file loop exits, ticks stop adding time, and the app pipeline holds in
     * doOnNext until it turns true again.
     */
    @Volatile
    var canContinue = true
    var scaning = ""

    /**
     * Also serves as the lock for scanCount and malwareCount increments, which come from both the
     * IO coroutine and the main thread.
     */
    private val riskFiles = mutableListOf<RiskFile>()
    /**
     * Makes sure updateCounts switches the header to the warning color only once per view.
     */
    private val colorApplied = AtomicBoolean(false)
    private val scheduler = Executors.newSingleThreadScheduledExecutor()
    /**
     * UTC keeps the elapsed milliseconds from being shifted by the local offset; with no hour
     * field, minutes wrap after 59:59.
     */
    private val timeFormat = SimpleDateFormat("mm:ss").apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }


    /**
     * Filled by the storage walker through enqueuePath and drained by the launchFileScan loop.
     */
    private val pathQueue: LinkedBlockingQueue<String> = LinkedBlockingQueue<String>()

    private fun queueSize(): Int {
        return pathQueue.size
    }

    /**
     * Blocks until a path is present; the loop calls it only after seeing a non-zero queue size.
     */
    private fun takePath(): String {
        return pathQueue.take()
    }


    private val securityHelper: SecurityScanDaoHelper
        get() = securityHelperLazy.value

    private var listener: ScanListener2? = null

    fun setListener(listener: ScanListener2?) {
        this.listener = listener
    }

    interface ScanListener2 {
        /**
         * 扫描结果
         * @param riskFiles List<RiskFile>
         */
        fun onScanResult(riskFiles: List<RiskFile>?)

        /**
         * Receives a color resource id, the same one applied to the header background.
         */
        fun onColorChanged(@ColorRes color: Int)
    }

    init {
        initView()
    }
    var job: Job? = null
    /**
     * Inflates the layout, then sets up the engine on the cache directory with signature checks
     * ignored; scaning is the prefix shown before each path.
     */
    private fun initView() {
        LayoutInflater.from(context)
            .inflate(AppRes.layout.layout_security_full_scan, this)
        temp = File(context.cacheDir.absolutePath)

        scanEngine  = ApkScanner()
        scanEngine?.init(context, temp)
        scanEngine?.setIgnoreSignatures(true)
        scaning = context.getString(AppRes.string.JunkFiles_Scanning)
    }

    /**
     * Reads the list without taking the riskFiles lock.
     */
    val hasRiskFiles: Boolean get() = riskFiles.count() > 0

    fun enqueuePath(path:String){
        pathQueue.put(path)
    }

    /**
     * Loops on IO until it is stopped or the queue is exhausted. Each pass either takes and scans
     * one path, or, once the walker is done and the queue is empty, sets scanFileCompleter so the
     * next pass leaves through checkFinish. Every pass refreshes the counters on the main thread.
     */
    fun launchFileScan() {
        // Cancels an earlier loop so two consumers do not drain the same queue.
        job?.cancel()
        job = CoroutineScope(Dispatchers.IO).launch {
            try {
                while (true) {
                    if (!canContinue || scanFileCompleter) {
                        checkFinish()
                        break
                    }
                    if (queueSize() > 0) {
                        val path = takePath()
                        synchronized(riskFiles) { scanCount++ }
                        val file = File(path)
                        var scanResult = scanEngine?.scan(file)
                        // inject a fake detection while below the test limit
                        if (testRiskFile < maxTestRiskFile) {
                            if (Random.nextBoolean()) {
                                testRiskFile++
                                scanResult = 1
                            }
                        }
                        // A result above zero is a detection code, which getVirusName turns into
                        // the name stored with the RiskFile.
                        if (scanResult!! > 0) {
                            val virusName = scanEngine?.getVirusName(scanResult)
                            synchronized(riskFiles) {
                                riskFiles.add(
                                    RiskFile(
                                        true, file.absolutePath, file.name, virusName!!
                                    )
                                )
                                malwareCount++
                            }
                        }
                        withContext(Dispatchers.Main) {
                            findViewById<TextView>(R.id.txv_path)?.text = scaning + path
                        }
                    } else if (scanFileCountedCompleter && queueSize() == 0) {
                        // The walker has finished and nothing is left, so the next pass ends the
                        // loop.
                        scanFileCompleter = true
                    }
                    withContext(Dispatchers.Main) {
                        updateCounts()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun releaseEngine() {
        scanEngine?.release()
        scanEngine = null
    }

    /**
     * Sets both completion flags so checkFinish can build the summary from whatever was found so
     * far.
     */
    fun stopScan() {
        canContinue = false
        scanFileCompleter = true
        scanApkCompleter = true
        checkFinish()
    }

    fun cancelAnimation() {
        animator?.cancel()
    }


    /**
     * Written from IO and main threads; increments run under the riskFiles lock.
     */
    @Volatile
    var malwareCount = 0

    @Volatile
    var scanCount = 0

    @Volatile
    var hasScanAppCount = 0

    /**
     * Sets the count directly and switches the header between the clean color with the no-threats
     * icon and the warning color with the count.
     */
    fun showMalwareCount(count: Int) {
        malwareCount = count
        findViewById<RubikTextView>(R.id.tv_malware_count)?.text = count.toString()
        if (malwareCount == 0) {
            findViewById<View>(R.id.v_top_bg)?.setBackgroundResource(AppRes.color.c5_new)
            listener?.onColorChanged(AppRes.color.c5_new)
            findViewById<RubikTextView>(R.id.tv_malware_count)?.visibility = GONE
            findViewById<AppCompatImageView>(R.id.iv_no_threats)?.visibility = VISIBLE
            findViewById<TextView>(R.id.tv_malware_found_tip)?.setText(AppRes.string.No_Threats_Found)
        } else {
            findViewById<View>(R.id.v_top_bg)?.setBackgroundResource(AppRes.color.t7_new)
            listener?.onColorChanged(AppRes.color.t7_new)
            findViewById<RubikTextView>(R.id.tv_malware_count)?.visibility = VISIBLE
            findViewById<AppCompatImageView>(R.id.iv_no_threats)?.visibility = GONE
            findViewById<TextView>(R.id.tv_malware_found_tip)?.setText(AppRes.string.Malware_Found)
        }
    }

    /**
     * The compareAndSet lets only the first call with malwareCount above zero apply the warning
     * color and notify the listener. For example, counts 0, 1, 2 recolor only on the call that
     * sees 1.
     */
    fun updateCounts() {
        if (malwareCount > 0 && colorApplied.compareAndSet(false, true)) {
            findViewById<View>(R.id.v_top_bg)?.setBackgroundResource(AppRes.color.t7_new)
            listener?.onColorChanged(AppRes.color.t7_new)
        }
        findViewById<RubikTextView>(R.id.tv_malware_count)?.text = malwareCount.toString()
        findViewById<RubikTextView>(R.id.tv_apps_scanned)?.text = hasScanAppCount.toString()
        findViewById<RubikTextView>(R.id.tv_files_scanned)?.text = scanCount.toString()
    }

    /**
     * Walks storage on IO, then marks counting done so the consumer knows the queue will not grow.
     * The flag is set even when the root listing is null.
     */
    private fun getFiles() {
        val externalStorageDirectory = Environment.getExternalStorageDirectory()
        CoroutineScope(Dispatchers.IO).launch {
            externalStorageDirectory?.listFiles()?.let {
                enqueueFiles(it)
            }
            scanFileCountedCompleter = true
        }
    }

    /**
     * Recurses depth-first, queueing plain files. Directories whose listing is null are skipped,
     * and an exception inside one directory skips only that subtree.
     */
    private fun enqueueFiles(files: Array<File>) {
        files.forEach { file ->
            if (file.isFile) {
                enqueuePath(file.absolutePath)
            } else if (file.isDirectory && file.listFiles() != null) {
                try {
                    file.listFiles()?.let {
                        enqueueFiles(it)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Volatile because the walker coroutine sets it and the consumer loop reads it.
     */
    @Volatile
    var scanFileCountedCompleter = false
    var scanFileCompleter = false
    /**
     * Guards the summary in checkFinish so it runs only once, however many paths call it.
     */
    private val summaryBuilt = AtomicBoolean(false)
    var scanApkCompleter = false

    /**
     * Resolves each non-system app's source APK, then runs scanAppFiles on the IO scheduler and
     * delivers each result on the main thread. A null item means clean or skipped; a non-null item
     * is a detected app.
     */
    fun scanApps() {
        val allApps = AppInstallReceiver.getNonSystemApps()
        val list = ArrayList<File>()
        // A throwing lookup skips only that app; the other apps are still added and scanned.
        allApps.forEach {
            try {
                val packageInfo = getApplicationInfo_shadow(context.packageManager, it.packageName, 0)
                list.add(File(packageInfo.sourceDir))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        Observable.create(Observable.OnSubscribe<AppInfo?> { emitter ->
            scanAppFiles(list, this, emitter)
        }).doOnNext(Action1<AppInfo?> { appInfo ->
            // block the scan thread while the scan is paused
            while (!canContinue) {

            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : Observer<AppInfo?> {
            override fun onCompleted() {
                scanApkCompleter = true
                checkFinish()
            }

            override fun onNext(item: AppInfo?) {
                try {
                    // Indexes list by hasScanAppCount, which matches the current APK as long as
                    // each earlier entry emitted once; the try keeps a failed lookup from stopping
                    // the count update.
                    findViewById<TextView>(R.id.txv_path).text =
                        scaning + list[hasScanAppCount].absolutePath
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Apps count both as scanned apps and as scanned items in scanCount.
                hasScanAppCount++
                synchronized(riskFiles) { scanCount++ }

                if (null != item) {
                    synchronized(riskFiles) {
                        malwareCount++
                        riskFiles.add(
                            RiskFile(
                                false, item.packageName, item.appName, item.virusName, 1
                            )
                        )
                    }
                }
                updateCounts()
            }

            override fun onError(ex: Throwable) {
                ex.printStackTrace()
            }
        })
    }

    /**
     * launchFileScan polls the queue, so it can start before getFiles has queued anything. The
     * tick starts at zero delay.
     */
    fun startScan() {
        scanApps()
        getFiles()
        launchFileScan()
        scanTask = scheduler.scheduleAtFixedRate({
            onTick()
        }, 0, 1, TimeUnit.SECONDS)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        cancelAnimation()
    }

    /**
     * Runs on the scheduler thread and marshals the text update to the main thread; paused time is
     * not counted.
     */
    private fun onTick() {
        if (!canContinue) return
        elapsedMillis += 1000
        GlobalScope.launch(Dispatchers.Main) {
            findViewById<RubikTextView>(R.id.tv_time_scanned)?.text =
                timeFormat.format(elapsedMillis)
        }

    }

    /**
     * Posted to the UI thread. It does its work only when both completion flags are true and
     * summaryBuilt is still false. scanCount is added to the stored total, so a stored 500 plus
     * 120 scanned gives 620.
     */
    fun checkFinish() {
        post {
            if (this.scanFileCompleter && this.scanApkCompleter && summaryBuilt.compareAndSet(false, true)) {
                PreferenceHelper.getInstance().putLong("scan_file_count",
                    PreferenceHelper.getInstance().getLong("scan_file_count", 0L) + scanCount)
                animateComplete = true
                releaseEngine()
                scanTask?.cancel(true)
                findViewById<ProgressBar>(R.id.pb)?.visibility = INVISIBLE
                findViewById<TextView>(R.id.txv_path)?.visibility = INVISIBLE
                if (malwareCount == 0) {
                    findViewById<RubikTextView>(R.id.tv_malware_count)?.visibility = GONE
                    findViewById<AppCompatImageView>(R.id.iv_no_threats)?.visibility = VISIBLE
                    findViewById<TextView>(R.id.tv_malware_found_tip)?.setText(AppRes.string.No_Threats_Found)
                }
                findViewById<ConstraintLayout>(R.id.cl_malware_found_info)?.let {
                    // With a single value, the animator moves from the current translationY to
                    // 16dp.
                    animator = ObjectAnimator.ofFloat(
                        it, View.TRANSLATION_Y,
                        *floatArrayOf(ScreenUtils.dpToPx(16f).toFloat())
                    )
                    animator?.duration = 500
                    GlobalScope.launch(Dispatchers.Main) {
                        animator?.start()
                    }

                }
                // Hands over the live list, not a copy.
                listener?.onScanResult(riskFiles)
            }
        }
    }

    companion object {

        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun getApplicationInfo_shadow(
            receiver: PackageManager?,
            packageName: String?,
            flags: Int
        ): ApplicationInfo {
            // Looks the app up through PackageManagerInvokeRedirect with this class's class
            // loader, packageName and flags.
            return PackageManagerInvokeRedirect.getApplicationInfo(
                SecurityFullScanView::class.java.classLoader,
                packageName,
                flags
            )
        }

        /**
         * Emits exactly one item per existing APK, in list order: null for whitelisted apps, the
         * app tagged for test packages, null for a clean result already cached with the same
         * timestamp, otherwise the engine's verdict. APKs that do not exist emit nothing. The
         * completion call then ends the Rx stream.
         */
        private fun scanAppFiles(
            list: ArrayList<File>,
            receiver: SecurityFullScanView,
            emitter: Subscriber<in AppInfo?>
        ) {
            list.forEach { file ->
                if (file.exists()) {
                    // The package name comes from the APK's parent directory: for
                    // "/data/app/com.foo-1/base.apk" the parent's name "com.foo-1" is cut at
                    // the first "-" to "com.foo", which is used.
                    val apkPackage =
                        file.parentFile!!.name.split("-")[0]
                    // If the derived name has three characters or fewer, the file name up to its
                    // first "-" is used instead; for example, parent "abc" falls back to
                    // "base.apk".
                    val filename = File(apkPackage).name
                    var packageName = if (filename.length > 3) {
                        filename
                    } else {
                        file.name.split("-")[0]
                    }

                    val whitelisted = AppWhitelist.isWhitelisted(packageName)
                    if (whitelisted) {
                        Thread.sleep(20)
                        emitter.onNext(null)
                        return@forEach
                    }
                    // May be null, in which case the test and malware branches emit nothing for
                    // this APK.
                    val application = AppInstallReceiver.getAppInfo(packageName)
                    val isTestApk = AppWhitelist.isTestPackage(packageName)
                    if (isTestApk) {
                        application?.let {
                            it.virusName = "suspicious app"
                            Thread.sleep(20)
                            emitter.onNext(it)
                        }
                        return@forEach
                    }
                    val timestame = file.lastModified().toString()
                    // A hit means this package was stored as clean with the same lastModified
                    // value, so rescanning is skipped.
                    receiver.securityHelper.query(
                        packageName,
                        timestame
                    )?.let {
                        Thread.sleep(20)
                        emitter.onNext(null)
                        return@forEach
                    }
                    val result = receiver.scanEngine?.scanApk(file)
                    if (result!! > 0) { //如果为恶意软件
                        try {
                            // If the name lookup throws, nothing is emitted for this APK.
                            val virusName = receiver.scanEngine?.getVirusName(result)!!
                            application?.let {
                                it.virusName = virusName
                                emitter.onNext(it)
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    } else {
                        // Clean APKs are stored with their timestamp, so unchanged ones are
                        // skipped on later scans.
                        receiver.securityHelper.insertScanApp(
                            SecurityScan(
                                packageName, packageName, file.lastModified().toString()
                            )
                        )
                        Thread.sleep(20)
                        emitter.onNext(null)
                    }
                }
            }
            emitter.onCompleted()
        }
    }
}
