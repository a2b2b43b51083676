// Stand-in for the WaveDrawable library (github.hotstu.lib.wavedrawable), which no registry serves:
// a drawable filled with a moving wave up to a level, with the members the app calls.
package github.hotstu.lib.wavedrawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public class WaveDrawable extends Drawable implements Animatable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float progress;
    private float amplitude = 0.05f;
    private float speed = 0.01f;
    private float phase;
    private ValueAnimator animator;

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    /** Fill level, 0 (empty) to 1 (full). */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidateSelf();
    }

    /** Wave height as a part of the drawable's height. */
    public void setWaveAmplitude(float amplitude) {
        this.amplitude = amplitude;
    }

    /** Part of a wave length the wave moves each frame. */
    public void setWaveSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        if (b.isEmpty()) {
            return;
        }
        float waterY = b.bottom - b.height() * progress;
        float amp = b.height() * amplitude;
        path.reset();
        path.moveTo(b.left, b.bottom);
        for (int x = b.left; x <= b.right; x += 4) {
            double angle = 2 * Math.PI * ((x - b.left) / (float) b.width() + phase);
            path.lineTo(x, (float) (waterY + amp * Math.sin(angle)));
        }
        path.lineTo(b.right, b.bottom);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void start() {
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(1000);
        animator.addUpdateListener(a -> {
            phase = (phase + speed) % 1f;
            invalidateSelf();
        });
        animator.start();
    }

    @Override
    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
