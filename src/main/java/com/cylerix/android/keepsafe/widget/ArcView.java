/*
 * Fills the whole view with one colour, then clears the lower half of a large circle whose bottom
 * touches the view's bottom edge at its horizontal centre. The colour that remains lies outside
 * that curve. Width and height are taken only from EXACTLY measure specs and are reused by onDraw
 * to size the circle.
 */
package com.cylerix.android.keepsafe.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;

import com.cylerix.android.keepsafe.R;

public class ArcView extends View {
    public Paint paint;
    public int color;
    public int width, height;
    public RectF rect = new RectF(0, 0, 0, 0);
    public Xfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);


    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArcView);
        color = typedArray.getColor(0, Color.parseColor("#303F9F"));
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        typedArray.recycle();
        // Drawing into the view's own layer makes SRC_OUT clear pixels of this view only, so
        // content behind it shows through the cleared area.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: width 400 and height 100 give radius max(170000 / 200, 200) = 850, and a rect
        // from (-650, -1600) to (850, 100), so the circle's centre is at (200, -750).
        float radius = Math.max((float) (Math.pow(width, 2) + Math.pow(height, 2)) / (height * 2),
                width / 2f);
        rect.set(width / 2f - radius, height - radius * 2, width / 2f - radius + radius * 2,
                radius * 2 + (height - radius * 2));
        canvas.drawPaint(paint);
        paint.setXfermode(clearMode);
        // Angles 0 to 180 sweep clockwise from 3 o'clock through 6 o'clock to 9 o'clock, the lower
        // half. With SRC_OUT over the opaque fill, that region becomes transparent.
        canvas.drawArc(rect, 0, 180, true, paint);
        // Reset so the next frame's drawPaint fills normally instead of with SRC_OUT.
        paint.setXfermode(null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Without EXACTLY, width and height keep their previous values, which start at 0.
        if (widthMode == MeasureSpec.EXACTLY){
            width = measureWidth;
        }
        if (heightMode == MeasureSpec.EXACTLY){
            height =measureHeight;
        }
        setMeasuredDimension(width, height);
    }
}
