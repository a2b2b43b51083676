/*
 * A RelativeLayout that, while checked is true, draws a selection decoration on top of its
 * children: a red corner triangle holding rotated discount text, and a red rounded outline.
 * Setting checked or the discount text calls postInvalidate, so dispatchDraw repaints with the new
 * state. When it is unchecked, only the children are drawn.
 */
package com.cylerix.android.keepsafe.ui.vip.btest

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.RelativeLayout
import app.base.ui.AppContext
import app.util.ScreenUtils

/**
 * A null context falls back to the application context from AppContext.
 */
class VipRelativeLayout constructor(context: Context?, attributeSet: AttributeSet? = null) : RelativeLayout(context
        ?: AppContext.getInstance().application, attributeSet) {

    var checked = false
        set(value) {
            field = value
            postInvalidate()
        }

    val DP_0_5 = ScreenUtils.dp2px(0.5f).toFloat()
    val DP_1 = ScreenUtils.dp2px(1f).toFloat()
    val DP_50 = ScreenUtils.dp2px(50f).toFloat()
    val YELLOW = Color.parseColor("#ffffa3")
    val RED = Color.parseColor("#6C0a0a")
    val RADIUS = ScreenUtils.dp2px(100f).toFloat()
    private val angle = 45
    private var discountText = ""

    fun setDiscoutText(text: String) {
        discountText = text
        postInvalidate()
    }

    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        if (!checked) return
        val paint = Paint()
        paint.isAntiAlias = true
        paint.strokeWidth = DP_1
        paint.color = RED
        paint.style = Paint.Style.FILL
        val r = RectF(DP_1, DP_1, width - DP_1, height - DP_1)

        // Triangle in the top-right corner that holds the discount badge
        val path = Path()
        path.moveTo(width - DP_1 - DP_50, DP_1)
        path.lineTo(width - DP_1, DP_1)
        path.lineTo(width - DP_1, DP_50)
        path.close()

        canvas?.save()
        // Because of the clip to the triangle, only the part of the filled rounded rect inside the
        // top-right corner shows.
        canvas?.clipPath(path)
        canvas?.drawRoundRect(r, RADIUS, RADIUS, paint)
        canvas?.restore()
        paint.color = YELLOW
        paint.style = Paint.Style.FILL
        paint.strokeWidth = DP_0_5
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = ScreenUtils.dp2px(resources, 10f)
        canvas?.save()
        // x centres the text within the triangle's width. y is DP_50 × (√2 − 1), which is about
        // 20.7 px when DP_50 is 50 px. The 45° rotation then tilts the text along the diagonal.
        canvas?.translate(width - DP_1 - DP_50 / 2, DP_50.toDouble().times(Math.sqrt(2.0)).minus(DP_50).toFloat())
        canvas?.rotate(angle.toFloat())
        canvas?.drawText(discountText, 0f, -DP_1, paint)
        canvas?.restore()

        paint.strokeWidth = DP_1
        paint.style = Paint.Style.STROKE
        canvas?.drawRoundRect(r, RADIUS, RADIUS, paint)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
    }
}
