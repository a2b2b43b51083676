/*
 * Image view that paints a fixed 300-degree track arc and a progress arc over its image, both
 * starting at an angle read from an integer resource plus 270. onSizeChanged must run before the
 * first draw because it builds the arc rectangle. setProgress turns a 0–100 value into the
 * progress sweep and schedules a redraw.
 */
package com.cylerix.android.keepsafe.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import app.dimens.DensityUtils
import app.util3.Logger
import com.honor.myclear.mysjql.R

class ProgressAccelerateScan : AppCompatImageView {

    /** Stroke width of the progress arc. */
    private val strokeWidth = DensityUtils.dpToPx(6.5f)

    /** Paint used to draw the progress arc. */
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Paint used to draw the track. */
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Initial color of the progress. */
    @ColorInt
    private var color: Int = 0

    /** Rect used to draw the arcs. */
    private lateinit var arcRect: RectF

    /** View width. */
    private var viewWidth = 0
    /**
     * ringInset is the arc radius and bottom is the arc's centre y, pushed below the view's
     * mid-width by one stroke width plus extraOffset.
     */
    private var ringInset = 0
    private var centerX = 0
    private var bottom = 0

    /**
     * Angle from which the progress should start.
     * Angle is measured clockwise from 3 o'clock on the [canvas].
     */
    private var startAngle = 0f

    /**
     * The drawn rotation angle of the arc.
     */
    private var sweepAngle = 0f

    private var extraOffset = 0


    constructor(context: Context) : super(context) {
        initAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(attrs)
    }

    private fun initAttributes(attrs: AttributeSet?) {
        color = resources.getColor(R.color.white)
        val circleRange = resources.getInteger(com.honor.myclear.mysjql.R.integer.rotation_iv_pointer) + 270
        startAngle = circleRange.toFloat()
        initPaints()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw track circle
        canvas.drawArc(arcRect, startAngle, 300f, false, trackPaint)

        // Draw progress arc
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, progressPaint)


        Logger.appLog.info("ProgressCircleNotification",
            "startAngle为:$startAngle;sweepAngle为:$sweepAngle")
    }


    /**
     * The height plays no part: with a width of 200 px and a 20 px stroke, the radius is 90 and
     * the centre is (100, 120), giving a rectangle from (10, 30) to (190, 210).
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        ringInset = viewWidth / 2 - strokeWidth / 2
        centerX = viewWidth / 2
        bottom = viewWidth / 2 + strokeWidth + extraOffset

        arcRect = RectF(
            (centerX - ringInset).toFloat(),
            (bottom - ringInset).toFloat(),
            (centerX + ringInset).toFloat(),
            (bottom + ringInset).toFloat()
        )
    }

    /**
     * The full sweep is 360 minus twice the start angle's excess over 90. For example, a start
     * angle of 120 gives a 300-degree maximum, so progress 50 sweeps 150 degrees. postInvalidate
     * lets this be called off the main thread.
     */
    fun setProgress(progress: Float) {
        sweepAngle = progress * (360 - (startAngle - 90) * 2) / 100
        postInvalidate()
    }

    private fun initPaints() {
        progressPaint.color = color
        progressPaint.strokeWidth = strokeWidth.toFloat()
        progressPaint.style = Paint.Style.STROKE

        trackPaint.color = resources.getColor(com.honor.myclear.mysjql.R.color.white10)
        trackPaint.strokeWidth = strokeWidth.toFloat()
        trackPaint.style = Paint.Style.STROKE
    }
}
