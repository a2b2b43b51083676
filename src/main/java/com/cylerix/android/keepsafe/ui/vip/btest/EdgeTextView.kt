/*
 * A text view that draws exactly like AppCompatTextView, since onDraw only delegates to super. It
 * also carries a mutable edgeColor property that starts as black.
 */
package com.cylerix.android.keepsafe.ui.vip.btest

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class EdgeTextView : AppCompatTextView {
    var edgeColor = Color.BLACK

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet?) : super(context, attr)
    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle)
}
