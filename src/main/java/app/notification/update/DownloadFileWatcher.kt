/*
 * Watches a fixed set of download folders on external storage for files that are created or moved
 * in. Each new file is scanned with ApkScanner one second later, and the result is queued as a
 * RiskFile. startWatching must pass the permission, opt-out and already-running checks before it
 * creates one FileEventObserver per folder. stopWatching clears isWatching, and both delayed
 * callbacks check that flag, so work already scheduled does nothing after a stop. Risky files
 * start a three-second notify timer that moves every queued entry into reportedRisks, and
 * drainReportedRisks hands that list out once; both lists share the pendingRisks lock.
 */
package app.notification.update

import android.Manifest
import android.content.Context
import android.os.Environment
import android.os.FileObserver
import android.util.Log
import app.antivirus.ApkScanner
import app.base.ui.AppContext
import app.util2.FileUtils
import app.util2.PrefsManager
import com.cylerix.android.keepsafe.data.ThreatInfo
import com.cylerix.android.keepsafe.service.RiskFile
import com.cylerix.android.keepsafe.util.RemoteViewManager
import com.pelrivik.android.base.utils.PermissionsHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.util.concurrent.TimeUnit

object DownloadFileWatcher {
    private val TAG = "FileObsService"
    /**
     * Paths are relative to the external storage root, and each one gets its own observer.
     * FileObserver watches only the folder itself, so files in its subfolders raise no events.
     */
    private val downloadDirs =
            listOf("Downloads", "Download", "UCDownloads",
                    "SHAREit/apps", "SHAREit/download", "SHAREit/files", "Bluetooth")

    /**
     * Written by startWatching and stopWatching and read by timer callbacks on io or main threads,
     * so changes must be seen across threads.
     */
    @Volatile
    private var isWatching = false
    /**
     * Keeps every active observer referenced so stopWatching can stop them all; an unreferenced
     * FileObserver stops delivering events once it is garbage collected.
     */
    private val observers = ArrayList<FileObserver>()
    /**
     * Holds the current notify timer. While it is non-null and not yet disposed, scheduleNotify
     * starts no new timer.
     */
    private var disposable: io.reactivex.disposables.Disposable? = null

    private val virusScanner = ApkScanner()

    /**
     * Runs on first use of the object, so the scanner is set up against the app's cache directory
     * before any scan can run.
     */
    init {
        val application = AppContext.getInstance().context
        val fileDir = application.cacheDir.absolutePath
        virusScanner.init(application, File(fileDir))
        virusScanner.setIgnoreSignatures(true)
    }

    /**
     * Holds scan results not yet swept by a notify timer, both risky and clean; reportedRisks
     * keeps them until drainReportedRisks takes them.
     */
    private val pendingRisks = ArrayList<RiskFile>()
    private val reportedRisks = ArrayList<RiskFile>()

