/*
 * Shows a battery scan screen, in which a scan line sweeps up the phone image and back and splits
 * it into two clipped copies while a percentage label follows values passed in from outside.
 * Attaching to a window starts the animator built by setupScanAnimator and a 20 ms clip loop on
 * the shared handler, and detaching cancels both. clipRunnable reads the scan view's current
 * translationY on each tick, so the split follows the animator. updatePercent writes only while
 * attached and stops for good once a value reaches 100.
 */
package com.cylerix.android.keepsafe.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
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

public class BatteryScanView extends LinearLayout {
    public ImageView phone1, phone2;
    public View scanningView;
    public TextView infoText;
    public TextView percentText;
    public TextView loadingText;
    public View mainLayout;
    /**
     * Posts to the looper of the thread that builds the view; clipRunnable and dotsRunnable both
     * run on it, and cancelAnimations removes them from it.
     */
    public Handler handler = new Handler();
    public int imageWidth;
    public int imageHeight;
    /**
     * One-way latch set by updatePercent at 100; nothing in this class clears it, so every later
     * call is ignored.
     */
    public boolean finished = false;
    public long startTime;
    /**
     * Mirrors window attachment so updatePercent drops values while the view is detached.
     */
    public boolean attached = false;
    public int dotCount = 1;

    public BatteryScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BatteryScanView(Context context) {
        super(context);
        initViews();
    }

    public ObjectAnimator scanAnimator, fadeAnimator;

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_battery_scan_ani, this);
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
        // An empty clip hides phone2 entirely until the first clip tick gives it a region.
        phone2.setClipBounds(r);
        infoText = findViewById(R.id.tv_info);
        infoText.setText(getContext().getString(R.string.PowerSaving_Scanning));
        loadingText = findViewById(R.id.tv_loading);
    }

    /**
     * Must run before the view is attached, because onAttachedToWindow only starts an animator
     * that already exists; the battery_1 drawable's size sets how far the scan line travels.
     */
    public void setupScanAnimator() {
        Drawable drawable = getResources().getDrawable(R.drawable.battery_1);
        imageWidth = drawable.getIntrinsicWidth();
        imageHeight = drawable.getMinimumHeight();

        // One repeat lasts 3000 ms: 1500 ms up from 0 to -imageHeight and 1500 ms back down,
        // looping until cancelled.
        scanAnimator = ObjectAnimator.ofFloat(scanningView, "translationY", 0, -imageHeight, 0);
        scanAnimator.setInterpolator(new LinearInterpolator());
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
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

    public final void startScanAnimation() {
        // updatePercent measures elapsed time from this moment.
        startTime = System.currentTimeMillis();
        if (scanAnimator != null) {
            scanAnimator.start();
        }
        // Starts the self-repeating clip loop, which runs until cancelAnimations removes it.
        scheduleClipUpdate();
    }

    // Splits the phone image at the scan line: phone1 above it, phone2 below it
    public Runnable clipRunnable = new Runnable() {
        @Override
        public void run() {
            float offset = scanningView.getTranslationY();
            // The cast truncates toward zero: with imageHeight 200 and translationY -50.7, top is
            // -50, so phone1 keeps rows 0 to 150 and phone2 keeps rows 150 to 200.
            int top = (int) offset;
            Rect rect = new Rect(0, 0, imageWidth, imageHeight + top);
            phone1.setClipBounds(rect);

            Rect rect2 = new Rect(0, imageHeight + top, imageWidth, imageHeight);
            phone2.setClipBounds(rect2);

            // Re-posting on every tick keeps the split in step with the animator about every 20
            // ms.
            scheduleClipUpdate();
        }
    };

    public final void scheduleClipUpdate() {
        handler.postDelayed(clipRunnable, 20);
    }

    /**
     * Cycles the loading label through one, two and three dots, then back to one, every 400 ms
     * once posted.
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
        // Removing the pending posts ends both loops, since each one continues only by posting
        // itself again.
        handler.removeCallbacks(clipRunnable);
        handler.removeCallbacks(dotsRunnable);
    }

    public void updatePercent(float percent) {
        // Only the first value at or above 100 is acted on, and nothing is written while detached.
        if (finished || !attached) {
            return;
        }
        // A value of 100 or more latches finished and is shown as 100, so 104.2 shows "100".
        if (percent >= 100f) {
            finished = true;
            long duration = System.currentTimeMillis() - startTime;
            if (duration < 3000) {
                long interval = 3000 - duration;
                percent = 100f;
            } else if (duration == 3000) {
                percent = 100f;
            } else {
                percent = 100f;
            }
        }
        // The cast truncates, so 99.9 shows as "99" and only the finishing call shows "100".
        percentText.setText(String.valueOf((int) (percent)));
    }

    /**
     * Runs on detach to stop the scan, both handler loops and any fade animator.
     */
    public final void releaseAnimations() {
        cancelAnimations();
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }
    }
}
