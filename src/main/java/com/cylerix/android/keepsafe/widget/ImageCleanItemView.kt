/*
 * A card view for one image-cleanup category that shows a title picked by mode, the total size of
 * its images, and up to four thumbnail tiles, the fourth carrying a "+N" count when more images
 * exist. Each constructor fills one of three data sources, then inflates the layout, calls
 * refreshView and then bindClickListener, in that order: a file list, a map of path groups for
 * modes 2 and 4, or gallery scan items for mode 6. A click puts the data into static fields of
 * ScanDataHolder and starts one of three list activities with request code 12, 13 or 14.
 * addRecoveredFile and removeDeletedFiles change the held data and rebuild the card through
 * refreshView.
 */
package com.cylerix.android.keepsafe.widget

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.cylerix.android.keepsafe.ui.imageclean.GalleryListActivity
import com.cylerix.android.keepsafe.ui.imageclean.ImageListActivity
import com.cylerix.android.keepsafe.ui.imageclean.ImageListSortedActivity
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.RxBaseActivity

import app.dimens.DensityUtils
import app.util2.ImageLoadUtils
import app.util2.StorageUtils
import app.util3.JunkScanner as ImageCleanManager
import app.ui.popup.dpToPx
import app.usereport.scan.ScanDataHolder
import app.usereport.scan.ScanItem
import app.usereport.scan.ScanResult2

import kotlinx.android.synthetic.main.view_item_image_clean.view.*

import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * desc   : 图片列表Item
 */
class ImageCleanItemView : FrameLayout {
    /**
     * Images shown for every mode except 2, 4 and 6; refreshView sorts this list in place, newest
     * first.
     */
    var filedata = ArrayList<File>()
    /**
     * Gallery groups for mode 6; each item's packageName is used as an image path for sorting and
     * thumbnails, its files give the size and count, and its appName is matched against a folder
     * name in addRecoveredFile.
     */
    var galleryData = ArrayList<ScanItem>()
    /**
     * Path groups for modes 2 and 4; only the values are displayed, flattened into one list, while
     * the whole map is handed on when the card is clicked.
     */
    var sortedData:HashMap<String,ArrayList<String>> = HashMap()
    /**
     * Runs on every click, after the list activity is requested.
     */
    var clickCallback: (ImageCleanItemView) -> Unit = {}
    /**
     * When null, a click starts no activity, but clickCallback still runs.
     */
    var activity: RxBaseActivity? = null
    /**
     * Beyond the values listed, the code also handles 5 (thumbnail title) and 6, which only the
     * gallery constructor sets; refreshView and the click handler branch on 6, on 2 or 4, and on
     * everything else.
     */
    var mode = 0//0:截图;1:大图;2:相似;3:模糊;4:重复

    constructor(activity: RxBaseActivity, mode: Int, sortedData:HashMap<String,ArrayList<String>>):super(activity){
        this.activity = activity
        this.mode = mode
        // putAll copies the entries, but the ArrayList values stay shared with the caller's map.
        this.sortedData.putAll(sortedData)
        // The layout must be inflated before refreshView, which reads vgContainer, tvName and
        // tvSize from it.
        inflate(context, R.layout.view_item_image_clean, this)
        refreshView()
        bindClickListener()
    }

    constructor(activity: RxBaseActivity, mode: Int, filedata: ArrayList<File>) : super(activity) {
        this.activity = activity
        this.mode = mode
        // Copying into this view's own list means the in-place sort in refreshView leaves the
        // caller's list order alone.
        this.filedata.addAll(filedata)
        inflate(context, R.layout.view_item_image_clean, this)
        refreshView()
        bindClickListener()
    }
    constructor(activity: RxBaseActivity, galleryData: ArrayList<ScanItem>) : super(activity) {
        this.activity = activity
        // The gallery constructor has no mode parameter; it always uses 6.
        this.mode = 6
        this.galleryData.addAll(galleryData)
        inflate(context, R.layout.view_item_image_clean, this)
        refreshView()
        bindClickListener()
    }

