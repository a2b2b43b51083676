/*
 * Placeholder view for empty lists. It inflates view_empty into itself and reads the pic and txt
 * XML attributes. When both are supplied, it shows that text on tv_content with the picture drawn
 * above it.
 */
package com.cylerix.android.browser.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView

import com.cylerix.android.browser.R

import app.util2.ClickUtils

class EmptyView @JvmOverloads constructor(
    context: Context?,
    private val attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
    private var picRes: Int? = null
    private var txtRes: Int? = null

    init {
        initAttributes()
    }

    /**
     * Runs from init, so the inflated children exist before the attributes are read.
     */
    private fun initAttributes() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_empty, this)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.EmptyView)
        ta?.let {
            val count = ta.indexCount
            for (i in 0 until count) {
                val index = ta.getIndex(i)
                if (index == R.styleable.EmptyView_pic) {
                    // The fallback drawable is used only when the attribute is present but is not
                    // a resource reference; an absent attribute leaves picRes null.
                    picRes = ta.getResourceId(index, R.drawable.ic_empty_report_list)
                } else if (index == R.styleable.EmptyView_txt) {
                    txtRes = ta.getResourceId(index, R.string.DataMonitoring_NoneContent)
                }
            }
            // Only applied when both the picture and the text are given
            if (picRes != null && txtRes != null) {
                setPicAndTxt(picRes, txtRes)
            }
            ta.recycle()
        }

    }

    /**
     * Each argument is applied only if it is non-null, and the drawable goes in the top slot of
     * tv_content's compound drawables.
     */
    private fun setPicAndTxt(pic: Int?, txt: Int?) {
        if (txt != null) {
            findViewById<TextView>(R.id.tv_content)?.setText(txt)
        }
        if (pic != null) {
            findViewById<TextView>(R.id.tv_content)?.setCompoundDrawables(
                null,
                ClickUtils.getDrawable(context, pic),
                null,
                null
            )
        }
    }
}
