/*
 * Draws a filled rounded bar whose right edge sits progress pixels from the left, and animates
 * that edge up from zero. The ObjectAnimator targets this view's progress property, so each frame
 * calls setProgress, which invalidates and redraws. Callers set progress, duration, color and
 * radius, then call startAnimation. Color and radius changes do not invalidate on their own.
 */
package com.cylerix.android.keepsafe.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {
	
	public float progress = 0;
	public float radius = 0;
	public long duration = 1000;
	public int color = 0xff000000;
	
	public Paint paint;
	public ObjectAnimator animator;
	
	public ProgressView(Context context) {
		super(context);
		initPaintAndAnimator();
	}
	
	public ProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaintAndAnimator();
	}
	
	public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initPaintAndAnimator();
	}
	
	public final void initPaintAndAnimator() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		animator = new ObjectAnimator();
		// This name must match getProgress and setProgress, which the animator looks up by name.
		animator.setPropertyName("progress");
		animator.setTarget(this);
	}
	
	public void startAnimation() {
		if (animator.isRunning()) {
			// end() jumps a running animation to its final value, so progress then holds that
			// previous target, which becomes the new end value below.
			animator.end();
		}
		// The end value is read once here, before the animator starts overwriting progress on each
		// frame.
		animator.setFloatValues(0, progress);
		animator.setDuration(duration);
		animator.start();
	}
	
	public ObjectAnimator getAnimator() {
		return animator;
	}
	
	public float getProgress() {
		return progress;
	}
	
	public void setProgress(float progress) {
		this.progress = progress;
		invalidate();
	}
	
	public void setRadius(float radius) {
		this.radius = radius;
	}
	
	public void setDuration(long duration) {
		this.duration = duration;
	}
	
	public void setColor(int color) {
		this.color = color;
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		paint.setAntiAlias(true);
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(1);
		
		// progress is in pixels, not a fraction: progress 150 draws a bar 150 px wide, and 0 draws
		// nothing visible.
		RectF rectF = new RectF(0, 0, progress, getHeight());
		canvas.drawRoundRect(rectF, radius, radius, paint);
	}
}
