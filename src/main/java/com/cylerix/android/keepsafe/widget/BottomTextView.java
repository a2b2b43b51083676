/*
 * Draws its text as 4 dp outlines by switching the view's text paint to stroke style in every
 * constructor.
 */
package com.cylerix.android.keepsafe.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.util.ScreenUtils;

public class BottomTextView extends AppCompatTextView {
    /**
     * Field initializers run after super() returns and before the rest of the constructor, so
     * applyOutlinePaint already sees this dp value.
     */
    public int strokeWidth = ScreenUtils.dp2px(4.0F);

    public BottomTextView(Context context) {
        super(context);
        applyOutlinePaint();
    }

    public BottomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyOutlinePaint();
    }

    public BottomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyOutlinePaint();
    }

    public void applyOutlinePaint() {
        TextPaint tp = getPaint();
        tp.setStrokeWidth(strokeWidth);
        tp.setStyle(Paint.Style.STROKE);
        int gravity = getGravity();
        setGravity(gravity);
    }
}
