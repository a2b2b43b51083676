/*
 * Shows scanned image files as a three-column grid grouped under date headers. The user can check
 * single images or whole dates, and the checked files are deleted through a progress dialog. Paths
 * come in through ScanDataHolder. loadImages turns imageFiles into the flat datas list plus the
 * index tables used for selection and spacing, and ImageAdapter draws that list. Each change to
 * imageFiles is followed by loadImages, refreshItemDecoration and an adapter notify, in that
 * order; removed paths and the freed byte count go back to the caller on back press.
 */
package com.cylerix.android.keepsafe.ui.imageclean

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.honor.myclear.mysjql.R
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.ui.dialog.ImageCleanDeleteTipDialog
import app.dialog3.ImageCleanDeleteDialog
import app.ui.popup.SpacingDecoration
import app.usereport.scan.ScanDataHolder
import app.util2.ImageLoadUtils
import app.util2.PrefsManager
import app.util2.StorageUtils
import app.util2.StringUtils
import app.util3.AdDisplayer
import app.util3.AdPlacement
import app.util3.DateUtils2
import app.util3.JunkScanner as ImageCleanManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.android.synthetic.main.activity_imagelist.*
import java.io.File
import java.util.Locale
import kotlin.KotlinNullPointerException

class ImageListActivity : BaseActivity() {
    private var tipDialog: ImageCleanDeleteTipDialog? = null
    private var cleanDialog: ImageCleanDeleteDialog? = null
    /**
     * Read from the intent in setupViews and passed on to the delete dialog and to
     * ViewImageActivity.
     */
    private var fileMode = 0
    /**
     * Running sum of the sizes the delete dialog reports as cleaned, returned to the caller in
     * onBackPressed.
     */
    private var deletedSize = 0L

    /**
     * Must differ from imageItemType, because the adapter picks the row layout and the span lookup
     * picks the row width by this value.
     */
    private var dateItemType = 0
    private val imageItemType = 1
    private var isActive = true

    /**
     * Rows in display order, each date header followed by its images; positions in this list are
     * the adapter positions stored in the index tables below.
     */
    private val datas = ArrayList<ListItem>()

    /**
     * Key is a header's position in datas, value is the positions of that header's images; for
     * example a header at 0 with two images maps 0 to [1, 2].
     */
    private val dateToImageIndexes = HashMap<Int, ArrayList<Int>>()
    /**
     * Positions of images that sit in the first grid column; leftIndexes holds the second column.
     * Both lists are handed to SpacingDecoration and refilled in place by loadImages.
     */
    private val middleIndexes = ArrayList<Int>()
    private val leftIndexes = ArrayList<Int>()

    /**
     * Source list for the grid; loadImages sorts it in place and every removal edits it before the
     * grid is rebuilt.
     */
    private var imageFiles = ArrayList<File>()
    /**
     * Paths deleted here or reported back by ViewImageActivity, returned to the caller in
     * onBackPressed.
     */
    private var resultPaths = ArrayList<String>()

    private var spacingDecoration: SpacingDecoration? = null
    private var adapter: ImageAdapter? = null

    companion object {}

