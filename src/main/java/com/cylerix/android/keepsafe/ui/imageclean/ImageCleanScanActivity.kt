/*
 * Runs the picture-cleanup scan screen. Seven background sources each load one category of images
 * once, and combineLatest joins them into a single ScanResult2 after the last one emits. While
 * they load, a Timer counts the on-screen percentage up to 99 over about three seconds, and an
 * ObjectAnimator slides the scan line up and down. The combiner waits for the three-second flag,
 * then shows 100, stores the result in ScanDataHolder and saves the summed size to prefs. Unless
 * back was pressed, it then opens ImageCleanMainActivity, and onStop and onDestroy cancel the
 * timer and animation.
 */
package com.cylerix.android.keepsafe.ui.imageclean

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import app.base.ui.AppContext
import app.clean.model.SimilarDataStore
import app.storage.AppPaths
import app.usereport.scan.ScanDataHolder
import app.usereport.scan.ScanItem
import app.usereport.scan.ScanResult2
import app.util2.FileUtils
import app.util2.PrefsManager
import app.util2.StorageUtils
import app.util3.ImageCacheManager
import app.util3.JunkScanner as ImageCleanManager
import com.cylerix.android.keepsafe.R.id
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.honor.myclear.mysjql.R
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class ImageCleanScanActivity : BaseActivity() {

    // 定时器
    private var scanTimer: Timer? = null

    // 进度
    private var progress: Int = 0

    // 扫描动画
    private lateinit var animator: ObjectAnimator

    // 扫描是否结束
    @Volatile
    private var scanFinished: Boolean = false

    // 用户按返回后就不进入主界面了
    private var backPressed = false


    /**
     * 3000 ms is the least time the screen stays before the combiner goes on, and the span across
     * which the progress timer spreads its 99 steps.
     */
    private val SCAN_DURATION = TimeUnit.SECONDS.toMillis(3) // 计算进度扫描持续时间

    /**
     * 1000 ms for one pass of the scan line from top to bottom; with REVERSE repeat, a full
     * down-and-up cycle takes 2000 ms.
     */
    private val TICK_DURATION = TimeUnit.SECONDS.toMillis(1) // 扫描线上下滑动完成周期时间

    override fun getLayoutId(): Int = R.layout.activity_imageclean_scan

    override fun initExtras() {}

    override fun initListeners() {}

    override fun initData() {
        reportEvent("PictureCleanup_Scanning_Show")
        ImageCacheManager.startParseSimilarImages()
        ImageCleanManager.getInstance().resumeScan()
        // The combiner below loops until this flag flips, so the results screen never opens sooner
        // than three seconds after initData, even when every source finishes earlier.
        AppContext.postDelayed({
            scanFinished = true
        }, SCAN_DURATION)
        // The Timer is created before startProgressTimer, which schedules on it through a safe
        // call and would schedule nothing if it were null.
        scanTimer = Timer()
        startProgressTimer()

        // Each source emits one value and then completes on an io thread, so combineLatest calls
        // the combiner exactly once, on the thread of whichever source emits last, after all seven
        // have emitted.
        Observable.combineLatest(
            observeScreenshots(),
            observeBigFiles(),
            observeSimilarGroups(),
            observeDimFiles(),
            observeThumbFiles(),
            observeRepeatGroups(),
            observeGalleries()
        ) { screenshots: ArrayList<File>,
            bigFile: ArrayList<File>,
            similarData: HashMap<String, ArrayList<String>>,
            dimFile: ArrayList<File>,
            thumbFile: ArrayList<File>,
            repeatFile: HashMap<String, ArrayList<String>>,
            mygallery: ArrayList<ScanItem> ->
            while (!scanFinished) {

            }
            // The combiner runs off the main thread, so the text change is posted; the timer stops
            // writing at 99, leaving 100 to this line.
            runOnUiThread {
                findViewById<TextView>(id.tvProgress).text = "100"
            }
            // Fields are filled by position as shown; computeTotalSize reads these same fields
            // back, so any remapping here must be matched there.
            val scanResult = ScanResult2().apply {
                apkFiles = screenshots// 截图
                cacheFiles = bigFile
                packageLists = similarData
                mediaLists = repeatFile
                items = mygallery
                dataFiles = dimFile
                residueFiles = thumbFile
            }

            val scanTotalSize = computeTotalSize(scanResult)
            // The result is stored before the next screen is started, and it is stored even when
            // back was pressed.
            ScanDataHolder.scanResult = scanResult
            // If the user left during the wait, the result is kept but no navigation happens.
            if (!backPressed) {
                runOnUiThread {
                    animator.cancel()
                }
                val intent = Intent(this, ImageCleanMainActivity::class.java)
                // The summed byte count travels as a Long extra.
                intent.putExtra("intent_param_total_size_cache", scanTotalSize)
                startActivity(intent)
                finish()
            }
            ""
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ImageCleanScanObserver())
    }

    /**
     * Each observe* source follows this shape: read once inside create, emit, complete, composed
     * with bindToLifecycle and subscribed on Schedulers.io.
     */
    private fun observeScreenshots(): Observable<ArrayList<File>> {
        return Observable.create(ObservableOnSubscribe<ArrayList<File>> { e ->
            val screenshotFiles = ImageCleanManager.getInstance().screenshots as ArrayList<File>
            e.onNext(screenshotFiles)// 截屏缓存
            e.onComplete()
        })
            .compose(bindToLifecycle())
            .subscribeOn(Schedulers.io())
    }

    private fun observeBigFiles(): Observable<ArrayList<File>> {
        return Observable.create(ObservableOnSubscribe<ArrayList<File>> { e ->
            val bigFiles = ImageCleanManager.getInstance().largeImages as ArrayList<File>
            e.onNext(bigFiles) // 大文件
            e.onComplete()
        })
            .compose(bindToLifecycle())
            .subscribeOn(Schedulers.io())
    }

    /**
     * This source reads from SimilarDataStore rather than the scan manager, and its map is not
     * cast.
     */
    private fun observeSimilarGroups(): Observable<HashMap<String, ArrayList<String>>> {
        return Observable.create(ObservableOnSubscribe<HashMap<String, ArrayList<String>>> { e ->
            val similarGroups = SimilarDataStore.loadSimilarData()
            e.onNext(similarGroups)
            e.onComplete()
        })
            .compose(bindToLifecycle())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Walks AppPaths.externalStorage through findImageFiles; the result lands in dataFiles.
     */
    private fun observeDimFiles(): Observable<ArrayList<File>> {
        return Observable.create(ObservableOnSubscribe<ArrayList<File>> { e ->
            val imageDimFiles =
                ImageCleanManager.getInstance().findImageFiles(AppPaths.externalStorage) as ArrayList<File>
            e.onNext(imageDimFiles)
            e.onComplete()
        })
            .compose(bindToLifecycle())
            .subscribeOn(Schedulers.io())

    }

    private fun observeThumbFiles(): Observable<ArrayList<File>> {
        return Observable.create(ObservableOnSubscribe<ArrayList<File>> { e ->
            val thumbnailFiles = ImageCleanManager.getInstance().thumbnailFiles as ArrayList<File>
            e.onNext(thumbnailFiles)
            e.onComplete()
        })
            .compose(bindToLifecycle())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Groups are keyed by string, each with a list of paths; sumCacheSize later adds up every path
     * in every group.
     */
    private fun observeRepeatGroups(): Observable<HashMap<String, ArrayList<String>>> {
        return Observable.create(ObservableOnSubscribe<HashMap<String, ArrayList<String>>> { e ->
            val duplicateImages =
                ImageCleanManager.getInstance().duplicateImages as HashMap<String, ArrayList<String>>
            e.onNext(duplicateImages)
            e.onComplete()
        })
            .compose(bindToLifecycle())
            .subscribeOn(Schedulers.io())//重复文件
    }

    private fun observeGalleries(): Observable<ArrayList<ScanItem>> {
        return Observable.create(ObservableOnSubscribe<ArrayList<ScanItem>> { e ->
            val folders = ArrayList<ScanItem>()
            val folderNames = ArrayList<String>()

            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val cr = contentResolver
            // Only JPEG and PNG rows come back, sorted by DATE_MODIFIED ascending since no
            // direction is given; the null projection fetches all columns.
            val cursor = cr?.query(
                uri,
                null,
                MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                arrayOf("image/jpeg", "image/png"),
                MediaStore.Images.Media.DATE_MODIFIED
            )
            // A null cursor makes this condition false, so the loop is skipped and an empty list
            // is emitted.
            while (cursor?.moveToNext() == true) {
                val path =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA))
                val file = File(path)
                // File.length() returns 0 for missing files as well as empty ones, so rows whose
                // file is gone are skipped too.
                if (file.length() == 0L) continue

                val parentFile = file.parentFile
                // Grouping uses only the parent folder's name, so two folders named Camera in
                // different places share one ScanItem; folderNames mirrors the appName values for
                // this check.
                if (!folderNames.contains(parentFile.name)) {
                    val folder = ScanItem()
                    folder.appName = parentFile.name
                    folder.files.add(file)
                    folders.add(folder)
                    folderNames.add(parentFile.name)
                } else {
                    // Each name is added once, so the first match is the only match.
                    for (entity in folders) {
                        if (parentFile.name == entity.appName) {
                            entity.files.add(file)
                            break
                        }
                    }
                }
            }
            cursor?.close()
            // For each folder: sort newest first, which also sets the cover path, then store the
            // formatted total size in path.
            for (entity in folders) {
                sortFolderFiles(entity)
                entity.path = FileUtils.formatSize(
                    ImageCleanManager.getInstance()
                        .totalFileSize(entity.files)
                )
            }
            e.onNext(folders)
            e.onComplete()
        })
            .compose(bindToLifecycle())
            .subscribeOn(Schedulers.io())
    }

    /**
     * The holder's height is zero until layout, so the animator is built in the first
     * global-layout callback, and the listener removes itself so later layouts do not rebuild it.
     */
    private fun setupScanAnimation() {
        findViewById<ImageView>(id.ivHolder).viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Slides ivScan from its resting position down by the holder's full height.
                animator = ObjectAnimator.ofFloat(
                    findViewById<ImageView>(id.ivScan),
                    "translationY",
                    0f,
                    findViewById<ImageView>(id.ivHolder).height.toFloat()
                )
                animator.duration = TICK_DURATION
                animator.repeatMode = ValueAnimator.REVERSE
                animator.repeatCount = ValueAnimator.INFINITE
                animator.start()

                this@ImageCleanScanActivity.findViewById<ImageView>(id.ivHolder)?.viewTreeObserver?.removeOnGlobalLayoutListener(
                    this
                )
            }
        })
    }

    /**
     * Fires at once and then every SCAN_DURATION / 99 = 3000 / 99 = 30 ms (integer division);
     * after 99 ticks, about 2970 ms, the text reads 99. Later ticks keep raising progress but no
     * longer touch the text.
     */
    private fun startProgressTimer() {
        scanTimer?.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    progress += 1
                    if (progress <= 99) {
                        findViewById<TextView>(id.tvProgress).text = progress.toString()
                    }
                }
            }
        }, 0, SCAN_DURATION / 99)
    }



    /**
     * Only onError acts; the combiner's empty-string result is ignored.
     */
    inner class ImageCleanScanObserver : Observer<String> {
        override fun onSubscribe(d: Disposable) {

        }

        override fun onNext(value: String) {
        }

        override fun onComplete() {
        }

        /**
         * If any source fails, including a failed cast, the combined stream ends here and the
         * combiner never runs. The scan screen is then closed.
         */
        override fun onError(e: Throwable) {
            e.printStackTrace()
            finish()
        }
    }

    /**
     * The flag stops the combiner from navigating when it completes.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        backPressed = true
    }

    override fun onStop() {
        super.onStop()
        // Cleanup runs only when the activity is going away, not when it is merely hidden.
        if (isFinishing) {
            // 关闭页面，释放计时器
            try {
                scanTimer?.cancel()
                scanTimer?.purge()
                animator.removeAllListeners()
                animator.cancel()
            } catch (e: Throwable) {
                // 动画未初始化时忽略
            }
        }
    }

    /**
     * Cancels the timer again for exits that skip the finishing branch of onStop; cancelling a
     * Timer twice does nothing more.
     */
    override fun onDestroy() {
        scanTimer?.cancel()
        scanTimer?.purge()
        super.onDestroy()
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // The first-visit flag is cleared as soon as the screen is set up, before the scan ends.
        PrefsManager.getInstance().putBoolean("is_first_to_image_clean", false)
        setDefaultBackground()
        titleBar?.setSubPageTitle(R.string.Home_PictureCleanup)

        // This only registers the layout listener; the animation itself starts after the first
        // layout pass.
        setupScanAnimation()
    }

    //文件夹内部文件按修改时间排序，及封面文件路径
    private fun sortFolderFiles(folder: ScanItem) {
        // Empty folders return early, which also keeps files[0] below from failing.
        if (folder.files.size == 0) return
        folder.files.sortWith(Comparator { o1, o2 ->
            val lastModified1 = o1.lastModified()
            val lastModified2 = o2.lastModified()
            when {
                lastModified1 == lastModified2 -> 0
                // Newer files compare as smaller, giving newest-first order; for example, times
                // 200 and 100 sort as [200, 100].
                lastModified1 > lastModified2 -> -1
                else -> 1
            }
        })
        // After sorting, the first file is the newest, so packageName holds the cover image's
        // path.
        folder.packageName = folder.files[0].absolutePath
    }

    /**
     * Adds six byte totals: four file lists through sumFileSizes and two path maps through
     * sumCacheSize. The gallery items are not counted.
     */
    private fun computeTotalSize(scanResult: ScanResult2): Long {
        val scanBigFileSize =
            ImageCleanManager.getInstance().sumFileSizes(scanResult.apkFiles)
        val scanCacheSize =
            ImageCleanManager.getInstance().sumFileSizes(scanResult.cacheFiles)
        val scanRepeatSize = sumCacheSize(scanResult.mediaLists)
        val scanSimilarSize =
            ImageCleanManager.getInstance().sumFileSizes(scanResult.dataFiles)
        val scanApkSize = sumCacheSize(scanResult.packageLists)
        val scanResidueSize =
            ImageCleanManager.getInstance().sumFileSizes(scanResult.residueFiles)
        val allTotalSize =
            scanBigFileSize + scanCacheSize + scanRepeatSize + scanSimilarSize + scanApkSize + scanResidueSize
        val sizeInfo = StorageUtils.toSizeInfo(allTotalSize)
        // Locale.ENGLISH keeps a dot as the decimal separator; for example, size 12.34 with unit
        // "MB" is saved as 12.3MB.
        val newStr = String.format(Locale.ENGLISH, "%.1f", sizeInfo.size)
        //当文件已经被删除时，避免还显示提示
        if (sizeInfo.size == 0.0) {
            // A zero total removes the stored summary rather than saving 0.0.
            PrefsManager.getInstance().remove("image_clean_decri_mainactivity")
        } else {
            PrefsManager.getInstance()
                .putString("image_clean_decri_mainactivity", newStr + sizeInfo.unit)
        }
        return allTotalSize
    }

    /**
     * Totals getFileSize over every path in every group; an empty map gives 0.
     */
    private fun sumCacheSize(map: HashMap<String, ArrayList<String>>): Long {
        var pathLength: Long = 0
        for (entry in map.entries) {
            val paths = entry.value
            for (path in paths) {
                pathLength += ImageCleanManager.getInstance().getFileSize(path)
            }
        }
        return pathLength
    }

}
