/*
 * Empty-state view that inflates view_empty into itself and shows a picture above a text in its
 * tv_content label. The picture and text come from the EmptyView styleable attributes, read once
 * at construction, or from a later call to setPicAndTxt.
 */
package com.cylerix.android.keepsafe.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import app.util2.ClickUtils
import com.honor.myclear.mysjql.R
import com.cylerix.android.keepsafe.R as KeepsafeR

class EmptyView @JvmOverloads constructor(
    context: Context?,
    private val attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    private var picRes: Int? = null
    private var textRes: Int? = null

    init {
        initAttributes()
    }

    private fun initAttributes() {
        LayoutInflater.from(context).inflate(R.layout.view_empty, this)
        // If no typed array comes back, the method returns and the inflated layout keeps its own
        // content.
        val ta = context.obtainStyledAttributes(attrs, KeepsafeR.styleable.EmptyView)
                ?: return
        for (i in 0 until ta.indexCount) {
            // attribute index 0 is the picture, 1 the text
            when (ta.getIndex(i)) {
                // getIndex(i) gives the styleable index of the i-th attribute that is set. The
                // fallback resources apply when that attribute holds no resource id.
                0 -> picRes = ta.getResourceId(
                    ta.getIndex(i),
                    R.drawable.blankpage_3
                )
                1 -> textRes = ta.getResourceId(
                    ta.getIndex(i),
                    R.string.DataMonitoring_NoneContent
                )
                else -> {
                }
            }
        }
        ta.recycle()
        // Local copies let the nullable fields smart-cast. Content is applied only when both
        // attributes were given, so setting just one in XML changes nothing.
        val picRes = this.picRes
        val textRes = this.textRes
        if (picRes != null && textRes != null) {
            setPicAndTxt(picRes, textRes)
        }
    }

    fun setPicAndTxt(picRes: Int, textRes: Int) {
        findViewById<TextView>(KeepsafeR.id.tv_content)?.setText(textRes)
        // The picture goes in the top compound-drawable slot, above the text.
        findViewById<TextView>(KeepsafeR.id.tv_content)?.setCompoundDrawables(
            null, ClickUtils.getDrawable(context, picRes),
            null, null
        )
    }
}
