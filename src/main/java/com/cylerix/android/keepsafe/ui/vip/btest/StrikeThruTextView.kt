/*
 * A text view that first draws its normal text and then draws a line across its full width at its
 * vertical middle. The line uses the colour held in strikeThruColor, which is red by default.
 */
package com.cylerix.android.keepsafe.ui.vip.btest

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.util.ScreenUtils

class StrikeThruTextView : AppCompatTextView {
    var strikeThruColor = Color.RED

    private val paint = Paint()
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        paint.color = strikeThruColor
        paint.isAntiAlias = true
        // The stroke is 1dp converted to pixels. The paint is set up again on every draw, so a new
        // strikeThruColor shows on the next redraw.
        paint.strokeWidth = ScreenUtils.dp2px(1f).toFloat()
        canvas?.drawLine(0f, height / 2f, width.toFloat(), height / 2f, paint)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet?) : super(context, attr)
    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle)
}
