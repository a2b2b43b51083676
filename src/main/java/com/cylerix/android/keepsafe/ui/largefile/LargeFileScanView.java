/*
 * Plays the large file scanning animation. A scanning bar moves up over the phone image and back,
 * and the image is split at the bar so the part above shows one picture and the part below shows
 * another. scanAnimator drives the bar's translationY, while clipRunnable, posted every 20 ms on
 * the same Handler, reads that position and updates the clip bounds of both images. Attaching to a
 * window starts both loops and detaching stops them. When posted, dotsRunnable cycles a loading
 * label through one to three dots every 400 ms.
 */
package com.cylerix.android.keepsafe.ui.largefile;

import android.animation.ObjectAnimator;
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

import analytics.event2.EventTracker;
import app.util.ScreenUtils;

public class LargeFileScanView extends LinearLayout {

    public ImageView ivPhone1;
    public ImageView ivPhone2;
    public ObjectAnimator scanAnimator;
    public int imageHeight;
    public int imageWidth;


    public int offset;
    public TextView tvInfo;


    public View scanningView;
    public ObjectAnimator pulseAnimator;
    /**
     * Created on the thread that builds the view, so the runnables posted here run on that
     * thread's looper.
     */
    public Handler handler = new Handler();
    public Runnable clipRunnable = new Runnable() {
        @Override
        public void run() {
            // 根据图片高度offset裁剪
            float translationY = scanningView.getTranslationY() + offset;
            // translationY plus offset runs from 0 down to -imageHeight. With imageHeight 300 and
            // the bar 100 px up, the value is -100, so ivPhone1 keeps rows 0 to 200 and ivPhone2
            // keeps rows 200 to 300.
            Rect rect = new Rect(0, 0 , imageWidth, imageHeight + (int) translationY);
            ivPhone1.setClipBounds(rect);
            Rect rect2 = new Rect(0, imageHeight + (int) translationY, imageWidth, imageHeight);
            ivPhone2.setClipBounds(rect2);
            // 循环该动画
            startClipAnimation();
        }
    };
    public int dotCount = 1;
    public Runnable dotsRunnable = new Runnable() {
        @Override
        public void run() {
            StringBuilder dotText = new StringBuilder();
            for (int i = 0; i < dotCount; i++) {
                dotText.append(".");
            }
            if (tvLoading != null) {
                tvLoading.setText(dotText.toString());
            }
            dotCount++;
            if (dotCount > 3) {
                dotCount = 1;
            }
            // Reposts itself, so it keeps running until stopAnimations removes it.
            handler.postDelayed(dotsRunnable, 400);
        }
    };
    public TextView tvLoading;

    public LargeFileScanView(Context context) {
        this(context, null);
    }

    public LargeFileScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void stopScanAnimation() {
        scanAnimator.cancel();
        // clipRunnable reposts itself, so removing the pending post is what ends the clip loop.
        handler.removeCallbacks(clipRunnable);
    }

    public final void startClipAnimation() {
        handler.postDelayed(clipRunnable, 20);
    }

    public final void initAnimators() {
        Drawable drawable = getResources().getDrawable(R.drawable.ic_large_file_clean_ani_phone1);
        imageWidth = drawable.getIntrinsicWidth();
        imageHeight = drawable.getMinimumHeight();
        // Shifts the bar's path by 50 dp; clipRunnable adds the same amount back so the clip line
        // matches the image.
        offset = ScreenUtils.dpToPx(50f);
        // 主动画
        scanAnimator = ObjectAnimator.ofFloat(scanningView, "translationY",
                0 - offset, -imageHeight - offset, 0 - offset);
        scanAnimator.setInterpolator(new LinearInterpolator());
        // Repeats without end: starting from -offset, the bar moves up by imageHeight and returns,
        // taking 3000 ms per cycle, until stopScanAnimation cancels it.
        scanAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scanAnimator.setDuration(3000);
    }

    public final void initView() {
        // Records a show event each time a scan view is built.
        EventTracker.trackEventDelayedWithContext("Largefile_Scanning_Show", getContext());
        LayoutInflater.from(getContext()).inflate(R.layout.view_large_file_clean_scan_ani, this);
        findViewById(R.id.layout_ani_main);
        TextView tvPercent = findViewById(R.id.percent);
        ViewGroup vgPercent = findViewById(R.id.vg_percent);
        scanningView = findViewById(R.id.iv_scanning);
        ivPhone1 = findViewById(R.id.iv_phone1);
        ivPhone2 = findViewById(R.id.iv_phone2);
        Rect rect = new Rect(0, 0, 0, 0);
        // An empty clip hides ivPhone2 until the first clip update, so only ivPhone1 shows at
        // rest.
        ivPhone2.setClipBounds(rect);
        tvInfo = findViewById(R.id.tv_info);
        tvInfo.setText(getContext().getString(R.string.Largefile_Scanning));
        tvLoading = findViewById(R.id.tv_loading);
        initAnimators();
    }

    public final void startScanAnimation() {
        scanAnimator.start();
        startClipAnimation();
    }

    public final void stopAnimations() {
        stopScanAnimation();
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        handler.removeCallbacks(dotsRunnable);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimations();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startScanAnimation();
    }
}
