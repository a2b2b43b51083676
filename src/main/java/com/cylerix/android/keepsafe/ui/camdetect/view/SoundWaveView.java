/*
 * Draws a scrolling bar graph of recent readings. values and xPositions are parallel lists with
 * one bar per 4 dp of width; they are rebuilt in onSizeChanged and shifted by setNewData, which
 * drops the oldest value and appends the newest. Bar heights are divided by scale, so a value of
 * 200 spans the view height, or 400 does once any held value exceeds 150. Bars above the static
 * threshold take highColor, and after each draw the overflow callback is told whether the newest
 * value is above it.
 */
package com.cylerix.android.keepsafe.ui.camdetect.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.util.ScreenUtils;

import java.util.LinkedList;

/**
 * 波形视图
 */
public class SoundWaveView extends View {
    /**
     * Static, so ManualScanActivity compares against the same value when coloring its number.
     */
    public static float threshold = 80;

    public int highColor;
    public int lowColor;
    /**
     * Incoming values above this are clamped to it in setNewData.
     */
    public float maxValue=300;

    public Paint paint;

    public LinkedList<Float> values = new LinkedList<>();
    public LinkedList<Float> xPositions = new LinkedList<>();

    public OverflowCallback overflowCallback;

    /**
     * 中心线Y值
     */
    public float centerY;

    public float scale = 1.0f;

    public SoundWaveView(Context context) {
        this(context, null);
    }

    public SoundWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SoundWaveView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        initPaint();

    }

    /**
     * Value units per pixel: for a 918 px tall view, 200/918 makes a value of 200 as tall as the
     * view.
     */
    private float getDefaultScale() {
        return 200f/getMeasuredHeight();
    }



    public final void initPaint() {
        highColor = 0xFFD81E06;
        lowColor= 0xFF58F6CF;
        paint = new Paint();

        paint.setAntiAlias(true);

        paint.setColor(lowColor);

        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(ScreenUtils.dp2px(2));
    }


    /**
     * 初始化波形数据
     */
    public final void initPositions() {

        // Example: a 1080 px width with 4 dp = 8 px gives 1080/8 + 1 = 136 bars, each starting at
        // a baseline value of 20.
        float space=ScreenUtils.dp2px(4);
        xPositions.clear();
        values.clear();

        int count = (int) (getMeasuredWidth() / space) + 1;
        for (int i = 0; i < count; i++) {
            float x = i * space ;
            xPositions.add(x);

            values.add(20f);
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < values.size(); i++) {
            float height = values.get(i);
            // 比例尺调节
            height /= (scale);

            float   x   = xPositions.get(i);
            float   topY    = centerY - height / 2;
            float   bottomY = centerY + height / 2;

            // The color test uses the unscaled value, so scale changes only bar length, not which
            // bars turn high.
            if (values.get(i) > threshold) {
                paint.setColor(highColor);
            } else {
                paint.setColor(lowColor);
            }

            canvas.drawLine(x, topY, x, bottomY, paint);
        }
        if (overflowCallback != null) {
            // Reports on the rightmost bar, which holds the most recent reading.
            overflowCallback.onOverflowChanged(values.get(values.size()-1) > threshold);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        centerY = getMeasuredHeight() / 2f;

        // Because positions are rebuilt here, a resize resets the history to the baseline.
        scale = getDefaultScale();
        initPositions();

    }

    /**
     * 刷新数据
     */
    public void setNewData(float newValue) {
        // Before the first onSizeChanged the lists are empty, so readings are ignored.
        if (values.size() == 0) {
            return;
        }
        if(newValue > maxValue){
            newValue = maxValue;
        }
        values.remove(0);
        values.add(newValue);
        scale=getDefaultScale();

        // Any value above 150 in the window halves every bar, so peaks up to the 300 cap still
        // fit.
        for (Float value : values) {
            if (value > 150) {
                scale=2*getDefaultScale();
                break;
            }
        }

        // postInvalidate queues the redraw and may be called off the UI thread.
        postInvalidate();
    }

    public void setOverflowCallback(OverflowCallback overflowCallback) {
        this.overflowCallback = overflowCallback;
    }

    public interface OverflowCallback {
        void onOverflowChanged(boolean isHigh);
    }
}
