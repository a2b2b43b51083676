/*
 * Builds one row of a cleanup report by inflating view_report_content_item into itself and filling
 * a divider, a count, a function icon and title, and a description. The RingState constructor
 * always shows the picture-cleanup icon and title. The other constructor picks the icon, title and
 * description template from a type constant. Each text comes from a helper that formats a string
 * resource and styles the inserted number or size with a span it finds by indexOf. The decoded
 * divider bitmap is freed when the view is detached.
 */
package com.cylerix.android.keepsafe.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.cylerix.android.keepsafe.R as KeepsafeR
import com.honor.myclear.mysjql.R

import app.util2.StorageUtils
import app.util2.BitmapUtil2
import app.ui.popup.RingState

import java.util.Locale

class UseReportContentViewItem : FrameLayout {

    /**
     * Type codes for the four-argument constructor. There is no code 3. Any value not listed here
     * leaves the icon, title and description as the inflated layout has them.
     */
    companion object ContentItemCompanion {
        val TYPE_JUNK = 0
        val TYPE_BOOST = 1
        val TYPE_APP = 2
        val TYPE_LARGE_FILE = 4
        val TYPE_SOFTWARE = 5
    }

    /**
     * Bitmap decoded by this view for the v_line divider. It is kept so onDetachedFromWindow can
     * recycle it, and it is null after a failed decode or after detach.
     */
    private var divider: Bitmap? = null

    internal constructor(context: Context, imgData: RingState) : super(context) {
        View.inflate(this.context, R.layout.view_report_content_item, this)
        // Any exception from decoding is swallowed, so divider stays null and the branch below
        // sets the drawable resource on the ImageView instead.
        try {
            divider = BitmapUtil2.decodeBitmap(context, R.drawable.application_ic_fenge)
        } catch (e: Exception) {

        }
        if (divider == null) {
            val v = findViewById<ImageView>(KeepsafeR.id.v_line)
            v?.setImageResource(R.drawable.application_ic_fenge)
        } else {
            val v = findViewById<ImageView>(KeepsafeR.id.v_line)
            v?.setImageBitmap(divider)
        }
        val count = buildCountText(imgData.ratio)
        findViewById<TextView>(KeepsafeR.id.tvCount).text = count
        findViewById<ImageView>(KeepsafeR.id.ivFunction).setImageResource(R.drawable.application_ic_picture)
        findViewById<TextView>(KeepsafeR.id.tvFunction).text = context.getString(R.string.Home_PictureCleanup)
        // state and timeMillis are passed in as buildDescText's ratio and size arguments.
        val desc = buildDescText(imgData.state, imgData.timeMillis)
        findViewById<TextView>(KeepsafeR.id.tvDesc).text = desc
    }

