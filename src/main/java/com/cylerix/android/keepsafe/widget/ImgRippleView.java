/*
 * Animates repeated ripples of a white shield image that grow outward from a base rect and fade
 * away. start runs rippleRunnable, which adds a Ripple every speed ms while running, and each
 * Ripple compares its age with duration to derive its size and alpha. onDraw draws the live
 * ripples, drops expired ones and redraws every 10 ms while any remain, so the draw loop ends by
 * itself. The base rect and maxRadius come from updateBounds, which runs on size changes and
 * offset changes.
 */
package com.cylerix.android.keepsafe.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.honor.myclear.mysjql.R;

import app.util.ScreenUtils;
import app.dimens.DensityUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ImgRippleView extends View {
    public Paint paint;
    public List<Ripple> ripples;
    public long lastRippleTime;
    /**
     * Lifetime of one ripple in ms; it also sets how fast each ripple grows and fades.
     */
    public long duration = 3500;
    /**
     * Both the spacing of rippleRunnable posts and the minimum gap between ripples in addRipple,
     * in ms.
     */
    public int speed = 1_000;
    public boolean running;
    public float initialWidth = 0;
    public float initialHeight = 0;
    public float maxRadius;
    /**
     * Multiplier on the view width that gives maxRadius, unless setMaxRadius has fixed it.
     */
    public float maxRadiusRate = 1f;
    public int centerOffset;
    public Rect bounds;
    public boolean maxRadiusFixed;
    public Bitmap shieldBitmap;

    public ImgRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImgRippleView(Context context) {
        super(context);
        init();
    }

    public final void init() {
        ripples = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtils.dp2px(2.0F));
        // Must come before createTintedBitmap, which sizes the bitmap from initialWidth and
        // initialHeight.
        setInitialSize(ScreenUtils.dp2px(140.0F), ScreenUtils.dp2px(162.0F));
        shieldBitmap = createTintedBitmap(R.drawable.ic_home_shield, Color.WHITE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Iterator<Ripple> it = ripples.iterator();
        while (it.hasNext()) {
            Ripple rp = it.next();
            // Ripples older than duration are removed through the iterator, which avoids a
            // ConcurrentModificationException during the loop.
            if ((System.currentTimeMillis() - rp.startTime) < duration) {
                paint.setAlpha(rp.getAlpha());
                if (shieldBitmap != null) {
                    canvas.drawBitmap(shieldBitmap, null, rp.getCurrentBounds(), paint);
                }
            } else {
                it.remove();
            }
        }
        // Keeps redrawing every 10 ms only while ripples remain; after the last one expires, the
        // loop ends until addRipple invalidates again.
        if (ripples.size() > 0) {
            postInvalidateDelayed(10);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // After setMaxRadius, size changes recompute only the bounds.
        updateBounds();
    }

    /**
     * The offset is in dp, and updateBounds converts it before shifting the base rect down.
     */
    public void setCenterOffset(int offset) {
        centerOffset = offset;
        updateBounds();
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInitialSize(float width, float height) {
        initialWidth = width;
        initialHeight = height;
    }

    public void setMaxRadius(float radius) {
        maxRadius = radius;
        maxRadiusFixed = true;
    }

    public void setMaxRadiusRate(float rate) {
        maxRadiusRate = rate;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public final void addRipple() {
        long current = System.currentTimeMillis();
        // lastRippleTime starts at 0, so the first call always passes, and later calls within
        // speed ms of the last ripple are dropped.
        if (current - lastRippleTime < speed) {
            return;
        }
        Ripple ripple = new Ripple();
        ripples.add(ripple);
        // Triggers onDraw, which restarts the redraw loop if it had stopped.
        invalidate();
        lastRippleTime = current;
    }

    public final void updateBounds() {
        // For example, a 1080 x 1200 view with a 420 x 486 base gives left 330 and top 357, plus
        // the converted offset.
        float left = (getWidth() - initialWidth) / 2;
        float top = (getHeight() - initialHeight) / 2 + ScreenUtils.dp2px(centerOffset);
        bounds = new Rect((int) left, (int) top, (int) (left + initialWidth), (int) (top + initialHeight));
        // Example: a width of 300 px with rate 1 gives maxRadius 300. A fixed maxRadius stays.
        if (!maxRadiusFixed) {
            maxRadius = getWidth() * maxRadiusRate;
        }
    }

    public void start() {
        if (!running) {
            // The guard keeps a second start from running a second posting chain.
            running = true;
            rippleRunnable.run();
        }
    }

    public void stop() {
        // The pending post still runs once but does nothing now that running is false, which ends
        // the chain.
        running = false;
        ripples.clear();
        invalidate();
    }

    public Runnable rippleRunnable = new Runnable() {
        @Override
        public void run() {
            if (running) {
                addRipple();
                ImgRippleView.this.postDelayed(rippleRunnable, speed);
            }
        }
    };

    public class Ripple {
        public long startTime;
        public RectF bounds;

        public Ripple() {
            new Matrix();
            bounds = new RectF();
            startTime = System.currentTimeMillis();
        }

        public float getRadius() {
            // Grows linearly from initialWidth at age 0 to maxRadius at duration, so 420 to 1080
            // gives 750 halfway; the value is used as a width.
            return initialWidth + getProgress(true) * (maxRadius - initialWidth);
        }

        // Scales the view's shield rect around its center, keeping its aspect ratio
        public RectF getCurrentBounds() {
            float radius = getRadius();
            // The height keeps the base rect's ratio, so width 750 on a 420 x 486 base gives about
            // 868; this reads the view's bounds, which updateBounds must have set.
            float radiusH = radius * ImgRippleView.this.bounds.height() / ImgRippleView.this.bounds.width();
            float left = ImgRippleView.this.bounds.centerX() - radius / 2;
            float top = ImgRippleView.this.bounds.centerY() - radiusH / 2;
            this.bounds.set(left, top, left + radius, top + radiusH);
            return this.bounds;
        }

        public int getAlpha() {
            // Starts at 63 and reaches 0 after about 71 percent of duration, for example 2500 of
            // 3500 ms, and is 19 halfway.
            return (int) (255 * 0.25f * (1f - getProgress(false)));
        }

        public float getProgress(boolean isLinear) {
            float progress = (System.currentTimeMillis() - startTime) * 1f / duration;
            if (isLinear) {
                return progress;
            }
            // The eased form runs 1.4 times faster and is capped at 1, so fading finishes before
            // growth does.
            return Math.min(progress * 1.4f, 1f);
        }
    }

    public void setTint(int tintColor) {
        if (shieldBitmap == null) {
            return;
        }
        // tintColor is a color resource id resolved through ContextCompat, and the bitmap is
        // rebuilt at the current base size.
        shieldBitmap = createTintedBitmap(R.drawable.ic_home_shield, ContextCompat.getColor(getContext(), tintColor));
    }

    public final Bitmap createTintedBitmap(int resId, int tintColor) {
        VectorDrawableCompat shieldDrawable = VectorDrawableCompat.create(getResources(), resId, null);
        // The bitmap takes the base size at call time, and onDraw scales it into each ripple rect
        // anyway.
        Bitmap bitmap = Bitmap.createBitmap((int) initialWidth, (int) initialHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        shieldDrawable.setTint(tintColor);
        shieldDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        shieldDrawable.draw(canvas);
        return bitmap;
    }
}
