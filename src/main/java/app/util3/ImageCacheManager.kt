package app.util3

import app.clean.model.JunkFileCache
import app.clean.model.SimilarDataStore
import app.config2.AppConfig
import java.io.File
import java.util.concurrent.Executors

/**
 * Runs image-cache loading and similar-image parsing on a shared pool of 5 threads.
 */
object ImageCacheManager {

    //判断图片缓存加载是否正在进行
    @Volatile
    private var isLoadingCache = false
    //判断相似图片解析是否正在进行
    @Volatile
    private var isParsingSimilar = false

    private val TAG = "AppThreadPoolExecutor"

    private val executor = Executors.newFixedThreadPool(5)

    /**
     * 开始加载图片缓存
     */
    @Synchronized
    fun startLoadImageCache() {
        // This only catches failures in submitting the task. Errors inside loadImageCache happen
        // on a pool thread.
        try {
            // The flag is set before the task is submitted, so it takes effect for the next call
            // at once.
            if (!isLoadingCache) {
                isLoadingCache = true
                executor.execute {
                    loadImageCache()
                }
            } else {
                AppLog.log(TAG, "图片缓存加载正在进行，不重复操作")
            }
        } catch (e: Exception) {
            isLoadingCache = false
            e.printStackTrace()
        }
    }

    /**
     * 开始解析相似图片
     */
    fun startParseSimilarImages() {
        if (!isParsingSimilar) {
            executor.execute {
                parseSimilarImages()
            }
        } else {
            AppLog.log(TAG, "相似图片解析正在进行，不重复操作")
        }
    }

    /**
     * 加载图片缓存
     */
    private fun loadImageCache() {
        AppLog.log(TAG, "图片缓存加载，开始")
        isLoadingCache = true
        try {
            JunkFileCache.junkFiles = JunkScanner.getInstance().screenshots as ArrayList<File>
            JunkFileCache.trashFiles = JunkScanner.getInstance().largeImages as ArrayList<File>
            JunkFileCache.residueFiles = JunkScanner.getInstance().findImageFiles(AppConfig.imagePath) as ArrayList<File>
            JunkFileCache.apkFiles = JunkScanner.getInstance().thumbnailFiles as ArrayList<File>
        } finally {
            // The flag is cleared after all four lists have been stored or loading has failed.
            isLoadingCache = false
        }
        AppLog.log(TAG, "图片缓存加载，结束")
    }

    /**
     * 解析相似图片
     */
    private fun parseSimilarImages() {
        isParsingSimilar = true
        try {
            AppLog.log(TAG, "相似图片解析，开始")
            val similarImages = JunkScanner.getInstance().getSimilarImages()
            AppLog.log(TAG, "相似图片解析，结束")
            SimilarDataStore.saveSimilarData(similarImages)
        } finally {
            // The flag is cleared only after the results are saved or parsing fails, so a new
            // parse cannot start during the save.
            isParsingSimilar = false
        }
    }


}
