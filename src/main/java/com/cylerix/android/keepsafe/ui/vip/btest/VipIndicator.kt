/*
 * Draws a row of indicator dots. onMeasure works out the dot centres along the vertical middle,
 * and setCurPos stores the selected index and invalidates. onDraw paints the dot whose index
 * equals curPos as a grey disc with a smaller yellow centre, and every other dot as a small grey
 * dot. The list of centres is rebuilt on every measure pass; it stays null, so nothing is drawn,
 * until the first one.
 */
package com.cylerix.android.keepsafe.ui.vip.btest

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.util.ScreenUtils
import java.util.ArrayList

class VipIndicator : View {

    private var curPos = 0

    // Wraps the position into [0, max) and redraws only when it changes
    fun setCurPos(pos: Int) {
        // For example, with max 4, pos -1 gives (-1 + 4) % 4 = 3 and pos 5 gives 1. A max of 0
        // throws ArithmeticException here.
        val tmp = (pos % max + max) % max
        if (tmp == curPos) return
        curPos = tmp
        this.invalidate()
    }

    var max = 4

    private val bigDotSize = ScreenUtils.dp2px(10f).toFloat()
    private val smallDotSize = ScreenUtils.dp2px(6f).toFloat()
    private val spacing = ScreenUtils.dp2px(8f).toFloat()
    val paint = Paint()


    init {
        paint.isAntiAlias = true
    }

    var centerXY: ArrayList<ZuoBiao>? = null


    data class ZuoBiao(var x: Float = 0f, var y: Float = 0f)

    fun drawSelected(point: ZuoBiao, canvas: Canvas?) {
        paint.color = Color.parseColor("#8E8E8E")
        canvas?.drawCircle(point.x, point.y, bigDotSize / 2, paint)
        paint.color = Color.parseColor("#fdd177")
        canvas?.drawCircle(point.x, point.y, smallDotSize / 2, paint)
    }

    fun drawNormal(point: ZuoBiao, canvas: Canvas?) {
        paint.color = Color.parseColor("#8E8E8E")
        canvas?.drawCircle(point.x, point.y, smallDotSize / 2, paint)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        centerXY?.forEachIndexed { index, point ->
            if (index == curPos) {
                drawSelected(point, canvas)
            } else {
                drawNormal(point, canvas)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val h = measuredHeight
        val w = measuredWidth
        // Four centres are added, spaced spacing + smallDotSize apart and placed symmetrically
        // about w / 2, which is integer-halved first. With density 1 and w = 200, the x values are
        // 79, 93, 107 and 121.
        centerXY = ArrayList<ZuoBiao>(max)?.apply {
            add(ZuoBiao(w / 2 - 3 * spacing / 2 - 3 * smallDotSize / 2, (h / 2).toFloat()))

            add(ZuoBiao(w / 2 - spacing / 2 - smallDotSize / 2, (h / 2).toFloat()))

            add(ZuoBiao(w / 2 + spacing / 2 + smallDotSize / 2, (h / 2).toFloat()))

            add(ZuoBiao(w / 2 + 3 * spacing / 2 + 3 * smallDotSize / 2, (h / 2).toFloat()))
        }

    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet?) : super(context, attr)
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    )
}
