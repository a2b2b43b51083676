/*
 * Runs a CPU cooling scan screen, in which a scan line sweeps a square phone image, two clipped
 * copies split at the line, and a percentage label follows values passed to updatePercent.
 * Attaching starts the animator from setupScanAnimator plus a 20 ms clip loop on the shared
 * handler, and detaching cancels them and the fade. When a value reaches 100, the scan keeps going
 * until at least 3 seconds after it started. It then stops, and the layout slides up while fading
 * out, after which the whole view is hidden.
 */
package com.cylerix.android.keepsafe.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.honor.myclear.mysjql.R;

import app.util.ScreenUtils;

public class CPUScanView extends LinearLayout {
    public ImageView phone1, phone2;
    public View scanningView;
    public TextView infoText;
    public TextView percentText;
    public TextView loadingText;
    public View mainLayout;
    /**
     * The loops and the delayed finish all run through this handler, on the looper of the thread
     * that builds the view.
     */
    public Handler handler = new Handler();
    public int imageWidth;
    public int imageHeight;
    /**
     * Latched by the first value of 100 or more, so the finish sequence is scheduled once.
     */
    public boolean finished = false;
    public long startTime;
    public boolean attached = false;
    public int dotCount = 1;

    public CPUScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CPUScanView(Context context) {
        super(context);
        initViews();
    }

    public ObjectAnimator scanAnimator, fadeAnimator;

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_cpu_scan_ani, this);
        mainLayout = findViewById(R.id.layout_ani_main);
        // Consumes clicks so they do not reach the views underneath
        mainLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        percentText = findViewById(R.id.percent);
        ViewGroup percentBg = findViewById(R.id.vg_percent);
        scanningView = findViewById(R.id.iv_scanning);
        phone1 = findViewById(R.id.iv_phone1);
        phone2 = findViewById(R.id.iv_phone2);
        Rect r = new Rect(0, 0, 0, 0);
        // The empty clip keeps phone2 hidden until the first clip tick.
        phone2.setClipBounds(r);
        infoText = findViewById(R.id.tv_info);
        infoText.setText(getContext().getString(R.string.CPUCooling_Scanning));
        loadingText = findViewById(R.id.tv_loading);
    }

    /**
     * Must run before attachment, because startScanAnimation returns early without scanAnimator,
     * and the scan, startTime and clip loop all depend on it.
     */
    public void setupScanAnimator() {
        // Width and height are both 144 dp, so the clip rects cover a square image, for example
        // 432 px at a density of 3.
        imageWidth = ScreenUtils.dp2px(144.0F);
        imageHeight = imageWidth;

        scanAnimator = ObjectAnimator.ofFloat(scanningView, "translationY", 0, -imageHeight, 0);
        scanAnimator.setInterpolator(new LinearInterpolator());
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // Each 3000 ms cycle rises to -imageHeight in 1500 ms and returns in 1500 ms, repeating
        // until cancelled.
        scanAnimator.setDuration(3000);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        startScanAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        releaseAnimations();
    }

    public final void startFadeOut() {
        // The layout rises by a full screen height while alpha goes from 1 to 0, both over the
        // same 1000 ms.
        PropertyValuesHolder yProperty = PropertyValuesHolder.ofFloat("translationY", 0, -ScreenUtils.getScreenHeight());
        PropertyValuesHolder aProperty = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
        fadeAnimator = ObjectAnimator.ofPropertyValuesHolder(mainLayout, yProperty, aProperty);
        fadeAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hides this whole view, not just mainLayout; Animator.cancel also ends in
                // onAnimationEnd, so a fade cancelled mid-run hides it too.
                setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        fadeAnimator.setInterpolator(new LinearInterpolator());
        fadeAnimator.setDuration(1000);
        fadeAnimator.start();
    }

    public final void startScanAnimation() {
        // Without an animator nothing starts: startTime is left unchanged and no clip loop is
        // posted.
        if (scanAnimator == null) {
            return;
        }
        startTime = System.currentTimeMillis();
        scanAnimator.start();
        scheduleClipUpdate();
    }

    // Splits the phone image at the scan line: phone1 above it, phone2 below it
    public Runnable clipRunnable = new Runnable() {
        @Override
        public void run() {
            float offset = scanningView.getTranslationY();
            // The cast truncates toward zero: with imageHeight 432 and translationY -100.6, top is
            // -100, so phone1 shows rows 0 to 332 and phone2 shows rows 332 to 432.
            int top = (int) offset;
            Rect rect = new Rect(0, 0, imageWidth, imageHeight + top);
            phone1.setClipBounds(rect);

            Rect rect2 = new Rect(0, imageHeight + top, imageWidth, imageHeight);
            phone2.setClipBounds(rect2);

            // Re-posting itself keeps the split following the animator until cancelAnimations
            // removes it.
            scheduleClipUpdate();
        }
    };

    public final void scheduleClipUpdate() {
        handler.postDelayed(clipRunnable, 20);
    }

    /**
     * Shows one, two and three dots in turn, wrapping back to one, every 400 ms once posted.
     */
    public Runnable dotsRunnable = new Runnable() {
        @Override
        public void run() {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < dotCount; i++) {
                sb.append(".");
            }
            if (loadingText != null) {
                loadingText.setText(sb.toString());
            }
            if (++dotCount > 3) {
                dotCount = 1;
            }
            handler.postDelayed(dotsRunnable, 400L);
        }
    };

    public void cancelAnimations() {
        if (scanAnimator != null) {
            scanAnimator.cancel();
        }
        // Removing the pending posts ends both loops, as each continues only by re-posting itself.
        handler.removeCallbacks(clipRunnable);
        handler.removeCallbacks(dotsRunnable);
    }

    public void updatePercent(float percent) {
        // Values are dropped after finishing and while detached.
        if (finished || !attached) {
            return;
        }
        if (percent >= 100f) {
            finished = true;
            long duration = System.currentTimeMillis() - startTime;
            // interval is what remains of the 3-second minimum, so reaching 100 at 1200 ms gives
            // 1800 ms, and at or past 3000 ms it stays 0; if the scan never started, startTime is
            // 0, so the fade is posted with no delay.
            long interval = 0;
            if (duration < 3000) {
                interval = 3000 - duration;
                percent = 100f;
            } else if (duration == 3000) {
                percent = 100f;
            } else {
                percent = 100f;
            }
            // Let the scan run for at least 3 seconds before fading out
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This runnable is not one of those cancelAnimations removes, so it checks
                    // attachment itself before touching the view.
                    if (!attached) {
                        return;
                    }
                    // Stops the scan and both loops first, so the fade runs over a still image.
                    cancelAnimations();
                    startFadeOut();
                }
            }, interval);
        }
        // The int cast truncates, so 99.9 shows "99"; values of 100 or more were already set to
        // 100 above.
        percentText.setText(String.valueOf((int) (percent)));
    }

    /**
     * Runs on detach and covers both the scan loops and a fade in progress.
     */
    public final void releaseAnimations() {
        cancelAnimations();
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }
    }
}