    fun startWatching() {
        if (!PermissionsHelper.hasPermissions(AppContext.getInstance().context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return
        }
        // Checked here and again in each onEvent, so turning on this preference also silences
        // observers that are already running.
        if (PrefsManager.getInstance().getBoolean("FILE_DOWNLOAD_NO_LONGER_REMAIN", false)) {
            return
        }
        if (isWatching) {
            return
        }
        // The flag is set before the storage path check, so an empty path leaves isWatching true
        // with no observers, and later calls return early until stopWatching runs.
        isWatching = true

        Log.d(TAG, "start: ")
        val baseDir = Environment.getExternalStorageDirectory().canonicalPath
        if (baseDir.isNullOrEmpty()) {
            return
        }
        downloadDirs.forEach {
            // With a base of /storage/emulated/0 and the entry SHAREit/apps, this watches
            // /storage/emulated/0/SHAREit/apps.
            val path = "$baseDir/$it"
            Log.d(TAG, "start: $path")
            FileEventObserver(path).let { fileWatcher ->
                observers.add(fileWatcher)
                fileWatcher.startWatching()
            }
        }
    }

    /**
     * Delayed scans and notify timers already scheduled still fire, but they return at once
     * because isWatching is now false.
     */
    fun stopWatching() {
        Log.d(TAG, "stop: ")
        isWatching = false
        observers.forEach {
            it.stopWatching()
        }
        observers.clear()
    }

    @Suppress("SpellCheckingInspection")
    class FileEventObserver(private val dirPath: String) :
            FileObserver(dirPath, FileObserver.CREATE or FileObserver.MOVED_TO) {

        @Suppress("SpellCheckingInspection")
        val ignoredSuffixes = listOf(".tmp", ".temp", ".Crdownload")

        /**
         * path is relative to the watched folder and is joined to dirPath; events with a null path
         * are ignored.
         */
        override fun onEvent(event: Int, path: String?) {
            Log.d(TAG, "onEvent: ${event}")
            if (PrefsManager.getInstance().getBoolean("FILE_DOWNLOAD_NO_LONGER_REMAIN", false)) {
                return
            }
            if (path != null) {
                scheduleScan("$dirPath/$path")
            }
        }

        /**
         * Existence is checked only when the event arrives; the scan runs one second later on an
         * io thread.
         */
        fun scheduleScan(path: String) {
            val file = File(path)
            if (!file.exists() || file.isDirectory) {
                return
            }
            Observable.timer(1L, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe {
                        if (!isWatching) {
                            return@subscribe
                        }
                        // A result above zero counts as a risk, and that same number is passed to
                        // getVirusName to get the name.
                        var result = 0
                        if (path.endsWith(".apk", ignoreCase = true)) {
                            Log.d(TAG, "scanApk: $path")
                            result = virusScanner.scanApk(file)
                        } else {
                            Log.d(TAG, "scanFile: $path")
                            result = virusScanner.scan(file)
                        }
                        // The counter counts every scanned file, including clean files that the
                        // filter below then drops.
                        val scanFileCount = PrefsManager.getInstance().getLong("scan_file_count", 0L) + 1
                        PrefsManager.getInstance().putLong("scan_file_count", scanFileCount)
                        val isRisk = result > 0
                        Log.d(TAG, "scan result: $result")
                        var virusName = ""
                        if (isRisk) {
                            Log.d(TAG, "find virus: $path")
                            virusName = virusScanner.getVirusName(result)
                        }
                        // Only clean files are filtered. A risky file is always queued, even if it
                        // is hidden or temporary. For example, a clean report.pdf.crdownload is
                        // dropped because the suffix match ignores case.
                        if (!isRisk) {
                            // 仅上报安全文件的，排除掉以.开头的文件(如: .600000.apk.4325436)
                            val fileName = FileUtils.getFileName(path)
                            if (fileName.startsWith(".")) {
                                return@subscribe
                            }
                            ignoredSuffixes.forEach {
                                if (path.endsWith(it, true)) {
                                    return@subscribe
                                }
                            }
                        }
                        // Locked because scan callbacks on io threads, the notify timer and
                        // drainReportedRisks all touch these lists.
                        synchronized(pendingRisks) {
                            pendingRisks.add(RiskFile(isRisk, path, file.name, virusName))
                        }
                        if (isRisk) {
                            scheduleNotify(AppContext.getInstance().context, path, virusName)
                        }
                    }
        }
    }

    /**
     * Batches notifications. If a timer is already pending, the call is ignored, including its
     * filePath and virusName. If risks A and B are found one second apart, a single notification
     * naming A fires three seconds after A, and both end up in reportedRisks.
     */
    private fun scheduleNotify(context: Context, filePath: String, virusName: String) {
        if (disposable == null || disposable!!.isDisposed) {
            disposable = Observable.timer(3L, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        if (!isWatching) {
                            return@subscribe
                        }
                        // Moving and clearing happen under one lock, so an entry queued during the
                        // sweep is either moved now or left for the next timer.
                        val hasPending = synchronized(pendingRisks) {
                            val any = !pendingRisks.isEmpty()
                            if (any) {
                                reportedRisks.addAll(pendingRisks)
                                pendingRisks.clear()
                                Log.d(TAG, "readyToSend: ${reportedRisks.size}")
                            }
                            any
                        }
                        // The notification shows the path and virus name captured when this timer
                        // started, not those of the latest risk.
                        if (hasPending) {
                            var threatInfo = ThreatInfo("", "", filePath, virusName)
                            RemoteViewManager.showThreatNotification(context, "", "", threatInfo)
                        }
                    }
        }
    }

    /**
     * Returns a snapshot copy and empties the list, so each reported entry is returned by only one
     * call.
     */
    fun drainReportedRisks(): List<RiskFile> {
        synchronized(pendingRisks) {
            val result = reportedRisks.toList()
            reportedRisks.clear()
            return result
        }
    }

}