    /**
     * Rebuilds the whole card from the current data, so it can be called again after any change to
     * the lists.
     */
    fun refreshView() {
        // newest first
        filedata.sortWith(Comparator { x, y ->
            if (x.lastModified() > y.lastModified()) {
                -1
            } else if (x.lastModified() < y.lastModified()) {
                1
            } else {
                0
            }
        })
        // File.lastModified returns 0 for a path that does not exist, so such items sort last.
        galleryData.sortWith(Comparator { x, y ->
            val modified1 = File(x.packageName).lastModified()
            val modified2 = File(y.packageName).lastModified()
            if (modified1 > modified2) {
                -1
            } else if (modified1 < modified2) {
                1
            } else {
                0
            }
        })
        // Tile side in pixels: for example, a 1080 px screen at density 3 gives (1080 - 228) / 4 =
        // 213.
        val width = (DensityUtils.getScreenWidth(context) - dpToPx(76f)) / 4
        // Clearing first keeps a repeated refresh from appending a second row of tiles.
        vgContainer.removeAllViews()
        // A mode with no branch here leaves tvName with whatever text it already had.
        when (mode) {
            0 -> {
                tvName.text = context.getString(R.string.Picturecleaning_Screenshotpicture)
            }
            1 -> {
                tvName.text = context.getString(R.string.Picturecleaning_Bigpicture)
            }
            2 -> {
                tvName.text = context.getString(R.string.Picturecleaning_Similarpictures)
            }
            3 -> {
                tvName.text = context.getString(R.string.PictureCleanup_BlurPicture)
            }
            4 -> {
                tvName.text = context.getString(R.string.Picturecleaning_Samepictures)
            }
            5 -> {
                tvName.text = context.getString(R.string.PictureCleanup_Thumbnail)
            }
            6 -> {
                tvName.text = context.getString(R.string.PictureCleanup_Gallery)
            }
        }
        if (mode == 6){
            var totalSize = 0L
            for (item in galleryData) {
                totalSize += ImageCleanManager.getInstance().totalFileSize(item.files)
            }
            // This counts files across all gallery items, while tiles are drawn one per item, so 5
            // items holding 3 files each show four tiles and "+11".
            var numAllNum:Int = 0
            for (item in galleryData){
                numAllNum+=item.files.size
            }
            val sizeInfo = StorageUtils.toSizeInfo(totalSize)
            // Locale.ENGLISH keeps "." as the decimal mark on any device locale; a size of 3.47 in
            // unit MB shows as "3.5MB".
            tvSize.text = "${String.format(Locale.ENGLISH, "%.1f", sizeInfo.size)}${sizeInfo.unit}"
            // An empty category hides the whole card, although the size text has already been set.
            if (galleryData.size == 0) {
                visibility = GONE
            } else {
                visibility = VISIBLE
                // Only indices 0 to 3 produce views. Indices 0 to 2 each get a plain tile followed
                // by a spacer. Index 3 gets a plain tile when there are exactly four entries and
                // otherwise the overlay layout with the remaining count.
                galleryData.forEachIndexed { index, item ->
                    if (index < 4) {
                        if (index == 3) {
                            if (galleryData.size == 4) {
                                val imageView = ImageView(context)
                                val lp = ViewGroup.LayoutParams(width, width)
                                ImageLoadUtils.loadImageWithPlaceholder(item.packageName, imageView)
                                vgContainer.addView(imageView, lp)
                            } else {
                                val lastView = View.inflate(context, R.layout.view_item_image_clean_lastpic, null)
                                val ivPic = lastView.findViewById<ImageView>(R.id.ivPic)
                                val tvTotalNumber = lastView.findViewById<TextView>(R.id.tvTotalNum)
                                ImageLoadUtils.loadImageWithPlaceholder(item.packageName, ivPic)
                                tvTotalNumber.text = "+${numAllNum - 4}"
                                val lp = ViewGroup.LayoutParams(width, width)
                                vgContainer.addView(lastView, lp)
                            }
                        } else {
                            val imageView = ImageView(context)
                            val lp = ViewGroup.LayoutParams(width, width)
                            ImageLoadUtils.loadImageWithPlaceholder(item.packageName, imageView)
                            vgContainer.addView(imageView, lp)
                        }
                        if (index != 3){
                            val view = View(context)
                            // The spacer is 6 dp wide, while its height is a raw 6 pixels.
                            val lp6 = ViewGroup.LayoutParams(dpToPx(6f), 6)
                            vgContainer.addView(view, lp6)
                        }
                    }
                }
            }
        }else {
            // Groups come out in HashMap iteration order, which is unspecified, and unlike the
            // other two sources these paths are not sorted by date.
            if (mode == 2 || mode == 4) {
                val sortedFiles = ArrayList<File>()
                for (item in sortedData){
                    for (path in item.value){
                        sortedFiles.add(File(path))
                    }
                }
                var sortedSize = 0L
                for (item in sortedFiles){
                    // Sizes are summed per file, so a path listed in two groups counts twice.
                    sortedSize+=ImageCleanManager.getInstance().getFileLength(item)
                }
                val sizeInfo = StorageUtils.toSizeInfo(sortedSize)
                tvSize.text = "${String.format(Locale.ENGLISH, "%.1f", sizeInfo.size)}${sizeInfo.unit}"
                if (sortedFiles.size == 0) {
                    visibility = GONE
                } else {
                    visibility = VISIBLE
                    sortedFiles.forEachIndexed { index, file ->
                        if (index < 4) {
                            if (index == 3) {
                                if (sortedFiles.size == 4) {
                                    val imageView = ImageView(context)
                                    val lp = ViewGroup.LayoutParams(width, width)
                                    ImageLoadUtils.loadImageWithPlaceholder(file.absolutePath, imageView)
                                    vgContainer.addView(imageView, lp)
                                } else {
                                    val lastView = View.inflate(context, R.layout.view_item_image_clean_lastpic, null)
                                    val ivPic = lastView.findViewById<ImageView>(R.id.ivPic)
                                    val tvTotalNumber = lastView.findViewById<TextView>(R.id.tvTotalNum)
                                    ImageLoadUtils.loadImageWithPlaceholder(file.absolutePath, ivPic)
                                    // For example, 10 grouped paths show three plain tiles, then a
                                    // fourth tile reading "+6".
                                    tvTotalNumber.text = "+${sortedFiles.size - 4}"
                                    val lp = ViewGroup.LayoutParams(width, width)
                                    vgContainer.addView(lastView, lp)
                                }
                            } else {
                                val imageView = ImageView(context)
                                val lp = ViewGroup.LayoutParams(width, width)
                                ImageLoadUtils.loadImageWithPlaceholder(file.absolutePath, imageView)
                                vgContainer.addView(imageView, lp)
                            }
                            if (index != 3){
                                val view = View(context)
                                val lp6 = ViewGroup.LayoutParams(dpToPx(6f), 6)
                                vgContainer.addView(view, lp6)
                            }
                        }
                    }
                }
            }else {
                // Covers modes 0, 1, 3 and 5, plus any other value passed to the file-list
                // constructor.
                var totalSize = 0L
                for (item in filedata) {
                    totalSize += ImageCleanManager.getInstance().getFileLength(item)
                }
                val sizeInfo = StorageUtils.toSizeInfo(totalSize)
                tvSize.text = "${String.format(Locale.ENGLISH, "%.1f", sizeInfo.size)}${sizeInfo.unit}"
                if (filedata.size == 0) {
                    visibility = GONE
                } else {
                    visibility = VISIBLE
                    filedata.forEachIndexed { index, file ->
                        if (index < 4) {
                            if (index == 3) {
                                if (filedata.size == 4) {
                                    val imageView = ImageView(context)
                                    val lp = ViewGroup.LayoutParams(width, width)
                                    ImageLoadUtils.loadImageWithPlaceholder(file.absolutePath, imageView)
                                    vgContainer.addView(imageView, lp)
                                } else {
                                    val lastView = View.inflate(context, R.layout.view_item_image_clean_lastpic, null)
                                    val ivPic = lastView.findViewById<ImageView>(R.id.ivPic)
                                    val tvTotalNumber = lastView.findViewById<TextView>(R.id.tvTotalNum)
                                    ImageLoadUtils.loadImageWithPlaceholder(file.absolutePath, ivPic)
                                    // For example, 4 files give four plain tiles with no overlay,
                                    // while 7 files give a fourth tile reading "+3".
                                    tvTotalNumber.text = "+${filedata.size - 4}"
                                    val lp = ViewGroup.LayoutParams(width, width)
                                    vgContainer.addView(lastView, lp)
                                }
                            } else {
                                val imageView = ImageView(context)
                                val lp = ViewGroup.LayoutParams(width, width)
                                ImageLoadUtils.loadImageWithPlaceholder(file.absolutePath, imageView)
                                vgContainer.addView(imageView, lp)
                            }
                            if (index != 3){
                                val view = View(context)
                                val lp6 = ViewGroup.LayoutParams(dpToPx(6f), 6)
                                vgContainer.addView(view, lp6)
                            }
                        }
                    }
                }
            }
        }
    }

