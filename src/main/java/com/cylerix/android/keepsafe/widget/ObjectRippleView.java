/*
 * Draws expanding stroke circles ("ripples") centred in the view, each growing from initialRadius
 * to maxRadius over duration milliseconds while it fades in and then out. start() fires
 * rippleRunner, which calls addRipple and reposts itself every rippleInterval ms while running is
 * true. addRipple queues a Ripple stamped with the current time and invalidates. onDraw paints
 * each live ripple, drops those older than duration, and redraws every 10 ms until the list is
 * empty. Ripple reads duration, the radii and the interpolator from the outer view on every call,
 * so changing them also affects ripples already on screen.
 */
package com.cylerix.android.keepsafe.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import app.dimens.DensityUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ObjectRippleView extends View {
    public int centerOffset;
    public long duration = 2500;
    public int rippleInterval = 1500;  //水波纹生成的间隔
    public float initialRadius = 0;
    /**
     * Computed in onSizeChanged unless setMaxRadius has been called, which sets maxRadiusSet and
     * stops later size changes from overwriting it.
     */
    public float maxRadius;
    public float maxRadiusRate = 1F;
    public boolean maxRadiusSet;
    public Paint paint;
    /**
     * Wall-clock time of the last accepted ripple; addRipple rejects calls that come within
     * rippleInterval of it.
     */
    public long lastRippleTime;
    public List<Ripple> ripples = new ArrayList<>();
    public Interpolator interpolator = new LinearInterpolator();
    public boolean running;

    public ObjectRippleView(Context context) {
        super(context);
        initPaint();
    }

    public ObjectRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtils.dp2px(2.0F));
    }

    @Override
    public void onDraw(Canvas canvas) {
        Iterator<Ripple> it = ripples.iterator();
        while (it.hasNext()) {
            Ripple ripple = it.next();
            float radius = ripple.getRadius();
            // Age is measured in wall-clock time; a ripple that has reached duration is removed
            // through the iterator, so the list can shrink mid-loop without a
            // ConcurrentModificationException.
            if (System.currentTimeMillis() - ripple.startTime < duration) {
                paint.setAlpha(ripple.getAlpha());
                // The centre moves down by half of centerOffset, e.g. an offset of 40 places it 20
                // px below the middle.
                canvas.drawCircle(getWidth() / 2, getHeight() / 2 + centerOffset / 2, radius, paint);
            } else {
                it.remove();
            }
        }
        if (ripples.size() > 0) {
            // Schedules the next frame about 10 ms later while any ripple remains; once the list
            // empties, drawing stops by itself.
            postInvalidateDelayed(10);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passes the width spec for both dimensions, so the view is measured as a square sized by
        // its width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!maxRadiusSet) {
            // e.g. a 400x300 px view with rate 1 gives 150, a circle that just fits the shorter
            // side.
            maxRadius = Math.min(w, h) * maxRadiusRate / 2;
        }
    }

    public final void addRipple() {
        long now = System.currentTimeMillis();
        if (now - lastRippleTime < rippleInterval) {
            return;
        }
        Ripple ripple = new Ripple();
        ripples.add(ripple);
        invalidate();
        lastRippleTime = now;
    }

    public void start() {
        if (!running) {
            running = true;
            // The first tick runs at once on the calling thread; later ticks come from
            // postDelayed.
            rippleRunner.run();
        }
    }

    public Runnable rippleRunner = new Runnable() {
        @Override
        public void run() {
            if (running) {
                addRipple();
                postDelayed(rippleRunner, rippleInterval);
            }
        }
    };

    public void setCenterOffset(int offset) {
        centerOffset = offset;
    }


    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInitialRadius(float radius) {
        this.initialRadius = radius;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setMaxRadius(float maxRadius) {
        this.maxRadius = maxRadius;
        maxRadiusSet = true;
    }

    public void setMaxRadiusRate(float maxRadiusRate) {
        this.maxRadiusRate = maxRadiusRate;
    }

    public void setSpeed(int interval) {
        this.rippleInterval = interval;
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public class Ripple {
        public long startTime = System.currentTimeMillis();

        public float getRadius() {
            // rate goes from 0 to 1 over duration; e.g. 1250 ms into a 2500 ms ripple with the
            // linear interpolator, the radius is halfway between initialRadius and maxRadius.
            float rate = (System.currentTimeMillis() - startTime) * 1.0f / duration;
            return initialRadius + interpolator.getInterpolation(rate) * (maxRadius - initialRadius);
        }

        public int getAlpha() {
            // Alpha rises linearly to 25 (10% of 255, truncated) over the first 200 px of growth,
            // falls back to 0 by 400 px, and stays 0 beyond that; e.g. 100 px past initialRadius
            // gives 12.
            if (getRadius() <= initialRadius + 200) {
                return (int) (((getRadius() - initialRadius) / 200) * 255 * 0.1);
            } else if (getRadius() <= initialRadius + 400) {
                return (int) (((initialRadius + 400 - getRadius()) / 200) * 255 * 0.1);
            } else {
                return 0;
            }
        }
    }
}
