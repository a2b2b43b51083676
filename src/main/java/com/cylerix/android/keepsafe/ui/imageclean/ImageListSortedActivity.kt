/*
 * Shows groups of matching images in a three-column grid, one header row per group followed by its
 * images, and lets the user select and delete them. Groups arrive through ScanDataHolder.map, are
 * copied into sameImageGroups, and reloadItems flattens them into items, recording header-to-image
 * positions in indexMap and column positions for the spacing decoration. Clicks go through
 * setGroupSelected and setImageSelected to keep headers and images in step, then refreshCleanState
 * recomputes the button and select-all label. Deletion callbacks add to deletedPaths and rebuild
 * the list; the paths and freed size are returned on back press.
 */
package com.cylerix.android.keepsafe.ui.imageclean

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import app.dialog3.ImageCleanDeleteDialog
import app.ui.popup.SpacingDecoration
import app.usereport.scan.ScanDataHolder
import app.util2.ImageLoadUtils
import app.util2.PreferenceHelper
import app.util2.StorageUtils
import app.util2.StringUtils
import app.util3.JunkScanner
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.ui.dialog.ImageCleanDeleteTipDialog
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.honor.myclear.mysjql.R
import kotlinx.android.synthetic.main.activity_imagelist.*
import java.util.Locale

/**
 * @documentation 图片筛选的查看列表
 */
class ImageListSortedActivity : BaseActivity() {

    /**
     * Accumulates every path reported as removed, whether by the delete dialog or by the viewer
     * screen; reloadItems strips these paths from the groups on each rebuild.
     */
    private var deletedPaths = ArrayList<String>()
    /**
     * When true, the title bar's right button selects every row; when false, it clears them.
     * refreshCleanState sets it from the current selection.
     */
    private var selectAll = true
    /**
     * Read from the launching intent and passed unchanged to both the delete dialog and the image
     * viewer.
     */
    private var fileMode: Int = 0 // 来自哪个界面
    /**
     * Running total of the bytes reported by onSizeCleaned, returned to the caller in
     * onBackPressed.
     */
    private var deletedSize: Long = 0

    private val dateItemType: Int = 0
    private val imageItemType: Int = 1

    private var spaceDecoration: SpacingDecoration? = null

    private var items: ArrayList<SelectableItem> = ArrayList()
    /**
     * Key is a header row's position in items; value is the positions of that group's image rows.
     */
    private var indexMap: HashMap<Int, ArrayList<Int>> = HashMap() // 组头位置，组内图片位置
    private var adapter: ImageGridAdapter? = null
    /**
     * Positions of images that fall in the first and second columns of their group's rows. These
     * same list objects are cleared and refilled by reloadItems, then handed to SpacingDecoration.
     */
    private var firstColumnIndexes = ArrayList<Int>()
    private var secondColumnIndexes = ArrayList<Int>()
    /**
     * Group key to the image paths in that group. reloadItems removes deleted paths from these
     * lists in place.
     */
    private var sameImageGroups: HashMap<String, ArrayList<String>> = HashMap()
    private var deleteTipDialog: ImageCleanDeleteTipDialog? = null
    private var deleteTask: ImageCleanDeleteDialog? = null