    override fun initData() {
        val paths = ScanDataHolder.names
        // Cleared right after reading, so a later read of ScanDataHolder.names gets null instead
        // of this same list.
        ScanDataHolder.names = null
        val intentTitle = intent.getStringExtra("intent_title")
        titleBar.setSubPageTitle(intentTitle)

        paths?.forEach {
            imageFiles.add(File(it))
        }
        // Must run before refreshItemDecoration, which builds its decoration over the index lists
        // that loadImages fills.
        loadImages(imageFiles)
        val layoutManager = GridLayoutManager(this, 3)
        adapter = ImageAdapter(datas)
        rvGallery.layoutManager = layoutManager
        refreshItemDecoration()
        rvGallery.adapter = adapter
        //设置头部不占用位置  3/3 日期  3/1图片
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Headers span all 3 columns, so each date group starts on a new row; images take 1
            // span, three per row; any other type falls back to full width.
            override fun getSpanSize(position: Int): Int {
                val type = (adapter?.getItem(position) as MultiItemEntity?)?.itemType

                return if (type == dateItemType) {
                    3
                } else if (type == imageItemType) {
                    1
                } else {
                    3
                }
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * 刷新间距装饰器
     */
    private fun refreshItemDecoration() {
        val size = resources.getDimensionPixelOffset(R.dimen.grid_space_imageclean)

        // The old decoration is removed first; otherwise each rebuild would add another spacing
        // pass on top.
        spacingDecoration?.let {
            rvGallery.removeItemDecoration(it)
        }
        spacingDecoration = SpacingDecoration(size, middleIndexes, leftIndexes)
        rvGallery.addItemDecoration(spacingDecoration!!)
    }

    override fun initListeners() {
        btnClean.setOnClickListener {
            onCleanClick(it)
        }
    }

    /**
     * 获取选中的url列表
     */
    private fun getSelectedPaths(): ArrayList<String> {
        val list = ArrayList<String>()
        for (item in datas) {
            if (item is ImageItem && item.isChecked) {
                // Non-null because loadImages sets path on each ImageItem it creates.
                list.add(item.path!!)
            }
        }
        return list
    }


    private fun deleteSelected() {
        // A new dialog is built on each call, holding the selection as it is at this moment.
        cleanDialog = ImageCleanDeleteDialog(2, fileMode)
        val pathList = getSelectedPaths()
        cleanDialog?.setData(pathList, object : ImageCleanDeleteDialog.ProgressCallback {
            override fun onSizeCleaned(size: Long) {
                deletedSize += size
            }

            override fun onCancelled() {
                reportEvent("PictureCleanup_Gallery_CancelDelete_Click")
            }

            // removePaths rebuilds the grid from scratch, so every remaining image and header
            // comes back unchecked.
            override fun onPathsRemoved(pathes: ArrayList<String>) {
                removePaths(pathes)
                resultPaths.addAll(pathes)
                //更新按钮
                updateCleanButton()
                //更新空页面
                updateEmptyState()
            }

            override fun onFinished() {
                deactivate()
                reportEvent("PictureCleanup_Gallery_SuccessedDelete_Show")
            }
        })
    }

    /**
     * 根据选中的条目更新 删除按钮文案和大小
     */
    private fun updateCleanButton() {
        var noneChecked = true
        var allChecked = true

        var total = 0L
        // `isChecked` is read on every row, headers included. `noneChecked` stays true only if
        // no row is checked, and `allChecked` only if every row is.
        for (i in datas.indices) {
            if (datas[i].isChecked) {
                noneChecked = false
            } else {
                allChecked = false
            }

            val item = datas[i]
            if (item !is ImageItem || !item.isChecked)
                continue
            // Only checked ImageItems add to the total; each file's size is looked up separately
            // through ImageCleanManager.
            total += ImageCleanManager.getInstance().getFileSize(item.path)
        }

        val sizeInfo = StorageUtils.toSizeInfo(total)
        // A zero size disables the button, which also happens when every checked file is zero
        // bytes.
        if (sizeInfo.size == 0.0) {
            btnClean.text = getString(R.string.PictureCleanup_CleanupNone)
            setCleanEnabled(false)
        } else {
            // Locale.ENGLISH keeps a dot as the decimal separator; a size of 12.34 is shown as
            // "12.3" with the unit appended.
            btnClean.text = getString(
                R.string.PictureCleanup_Cleanup, "${String.format(
                    Locale.ENGLISH,
                    "%.1f",
                    sizeInfo.size
                )}${sizeInfo.unit}"
            )
            setCleanEnabled(true)
        }

        // With empty datas both flags stay true; the noneChecked block runs second, so selectAll
        // ends true. With a mixed selection neither block runs and the previous label stays.
        if (allChecked) {
            selectAll = false
            titleBar.setPageRightBtn(this, -1, R.string.Cancel)
        }
        if (noneChecked) {
            selectAll = true
            titleBar.setPageRightBtn(this, -1, R.string.Picturecleaning_Recycle_Selectall)
        }
    }