    fun bindClickListener() {
        setOnClickListener {
            if (mode == 6){
                val paths = ArrayList<String>()
                for (item in filedata) {
                    paths.add(item.absolutePath)
                }
                // Gallery items reach GalleryListActivity through the static ScanDataHolder rather
                // than intent extras, so whichever card was clicked last sets what that screen
                // reads.
                val scanResult = ScanResult2()
                scanResult.items = galleryData
                ScanDataHolder.scanResult = scanResult
                activity?.startActivityForResult(Intent(context, GalleryListActivity::class.java), 13)
            }else {
                if (mode == 2 || mode == 4) {
                    // This is the same map instance the view holds, not a copy.
                    ScanDataHolder.map = sortedData
                    activity?.apply {
                        val intent = Intent(context, ImageListSortedActivity::class.java)
                        // The title sent is the label currently on the card, so it follows the
                        // mode set in refreshView.
                        intent.putExtra("intent_title", tvName.text)
                        intent.putExtra("intent_file_mode", mode)
                        startActivityForResult(intent, 14)
                    }
                }else{
                    val paths = ArrayList<String>()
                    for (item in filedata) {
                        paths.add(item.absolutePath)
                    }
                    // Paths are passed as absolute path strings in the current date order, through
                    // a static field that each click overwrites.
                    ScanDataHolder.names = paths
                    activity?.apply {
                        val intent = Intent(context, ImageListActivity::class.java)
                        // Mode 1 uses a separate title string for the list screen instead of the
                        // card label.
                        if (mode == 1) {
                            intent.putExtra("intent_title", context.getString(R.string.Picturecleaning_Bigpicture1))
                        } else {
                            intent.putExtra("intent_title", tvName.text)
                        }
                        intent.putExtra("intent_file_mode", mode)
                        startActivityForResult(intent, 12)
                    }
                }
            }
            // This runs after the start request, and it also runs when activity is null and no
            // screen was opened.
            clickCallback(this)
        }
    }

