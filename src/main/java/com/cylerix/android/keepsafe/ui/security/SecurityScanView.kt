/*
 * Drives an animated scan screen that checks installed app packages one by one and reports those
 * that come back with a virus name. initView inflates the layout, starts the ripple and shield
 * animations, prepares an ApkScanner on the cache directory and shows the starting score.
 * startScan stores the callback and runs scanInstalledApps, which builds the list of package
 * source files and trims it to the configured limit. scanInstalledApps then streams the files
 * through scanFiles on the io scheduler one item per request, updating the UI on the main thread.
 * Flagged apps raise the shown score and are collected; on completion they go to
 * AppConfig.virusList and the ScanCallback, and cancelScan stops the stream early.
 */
package com.cylerix.android.keepsafe.ui.security

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import analytics.event2.EventTracker
import app.antivirus.ApkScanner
import app.config2.AppConfig
import app.util2.PreferenceHelper
import app.util3.AppWhitelist
import com.honor.myclear.mysjql.R
import com.cylerix.android.keepsafe.adapter.SecurityAdapter
import com.cylerix.android.keepsafe.data.local.helper.SecurityScanDaoHelper
import com.cylerix.android.keepsafe.data.model.AppInfo
import com.cylerix.android.keepsafe.data.model.SecurityScan
import com.cylerix.android.keepsafe.data.net.model.Config
import com.cylerix.android.keepsafe.receiver.AppInstallReceiver
import com.pelrivik.android.base.utils.L
import kotlinx.android.synthetic.main.layout_security_scan3.view.*
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers
import java.io.File

