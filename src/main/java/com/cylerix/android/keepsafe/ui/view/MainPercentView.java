/*
 * Draws a horizontal bar split at percent of the view width, with the left part in a mostly opaque
 * white and the rest in a faint white. setPercent stores the value and invalidates, so the next
 * draw repaints the split.
 */
package com.cylerix.android.keepsafe.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class MainPercentView extends View {

    public Paint fillPaint;

    public Paint trackPaint;

    public float percent;

    public MainPercentView(Context context) {
        this(context, null);
    }

    public MainPercentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainPercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Alpha cc is used for the filled part, while the track below uses alpha 4d, both over
        // white.
        fillPaint.setColor(Color.parseColor("#ccffffff"));
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(Color.parseColor("#4dffffff"));
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        int all = getWidth();
        // percent is read on a 0–100 scale: with width 300 and percent 40, fillRight is 300/100*40
        // = 120, truncated to int. Values outside 0–100 are not clamped.
        int fillRight = (int) (all / 100.0F * percent);

        canvas.drawRect(new Rect(0, 0, fillRight, getHeight()), fillPaint);
        canvas.drawRect(new Rect(fillRight, 0, all, getHeight()), trackPaint);
    }

    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }
}
