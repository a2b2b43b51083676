/*
 * Paints a circular progress ring over the image view's own content: a full track circle, plus a
 * round-capped arc whose sweep in degrees is the progress value, starting at the bottom of the
 * circle. Geometry is computed in onSizeChanged and used in onDraw, so arcRect is only set after
 * the first layout.
 */
package com.cylerix.android.keepsafe.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.honor.myclear.mysjql.R;

import app.dimens.DensityUtils;

public class ProgressCircle extends androidx.appcompat.widget.AppCompatImageView {
    public int size;
    public int radius;
    public int centerX;
    public int centerY;
    /**
     * Holds a color resource ID, not a color value; initPaints resolves it through getResources().
     */
    public int trackColor = R.color.progress_circle_color_normal;
    public int progressColor = R.color.progress_circle_color;
    public int strokeWidth = DensityUtils.dp2px(3.0F);

    public Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF arcRect;
    /**
     * -270 degrees equals 90, which in Android's clockwise angle system is the bottom of the
     * circle.
     */
    public float startAngle = -270;
    /**
     * Sweep angle in degrees, passed straight to drawArc; 360 closes the ring.
     */
    public float progress = 0;

    public ProgressCircle(Context context) {
        super(context);
        initPaints(null);
    }

    public ProgressCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(attrs);
    }

    public ProgressCircle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(attrs);
    }

    public final void initPaints(AttributeSet attrs) {
        trackPaint.setColor(getResources().getColor(trackColor));
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStyle(Paint.Style.STROKE);

        progressPaint.setColor(getResources().getColor(progressColor));
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerX, centerY, radius, trackPaint);
        canvas.drawArc(arcRect, startAngle, progress, false, progressPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        size = w >= h ? h : w;
        // Insetting by half the stroke keeps the stroke inside the square; e.g. 200x160 px with a
        // 9 px stroke gives size 160, radius 76 and centre (80, 80), so the ring sits at the left
        // rather than centred along the wider side.
        radius = size / 2 - strokeWidth / 2;
        centerX = size / 2;
        centerY = size / 2;
        arcRect = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // postInvalidate lets progress be updated from a non-UI thread.
        postInvalidate();
    }

    public void setProgressColor(int progressColor) {
        // Expects a color resource ID, like the field it replaces.
        this.progressColor = progressColor;
        progressPaint.setColor(getResources().getColor(progressColor));
        postInvalidate();
    }
}
