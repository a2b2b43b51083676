/*
 * Shows an image-clean scan result as a column of ImageCleanItemView rows, with an empty view when
 * the result is empty. It takes ScanDataHolder.scanResult during setup and then clears the holder.
 * A running byte total starts from an intent extra. It falls when a child screen reports deletions
 * (request 12 or 14) and rises when the trash screen reports restored files (request 11). Each
 * change writes the formatted size to the preference key "image_clean_decri_mainactivity", or
 * removes that key when the size shows as zero. The right title button opens TrashActivity.
 */
package com.cylerix.android.keepsafe.ui.imageclean

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.widget.ImageCleanItemView
import com.honor.myclear.mysjql.R
import app.util2.PreferenceHelper
import app.util2.StorageUtils
import app.usereport.scan.ScanDataHolder
import app.usereport.scan.ScanResult2
import app.util3.JunkScanner
import app.util3.Logger
import kotlinx.android.synthetic.main.activity_image_clean_main.*
import java.util.ArrayList
import java.util.Locale

/**
 * 图片清理主界面
 */

class ImageCleanMainActivity : BaseActivity() {

    /**
     * Byte total that is changed only by reduceTotalSize and addRestoredSize.
     */
    private var totalSize: Long = 0
    private var result: ScanResult2? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_image_clean_main
    }

    override fun initExtras() {

    }

    override fun initData() {

        reportEvent("PictureCleanup_BlurPicture_Show")

    }

    /**
     * All views are removed first, so calling this again rebuilds the rows instead of duplicating
     * them.
     */
    private fun refreshItems() {
        vgContainer.removeAllViews()
        result?.apply {
            // Rows built with the numbers 0 to 5 each take one category list. The last row is
            // built from items with no number.
            vgContainer.addView(ImageCleanItemView(this@ImageCleanMainActivity, 0, apkFiles))
            vgContainer.addView(ImageCleanItemView(this@ImageCleanMainActivity, 1, cacheFiles))
            vgContainer.addView(ImageCleanItemView(this@ImageCleanMainActivity, 2, packageLists))
            vgContainer.addView(ImageCleanItemView(this@ImageCleanMainActivity, 3, dataFiles))
            vgContainer.addView(ImageCleanItemView(this@ImageCleanMainActivity, 4, mediaLists))
            vgContainer.addView(ImageCleanItemView(this@ImageCleanMainActivity, 5, residueFiles))
            vgContainer.addView(ImageCleanItemView(this@ImageCleanMainActivity, items))
        }
        if (result?.isEmpty() == true) {
            vgContainer.visibility = View.GONE
            viewEmpty.visibility = View.VISIBLE
        } else {
            vgContainer.visibility = View.VISIBLE
            viewEmpty.visibility = View.GONE
        }
    }

    override fun initListeners() {

    }

    override fun setupViews(bundle: Bundle?) {

        // Defaults to 0 when the extra is absent.
        totalSize = intent.getLongExtra("intent_param_total_size_cache", 0)
        titleBar.setPageRightBtn(this, R.drawable.ic_systemgarbage, -1)
        setDefaultBackground()
        statusBarView.setBackgroundColor(resources.getColor(R.color.gradient_blue_start))
        titleBar.setBarBackgroundColor(resources.getColor(R.color.gradient_blue_start))
        titleBar.setSubPageTitle(R.string.Home_PictureCleanup)
        result = ScanDataHolder.scanResult
        refreshItems()
        ScanDataHolder.scanResult = null
    }

    private fun reduceTotalSize(size: Long) {
        totalSize -= size
        val sizeInfo = StorageUtils.toSizeInfo(totalSize)
        // Locale.ENGLISH keeps '.' as the decimal mark whatever the device locale is. The stored
        // text is this one-decimal number followed by sizeInfo.unit.
        val num = String.format(Locale.ENGLISH, "%.1f", sizeInfo.value)
        // A value that is zero removes the key instead of storing "0.0".
        if (sizeInfo.value == 0.0) {
            PreferenceHelper.getInstance().remove("image_clean_decri_mainactivity")
        } else {
            Logger.info(className, "图片清理,删除的size为$size,更新sp的值为$num${sizeInfo.unit}")
            PreferenceHelper.getInstance().putString("image_clean_decri_mainactivity", num + sizeInfo.unit)
        }
    }

    /**
     * Mirrors reduceTotalSize but adds the restored bytes, with the same zero rule for the
     * preference.
     */
    private fun addRestoredSize(size: Long) {
        totalSize += size
        val sizeInfo = StorageUtils.toSizeInfo(totalSize)
        val num = String.format(Locale.ENGLISH, "%.1f", sizeInfo.value)
        if (sizeInfo.value == 0.0) {
            PreferenceHelper.getInstance().remove("image_clean_decri_mainactivity")
        } else {
            Logger.info(className, "图片清理,恢复的size为$size,更新sp的值为$num${sizeInfo.unit}")
            PreferenceHelper.getInstance().putString("image_clean_decri_mainactivity", num + sizeInfo.unit)
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Both request codes return the deleted paths and the deleted byte count. Every row is
            // handed the full path list.
            12, 14 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val filePaths: ArrayList<String> = data.getSerializableExtra("intent_result_image_path") as ArrayList<String>
                    reduceTotalSize(data.getLongExtra("intent_result_image_delete_size", 0))
                    val childCount = vgContainer.childCount
                    if (childCount > 0) {
                        for (i in 0 until childCount) {
                            (vgContainer.getChildAt(i) as ImageCleanItemView).removeDeletedFiles(filePaths)
                        }
                    }

                }
            }
            11 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // This branch reads the upper-case key, not the key used for requests 12 and
                    // 14.
                    val filePaths: ArrayList<String> = data.getSerializableExtra("INTENT_RESULT_IMAGE_PATH") as ArrayList<String>
                    // This local shadows the field and sums restored bytes across all entries, so
                    // addRestoredSize is called once.
                    var totalSize = 0L
                    for (input in filePaths) {
                        // each entry is "<mode>:<encoded path>"
                        val mode = input.split(":")
                        // For "2:xyz", modeNew is 2 and "xyz" is passed to decodePath. Only the
                        // first two pieces of the split are used.
                        val modeNew = Integer.parseInt(mode[0])
                        val path = mode[1]
                        val filePath = JunkScanner.decodePath(path)
                        totalSize += JunkScanner.getInstance().getFileSize(filePath)
                        val childCount = vgContainer.childCount
                        if (childCount > 0) {
                            for (i in 0 until childCount) {
                                val view = vgContainer.getChildAt(i) as ImageCleanItemView
                                // A restored file is added only to rows whose mode equals the
                                // entry's mode.
                                if (view.mode == modeNew) {
                                    view.addRecoveredFile(filePath)
                                }
                            }
                        }
                    }
                    addRestoredSize(totalSize)
                }
            }
        }
    }

    /**
     * The request code 11 used here is handled by the restore branch of onActivityResult.
     */
    override fun onRightClick() {
        reportEvent("PictureCleanup_Recycle_Click")
        val intent = Intent(this, TrashActivity::class.java)
        startActivityForResult(intent, 11)
    }

    companion object

}
