/*
 * Runs one file operation for each image path while a progress view counts up, then reports the
 * outcome through ProgressCallback. type picks the operation. MEDIA (1) copies a file to a path
 * decoded from its name and removes the source. 0 deletes through JunkScanner. 2 copies the file
 * into the trash path under a name built from subType and the encoded path, then removes the
 * source. setData must come first, because setupViews reads imagePaths at once and starts an Rx
 * chain. That chain works on an io thread and posts counts to the main thread. Finishing,
 * cancelling and errors each report the removed paths and cleaned size, then dismiss.
 */
package app.dialog3

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.base.ui.AppContext
import app.clean.model.UseReportManager
import app.config2.StoragePaths
import app.dialog2.BaseDialogFragment
import app.util2.FileUtils
import app.util3.JunkScanner
import app.util3.Logger
import app.util3.ToastUtils
import com.cylerix.android.keepsafe.widget.AppSpecialDeleteProgressView
import com.honor.myclear.mysjql.R
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File

class ImageCleanDeleteDialog @JvmOverloads constructor(
    val type: Int,
    val subType: Int = 0
) :
    BaseDialogFragment() {
    companion object {
        /**
         * The MEDIA value selects the copy-back branch. Types 0 and 2 are the other cases handled
         * in processImage.
         */
        const val MEDIA = 1

    }

    /**
     * Holds the sizes of imagePaths in the same order. It is filled in setupViews before any file
     * is touched, so getDeleteSize can sum the first processedCount entries.
     */
    var imageSizes: ArrayList<Long> = ArrayList()
    private lateinit var imagePaths: ArrayList<String>
    /**
     * Incremented on the io thread in processImage. It is read on the main thread by
     * updateProgress, onCancelClick and onError.
     */
    private var processedCount = 0 // 已处理的图片数量


    /**
     * Assigned only when the chain in setupViews subscribes, and onCancelClick relies on it.
     */
    private lateinit var disposable: Disposable

    /**
     * Can be assigned only through setData.
     */
    var callback: ProgressCallback? = null
        private set

    /**
     * Accumulated only for type 2 in processImage and reported by finishDeletion. For MEDIA and
     * type 0 it stays 0.
     */
    private var totalSize: Long = 0

    override fun getLayoutId() = R.layout.dialog_imageclean_file_delete

    /**
     * On completion, finishDeletion calls onFinished, then onPathsRemoved, then onSizeCleaned. On
     * cancel, onCancelled comes before the other two.
     */
    interface ProgressCallback {
        fun onFinished()

        fun onPathsRemoved(paths: ArrayList<String>)

        fun onSizeCleaned(size: Long)

        fun onCancelled()
    }

    override fun bindViews(view: View) {

    }

    override fun initData() {
        getView()?.findViewById<TextView>(R.id.btnCancel)!!.setOnClickListener(::onCancelClick)
    }

    override fun setupViews() {
        when (type) {
            MEDIA -> {
                getView()?.findViewById<TextView>(R.id.tvDesc)!!.text =
                    getString(R.string.Picturecleaning_Recycle_restoring)
                getView()?.findViewById<TextView>(R.id.btnCancel)!!.text =
                    getString(R.string.Picturecleaning_Recycle_cancelrestore)
            }
            else -> {
                getView()?.findViewById<TextView>(R.id.tvDesc)!!.text =
                    getString(R.string.PictureCleanup_Deleting)
                getView()?.findViewById<TextView>(R.id.btnCancel)!!.text =
                    getString(R.string.PictureCleanup_Deleting_Cancel)
            }
        }
        // These sizes are read before processing starts, so they describe the files as they were
        // before deletion or copying.
        for (path in this.imagePaths) {
            imageSizes.add(JunkScanner.getInstance().getFileSize(path))
        }
        // Shows the denominator, for example "/12" for 12 paths. tvDeleteum supplies the count
        // that precedes it.
        getView()?.findViewById<TextView>(R.id.tvTotalNum)!!.text = "/${imagePaths.size}"

        //开启
        Observable.fromIterable(imagePaths)
            .flatMap { path ->
                processImage(path)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                // Keeps the handle so that a cancel tap can stop the paths not yet processed.
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                // Each emission is the processedCount after one file. updateProgress reads
                // processedCount directly rather than this value.
                override fun onNext(value: Any) {
                    val progress = value as Int
                    updateProgress(progress)
                }

                // finishDeletion runs 500 ms later through AppContext. It acts only if the dialog
                // is still visible then.
                override fun onComplete() {

                    //延时500ms
                    AppContext.postDelayed({

                        finishDeletion()
                    }, 500)
                }

                // On failure this does what cancel does. It reports the first processedCount paths
                // and their summed sizes as done, but shows no toast.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    callback?.onPathsRemoved(ArrayList<String>(getRemainingImages(processedCount)))
                    callback?.onSizeCleaned(getDeleteSize())
                    reportResult(getDeleteSize(), processedCount)
                    dismissAllowingStateLoss()
                }
            })
    }

    /**
     * If the dialog is no longer visible when the delayed call arrives, only a log line is
     * written. No callback fires and the dialog is not dismissed.
     */
    private fun finishDeletion() {
        if (isVisible) {
            Logger.log("ImageCleanDeleteProgressDialog", "onComplete,isVisible true")
            callback?.onFinished()
            if (type == MEDIA) {
                ToastUtils.showShortToast(
                    getString(R.string.Picturecleaning_Recycle_restoresuccess,
                        imagePaths.size)
                )//还原成功
            } else {
                ToastUtils.showShortToast(
                    getString(R.string.Picturecleaning_Recycle_deletesuccess,
                        imagePaths.size)
                )
            }
            // Every path was processed, so the full list and totalSize are reported.
            callback?.onPathsRemoved(imagePaths)
            Logger.log("ImageCleanDeleteProgressDialog", "图片清理，回调Size$totalSize")
            callback?.onSizeCleaned(totalSize)
            reportResult(totalSize, processedCount)
            dismissAllowingStateLoss()
        } else {
            Logger.log("ImageCleanDeleteProgressDialog", "onComplete完成,isVisible false")
        }
    }

    /**
     * The fraction is computed from the text just written. For example, 3 of 12 gives 0.25. The
     * null check skips the update once the view is gone.
     */
    private fun updateProgress(progress: Int) {
        if (view?.findViewById<View>(R.id.tvDeleteum) != null) {
            getView()?.findViewById<TextView>(R.id.tvDeleteum)!!.setText(processedCount.toString())
            getView()?.findViewById<AppSpecialDeleteProgressView>(R.id.progressView)!!
                .setProgressNum(getView()?.findViewById<TextView>(R.id.tvDeleteum)!!.text.toString().toDouble() / imagePaths.size.toDouble())
        }
    }

    /**
     * The file work runs synchronously inside flatMap on the io thread, followed by a 100 ms sleep
     * per file. Twelve files therefore take at least 1.2 s.
     */
    private fun processImage(imagePath: String): Observable<Int> {
        if (type == MEDIA) {

            val fileName = File(imagePath).name
            // Takes the segment after the first colon of the file name and decodes it into the
            // target path. This reverses the name that the type 2 branch builds.
            val originPath =
                JunkScanner.decodePath(fileName.split(":")[1])
            // The source is deleted only when the copy succeeds, so a failed copy leaves the file
            // where it was.
            if (FileUtils.copyFile(File(imagePath), File(originPath))) FileUtils.deleteExistingFile(imagePath)
        } else if (type == 0) {
            JunkScanner.getInstance().deletePathSize(imagePath)
        } else if (type == 2) {
            totalSize += JunkScanner.getInstance().getFileSize(imagePath)//总大小
            // The name is subType, a colon, then the encoded absolute path. The MEDIA branch later
            // splits this name on the colon.
            val trashImage =
                StoragePaths.trashPath + File.separator + subType + ":" + JunkScanner.encodePath(
                    File(imagePath).absolutePath
                )

            //复制到删除路径
            if (FileUtils.copyFile(File(imagePath), File(trashImage))) FileUtils.deleteExistingFile(imagePath) // 删除占空间
        }
        // The count rises even when a copy fails or when type matches no branch.
        processedCount++
        try {
            Thread.sleep(100)
        } catch (e: InterruptedException) {
            e.printStackTrace()
            Thread.currentThread().interrupt() // 重新设置中断状态
        }
        return Observable.just(processedCount)
    }

    /**
     * Dismisses the dialog and disposes the chain first. It then reports the first processedCount
     * paths and their sizes. The toast shows processedCount rather than the size of the full list.
     */
    private fun onCancelClick(view: View) {
        callback?.onCancelled()
        dismissAllowingStateLoss()
        disposable.dispose() // 取消所有后续任务

        callback?.onPathsRemoved(ArrayList<String>(getRemainingImages(processedCount)))
        callback?.onSizeCleaned(getDeleteSize())

        reportResult(getDeleteSize(), processedCount)

        if (type == MEDIA) {
            ToastUtils.showShortToast(getString(R.string.Picturecleaning_Recycle_restoresuccess,
                processedCount))//还原成功
        } else {
            ToastUtils.showShortToast(getString(R.string.Picturecleaning_Recycle_deletesuccess,
                processedCount))
        }
    }

    /**
     * Returns the first progress paths, which are the ones already handled. With progress 0 the
     * list is empty. The result is a subList view of a fresh copy, which callers copy again into
     * an ArrayList.
     */
    private fun getRemainingImages(progress: Int): MutableList<String> {
        val originalList: MutableList<String> = ArrayList<String>()
        originalList.addAll(imagePaths)
        return originalList.subList(0, progress)
    }

    /**
     * Sums imageSizes for indexes below processedCount. For example, sizes [10, 20, 30] with 2
     * processed give 30.
     */
    private fun getDeleteSize(): Long {
        var initialCleanSize: Long = 0
        for ((index, item) in imageSizes.withIndex()) {
            if (index < processedCount) {
                initialCleanSize += item
            } else {
                break
            }
        }
        return initialCleanSize
    }

    /**
     * Only type 2 results are added to the usage report.
     */
    fun reportResult(size: Long, num: Int) {
        if (type == 2) {
            UseReportManager.addUseTimeAndCount(size, num)
        }
    }

    /**
     * The list is kept by reference, and finishDeletion hands that same list to onPathsRemoved.
     */
    fun setData(imagePathList: ArrayList<String>, statusCallBack: ProgressCallback) {
        imagePaths = imagePathList
        callback = statusCallBack
    }

    /**
     * Returning false leaves key events to default dialog handling.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }
}