    /**
     * Adds a restored image back to this card and redraws it. In mode 6 the file goes to every
     * gallery item whose appName equals the name of the file's parent folder, so it can go to
     * several items or to none. Modes 2 and 4 change nothing but still redraw. Other modes append
     * the file, and the refresh then sorts it into date order.
     */
    fun addRecoveredFile(recoverPath: String) {
        if (mode == 6){
            for (item in galleryData){
                if (item.appName == File(recoverPath).parentFile.name){
                    item.files.add(File(recoverPath))
                }
            }
        }else if (mode == 4 || mode == 2){

        }else {
            filedata.add(File(recoverPath))
        }
        refreshView()
    }

    /**
     * Drops every file whose absolute path appears exactly in delPathes, then redraws. Only
     * filedata is searched, so gallery and grouped cards redraw unchanged.
     */
    fun removeDeletedFiles(delPathes: ArrayList<String>) {
        val tempList = ArrayList<File>()
        // The loop walks a copy so that removing from filedata during iteration cannot throw
        // ConcurrentModificationException.
        tempList.addAll(filedata)
        val iterator = tempList.iterator()

        while (iterator.hasNext()) {
            val file = iterator.next()
            if (delPathes.contains(file.absolutePath)) {
                filedata.remove(file)
            }
        }

        refreshView()
    }

    companion object
}