    constructor(context: Context, type: Int, size: Long, count: Int) : super(context) {
        View.inflate(this.context, R.layout.view_report_content_item, this)
        try {
            divider = BitmapUtil2.decodeBitmap(context, R.drawable.application_ic_fenge)
        } catch (e: Exception) {
        }
        if (divider == null) {
            val v = findViewById<ImageView>(KeepsafeR.id.v_line)
            v?.setImageResource(R.drawable.application_ic_fenge)
        } else {
            val v = findViewById<ImageView>(KeepsafeR.id.v_line)
            v?.setImageBitmap(divider)
        }
        val countText = buildCountText(count)
        findViewById<TextView>(KeepsafeR.id.tvCount).text = countText
        // Junk, app and large-file rows share CleanReport_content2, boost uses content3 and
        // software uses content4.
        if (type == TYPE_JUNK) {
            findViewById<ImageView>(KeepsafeR.id.ivFunction).setImageResource(R.drawable.application_ic_clear)
            findViewById<TextView>(KeepsafeR.id.tvFunction).text = context.getString(R.string.Home_JunkFiles)
            val descText = buildSizeText(R.string.CleanReport_content2, size)
            findViewById<TextView>(KeepsafeR.id.tvDesc).text = descText
        } else if (type == TYPE_BOOST) {
            findViewById<ImageView>(KeepsafeR.id.ivFunction).setImageResource(R.drawable.application_ic_accelerate)
            findViewById<TextView>(KeepsafeR.id.tvFunction).text = context.getString(R.string.Home_PhoneBoost)
            val descText = buildSizeText(R.string.CleanReport_content3, size)
            findViewById<TextView>(KeepsafeR.id.tvDesc).text = descText
        } else if (type == TYPE_APP) {
            findViewById<ImageView>(KeepsafeR.id.ivFunction).setImageResource(R.drawable.application_ic_dynasty)
            findViewById<TextView>(KeepsafeR.id.tvFunction).text = context.getString(R.string.AppCleaning)
            val descText = buildSizeText(R.string.CleanReport_content2, size)
            findViewById<TextView>(KeepsafeR.id.tvDesc).text = descText
        } else if (type == TYPE_LARGE_FILE) {
            findViewById<ImageView>(KeepsafeR.id.ivFunction).setImageResource(R.drawable.application_ic_largefile)
            findViewById<TextView>(KeepsafeR.id.tvFunction).text = context.getString(R.string.Home_largefile_title)
            val descText = buildSizeText(R.string.CleanReport_content2, size)
            findViewById<TextView>(KeepsafeR.id.tvDesc).text = descText
        } else if (type == TYPE_SOFTWARE) {
            findViewById<ImageView>(KeepsafeR.id.ivFunction).setImageResource(R.drawable.application_ic_software)
            findViewById<TextView>(KeepsafeR.id.tvFunction).text =
                context.getString(R.string.Home_Softwaremanagement_title)
            val descText = buildSizeText(R.string.CleanReport_content4, size)
            findViewById<TextView>(KeepsafeR.id.tvDesc).text = descText
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The ImageView is switched back to the resource before recycle, so it keeps no reference
        // to a recycled bitmap. divider is nulled in every case, which makes a second detach do
        // nothing.
        if (null != divider && !divider!!.isRecycled) {
            findViewById<ImageView>(KeepsafeR.id.v_line)?.setImageResource(R.drawable.application_ic_fenge)
            divider?.recycle()
        }
        divider = null
    }

    /**
     * The size text has one decimal with the unit appended. For example, a size info of 12.34 with
     * "MB" gives "12.3MB". Locale.ENGLISH keeps the decimal point a dot in every device locale.
     */
    @SuppressLint("StringFormatInvalid")
    private fun buildSizeText(@StringRes contentRes: Int, size: Long): SpannableString {
        val sizeInfo = StorageUtils.toSizeInfo(size)

        val sizeText = String.format(Locale.ENGLISH, "%.1f", sizeInfo.size) + sizeInfo.unit
        val result = context.getString(contentRes, sizeText)
        val ss = SpannableString(result)
        // If the formatted text is not in the template, indexOf gives -1 and setSpan rejects the
        // range.
        val start = result.indexOf(sizeText)
        val end = start + sizeText.length
        ss.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.c3)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return ss
    }

    /**
     * A plain indexOf could hit the same digits in the other argument. So the resource is
     * formatted again with "#" after one argument, and everything before that argument matches
     * result, so the index carries over. For example, with ratio 5 and size "5.0MB", "5#" points
     * only at the ratio.
     */
    @SuppressLint("StringFormatInvalid")
    private fun buildDescText(ratio: Int, size: Long): SpannableString {
        val sizeInfo = StorageUtils.toSizeInfo(size)

        val sizeText = String.format(Locale.ENGLISH, "%.1f", sizeInfo.size) + sizeInfo.unit
        val result = context.getString(R.string.CleanReport_content5, ratio.toString(), sizeText)
        val resultTmp = context.getString(R.string.CleanReport_content5, "${ratio}#", sizeText)
        val ss = SpannableString(result)
        if (!TextUtils.isEmpty(ratio.toString())) {
            val start1 = resultTmp.indexOf("${ratio}#")
            val end1 = start1 + ratio.toString().length
            ss.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.c3)),
                start1,
                end1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Same marking for the size, with "#" on the second argument only, so start2 is the size's
        // offset in result.
        val resultTmp1 = context.getString(R.string.CleanReport_content5, ratio.toString(), "${sizeText}#")
        if (!TextUtils.isEmpty(sizeText)) {
            val start2 = resultTmp1.indexOf("${sizeText}#")
            val end2 = start2 + sizeText.length
            ss.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.c3)),
                start2,
                end2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return ss
    }

    /**
     * Enlarges the first occurrence of the number in CleanReport_times. getDimensionPixelSize
     * returns pixels, which is the unit AbsoluteSizeSpan uses by default. If the same digits
     * appear earlier in the template's own text, they get the span instead.
     */
    @SuppressLint("StringFormatInvalid")
    private fun buildCountText(ratio: Int): SpannableString {
        val result = context.getString(R.string.CleanReport_times, ratio.toString())
        val ss = SpannableString(result)
        val start = result.indexOf(ratio.toString())
        val end = start + ratio.toString().length
        val size = context.resources.getDimensionPixelSize(R.dimen.sp18)
        ss.setSpan(AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ss
    }
}
