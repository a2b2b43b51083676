/*
 * Shows the images held in the trash as a three-column grid under a full-width header, and lets
 * the user select them, delete them for good or restore them. initData runs loadTrashFiles on an
 * IO thread, which first calls deleteFilesOlderThanDays and then lists and sorts the files. The
 * results are turned into items on the main thread, and the adapter is built directly on that
 * items list. Checkbox taps, select-all and the delete and restore dialogs all change the checked
 * flags or the items list, then call notifyDataSetChanged and updateBottomBar. The names of
 * restored files pile up in recoveredNames and are handed back to the caller when the user presses
 * back.
 */
package com.cylerix.android.keepsafe.ui.imageclean

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.cylerix.android.keepsafe.R
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.ui.dialog.ImageCleanDeleteTipDialog
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.util2.ImageLoadUtils
import app.util2.StringUtils
import app.util2.PrefsManager
import app.dialog3.ImageCleanDeleteDialog
import app.util3.JunkScanner as ImageCleanManager
import app.util3.TrashRecoverStore
import app.ui.popup.SpacingDecoration
import app.config2.StoragePaths
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_trash.*
import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class TrashActivity : BaseActivity() {

    companion object {
    }

    /**
     * Holds 0 and is compared against itemType by both the adapter and the span lookup to tell the
     * header apart from picture items.
     */
    private var topItemType = 0
    private val pictureItemType = 1
    /**
     * Built on the items list itself, so the grid shows items only after notifyDataSetChanged is
     * called.
     */
    private var adapter: TrashAdapter? = null
    private lateinit var manager: GridLayoutManager
    private var spacingDecoration: SpacingDecoration? = null
    /**
     * Once loaded, index 0 is the TrashTopItem header and the rest are TrashImageItem entries,
     * newest first; updateBottomBar treats a size of 1 as an empty trash.
     */
    private val items = ArrayList<MultiItemEntity>()
    /**
     * Both lists are cleared and rebuilt by updateSpacing from each item's index % 3 and are
     * passed to SpacingDecoration.
     */
    private val middleIndexes = ArrayList<Int>()
    private val leftIndexes = ArrayList<Int>()
    /**
     * Holds file names, not full paths, from every restore, and is returned in onBackPressed.
     */
    private val recoveredNames = ArrayList<String>()
    /**
     * When true, the next right-button press checks every item; updateBottomBar flips it when all
     * or none are checked.
     */
    private var selectAll = true
    /**
     * One field serves both the delete dialog (mode 0) and the restore dialog (mode 1); each click
     * replaces it with a new instance.
     */
    private var deleteDialog: ImageCleanDeleteDialog? = null
    private var deleteTipDialog: ImageCleanDeleteTipDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_trash
    }

    override fun initExtras() {

    }

    /**
     * The adapter and spacing are set up while items is still empty; initData fills the list
     * later.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        reportEvent("PictureCleanup_Recycle_List_Show")
        setDefaultBackground()
        titleBarContainer.setBackgroundColor(resources.getColor(R.color.gradient_blue_start))
        titleBar.setBarBackgroundColor(resources.getColor(R.color.gradient_blue_start))
        titleBar.setSubPageTitle(R.string.Picturecleaning_Recycle)
        titleBar.setPageRightBtn(this, -1, R.string.Picturecleaning_Recycle_Selectall)
        adapter = TrashAdapter(items)
        manager = GridLayoutManager(this, 3)
        rvTrash.layoutManager = manager
        rvTrash.adapter = adapter
        updateSpacing()

        // Created once and reused. Confirming it builds a fresh delete dialog from the current
        // selection and shows it, which is the same path onDeleteClick takes when the
        // do-not-disturb preference is set.
        deleteTipDialog = ImageCleanDeleteTipDialog(0)
        deleteTipDialog?.cancelFunc = {
            this.reportEvent("PictureCleanup_Recycle_List_Delete_TipDialogeCancle_Click")
        }
        deleteTipDialog?.confirmFunc = {
            this.reportEvent("PictureCleanup_Recycle_List_Delete_TipDialogeConfirm_Click")
            this.reportEvent("PictureCleanup_Recycle_List_Delete_Deleting_Show")
            this.showDeleteDialog()
            if (!isFinishing) {
                // The dialog is not shown while the activity is finishing.
                deleteDialog?.showDialog(supportFragmentManager)
            }
        }
    }

    override fun initData() {
        Observable.create(ObservableOnSubscribe<ArrayList<File>> { emitter ->
            loadTrashFiles(emitter)
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ArrayList<File>> {
                override fun onSubscribe(d: Disposable) {

                }

                // Called once per load with the sorted files. The header is added first so it sits
                // at position 0. With no files, items holds only the header and updateBottomBar
                // switches to the empty view.
                override fun onNext(t: ArrayList<File>) {
                    items.add(TrashTopItem())
                    for (file in t) {
                        val item = TrashImageItem()
                        item.setPath(file.absolutePath)
                        items.add(item)
                    }
                    initGridSpan()
                    updateSpacing()
                    adapter?.notifyDataSetChanged()
                    updateBottomBar()
                }

                // Errors are only printed, so the grid stays empty and the bottom bar is never
                // updated.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onComplete() {

                }
            })
    }

    override fun initListeners() {
        btnDelete.setOnClickListener(View.OnClickListener {
            onDeleteClick(this, it)
        })
        btnRecover.setOnClickListener(View.OnClickListener {
            onRecoverClick(this, it)
        })
    }

    /**
     * Runs on the IO thread. If getTrashFiles does not return an ArrayList, the cast throws, and
     * Observable.create sends that exception to onError.
     */
    private fun loadTrashFiles(emitter: ObservableEmitter<ArrayList<File>>) {
        ImageCleanManager.getInstance().deleteFilesOlderThanDays(StoragePaths.maxCount)
        val list = ImageCleanManager.getInstance().getTrashFiles()
        val alreadySort = list as ArrayList<File>
        // Newest files first
        alreadySort.sortWith(Comparator { o1, o2 ->
            if (o1.lastModified() > o2.lastModified()) -1 else if (o1.lastModified() < o2.lastModified()) 1 else 0
        })
        // The comparator orders by lastModified descending, so the newest file is emitted at the
        // front of the list.
        emitter.onNext(alreadySort)
        emitter.onComplete()
    }

    private fun initGridSpan() {
        // The top description item spans the whole row
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // The header takes all 3 spans and so fills a whole row; every other item takes 1. A
            // null item also gets 1, because a null itemType matches no branch. Example: [header,
            // a, b, c, d] lays out as header / a b c / d.
            override fun getSpanSize(i: Int): Int {
                val item = adapter?.getItem(i) as MultiItemEntity?
                return when (item?.itemType) {
                    topItemType -> {
                        3
                    }
                    else -> {
                        1
                    }
                }
            }
        }
    }

    /**
     * Maps each itemType to its layout. convert binds only picture items; the header layout is
     * shown as inflated.
     */
    inner class TrashAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
        init {
            addItemType(topItemType, R.layout.item_trash_top_description)
            addItemType(pictureItemType, R.layout.item_trash_picture)
        }

        override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
            when (item!!.itemType) {
                pictureItemType -> {
                    val imageItem = item as TrashImageItem
                    val ivChoose = helper?.getView<ImageView>(R.id.ivChoose)
                    val tvDay = helper?.getView<TextView>(R.id.tvDay)
                    tvDay?.text = getString(R.string.Picturecleaning_Recycle_days, imageItem.getDays())
                    if (imageItem.isChecked()) {
                        ivChoose?.setImageResource(R.drawable.ic_choose)
                    } else {
                        ivChoose?.setImageResource(R.drawable.ic_un_choose_gray)
                    }
                    // Flips this item's flag, then redraws the whole list and updates the buttons
                    // and the select-all label.
                    ivChoose?.setOnClickListener(View.OnClickListener {
                        imageItem.setChecked(!imageItem.isChecked())
                        notifyDataSetChanged()
                        updateBottomBar()
                    })
                    ImageLoadUtils.loadImage(imageItem.getPath(), helper?.getView<ImageView>(R.id.iv_thumb))
                    helper?.itemView?.setOnClickListener {
                        val intent = Intent(this@TrashActivity, ViewImageActivity::class.java)
                        intent.putExtra("intent_path_image_path", imageItem.getPath())
                        intent.putExtra("intent_param_mode", 1)
                        // Request code 12 is the one onActivityResult checks; mode 1 is passed to
                        // ViewImageActivity.
                        startActivityForResult(intent, 12)
                    }
                }
            }
        }
    }

    inner class TrashTopItem : MultiItemEntity {
        override fun getItemType(): Int {
            return topItemType
        }
    }

    /**
     * A trash entry with its path, a checked flag that starts false, and the days value computed
     * when the path is set.
     */
    inner class TrashImageItem : MultiItemEntity {
        private var path: String? = null
        private var checked = false

        private var days = 0

        /**
         * days is computed only here, from the file's age when the path is set. Example: with
         * maxCount 30 and a file last modified 3.5 days ago, integer division gives 3, so days is
         * 27. Files older than maxCount days give a negative value.
         */
        fun setPath(path: String?) {
            val file = File(path)
            val pastMills = System.currentTimeMillis() - file.lastModified()
            // Days left before the file is removed from the trash
            days = StoragePaths.maxCount - (pastMills / TimeUnit.DAYS.toMillis(1L)).toInt()
            this.path = path
        }

        fun getPath(): String? {
            return path
        }

        fun isChecked(): Boolean {
            return checked
        }

        override fun getItemType(): Int {
            return pictureItemType
        }

        fun setChecked(checked: Boolean) {
            this.checked = checked
        }

        fun getDays(): Int {
            return days
        }
    }


    /**
     * Walks items in display order and collects the paths of checked entries. The !! relies on
     * every TrashImageItem having had setPath called, which onNext does.
     */
    private fun getSelectedPaths(): ArrayList<String> {
        val files = ArrayList<String>()
        for (item in items) {
            if (item is TrashImageItem) {
                if (item.isChecked()) {
                    files.add(item.getPath()!!)
                }
            }
        }
        return files
    }

    /**
     * Only builds the dialog; the callers show it. The selected paths are captured now, so later
     * checkbox changes do not affect this dialog. The onPathsRemoved callback removes the deleted
     * paths from the grid.
     */
    private fun showDeleteDialog() {
        deleteDialog = ImageCleanDeleteDialog(0)
        deleteDialog?.setData(getSelectedPaths(), object : ImageCleanDeleteDialog.ProgressCallback {
            override fun onSizeCleaned(size: Long) {
                reportEvent("PictureCleanup_Recycle_List_Delete_DeletingSuccess_Show")
            }

            override fun onFinished() {
            }

            override fun onPathsRemoved(pathes: ArrayList<String>) {
                removePaths(pathes)
                updateBottomBar()
            }

            override fun onCancelled() {
            }
        })
    }

    /**
     * Builds a mode-1 dialog over the current selection. Its onPathsRemoved callback stores the
     * batch size, removes the restored entries and records their names.
     */
    private fun showRestoreDialog() {
        deleteDialog = ImageCleanDeleteDialog(1)
        deleteDialog?.setData(getSelectedPaths(), object : ImageCleanDeleteDialog.ProgressCallback {
            override fun onSizeCleaned(size: Long) {
                reportEvent("PictureCleanup_Recycle_List_RestoringSuccess_Show")
            }

            override fun onFinished() {
            }

            override fun onPathsRemoved(pathes: ArrayList<String>) {
                TrashRecoverStore.saveTrashRecoverNum(pathes.size)
                recoverPaths(pathes)
                updateBottomBar()
            }

            override fun onCancelled() {
            }
        })
    }

    /**
     * With only the header left, the list and bottom bar are hidden and the empty view is shown.
     * Otherwise the buttons get active icons and colors if anything is checked. If every item is
     * checked, the title button becomes Cancel; if none are, it becomes Select all. A partial
     * selection leaves the title button as it is. With no picture items at all, both checks hold,
     * and the later one leaves Select all.
     */
    private fun updateBottomBar() {
        if (items.size == 1) {
            rvTrash.visibility = View.GONE
            bottomBar.visibility = View.GONE
            viewEmpty.visibility = View.VISIBLE
        } else {
            var hasChecked = false
            var allChecked = true
            var isEmpty = true
            for (item in items) {
                if (item is TrashImageItem) {
                    if (item.isChecked()) {
                        hasChecked = true
                        isEmpty = false
                    } else {
                        allChecked = false
                    }
                }
            }
            val resource = resources
            if (hasChecked) {
                btnRecover.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    resource.getDrawable(R.drawable.ic_bottom_reduction),
                    null,
                    null
                )
                btnRecover.setTextColor(resource.getColor(R.color.t2))
                btnDelete.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    resource.getDrawable(R.drawable.ic_bottom_delete),
                    null,
                    null
                )
                btnDelete.setTextColor(resource.getColor(R.color.t2))
            } else {
                btnRecover.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    resource.getDrawable(R.drawable.ic_bottom_reduction2),
                    null,
                    null
                )
                btnRecover.setTextColor(resource.getColor(R.color.t4))
                btnDelete.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    resource.getDrawable(R.drawable.ic_bottom_delete2),
                    null,
                    null
                )
                btnDelete.setTextColor(resource.getColor(R.color.t4))
            }
            if (allChecked) {
                selectAll = false
                titleBar.setPageRightBtn(this, -1, R.string.Cancel)
            }
            if (isEmpty) {
                selectAll = true
                titleBar.setPageRightBtn(this, -1, R.string.Picturecleaning_Recycle_Selectall)
            }
        }
    }

    /**
     * The old decoration is removed first so spacing does not stack. Indexes are sorted by index %
     * 3 and include the header at index 0, so with four items, index 1 goes to middleIndexes,
     * index 2 to leftIndexes, and indexes 0 and 3 to neither. The method must run again after any
     * change to items, because the indexes shift.
     */
    private fun updateSpacing() {
        val space = resources.getDimensionPixelOffset(R.dimen.grid_space_imageclean)
        if (spacingDecoration != null) {
            rvTrash.removeItemDecoration(spacingDecoration!!)
        }
        // Collect the positions in the second and third grid column
        middleIndexes.clear()
        leftIndexes.clear()
        for ((index, item) in items.withIndex()) {
            val posInSpan = index % 3
            if (posInSpan == 1) {
                middleIndexes.add(index)
            } else if (posInSpan == 2) {
                leftIndexes.add(index)
            }
        }
        spacingDecoration = SpacingDecoration(space, middleIndexes, leftIndexes)
        rvTrash.addItemDecoration(spacingDecoration!!)
    }


    /**
     * Handles results from a tapped picture (request 12). OPERATION_TYPE 2 restores the path; any
     * other value, including the default of 1, removes it. An empty path changes nothing, but the
     * bottom bar is still refreshed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 12 && data != null) {
            val filePath = data.getStringExtra("INTENT_RESULT_IMAGE_PATH")
            val operation = data.getIntExtra("OPERATION_TYPE", 1)
            if (operation == 2) {
                if (StringUtils.isNotEmpty(filePath)) {
                    recoverPaths(arrayListOf(filePath!!))
                }
            } else {
                if (StringUtils.isNotEmpty(filePath)) {
                    removePaths(arrayListOf(filePath!!))
                }
            }
            updateBottomBar()
        }
    }

    /**
     * Loops over a copy so that removing from items does not disturb the loop. Paths that are not
     * present are ignored, and duplicate paths remove the entry only once.
     */
    fun removePaths(imagePathList: ArrayList<String>) {
        val itemsBackup = ArrayList<MultiItemEntity>()
        itemsBackup.addAll(items)
        for (item in itemsBackup) {
            if (item is TrashImageItem && imagePathList.contains(item.getPath())) {
                items.remove(item)
            }
        }
        updateSpacing()
        adapter?.notifyDataSetChanged()
    }

    /**
     * Removes the matching entries like removePaths, then records the name of every given path,
     * including any path that was not in the list.
     */
    fun recoverPaths(imagePathList: ArrayList<String>) {
        val itemsBackup = ArrayList<MultiItemEntity>()
        itemsBackup.addAll(items)
        for (item in itemsBackup) {
            if (item is TrashImageItem && imagePathList.contains(item.getPath())) {
                items.remove(item)
            }
        }
        updateSpacing()
        adapter?.notifyDataSetChanged()
        for (path in imagePathList) {
            recoveredNames.add(File(path).name)
        }
    }

    /**
     * The click event is reported before the empty check, so it is logged even when nothing is
     * selected. Unless the "image_clean_donot_disturb" preference is true, the tip dialog comes
     * first, and its confirm button leads to the delete dialog.
     */
    private fun onDeleteClick(activity: TrashActivity, view: View) {
        activity.reportEvent("PictureCleanup_Recycle_List_Delete_Click")
        if (activity.getSelectedPaths().size == 0) {
            return
        }
        val doNotDisturb = PrefsManager.getInstance().getBoolean("image_clean_donot_disturb", false)
        if (!doNotDisturb) {
            if (!activity.isFinishing) {
                deleteTipDialog?.showDialog(supportFragmentManager)
            }
        } else {
            activity.reportEvent("PictureCleanup_Recycle_List_Delete_Deleting_Show")
            activity.showDeleteDialog()
            if (!activity.isFinishing) {
                deleteDialog?.showDialog(supportFragmentManager)
            }
        }
    }

    /**
     * Both events are reported before the check, so they are logged even when nothing is selected
     * and no dialog appears.
     */
    private fun onRecoverClick(activity: TrashActivity, view: View) {
        activity.reportEvent("PictureCleanup_Recycle_List_Restore_Click")
        activity.reportEvent("PictureCleanup_Recycle_List_Restoring_Show")
        if (activity.getSelectedPaths().size == 0) {
            return
        }
        activity.showRestoreDialog()
        if (!activity.isFinishing) {
            deleteDialog?.showDialog(activity.supportFragmentManager)
        }
    }

    /**
     * Always sets RESULT_OK, returning the restored names under the same key ViewImageActivity
     * uses for its path result. The list is empty if nothing was restored.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("INTENT_RESULT_IMAGE_PATH", recoveredNames)
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    /**
     * Checks or unchecks every picture according to selectAll; updateBottomBar then sets selectAll
     * and the title button label to match the new state.
     */
    override fun onRightClick() {
        if (selectAll) {
            this.reportEvent("PictureCleanup_Recycle_List_SelectAll_Click")
            for (item in items) {
                if (item is TrashImageItem) {
                    item.setChecked(true)
                }
            }
        } else {
            for (item in items) {
                if (item is TrashImageItem) {
                    item.setChecked(false)
                }
            }
        }
        adapter?.notifyDataSetChanged()
        updateBottomBar()
    }

}