    /**
     * 更新空状态
     */
    private fun updateEmptyState() {
        if (datas.size == 0) {
            rvGallery.visibility = View.GONE
            vgClean.visibility = View.GONE
            viewEmpty.visibility = View.VISIBLE
        } else {
            rvGallery.visibility = View.VISIBLE
            vgClean.visibility = View.VISIBLE
            viewEmpty.visibility = View.GONE
        }
    }

    private fun deactivate() {
        isActive = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 12 is the request code the adapter uses when it opens ViewImageActivity.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK && data != null) {
            val resultPath = data.getStringExtra("INTENT_RESULT_IMAGE_PATH")
            if (StringUtils.isNotEmpty(resultPath)) {
                resultPaths.add(resultPath!!)
                // Iterating a copy lets matching entries be removed from imageFiles without a
                // ConcurrentModificationException.
                val files = ArrayList(imageFiles)
                for (f in files) {
                    if (f.absolutePath == resultPath) {
                        imageFiles.remove(f)
                    }
                }
                loadImages(imageFiles)
                refreshItemDecoration()
                adapter?.notifyDataSetChanged()
                updateCleanButton()
                updateEmptyState()
            }
        }
    }

    override fun onBackPressed() {
        // Always answers RESULT_OK, even when nothing was removed, in which case the list is empty
        // and the size 0.
        val intent = Intent()
        intent.putExtra("intent_result_image_path", resultPaths)
        intent.putExtra("intent_result_image_delete_size", deletedSize)
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    override fun onDestroy() {
        if (isActive)
            isActive = false
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_imagelist
    }

    override fun initExtras() {
    }

    /**
     * What the right title-bar button does next: true checks every row, false unchecks every row.
     * updateCleanButton flips it as the selection changes.
     */
    private var selectAll = true
    override fun onRightClick() {
        if (selectAll) {
            // Headers are set too, so their check marks match their images.
            for (i in datas.indices) {
                datas[i].isChecked = true
            }
        } else {
            for (i in datas.indices) {
                datas[i].isChecked = false
            }
        }
        adapter?.notifyDataSetChanged()
        updateCleanButton()
    }

    /**
     * 设置底部按钮是否可用
     */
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
     * 从列表中移除选中的项目
     */
    public fun removePaths(imagePathList: ArrayList<String>) {
        // Same copy-then-remove pattern as onActivityResult; matching is by absolute path.
        val files = ArrayList(imageFiles)
        for (f in files) {
            if (imagePathList.contains(f.absolutePath)) {
                imageFiles.remove(f)
            }
        }
        loadImages(imageFiles)
        refreshItemDecoration()
        adapter?.notifyDataSetChanged()
    }

    /**
     * 清理按钮点击回调
     */
    private fun onCleanClick(view: View?) {
        reportEvent("PictureCleanup_Gallery_Cleanup_Click")
        // If the preference is set, the tip dialog is skipped and the delete dialog is shown at
        // once; otherwise the tip dialog's confirm callback shows it.
        val donotDisturb =
            PrefsManager.getInstance().getBoolean("image_move_to_trash_donot_disturb", false)
        // Runs on both paths, so cleanDialog exists before the direct showDialog call.
        deleteSelected()
        if (donotDisturb) {
            if (!isFinishing) {
                cleanDialog?.showDialog(supportFragmentManager)
            }
        } else {
            reportEvent("PictureCleanup_Gallery_Dialog_Show")
            if (!isFinishing) {
                tipDialog?.showDialog(supportFragmentManager)
            }
        }
    }

    /**
     * 加载Image
     */
    private fun loadImages(files: ArrayList<File>) {

        // All four structures are rebuilt together, because the index tables are only valid for
        // the current datas.
        datas.clear()
        middleIndexes.clear()
        leftIndexes.clear()
        dateToImageIndexes.clear()

        // Sorts the passed list in place, newest first; callers pass imageFiles, so that list
        // stays sorted.
        files.sortWith(kotlin.Comparator { file1, file2 -> compareByModified(file1, file2) })
        // A LinkedHashMap keeps groups in order of first appearance, so with newest-first files
        // the date groups run from newest to oldest.
        val groupedData = LinkedHashMap<String, ArrayList<File>>()
        for (file in files) {
            val imageItem = ImageItem()
            imageItem.path = file.absolutePath
            imageItem.time = file.lastModified()
            // Files whose formatted relative date strings match share one header.
            val dataString = DateUtils2.formatRelativeDate(this, imageItem.time!!)
            val group = groupedData.getOrPut(dataString) { ArrayList() }
            group.add(file)
        }

        for ((key, group) in groupedData) {
            // The header's position in datas, used as the key for its images.
            val index = datas.size
            val dateItem = DateItem()
            dateItem.date = key
            datas.add(dateItem)//日期添加值数组

            dateToImageIndexes[index] = ArrayList() //记录日期和图片关联

            group.forEachIndexed { imageIndex, file ->
                val imageItem = ImageItem()
                imageItem.path = file.absolutePath
                datas.add(imageItem)

                // An image's position is header + imageIndex + 1; with a header at 0 and three
                // images they sit at 1, 2 and 3, and the next header lands at 4.
                dateToImageIndexes[index]?.add(index + imageIndex + 1) //记录图片的值数组
                //实际开始坐标 和指定位置关系图
                // 1 2 3
                // 4 5 6
                //实际值 显示值  依此类推
                // 2 3 4
                // 5 6 7
                when (imageIndex % 3) {
                    0 -> {
                        middleIndexes.add(imageIndex + index + 1) //记录左侧展示的值
                    }

                    1 -> {
                        leftIndexes.add(imageIndex + index + 1) //记录中间展示的值
                    }
                }
            }
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        AdDisplayer.onPlacementChanged(AdPlacement.interstitialPosition)
        // Read before any dialog is built, since deleteSelected passes it to
        // ImageCleanDeleteDialog.
        fileMode = intent.getIntExtra("intent_file_mode", 0)
        setDefaultBackground()
        titleBar.setPageRightBtn(this@ImageListActivity, -1, R.string.Picturecleaning_Recycle_Selectall)

        // 确认弹窗
        tipDialog = ImageCleanDeleteTipDialog(1)
        tipDialog?.cancelFunc = {
            reportEvent("PictureCleanup_Gallery_Dialog_Cancel_Click")
        }
        // Calls deleteSelected again, so the dialog shown holds the selection at confirm time.
        tipDialog?.confirmFunc = {
            reportEvent("PictureCleanup_Gallery_Dialog_Confirm_Click")
            deleteSelected()
            if (!this.isFinishing) {
                cleanDialog?.showDialog(supportFragmentManager)
            }
        }

        // Sets the button's initial label and enabled state from whatever datas holds at this
        // point.
        updateCleanButton()
    }

    /**
     * 设置指定日期索引子项是否选中
     */
    private fun setDateChildrenChecked(dateIndex: Int, checked: Boolean) {
        try {
            // dateIndex must be a header position; any other position finds no group and nothing
            // changes.
            val group = dateToImageIndexes[dateIndex]
            group?.forEach { index ->
                (datas[index] as ImageItem).isChecked = checked
            }
        } catch (e: KotlinNullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * 设置图片选中 返回关联的日期索引
     */
    private fun setImageChecked(index: Int, checked: Boolean): Int {
        var association: MutableMap.MutableEntry<Int, ArrayList<Int>>? = null
        // Linear scan for the group containing this image position; if none is found the method
        // returns 0.
        for (entry in dateToImageIndexes.entries) {
            if (entry.value.contains(index)) {
                association = entry
                break
            }
        }
        if (association == null)
            return 0
        val dateItem = datas[association.key] as DateItem

        // Unchecking any image clears its header. Checking one sets the header only when all of
        // its images are checked: with images 5 and 6, checking 5 alone leaves the header clear,
        // and then checking 6 sets it.
        if (!checked && dateItem.isChecked) {//存在日期期选中图片反选被点击
            dateItem.isChecked = false
        } else if (checked && !dateItem.isChecked) {//日期未选中,图片全部选中
            val allImagesChecked = association.value.all { imageIndex ->
                val item = datas[imageIndex]
                item !is ImageItem || item.isChecked
            }
            if (allImagesChecked) {
                dateItem.isChecked = true
            }
        }
        // Returns the header position so the caller can redraw that row.
        return association.key
    }

    /**
     * 排序时间
     */
    private fun compareByModified(file1: File, file2: File): Int {
        val time1 = file1.lastModified()
        val time2 = file2.lastModified()

        // Newest first: times 2000 and 1000 give -1, so the file with 2000 sorts ahead; equal
        // times keep the sort's own order.
        return when {
            time1 == time2 -> 0
            time1 > time2 -> -1
            else -> 1
        }
    }

    /**
     * 布局管理使用继承关系
     */
    abstract class ListItem : MultiItemEntity {
        var isChecked = false
    }

    inner class ImageItem : ListItem() {
        var path: String? = null
        var time: Long? = null
        override fun getItemType(): Int {
            return imageItemType
        }
    }

    inner class DateItem : ListItem() {
        var date: String? = null
        override fun getItemType(): Int {
            return dateItemType
        }
    }

    /**
     * 适配器
     */
    inner class ImageAdapter(data: List<MultiItemEntity>) :
        BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
        init {
            // Links each item type to its row layout; convert then branches on the same two
            // values.
            addItemType(dateItemType, R.layout.item_dim_time)
            addItemType(imageItemType, R.layout.item_dim_picture)
        }

        override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
            when (item!!.itemType) {
                dateItemType -> {
                    val dateItem = item as DateItem
                    helper?.setText(R.id.tv_date, dateItem.date)
                    val ivChoose = helper?.getView<ImageView>(R.id.iv_choose)
                    if (dateItem.isChecked) {
                        ivChoose?.setImageResource(R.drawable.ic_choose)
                    } else {
                        ivChoose?.setImageResource(R.drawable.ic_un_choose)
                    }
                    ivChoose?.setOnClickListener {
                        dateItem.isChecked = !dateItem.isChecked
                        // adapterPosition is the header's index in datas, which is the key in
                        // dateToImageIndexes. A full refresh follows because many image rows
                        // change at once.
                        setDateChildrenChecked(helper!!.adapterPosition, dateItem.isChecked)
                        notifyDataSetChanged()
                        updateCleanButton()
                    }
                }
                imageItemType -> {
                    val imageItem = item as ImageItem
                    val ivChoose = helper?.getView<ImageView>(R.id.iv_choose)

                    if (imageItem.isChecked) {
                        ivChoose?.setImageResource(R.drawable.ic_choose)
                    } else {
                        ivChoose?.setImageResource(R.drawable.ic_un_choose_gray)
                    }
                    ivChoose?.setOnClickListener {
                        imageItem.isChecked = !imageItem.isChecked
                        // Only the header and this image can change, so just those two rows are
                        // redrawn.
                        val dateIndex = setImageChecked(helper!!.adapterPosition, imageItem.isChecked)
                        updateCleanButton()
                        //刷新日期大的勾
                        notifyItemChanged(dateIndex)
                        notifyItemChanged(helper.adapterPosition)
                    }
                    ImageLoadUtils.loadImageWithPlaceholder(
                        imageItem.path,
                        helper?.getView<ImageView>(R.id.iv_thumb)
                    )
                    helper?.itemView?.setOnClickListener {
                        // The viewer's result comes back with request code 12 and is handled in
                        // onActivityResult.
                        val intent = Intent(this@ImageListActivity, ViewImageActivity::class.java)
                        intent.putExtra("intent_path_image_path", imageItem.path)
                        intent.putExtra("intent_param_mode", 0)
                        intent.putExtra("intent_param_filemode", fileMode)
                        startActivityForResult(intent, 12)
                    }
                }
            }
        }

    }

}