class SecurityScanView : LinearLayout {
    /**
     * Starts at 1 so the first onNext already counts one file: with scanCount 4 the shown
     * percentages are 25, 50, 75, then 100.
     */
    var hasScan: Int = 1
    var scanCount: Int = 0
    /**
     * Starts at -1 because initView calls updateRiskScore once, so the screen first shows 0; each
     * flagged app later adds 1.
     */
    var total: Int = -1
    private var subscription: Subscription? = null
    /**
     * Target total scan length in ms, spread over the files as per-file padding in scanFiles.
     */
    private val scanTimeout: Long = 5000
    /**
     * Set by cancelScan and read by scanFiles on the io thread.
     */
    private var cancelled = false
    private val securityHelper by lazy {
        SecurityScanDaoHelper()
    }
    lateinit var temp: File
    /**
     * Nullable because release clears it; scanFiles then gets virusId 0 for any app missing from
     * the cache.
     */
    var scanEngine: ApkScanner? = null
    private var scanCallback: ScanCallback? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initView()
    }

    private fun setupRipple() {
        img_ripple.setColor(Color.WHITE)
        img_ripple.setStyle(Paint.Style.FILL)
        img_ripple.start()
        shield_scan_view.startAnimation()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_security_scan3, this)
        setupRipple()
        temp = File(context.cacheDir.absolutePath)
        scanEngine = ApkScanner()
        scanEngine?.init(context, temp)
        scanEngine?.setIgnoreSignatures(true)
        // The flag stays true until the first completed scan writes false in onCompleted, so
        // tv_first is shown only before that.
        if (PreferenceHelper.getInstance().getBoolean("FIRST_SecurityScanView", true)) {
            tv_first.visibility = View.VISIBLE
        } else {
            tv_first.visibility = View.GONE
        }
        updateRiskScore()
    }

    private fun updateRiskScore() {
        total++
        txv_risk.text = context.getString(R.string.Safety_txt_Score_19, total.toString())
    }

    fun cancelScan() {
        // The flag makes scanFiles skip its remaining files, and unsubscribing stops delivery to
        // the subscriber.
        cancelled = true
        subscription?.unsubscribe()
    }

    private fun scanInstalledApps() {
        val appInfos = ArrayList<AppInfo>()
        val virusAppInfos = ArrayList<SecurityAdapter.SecurityAppItem>()
        val allAppInfos =
            AppInstallReceiver.getAllAppInfos()
        val appFiles = ArrayList<File>()
        try {
            // The try wraps the whole loop, so a package whose ApplicationInfo lookup throws ends
            // it: files added before it are kept, later ones are never added.
            allAppInfos.forEach {
                appFiles.add(File(it.packageName.let { packageName ->
                    context.packageManager.getApplicationInfo(
                        packageName,
                        0
                    )
                }.sourceDir))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val config = PreferenceHelper.getInstance().get("config", Config::class.java)
        try {
            // Drop the apps beyond the configured scan limit
            config?.apply {
                // Walks backwards so removals don't shift indices still to be checked; limit "3"
                // with 5 files removes indices 4 and 3. If the limit doesn't parse, the exception
                // is caught before anything is removed and all files are scanned.
                val end = appFiles.size - 1
                for (index in end downTo 0) {
                    if (index >= Integer.parseInt(virus_scanning_app_limit)) {
                        appFiles.removeAt(index)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Divisor for the progress percentage in onNext.
        scanCount = appFiles.size
        Log.d("lwn", "需要扫描: ")
        val startTime = System.currentTimeMillis()
        // Time budget per app, so the whole scan lasts about scanTimeout
        val timePerFile: Long = if (appFiles.isEmpty()) scanTimeout else scanTimeout / appFiles.size + 1
        // Kept so cancelScan can unsubscribe.
        subscription = Observable
            .create<SecurityAdapter.SecurityAppItem>({
                scanFiles(appFiles, this, timePerFile, it)
            }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<SecurityAdapter.SecurityAppItem>() {
                override fun onStart() {
                    super.onStart()
                    Log.d("lwn", "onStart: ")
                    // Asks for one item; onNext asks for the next only after updating the UI.
                    request(1)
                }

                override fun onError(e: Throwable?) {
                    L.info("=======onError")
                    Log.d("lwn", "onError: ${e}")
                    e?.printStackTrace()
                }

                override fun onNext(t: SecurityAdapter.SecurityAppItem) {
                    Log.d("lwn", "onNext: ")
                    try {
                        // Shows the package name when appInfo was resolved, otherwise the APK
                        // path.
                        txv_scan_path.text =
                            t?.appInfo?.packageName ?: t.file.absolutePath
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val percent: Int =
                        ((hasScan / scanCount.toFloat()) * 100).toInt()
                    pb.progress = percent
                    txv_percentage.text = "$percent%"
                    hasScan++
                    if (t?.appInfo?.virusName?.isNullOrEmpty() == false) {
                        updateRiskScore()
                        appInfos.add(t.appInfo!!)
                        virusAppInfos.add(t)
                    }
                    request(1)
                }

                override fun onCompleted() {
                    // The shared list is replaced only when something was found, so a clean scan
                    // leaves an earlier list in place.
                    if (appInfos.size > 0) {
                        EventTracker.trackEventDelayed("Safety_ Mainpage_Virus_Show")
                        AppConfig.virusList = appInfos
                    }
                    // On the first completed scan, reports the elapsed time and threat count, then
                    // clears the flag.
                    if (PreferenceHelper.getInstance().getBoolean("FIRST_SecurityScanView", true)) {
                        EventTracker.onTick(System.currentTimeMillis() - startTime, appInfos.size)
                        PreferenceHelper.getInstance().putBoolean("FIRST_SecurityScanView", false)
                    }
                    scanEngine?.release()
                    scanCallback?.onScanResult(virusAppInfos)
                }
            })
    }

    fun startScan(force: Boolean, lifecycle: Lifecycle, onScanCallBack: ScanCallback) {
        scanCallback = onScanCallBack
        scanInstalledApps()
    }

    /**
     * Drops the engine reference; a scan started later has no engine, so apps missing from the
     * cache are treated as clean.
     */
    fun release() {
        scanEngine?.release()
        scanEngine = null
    }

    fun stopAnimation() {
        animator?.cancel()
        img_ripple.stop()
        shield_scan_view.stopAnimation()
    }

    var animator: ObjectAnimator? = null
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // Clears pending handler messages before detaching, then stops the animations.
        tv_first?.handler?.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
        stopAnimation()
    }

    companion object {
        /**
         * Runs on the io thread: emits one SecurityAppItem per file, in list order, then calls
         * onCompleted.
         */
        private fun scanFiles(
            appFiles: ArrayList<File>,
            scanner: SecurityScanView,
            timePerFile: Long,
            it: Subscriber<in SecurityAdapter.SecurityAppItem>
        ) {
            for (file in appFiles) {
                // Skips instead of breaking, so no further onNext is sent for the remaining files
                // but the final it.onCompleted() call still runs.
                if (scanner.cancelled) {
                    continue
                }
                val securityItem = SecurityAdapter.SecurityAppItem(file, null)
                val fileStartTime = System.currentTimeMillis()

                if (file.exists()) {
                    // Takes the parent directory name up to the first '-', e.g.
                    // "com.example.app-1" gives "com.example.app"; a result of three characters or
                    // fewer is replaced by the file name cut the same way.
                    val pkgPath = file.parentFile.name.split("-")[0]
                    var pkgName = File(pkgPath).name
                    if (pkgName.length <= 3) {
                        pkgName = file.name.split("-")[0]
                    }
                    val appInfo = AppInstallReceiver.getAppInfo(pkgName)
                    // Whitelisted packages and those AppInstallReceiver doesn't know get no
                    // verdict here; the item still carries whatever appInfo lookup returned.
                    if (!AppWhitelist.isWhitelisted(pkgName) && appInfo != null) {

                        // Test packages are flagged without scanning.
                        if (AppWhitelist.isTestPackage(pkgName)) {
                            appInfo.virusName = "suspicious app"
                        } else {
                            // Cache key is package name plus last-modified time, so an updated APK
                            // misses and is rescanned; a hit means an earlier scan found it clean
                            // and it is skipped.
                            val scanResult = scanner.securityHelper.query(
                                pkgName, file.lastModified().toString()
                            )
                            var virusId = 0
                            if (scanResult == null) {
                                virusId = scanner.scanEngine?.scanApk(file) ?: 0
                                // Only clean results are cached, so flagged apps are scanned again
                                // every time; if getVirusName throws, the app stays without a
                                // virus name.
                                if (virusId > 0) {
                                    try {
                                        appInfo.virusName =
                                            scanner.scanEngine?.getVirusName(virusId)!!
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }

                                } else {
                                    scanner.securityHelper.insertScanApp(
                                        SecurityScan(
                                            pkgName,
                                            pkgName,
                                            file.lastModified().toString()
                                        )
                                    )
                                }
                            }
                        }
                    }
                    securityItem.appInfo = appInfo
                }
                // Pads each file to at least timePerFile ms; a slower scan is not shortened.
                val diff = timePerFile - (System.currentTimeMillis() - fileStartTime)
                if (diff > 0) {
                    Thread.sleep(diff)
                }

                it.onNext(securityItem)
            }
            it.onCompleted()
        }
    }

    interface ScanCallback {
        /**
         * Called on the main thread from onCompleted with every flagged item.
         */
        fun onScanResult(virusAppInfos: List<SecurityAdapter.SecurityAppItem>)
    }
}
