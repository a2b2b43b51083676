/*
 * An image view that draws a semicircular gauge over its image: a full background half-ring and a
 * progress arc, both starting at the left end and running clockwise across the top. onSizeChanged
 * works out the arc bounds from the width alone, and setProgress turns a percentage into the sweep
 * angle and redraws.
 */
package com.cylerix.android.keepsafe.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.ui.popup.dpToPx

class HalfProgressView : AppCompatImageView {

    private var progressColor: Int = 0

    /**
     * The stroke width, 6.5 dp converted to pixels; it sets the stroke of both paints and also
     * enters the arc geometry.
     */
    private val strokeWidth: Int = dpToPx(6.5f)
    private var arcRadius: Int = 0
    private var viewWidth: Int = 0
    private var centerX: Int = 0
    private var centerY: Int = 0

    private val progressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var arcRect: RectF? = null

    /**
     * The sweep defaults to 60 degrees, one third of the gauge, until setProgress is called.
     */
    private var sweepAngle = 60f
    private var topPadding: Int = 0

    constructor(context: Context) : super(context) {
        initFromAttrs(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initFromAttrs(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initFromAttrs(attrs)
    }

    private fun initFromAttrs(attrs: AttributeSet?) {
        progressColor = Color.parseColor("#00FEFF")

        initPaints()
    }

    /**
     * The start angle 180 is the left end, and a positive sweep runs clockwise over the top.
     * arcRect comes from onSizeChanged.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 画背景半圆
        canvas.drawArc(arcRect!!, 180f, 180f, false, backgroundPaint)

        // 画进度半圆
        canvas.drawArc(arcRect!!, 180f, sweepAngle, false, progressPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        viewWidth = w
        // The radius is inset by half the stroke so the ring's outer edge stays inside the width.
        // For example, width 200 and stroke 20 give radius 90, center 100, and an outer edge at
        // 200.
        arcRadius = viewWidth / 2 - strokeWidth/2  // 适当缩小半径
        centerX = viewWidth / 2
        // Moves the circle down by one stroke width plus topPadding, so the top of the arc clears
        // the view's top edge. With width 200 and stroke 20, centerY is 120 and the rect top is
        // 30.
        centerY = viewWidth / 2 + strokeWidth + topPadding
        arcRect = RectF(
            (centerX - arcRadius).toFloat(), (centerY - arcRadius).toFloat(),
            (centerX + arcRadius).toFloat(), (centerY + arcRadius).toFloat()
        )
    }

    /**
     * Maps a percentage to degrees, so 50 gives 90 and 100 gives the full 180. Values are not
     * clamped; postInvalidate lets callers on any thread trigger the redraw.
     */
    fun setProgress(progress: Float) {
        sweepAngle = progress * 180 / 100
        postInvalidate()
    }

    private fun initPaints() {
        progressPaint.color = progressColor
        progressPaint.strokeWidth = strokeWidth.toFloat()
        progressPaint.style = Paint.Style.STROKE
        backgroundPaint.color = Color.parseColor("#f5b8c2")
        backgroundPaint.strokeWidth = strokeWidth.toFloat()
        backgroundPaint.style = Paint.Style.STROKE

    }
}
