/*
 * Shows scanned image groups as a list, where each row gives a group's name, file count, size text
 * and a thumbnail. On setup it copies the items of the pending ScanResult2 from ScanDataHolder and
 * then nulls the holder, so that result is read only once. Tapping a row records its index, puts
 * the group's file paths into ScanDataHolder.names and starts ImageListActivity with request code
 * 10. When that screen returns the paths it removed, the group is trimmed, resized and re-sorted,
 * or its row is dropped.
 */
package com.cylerix.android.keepsafe.ui.imageclean

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.honor.myclear.mysjql.R
import app.util2.FileUtils
import app.util2.ImageLoadUtils
import app.usereport.scan.ScanDataHolder
import app.usereport.scan.ScanItem
import app.usereport.scan.ScanResult2
import app.util3.JunkScanner
import app.util3.Logger
import kotlinx.android.synthetic.main.imagelist_gallery.*
import java.io.File
import java.util.ArrayList

class GalleryListActivity : BaseActivity() {
    /**
     * The same list instance is handed to the adapter, so changes made here must be followed by an
     * adapter notify call.
     */
    private val datas = ArrayList<ScanItem>()
    var adapter: GalleryAdapter? = null
    /**
     * Index of the last tapped row, which onActivityResult uses to find the group that the
     * returned paths belong to.
     */
    private var clickPosition = 0

    override fun getLayoutId(): Int {
        return R.layout.imagelist_gallery
    }

    override fun initExtras() {

    }

    override fun initData() {

    }

    /**
     * This only hides the list when it is empty; nothing here makes it visible again.
     */
    private fun updateEmptyView() {
        if (datas.isEmpty()) {
            rvGallery?.visibility = View.GONE
        }
    }

    override fun initListeners() {

    }

    override fun setupViews(bundle: Bundle?) {
        setDefaultBackground()
        titleBar.setSubPageTitle(R.string.PictureCleanup_Gallery)
        val linearLayoutManager = LinearLayoutManager(this)
        adapter = GalleryAdapter(datas)
        rvGallery.layoutManager = linearLayoutManager
        rvGallery.adapter = adapter
        val scanResult2: ScanResult2? = ScanDataHolder.scanResult
        if (null != scanResult2) {
            val list = scanResult2.items
            if (list != null) {
                datas.addAll(list)
            }
        }
        // Clearing the shared holder after copying means a later reader gets null instead of this
        // same result.
        ScanDataHolder.scanResult = null
        // File paths travel through ScanDataHolder.names rather than the intent, and request code
        // 10 matches the check in onActivityResult.
        adapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            clickPosition = position
            val intent = Intent(this@GalleryListActivity, ImageListActivity::class.java)
            val filePaths = ArrayList<String>()
            datas[position]?.files?.let { files ->
                for (scanItemList in files) {
                    filePaths.add(scanItemList.absolutePath)
                }
            }
            ScanDataHolder.names = filePaths
            startActivityForResult(intent, 10)
        }
        updateEmptyView()
    }

    @SuppressLint("CheckResult")
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.info("111", "requestCode为$requestCode")
        if (requestCode == 10 && resultCode == Activity.RESULT_OK && data != null && datas.size > 0) {
            // These are the paths removed on the image screen, which must now be dropped from the
            // clicked group.
            val filePaths = data.getSerializableExtra("intent_result_image_path") as ArrayList<String>
            val clickedGroup = datas[clickPosition]
            // With 5 files and 2 returned paths, the sizes differ and the group is trimmed to 3.
            // With 5 returned paths, or an empty group, the else branch removes the row.
            if (clickedGroup.files?.size != filePaths.size && !(clickedGroup.files?.size == 0)) {
                val deletePaths = ArrayList<File>()
                // Iterating over a copy lets clickedGroup.files shrink without a
                // ConcurrentModificationException.
                deletePaths.addAll(clickedGroup.files)
                for (file in deletePaths) {
                    if (filePaths.contains(file.absolutePath)) {
                        clickedGroup.files.remove(file)
                    }
                }
                // The path field holds the formatted total size shown in tv_size, and packageName
                // holds a file path used as the thumbnail source.
                clickedGroup.path = FileUtils.formatSize(JunkScanner.getInstance().totalFileSize(clickedGroup.files))
                clickedGroup.packageName = clickedGroup.files[0]?.absolutePath
                updateGroup(clickedGroup)
                adapter?.notifyItemChanged(clickPosition)
            } else {
                if (datas.size == 0) {
                    adapter?.setNewData(null)
                } else {
                    datas.removeAt(clickPosition)
                    adapter?.notifyItemRemoved(clickPosition)
                }
            }
            updateEmptyView()
        }

    }

    /**
     * Sorts the group newest first and points packageName at the newest file, so the thumbnail
     * shows the latest image. An empty group is left unchanged.
     */
    private fun updateGroup(group: ScanItem?) {
        if (group?.files?.size == 0) {
            return
        }

        //更新文件列表
        group?.files?.sortWith(java.util.Comparator { file1, file2 ->
            val time1 = file1.lastModified()
            val time2 = file2.lastModified()
            when {
                time1 == time2 -> 0
                // Returning -1 when file1 is newer puts files in descending lastModified order.
                time1 > time2 -> -1
                else -> 1
            }
        })
        group?.packageName = group?.files?.get(0)?.absolutePath
    }

    inner class GalleryAdapter(data: List<ScanItem>) : BaseQuickAdapter<ScanItem, BaseViewHolder>(R.layout.item_mygallery, data) {
        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder?, item: ScanItem?) {

            holder?.setText(R.id.tv_name, item?.appName)
            // The file count is passed as the format argument of the string resource.
            holder?.setText(R.id.tv_num, getString(R.string.PictureCleanup_Leaf, item?.files?.size))
            holder?.setText(R.id.tv_size, item?.path)
            // The thumbnail is loaded from the file path stored in packageName.
            ImageLoadUtils.loadImageWithPlaceholder(item?.packageName, holder?.getView(R.id.iv_thumb))
        }
    }

    companion object

}
