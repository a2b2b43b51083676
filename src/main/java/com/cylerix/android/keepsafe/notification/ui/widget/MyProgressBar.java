/*
 * Draws the current percentage as white text centred over the progress bar. Each setProgress call
 * rebuilds the stored label before the bar updates, and onDraw paints that label after the bar
 * itself, so the text follows the progress last set through this class.
 */
package com.cylerix.android.keepsafe.notification.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.text.TextUtilsCompat;

import app.util.ScreenUtils;
import java.text.DecimalFormat;
import java.util.Locale;

public class MyProgressBar extends ProgressBar {
    public String text;
    public Paint paint;

    public MyProgressBar(Context context) {
        super(context);
        initPaint();
    }

    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public MyProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void setText(int progress) {
        DecimalFormat fnum = new DecimalFormat("0");
        // Integer division truncates toward zero: progress 37 with max 120 gives 3700 / 120 = 30,
        // shown as "30%". A max of 0 throws ArithmeticException.
        int percent = progress * 100 / this.getMax();
        // RTL locales put the percent sign first
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            text = "%" + fnum.format(percent);
        } else {
            text = fnum.format(percent) + "%";
        }
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        paint.setTextSize(ScreenUtils.dpToPx(18.0F));
        // Subtracting the text bounds' centre shifts the text so its measured box, not its
        // baseline origin, sits at the centre of the view.
        canvas.drawText(text, this.getWidth() / 2 - rect.centerX(), this.getHeight() / 2 - rect.centerY(), paint);
    }

    @Override
    public synchronized void setProgress(int progress) {
        // The label is rebuilt before super.setProgress, which invalidates the view, so the redraw
        // that follows reads the new text.
        setText(progress);
        super.setProgress(progress);
    }

}
