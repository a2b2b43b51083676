/*
 * Horizontal bar drawn as two rounded rectangles. The first is a background filling the whole
 * view; the second is a foreground whose width is the stored fraction of the view width.
 * setProgress takes a value on a 0–100 scale, stores it as a fraction capped at 1 and requests a
 * redraw.
 */
package com.cylerix.android.keepsafe.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.ui.popup.getViewColor
import com.honor.myclear.mysjql.R

class CleanProgressView : View {
    val MAX = 100F
    /**
     * Fraction of the width to fill, set only by setProgress and capped at 1 there.
     */
    private var progress: Float = 0.toFloat()
    private val bgRect = RectF()
    private val progressRect = RectF()
    private val paint: Paint = Paint()
    private var bgColor: Int = getViewColor(R.color.bg_ram_progress)
    private var progressColor: Int = getViewColor(R.color.ram_progress)
    private var radius: Float = resources.getDimension(R.dimen.dp_10)

    constructor(context: Context) : super(context) {
        paint.isAntiAlias = true
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        paint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val height = height.toFloat()
        val width = width.toFloat()
        paint.shader = null
        paint.color = bgColor
        bgRect.right = width
        bgRect.bottom = height
        canvas.drawRoundRect(bgRect, radius, radius, paint)

        // The fill rect keeps left and top at 0, so only right and bottom follow the current size.
        progressRect.right = width * progress
        progressRect.bottom = height
        paint.color = progressColor
        // A small fill would be narrower than the corner radius and draw badly. It is widened to
        // radius + 10 px instead. For example, 0.01 of a 300 px view gives 3 px, which is raised
        // to radius + 10.
        if (progress > 0 && progressRect.right < radius) {
            progressRect.right = radius + 10f
        }
        canvas.drawRoundRect(progressRect, radius, radius, paint)
    }

    fun setProgress(progress: Float) {
        // Example: 150 gives 1.5, which is capped to 1; 40 is stored as 0.4.
        if (progress / MAX >= 1) {
            this.progress = 1f
        } else {
            this.progress = progress / MAX
        }
        invalidate()
    }
}
