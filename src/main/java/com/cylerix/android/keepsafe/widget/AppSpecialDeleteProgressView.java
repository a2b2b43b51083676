/*
 * Draws one round-capped arc, filled with a sweep gradient, that starts at the bottom of the view
 * (90 degrees) and grows clockwise as setProgressNum raises sweepAngle. The view is square, sized
 * to the smaller of its measured width and height with a 100 dp default.
 */
package com.cylerix.android.keepsafe.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.cylerix.android.keepsafe.R;

public class AppSpecialDeleteProgressView extends View {

    public RectF mRectF;//画圆弧的矩形
    public Paint mPaint;

    public float startAngle = 90;
    public float sweepAngle = 0;
    /**
     * Field initializers run after the super constructor has set the context, so dpToPx can
     * already read display metrics here.
     */
    public int size = dpToPx(100);
    public float strokeWidth = dpToPx(8);

    public AppSpecialDeleteProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // Attributes are read by position 0, 1 and 2 of the ProgressBar styleable, so the order of
        // that styleable decides which value lands in which variable.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressBar);
        int progressColorF = a.getColor(2, 0xFFFFFF00);
        int backgroundColor = a.getColor(1, 0xff000000);
        // The fallback 8 is in pixels, unlike the 8 dp field default that this line replaces.
        strokeWidth = a.getDimension(0, 8);
        a.recycle();

        mRectF = new RectF();
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);//设置画笔为空心
        mPaint.setStrokeCap(Paint.Cap.ROUND);//圆角笔触
        mPaint.setAntiAlias(true);//设置抗锯齿
        mPaint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //渐变
        int[] color = {Color.parseColor("#0069d5"), Color.parseColor("#0069d5"), Color.parseColor("#2beeff")};
        SweepGradient sweepGradient = new SweepGradient(getMeasuredWidth() / 2, getMeasuredHeight() / 2, color, null);
        Matrix matrix = new Matrix();
        // A SweepGradient starts at 3 o'clock. Rotating it 86 degrees puts its seam just before
        // the arc's 90-degree start, so the colours run along the arc from its start.
        matrix.setRotate(86, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        sweepGradient.setLocalMatrix(matrix);
        mPaint.setShader(sweepGradient);

        canvas.drawArc(mRectF, startAngle, sweepAngle,false,mPaint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightSize = measureSize(size, heightMeasureSpec);
        int widthSize = measureSize(size, widthMeasureSpec);
        int size = Math.min(heightSize, widthSize);
        setMeasuredDimension(size, size);
        // Insetting by half the stroke keeps the whole stroke inside the square, which a centred
        // stroke on the view's edge would not be.
        mRectF.set(strokeWidth / 2, strokeWidth / 2, size - strokeWidth / 2, size - strokeWidth / 2);

    }

    /**
     * 设置进度条
     * @param progressNum
     */
    public void setProgressNum(double progressNum) {
        // Example: 0.25 gives a 90-degree sweep and 1.0 a full circle. postInvalidate lets this be
        // called from any thread.
        sweepAngle = (float) (360 * progressNum);
        postInvalidate();
    }

    /**
     * EXACTLY takes the spec size, AT_MOST takes the smaller of default and spec, and UNSPECIFIED
     * keeps the default. Example: a default of 300 px with AT_MOST 200 gives 200.
     */
    public final int measureSize(int defaultSize, int measureSpec) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        //设置最基本控制最大宽度
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        }
        return result;
    }

    public final int dpToPx(float dipValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero: 8 dp at density 2.75 gives 22 + 0.5, which truncates to 22.
        return (int) (dipValue * scale + (dipValue >= 0 ? 0.5f : -0.5f));
    }
}
