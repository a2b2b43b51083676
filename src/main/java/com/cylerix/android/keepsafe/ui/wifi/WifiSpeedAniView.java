/*
 * Draws a speed gauge: a grey-style 270-degree ring, a progress arc over it, a rotating pointer
 * child and an inner layer in which an outline bitmap shows only where the progress arc has been
 * drawn. setTargetValue clamps the value to 20 * 1024 * 1024 and starts a one-second linear
 * animation of currentValue from startValue to endValue. Each animation frame calls invalidate,
 * and dispatchDraw maps currentValue to an angle through the ascending segments list. A value set
 * while an animation runs is parked in pendingValue and chained when that animation ends. The
 * offscreen buffer for the inner layer exists only between onAttachedToWindow and
 * onDetachedFromWindow.
 */
package com.cylerix.android.keepsafe.ui.wifi;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.honor.myclear.mysjql.R;

import app.util2.BitmapUtil2;
import app.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class WifiSpeedAniView extends FrameLayout {
    public Paint ringPaint;
    public Paint progressPaint;
    public Paint innerPaint;
    public View pointerView;
    /**
     * Decoded once in initViews from the outline drawable and used as the SRC_IN source over the
     * inner arc. It stays null if decoding ran out of memory.
     */
    public Bitmap outlineBitmap;
    /**
     * Scratch layer with the same size and config as outlineBitmap. It is cleared and redrawn
     * every frame, and recycled on detach.
     */
    public Bitmap bufferBitmap;
    public Paint clearPaint;

    public RectF outerRect;
    public RectF innerRect;
    /**
     * Radius shared by outerRect and innerRect: half the ring stroke plus half the inner
     * drawable's intrinsic width, in pixels.
     */
    public int innerRadius;

    public boolean attached = false;
    public long startValue;
    public long endValue;
    /**
     * -1 means nothing is queued. Each setTargetValue call during an animation overwrites it, so
     * only the latest value is chained.
     */
    public long pendingValue = -1;
    public long currentValue;
    /**
     * Non-null from startAnimation until an end with nothing queued. setTargetValue uses it to
     * decide between queuing and starting a new animation.
     */
    public ValueAnimator animator;

    /**
     * Thresholds must ascend. Each entry's angle is the arc angle at which its range ends.
     */
    public List<Segment> segments;
    public float sweepPerSegment;

    public WifiSpeedAniView(Context context) {
        this(context, null);
    }

    public WifiSpeedAniView(Context context, AttributeSet attrs) {
        super(context, attrs);
        segments = new ArrayList<>();
        segments.add(new Segment(0f, 1024 * 1024));
        segments.add(new Segment(0f, 2 * 1024 * 1024));
        segments.add(new Segment(0f, 3 * 1024 * 1024));
        segments.add(new Segment(0f, 5 * 1024 * 1024));
        segments.add(new Segment(0f, 10 * 1024 * 1024));
        // The last threshold equals the clamp in setTargetValue, so every clamped value falls
        // inside some segment of the loop in dispatchDraw.
        segments.add(new Segment(0f, 20 * 1024 * 1024));

        // Six segments give 45 degrees each, so the segment ending at 3 * 1024 * 1024 ends at 3 *
        // 45 = 135 degrees, whatever the gap between thresholds.
        sweepPerSegment = 270f / segments.size();
        for (int i = 0; i < segments.size(); i++) {
            segments.get(i).angle = (i + 1) * sweepPerSegment;
        }
        initViews();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Built once from the measured size on the first draw and reused on later frames.
        if (outerRect == null) {
            int centerX = getMeasuredWidth() / 2;
            int centerY = getMeasuredHeight() / 2;
            outerRect = new RectF(centerX - innerRadius, centerY - innerRadius,
                    centerX + innerRadius, centerY + innerRadius);
        }
        // Canvas angles count clockwise from 3 o'clock, so starting near -225 and sweeping 270
        // runs from lower left over the top to lower right, leaving the bottom quarter open.
        float startAngle = -225.2f;
        canvas.drawArc(outerRect, startAngle, 270f, false, ringPaint);

        float sweepAngle = 0f;

        long currentValue = this.currentValue;
        // Piecewise-linear mapping: for currentValue 4 * 1024 * 1024 the first match is the 5 *
        // 1024 * 1024 segment (i = 3), giving prevAngle 135, value 1 * 1024 * 1024 of total 2 *
        // 1024 * 1024, so sweepAngle = 135 + 45 * 0.5 = 157.5. A value of 0 matches the first
        // segment and gives 0.
        for (int i = 0; i < segments.size(); i++) {
            Segment segment = segments.get(i);
            if (currentValue <= segment.threshold) {
                final long prevThreshold;
                float prevAngle;
                if (i - 1 >= 0) {
                    prevAngle = segments.get(i - 1).angle;
                } else {
                    prevAngle = 0;
                }

                if (i - 1 >= 0) {
                    prevThreshold = segments.get(i - 1).threshold;
                } else {
                    prevThreshold = 0;
                }

                long value = currentValue - prevThreshold;
                long total = segment.threshold - prevThreshold;
                sweepAngle = prevAngle + sweepPerSegment * ((float)value / (float) total);
                break;
            }
        }
        canvas.drawArc(outerRect, startAngle, sweepAngle, false, progressPaint);
        // View rotation 0 is the child's upright layout position, which is canvas angle -90, hence
        // the +90 that turns the arc's end angle into the pointer's rotation about its
        // bottom-centre pivot.
        pointerView.setRotation(startAngle + sweepAngle + 90f);
        // Both bitmaps are null if decoding ran out of memory, and bufferBitmap is null while
        // detached. The inner layer is then skipped.
        if (outlineBitmap != null && bufferBitmap != null) {
            // Centred in bitmap coordinates, not view coordinates, because it is drawn on
            // bufferCanvas, whose origin is the buffer's corner.
            if (innerRect == null) {
                int centerX = outlineBitmap.getWidth() / 2;
                int centerY = outlineBitmap.getHeight() / 2;
                innerRect = new RectF(centerX - innerRadius, centerY - innerRadius,
                        centerX + innerRadius, centerY + innerRadius);
            }
            Canvas bufferCanvas = new Canvas(bufferBitmap);
            // The buffer is reused across frames, so the previous frame's arc must be wiped before
            // the new, possibly shorter, arc is drawn.
            bufferCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            bufferCanvas.drawArc(innerRect, startAngle, sweepAngle, false, innerPaint);
            // SRC_IN keeps outline pixels only where the black inner arc already has alpha, so the
            // outline appears only along the progressed part of the gauge.
            bufferCanvas.drawBitmap(outlineBitmap, 0, 0, clearPaint);
            // Centres the buffer in the canvas, which lines its arc up with outerRect when the
            // view is drawn at its measured size.
            int left = (canvas.getWidth() - outlineBitmap.getWidth()) / 2;
            int top = (canvas.getHeight() - outlineBitmap.getHeight()) / 2;
            canvas.drawBitmap(bufferBitmap, left, top, null);
        }

        // Children are drawn last so the pointer sits above both arcs.
        super.dispatchDraw(canvas);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Allocation failure leaves bufferBitmap null, and dispatchDraw then skips the inner layer
        // instead of crashing.
        if (bufferBitmap == null && outlineBitmap != null) {
            try {
                bufferBitmap = Bitmap.createBitmap(outlineBitmap.getWidth(),
                        outlineBitmap.getHeight(), outlineBitmap.getConfig());
            } catch (OutOfMemoryError error) {
                error.printStackTrace();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        // Frees pixel memory while off screen. Reattaching creates a fresh buffer.
        if (bufferBitmap != null && !bufferBitmap.isRecycled()) {
            bufferBitmap.recycle();
            bufferBitmap = null;
        }
    }

    public final void initViews() {
        // Inflation must come first so findViewById below can find the pointer child.
        LayoutInflater.from(getContext()).inflate(R.layout.view_wifi_speed_ani, this);
        ringPaint = new Paint();
        ringPaint.setStyle(Paint.Style.STROKE);
        int strokeWidth = ScreenUtils.dpToPx(14);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setColor(ContextCompat.getColor(getContext(), R.color.wifi_speed_ani_ring));
        ringPaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        progressPaint.setAntiAlias(true);

        pointerView = findViewById(R.id.iv_pointer);

        // An OutOfMemoryError leaves the bitmap null instead of crashing the view. The buffer is
        // made in onAttachedToWindow.
        try {
            Drawable outline = getContext().getResources().getDrawable(R.drawable.ic_wifi_speed_outline);
            outlineBitmap = BitmapUtil2.drawableToBitmap(outline);
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        }
        clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        innerPaint = new Paint();
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setStrokeWidth(ScreenUtils.dpToPx(35));
        innerPaint.setColor(Color.BLACK);
        innerPaint.setAntiAlias(true);

        Drawable inner = getContext().getResources().getDrawable(R.drawable.ic_wifi_speed_inner);
        innerRadius = strokeWidth / 2 + inner.getIntrinsicWidth() / 2;

        Drawable pointer = getContext().getResources().getDrawable(R.drawable.ic_wifi_speed_pointer);
        // Lifts the pointer by half its drawable height, so that with the pivot at its bottom edge
        // it swings around a point above the view's centre.
        pointerView.setTranslationY(-pointer.getIntrinsicHeight() / 2);
        // Pivot values need the child's laid-out size, so they are set on the first global layout
        // and the listener removes itself so this runs once.
        pointerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (pointerView != null) {
                    pointerView.setPivotX(pointerView.getWidth() / 2);
                    pointerView.setPivotY(pointerView.getHeight());
                    pointerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    /**
     * Values above 20 * 1024 * 1024 are stored as 20 * 1024 * 1024, keeping them inside the last
     * segment.
     */
    public void setTargetValue(long value) {
        if (animator != null) {
            // TODO 上一个没有动画执行结束(>= 20M全部按20M计算)
            pendingValue = Math.min(value, 20L * 1024 * 1024);
        } else {
            endValue = Math.min(value, 20L * 1024 * 1024);
            startAnimation();
        }
    }

    /**
     * Creates a new animator on each call. The previous endValue has already been copied into
     * startValue by onAnimationEnd, so each chained run starts where the last one stopped.
     */
    public final void startAnimation() {
        animator = new ValueAnimator();
        animator.setFloatValues(0.f, 1.f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(1000);
        animator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            // Example: startValue 0, endValue 4 * 1024 * 1024, fraction 0.25 gives currentValue 1
            // * 1024 * 1024.
            currentValue = (long) ((endValue - startValue) * fraction) + startValue;
            invalidate();
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // While detached, no further animation is chained. Clearing animator lets the next
                // setTargetValue start one directly.
                if (!attached) {
                    startValue = endValue;
                    animator = null;
                    return;
                }
                if (pendingValue != -1) {
                    startValue = endValue;
                    endValue = pendingValue;
                    pendingValue = -1;
                    startAnimation();
                } else {
                    startValue = endValue;
                    animator = null;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * A gauge range: threshold is the upper bound of its values and angle is the arc angle reached
     * at that bound.
     */
    public class Segment {
        public float angle;
        public long threshold;

        public Segment(float angle, long threshold) {
            this.angle = angle;
            this.threshold = threshold;
        }
    }
}