    override fun initExtras() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_imagelist
    }

    override fun setupViews(savedInstanceState: Bundle?) {

        // The groups are copied here and initData clears the holder again, so this copy must
        // happen before initData runs or the list would be empty.
        ScanDataHolder.map?.apply {
            sameImageGroups.putAll(this)
        }
        ScanDataHolder.map = null
        fileMode = intent.getIntExtra("intent_file_mode", 0)

        setDefaultBackground()
        titleBar.setPageRightBtn(this@ImageListSortedActivity, -1, R.string.Picturecleaning_Recycle_Selectall)

        deleteTipDialog = ImageCleanDeleteTipDialog(1)
        deleteTipDialog?.cancelFunc = {
            reportEvent("PictureCleanup_Gallery_Dialog_Cancel_Click")
        }
        // Confirming starts a new delete task with the current selection and shows its progress
        // dialog unless the activity is already finishing.
        deleteTipDialog?.confirmFunc = {

            reportEvent("PictureCleanup_Gallery_Dialog_Confirm_Click")
            startDelete()
            if (!isFinishing) {
                deleteTask?.showDialog(supportFragmentManager)
            }
        }
        refreshCleanState()
    }

    override fun initData() {
        ScanDataHolder.map = null

        ScanDataHolder.names = null

        val title = intent.getStringExtra("intent_title")
        titleBar.setSubPageTitle(title)

        // Items must be built before the adapter is created, because the adapter is given this
        // same list object and later rebuilds refill it rather than replace it.
        reloadItems()

        val layoutManager = GridLayoutManager(this@ImageListSortedActivity, 3)

        adapter = ImageGridAdapter(items)

        rvGallery.layoutManager = layoutManager

        refreshSpaceDecoration()

        rvGallery.adapter = adapter
        // A header spans all 3 columns so it sits on its own row; each image takes 1. Any other or
        // missing type falls back to full width.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {

                val itemType = adapter?.getItem(position)?.itemType
                if (itemType == dateItemType) {
                    return 3
                } else if (itemType == imageItemType) {
                    return 1
                } else {
                    return 3
                }
            }
        }
        adapter?.notifyDataSetChanged()
    }


    override fun initListeners() {

        btnClean.setOnClickListener { v -> onCleanClick(v) }
    }

    /**
     * 重新遍历所有组，并设置每个组的头部索引
     */
    private fun reloadItems() {

        // Every derived list is rebuilt from scratch, because positions shift whenever a path is
        // removed.
        items.clear()
        firstColumnIndexes.clear()
        secondColumnIndexes.clear()

        indexMap.clear()

        // 删除已经移除的
        val removed = HashMap<String, String>()
        // Iterates over a copy while recording removals, then edits the original lists afterwards.
        // Because removed is keyed by path, a path listed in more than one group is recorded
        // against only one group key.
        val copy = HashMap<String, ArrayList<String>>()
        copy.putAll(sameImageGroups)
        for (set in copy.entries) {
            for (path in set.value) {
                if (deletedPaths.contains(path)) {
                    removed[path] = set.key
                }
            }
        }

        for (set in removed.entries) {
            val list = sameImageGroups[set.value] ?: continue
            list.remove(set.key)
        }

        // Groups that became empty are skipped entirely, so they get no header. Group order
        // follows the HashMap's iteration order.
        for (set in sameImageGroups.entries) {
            val index = items.size
            if (set.value.size == 0) {
                continue
            }
            val dateItem = DateItem()
            dateItem.title = getString(R.string.PictureCleanup_Samepictures_Title, set.value.size)
            items.add(dateItem)
            indexMap[index] = ArrayList()
            for ((ii, path) in set.value.withIndex()) {
                val imageItem = ImageItem()
                imageItem.path = path
                items.add(imageItem)
                // Example: a first group of 4 images gives header 0 and images 1 to 4, so
                // indexMap[0] = [1,2,3,4], with 1 and 4 in the first column and 2 in the second. A
                // following group of 2 then gets header 5, images 6 and 7, and indexMap[5] =
                // [6,7].
                indexMap[index]?.add(index + ii + 1) // +1 是为了绕过 date 那项块标签
                if (ii % 3 == 0) {
                    firstColumnIndexes.add(index + ii + 1)
                } else if (ii % 3 == 1) {
                    secondColumnIndexes.add(index + ii + 1)
                }
            }
        }
    }

    private fun getSelectedPaths(): ArrayList<String> {
        val paths = ArrayList<String>()
        // Only image rows count; headers are selectable but carry no path. Every ImageItem gets
        // its path in reloadItems, so the non-null assertion holds for rows built there.
        items.filterIsInstance(ImageItem::class.java).filter{it.selected}.forEach { paths.add(it.path!!) }
        return paths
    }

    private fun startDelete() {

        // A fresh dialog is created on each call, bound to the paths selected at that moment; the
        // callbacks below update this activity as the deletion progresses.
        deleteTask = ImageCleanDeleteDialog(2, fileMode)
        deleteTask?.setData(getSelectedPaths(), object : ImageCleanDeleteDialog.ProgressCallback {
            override fun onSizeCleaned(cleaned: Long) {
                deletedSize += cleaned
            }

            override fun onCancelled() {
                reportEvent("PictureCleanup_Gallery_CancelDelete_Click")
            }

            // Removed paths feed the next rebuild, which drops them from their groups and
            // recalculates positions, decorations, the button and the empty view.
            override fun onPathsRemoved(pathes: ArrayList<String>) {

                deletedPaths.addAll(pathes)

                refreshAll()
                refreshCleanState()
                refreshEmptyView()
            }

            override fun onFinished() {
                reportEvent("PictureCleanup_Gallery_SuccessedDelete_Show")
            }

        })
    }

    /**
     * 刷新清理按钮状态
     */
    private fun refreshCleanState() {

        // Sums the on-disk size of every selected image; headers are excluded by the type filter.
        val deleteSize = items
                .filterIsInstance(ImageItem::class.java)
                .filter { it.selected }
                .sumOf { JunkScanner.getInstance().getFileSize(it.path) }

        val sizeInfo = StorageUtils.toSizeInfo(deleteSize)

        if (sizeInfo.size == 0.0) {
            btnClean.text = getString(R.string.PictureCleanup_CleanupNone)
            setCleanEnabled(false)
        } else {
            // The size is shown with one decimal in English number format, for example a value of
            // 12.345 becomes "12.3" followed by the unit from toSizeInfo.
            btnClean.text = getString(R.string.PictureCleanup_Cleanup, String.format(Locale.ENGLISH, "%.1f", sizeInfo.size) + sizeInfo.unit)
            setCleanEnabled(true)
        }

        // When every row is selected, the right button switches to Cancel and the next press
        // clears all rows. When none is selected, it reverts to Select all. An empty list
        // satisfies both checks, so it ends on Select all.
        val markNone = items.all { it.selected }
        val markSelectAll = items.none { it.selected }

        if (markNone) {
            selectAll = false
            titleBar.setPageRightBtn(this@ImageListSortedActivity, -1, R.string.Cancel)
        }

        if (markSelectAll) {
            selectAll = true
            titleBar.setPageRightBtn(this@ImageListSortedActivity, -1, R.string.Picturecleaning_Recycle_Selectall)
        }
    }

    /**
     * Same rebuild sequence as onActivityResult, except that refreshing the clean state and empty
     * view is left to the caller.
     */
    private fun refreshAll() {
        reloadItems()
        refreshSpaceDecoration()
        adapter?.apply {
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 刷新主界面View
     */
    private fun refreshEmptyView() {
        // Items contains header rows only for non-empty groups, so size 0 means no images remain.
        if (items.size == 0) {
            rvGallery.visibility = View.GONE
            vgClean.visibility = View.GONE
            viewEmpty.visibility = View.VISIBLE
        } else {
            rvGallery.visibility = View.VISIBLE
            vgClean.visibility = View.VISIBLE
            viewEmpty.visibility = View.GONE
        }
    }

    private fun refreshSpaceDecoration() {
        val space = this@ImageListSortedActivity.resources.getDimensionPixelOffset(R.dimen.grid_space_imageclean)
        // The previous decoration is removed first; otherwise each rebuild would add another one
        // and the spacing would accumulate.
        spaceDecoration?.let {
            rvGallery.removeItemDecoration(it)
        }
        spaceDecoration = SpacingDecoration(space, firstColumnIndexes, secondColumnIndexes)
        rvGallery.addItemDecoration(spaceDecoration!!)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 12 is the one used to open ViewImageActivity from the grid. A returned path
        // is treated as deleted and the list is rebuilt, but deletedSize is not increased for it.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK && data != null) {
            val path = data.getStringExtra("INTENT_RESULT_IMAGE_PATH")
            if (StringUtils.isNotEmpty(path)) {
                deletedPaths.add(path!!)
                reloadItems()
                refreshSpaceDecoration()
                adapter?.notifyDataSetChanged()
                refreshCleanState()
                refreshEmptyView()
            }
        }
    }

    override fun onBackPressed() {

        val intent = Intent()
        // Passes back every path removed during this screen together with the bytes reported by
        // the delete dialog.
        intent.putExtra("intent_result_image_path", deletedPaths)
        intent.putExtra("intent_result_image_delete_size", deletedSize)
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }


    /**
     * Applies the action shown on the button to headers and images alike, then refreshCleanState
     * flips selectAll and the label to match the new state.
     */
    override fun onRightClick() {
        if (selectAll) {
            items.forEach { it.selected = true }
        } else {
            items.forEach { it.selected = false }
        }
        adapter?.notifyDataSetChanged()
        refreshCleanState()

    }

    private fun setCleanEnabled(enabled: Boolean) {
        if (enabled) {
            btnClean.background = resources.getDrawable(R.drawable.bg_button_clean)
            btnClean.isEnabled = true
        } else {
            btnClean.background = resources.getDrawable(R.drawable.bg_button_clean_disable)
            btnClean.isEnabled = false
        }
    }

    /**
     * Shared selection flag for header and image rows; a header's flag means its whole group is
     * selected.
     */
    abstract class SelectableItem : MultiItemEntity {
        var selected: Boolean = false
    }

    /**
     * Inner so it can return the activity's item type constant that the adapter and span lookup
     * compare against.
     */
    inner class DateItem : SelectableItem() {

        var title: String? = null

        override fun getItemType(): Int {
            return dateItemType
        }
    }

    inner class ImageItem : SelectableItem() {
        var path: String? = null

        override fun getItemType(): Int {
            return imageItemType
        }
    }

    /**
     * Receives the activity's items list, so rebuilding items and notifying the adapter is enough
     * to refresh the grid.
     */
    inner class ImageGridAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

        init {
            addItemType(dateItemType, R.layout.item_dim_time)
            addItemType(imageItemType, R.layout.item_dim_picture)
        }

        override fun convert(holder: BaseViewHolder?, item: MultiItemEntity?) {


            when (item!!.itemType) {
                dateItemType -> {
                    val dateItem = item as DateItem
                    holder?.setText(R.id.tv_date, dateItem.title)
                    val ivChoose = holder?.getView<ImageView>(R.id.iv_choose)
                    if (dateItem.selected) {
                        ivChoose?.setImageResource(R.drawable.ic_choose)
                    } else {
                        ivChoose?.setImageResource(R.drawable.ic_un_choose)
                    }
                    // Toggling a header applies its new state to every image in its group by
                    // position, then redraws the whole grid because several rows change.
                    ivChoose?.setOnClickListener {
                        dateItem.selected = !dateItem.selected
                        this@ImageListSortedActivity.setGroupSelected(holder!!.adapterPosition, dateItem.selected)
                        notifyDataSetChanged()
                        refreshCleanState()
                    }
                }
                imageItemType -> {
                    val imageItem = item as ImageItem

                    val ivCheck = holder?.getView<ImageView>(R.id.iv_choose)

                    if (imageItem.selected) {
                        ivCheck?.setImageResource(R.drawable.ic_choose)
                    } else {
                        ivCheck?.setImageResource(R.drawable.ic_un_choose_gray)
                    }

                    // Toggling an image may change its header's state, so only the header row
                    // returned by setImageSelected and this row are redrawn.
                    ivCheck?.setOnClickListener {
                        imageItem.selected = !imageItem.selected
                        val groupIndex = this@ImageListSortedActivity.setImageSelected(holder!!.adapterPosition, imageItem.selected)
                        refreshCleanState()
                        notifyItemChanged(groupIndex)
                        notifyItemChanged(holder.adapterPosition)
                    }
                    ImageLoadUtils.loadImageWithPlaceholder(imageItem.path, holder?.getView(R.id.iv_thumb) as ImageView?)

                    // Tapping the thumbnail opens the viewer with request code 12; its result is
                    // handled in onActivityResult.
                    holder?.itemView?.setOnClickListener {
                        val intent = Intent(this@ImageListSortedActivity, ViewImageActivity::class.java)
                        intent.putExtra("intent_path_image_path", imageItem.path)
                        intent.putExtra("intent_param_mode", 0)
                        intent.putExtra("intent_param_filemode", fileMode)
                        startActivityForResult(intent, 12)
                    }
                }
            }
        }
    }

    private fun onCleanClick(view: View) {

        reportEvent("PictureCleanup_Gallery_Cleanup_Click")

        // If the "don't disturb" preference is set, deletion starts and its progress dialog is
        // shown immediately. Otherwise the tip dialog is shown first, and its confirm handler
        // starts a new delete task.
        val checkDelete = PreferenceHelper.getInstance().getBoolean("image_move_to_trash_donot_disturb", false)
        startDelete()
        if (checkDelete) {
            if (!isFinishing) {
                deleteTask?.showDialog(supportFragmentManager)
            }
        } else {
            reportEvent("PictureCleanup_Gallery_Dialog_Show")
            if (!isFinishing) {
                deleteTipDialog?.showDialog(supportFragmentManager)
            }

        }
    }

    /**
     * @return groupIndex
     */
    private fun setImageSelected(index: Int, selected: Boolean): Int {

        // Finds the group whose image positions contain this row. Unselecting any image clears the
        // header. Selecting one marks the header only when every image in the group is selected.
        // Returns the header position, or 0 if no group contains the row.
        for (set in indexMap.entries) {
            if (set.value.contains(index)) {

                val parent = items[set.key] as DateItem

                if (!selected && parent.selected) {
                    parent.selected = false
                } else if (selected && !parent.selected) {
                    var markParentSelected = true
                    for (i in set.value) {
                        val child = items[i]
                        if (child is ImageItem) {
                            if (!child.selected) {
                                markParentSelected = false
                                break
                            }
                        }

                    }
                    if (markParentSelected) {
                        parent.selected = true
                    }
                }
                return set.key
            }
        }

        return 0
    }

    /**
     * 设置当前组内所有图片的选择状态
     */
    private fun setGroupSelected(group: Int, selected: Boolean) {
        // Group must be a header position that reloadItems stored in indexMap; the adapter passes
        // the clicked header's adapter position, which matches its index in items.
        val imageIndex = indexMap[group]!!
        for (j in imageIndex) {
            (items[j] as ImageItem).selected = selected
        }
    }

    companion object
}
