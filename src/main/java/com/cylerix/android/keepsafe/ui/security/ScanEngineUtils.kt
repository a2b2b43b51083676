/*
 * Scans one installed app's APK with ApkScanner off the main thread and reports the outcome to a
 * SecurityScanAppView.ScanCallback. scanPackage resolves the APK through ApkLocator, runs scanFile
 * on the io scheduler and delivers results to ScanResultObserver on the main thread. scanFile
 * skips whitelisted packages and files already recorded as clean, and it flags test packages
 * without scanning. Clean results are stored through SecurityScanDaoHelper so an unchanged file is
 * not scanned again. The engine is released when the stream completes.
 */
package com.cylerix.android.keepsafe.ui.security

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils

import com.cylerix.android.keepsafe.data.local.helper.SecurityScanDaoHelper
import com.cylerix.android.keepsafe.data.model.AppInfo
import com.cylerix.android.keepsafe.data.model.SecurityScan
import com.cylerix.android.keepsafe.receiver.AppInstallReceiver
import com.pelrivik.android.base.utils.L

import app.antivirus.ApkScanner
import app.base.ui.AppContext
import app.util3.AppWhitelist

import java.io.File

import rx.Observable
import rx.Observer
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ScanEngineUtils {
    // 缓存路径
    private val cacheDir: File
    var context: Context
    private var scanEngine = ApkScanner()
    private val securityHelper: SecurityScanDaoHelper by lazy {
        SecurityScanDaoHelper()
    }

    /**
     * context is assigned first because cacheDir is built from it.
     */
    init {
        context = AppContext.getInstance().context
        cacheDir = File(context.cacheDir.absolutePath)

        //初始化杀毒接口
        scanEngine.init(context, cacheDir)
        scanEngine.setIgnoreSignatures(true)
    }

    companion object ApkLocator {
        /**
         * Returns the installed APK at sourceDir, or null for an empty name or when the lookup
         * throws, for example when the package is not installed.
         */
        fun findApkFile(packageName: String): File? {
            if (TextUtils.isEmpty(packageName)) {
                return null
            }

            try {
                val pm: PackageManager = AppContext.getInstance().context.packageManager
                val applicationInfo = pm.getApplicationInfo(packageName, 0)
                return File(applicationInfo.sourceDir)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        }
    }

    fun scanPackage(packageName: String, callback: SecurityScanAppView.ScanCallback) {
        // The APK lookup runs on the calling thread; only scanFile runs on io. A null file
        // completes the stream without emitting a value.
        val file = ApkLocator.findApkFile(packageName)
        Observable.create<AppInfo?> { e ->
            scanFile(file, e)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ScanResultObserver(callback, this))
    }

    /**
     * Derives the package name from the path. /data/app/com.example.app-1/base.apk gives the
     * parent's name "com.example.app-1", cut at its first "-" to "com.example.app".
     */
    private fun scanFile(file: File?, e: Subscriber<in AppInfo?>) {
        if (file != null) {
            var sPackageName = ""
            val parentPath = file.parent
            if (parentPath != null) {
                sPackageName = File(parentPath).name.split("-")[0]
            }
            sPackageName = File(sPackageName).name
            // Names of 3 characters or fewer fall back to the file name cut at its first "-". With
            // no parent the name is empty, so a file named app-release.apk yields app.
            if (sPackageName.length <= 3) {
                sPackageName = file.name.split("-")[0]
            }

            // 白名单
            if (AppWhitelist.isWhitelisted(sPackageName)) {
                Thread.sleep(20)
                e.onNext(null)
                e.onCompleted()
                return
            }

            //获取应用信息
            val info: AppInfo? = AppInstallReceiver.getAppInfo(sPackageName)
            // 标记可疑应用
            if (AppWhitelist.isTestPackage(sPackageName) && info != null) {
                info.virusName = "suspicious app"
                Thread.sleep(20)
                e.onNext(info)
                e.onCompleted()
                return
            }

            // 已扫描
            if (securityHelper.query(
                    sPackageName,
                    file.lastModified().toString()
                ) != null
            ) {
                L.e("=====扫过了", sPackageName)
                Thread.sleep(20)
                e.onNext(null)
                e.onCompleted()
                return
            }

            val res = scanEngine.scanApk(file)
            // A positive result is a detection code that is turned into a virus name. If app info
            // is missing, or the name lookup throws, nothing is emitted and the stream just
            // completes below.
            if (res > 0) {
                try {
                    val virusName = scanEngine.getVirusName(res)
                    if (info != null) {
                        info.virusName = virusName
                        e.onNext(info)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else {  // 安全应用
                L.e("=====添加了", sPackageName)
                // The package name fills both name fields of the record, and the modification time
                // is the value the query above matches.
                securityHelper.insertScanApp(
                    SecurityScan(
                        sPackageName,
                        sPackageName,
                        file.lastModified().toString()
                    )
                )
                Thread.sleep(20)
                e.onNext(null)
            }
        }
        L.e("=====")
        // Reached by the scan paths and by a null file; each early return has already completed
        // the stream.
        e.onCompleted()
    }

    class ScanResultObserver(private val callback: SecurityScanAppView.ScanCallback, val utils: ScanEngineUtils) : Observer<AppInfo?> {

        /**
         * Errors are only logged; the engine is released only from onCompleted.
         */
        override fun onError(e: Throwable) {
            L.e("=======onError")
            e.printStackTrace()
        }

        override fun onNext(info: AppInfo?) {
            // A null value becomes an empty virus name, so the callback gets one call for each
            // emitted value.
            if (info == null) callback.onVirusFound("")
            info?.let { callback.onVirusFound(it.virusName) }
        }

        override fun onCompleted() {
            utils.scanEngine.release()
        }
    }
}
