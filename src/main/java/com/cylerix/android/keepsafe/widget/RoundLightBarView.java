/*
 * Draws a rounded hexagon outline with two bright sweep lights chasing each other around it, plus
 * a second faint hexagon whose size follows the rotation angle. initPaints builds a faint track
 * paint and a gradient paint. onSizeChanged fixes the centre and lightOffset, the hexagon size
 * that onDraw passes to drawHexagon. onDraw renders one frame from the current rotation, advances
 * it and schedules the next frame 10 ms later, so the view animates continuously from its first
 * draw.
 */
package com.cylerix.android.keepsafe.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundLightBarView extends ImageView {

    //控件宽度
    public int width;
    //控件高度
    public int height;
    //控件圆心坐标
    public int centerX;
    public int centerY;
    //画笔
    public Paint trackPaint;
    public Paint progressPaint;
    //画笔宽度
    public int strokeWidth;
    //控件宽度
    public int measuredWidth;
    //控件高度
    public int measuredHeight;
    //扫描光当前旋转角度
    public int rotation = 1;
    /**
     * SweepGradient 建立一个辐射渐变的shader，渐变是以圆心为中心沿着圆周变化的。
     */
    public SweepGradient sweepGradient;
    /**
     * 定义一组颜色，沿着圆周从透明渐变到青色
     */
    public int[] gradientColors = { 0x00000000, 0x00000000, Color.parseColor("#3AFEFF")};

    /**
     * These flags are never cleared in this class, so once rotation first reaches 90, every later
     * frame advances it by 3 degrees.
     */
    public boolean speedUpOnce = false;
    public boolean speedUpTwice = false;
    public int lightOffset = 0;

    /**
     * 初始化画笔
     */
    public final void initPaints() {
        //初始化灰色画笔
        trackPaint = new Paint();
        //抗锯齿
        trackPaint.setAntiAlias(true);
        //防抖动
        trackPaint.setDither(true);
        //优化画笔
        trackPaint.setFilterBitmap(true);
        trackPaint.setColor(Color.parseColor("#1Affffff"));
        trackPaint.setStyle(Paint.Style.STROKE);
        // Raw pixels, not dp, so the line looks thinner on dense screens.
        strokeWidth = 15;
        trackPaint.setStrokeWidth(strokeWidth);

        //初始化渐变画笔
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setFilterBitmap(true);
        progressPaint.setColor(Color.BLUE);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        //设置画笔宽度
        progressPaint.setStrokeWidth(strokeWidth);
        // SRC_ATOP keeps the destination's alpha, so the light shows only where something has
        // already been drawn, such as the track hexagon beneath it.
        progressPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    }

    /**
     * 画六边形及扫描光
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //去除毛刺
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        //画灰色六边形
        drawHexagon(canvas, trackPaint, lightOffset);
        // The second track hexagon changes size with the angle: with width 300 (lightOffset 100),
        // rotation 200 gives 200-75-100 = 25, and rotation 100 gives 200-75-130 = -5.
        if (rotation >= 180) {
            drawHexagon(canvas, trackPaint, lightOffset * 2 - 75 - rotation / 2);
        } else {
            drawHexagon(canvas, trackPaint, lightOffset * 2 - 75 - (180 - rotation / 2));
        }

        //画第一道扫描光
        sweepGradient = new SweepGradient(centerX, centerY, gradientColors, null);
        Matrix matrix = new Matrix();
        matrix.setRotate(rotation, centerX, centerY);
        sweepGradient.setLocalMatrix(matrix);
        progressPaint.setShader(sweepGradient);
        drawHexagon(canvas, progressPaint, lightOffset);

        //画第二道扫描光
        sweepGradient = new SweepGradient(centerX, centerY, gradientColors, null);
        Matrix matrix1 = new Matrix();
        // Offset by 180 degrees, so the second light always stays opposite the first.
        matrix1.setRotate(rotation + 180, centerX, centerY);
        sweepGradient.setLocalMatrix(matrix1);
        progressPaint.setShader(sweepGradient);
        drawHexagon(canvas, progressPaint, lightOffset);

        // Advances 1 degree per frame, 2 once rotation has reached 45 and 3 once it has reached
        // 90; it wraps back to 1 at 360.
        rotation++;
        if (speedUpOnce) {
            rotation++;
        }
        if (speedUpTwice) {
            rotation++;
        }
        if (rotation >= 45) {
            speedUpOnce = true;
        }
        if (rotation >= 90) {
            speedUpTwice = true;
        }
        if (rotation >= 360) {
            rotation = 1;
        }
        //进行动画刷新
        postInvalidateDelayed(10);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        centerX = width / 2;
        centerY = height / 2;
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        // The hexagon's corner-to-centre size is a third of the width, e.g. 90 for a 270 px view.
        lightOffset = measuredWidth / 3;
    }

    public final void drawHexagon(Canvas canvas, Paint paint, int r) {
        // A pointy-top hexagon with this size r is sqrt(3)*r wide and 2r tall, and the start
        // offsets centre it; e.g. r 100 in a 300 px square gives startX about 63.4 and startY 50.
        float startX = (float) ((measuredWidth - Math.sqrt(3) * r) / 2);
        float startY = (float) (((float) measuredHeight - 2 * r) / 2);
        Path path = new Path();
        path.moveTo((float) (startX + Math.sqrt(3) * r / 2), startY);
        path.lineTo(startX, r / 2 + startY);
        path.lineTo(startX, 1.5F * r + startY);
        path.lineTo((float) (startX + Math.sqrt(3) * r / 2), 2 * r + startY);
        path.lineTo((float) (startX + Math.sqrt(3) * r), 1.5F * r + startY);
        path.lineTo((float) (startX + Math.sqrt(3) * r), r / 2F + startY);
        path.lineTo((float) (startX + Math.sqrt(3) * r / 2), startY);
        path.close();
        // Rounds each corner with a 12 px radius; the effect is set again on the shared paint on
        // every call.
        paint.setPathEffect(new CornerPathEffect(12));
        canvas.drawPath(path, paint);
    }

    public RoundLightBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public RoundLightBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }
}
