/*
 * Shows a top-anchored charging prompt that cancels notification 1108 as it opens. It first runs a
 * two-second progress count from 0 to 100 while a Lottie animation plays. When the count ends, the
 * progress bar and animation give way to an image, new text and the improve button. "Later" just
 * closes the prompt; improve opens NotifySplashActivity with type 5 and closes it. The back key is
 * swallowed, so only these buttons dismiss the window.
 */
package com.cylerix.android.keepsafe.notification.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.cylerix.android.keepsafe.notification.ui.widget.MyProgressBar;
import com.honor.myclear.mysjql.R;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.util.ScreenUtils;
public class BatteryChargeNotifyActivity extends ShadowActivity {
    public View improverLaterButton;
    public View improverButton;
    public TextView chargingText;
    public MyProgressBar progressBar;
    public ImageView improverImage;
    public LottieAnimationView lottieView;

    public final void initViews() {
        improverLaterButton = findViewById(R.id.charging_improver_later);
        improverLaterButton.setOnClickListener(v -> finish());
        progressBar = findViewById(R.id.charging_improver_progressbar);
        progressBar.setProgress(0);
        improverButton = findViewById(R.id.charging_improver_improver);
        improverButton.setOnClickListener(v -> launchSplashActivity(5));
        // Initial state: the progress bar and Lottie view are visible, while the improve button
        // and image stay hidden until the animation ends.
        progressBar.setVisibility(View.VISIBLE);
        improverButton.setVisibility(View.GONE);
        improverImage = findViewById(R.id.charging_improver_image);
        improverImage.setImageResource(R.drawable.ic_guide_charging_improver_new);
        improverImage.setVisibility(View.GONE);
        lottieView = (LottieAnimationView) findViewById(R.id.charging_improver_lottie);
        lottieView.setVisibility(View.VISIBLE);
        chargingText = findViewById(R.id.charging_improver_text);
        chargingText.setText(R.string.NewPush_BatteryPush6);

        // Counts from 0 to 100 over 2000 ms. With the default accelerate-decelerate curve, the
        // value is 50 at 1000 ms.
        ValueAnimator valueAnimator = ObjectAnimator.ofInt(0, 100);
        valueAnimator.setDuration(2000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                try {
                    // The animated Integer is parsed from its string form; a parse failure is only
                    // printed.
                    progressBar.setProgress(Integer.parseInt(animation.getAnimatedValue().toString()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                progressBar.setVisibility(View.GONE);
                improverButton.setVisibility(View.VISIBLE);
                lottieView.setVisibility(View.GONE);
                // Stops the Lottie playback once its view is hidden.
                lottieView.cancelAnimation();
                improverImage.setVisibility(View.VISIBLE);
                improverImage.setImageResource(R.drawable.ic_charging_improver_image);

                try {
                    chargingText.setText(getString(R.string.NewPush730_Txt_StarCharge));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    public final void setupWindow() {
        WindowManager.LayoutParams p = this.getWindow().getAttributes();
        // Anchored at the top, with the screen width minus 18dp and a content-sized height;
        // touches outside pass to the windows behind.
        p.gravity = Gravity.TOP;
        int screenWidth = ScreenUtils.getScreenWidth();
        p.width = screenWidth - ScreenUtils.dp2px(18.0F);
        getWindow().setLayout(p.width, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setAttributes(p);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationManagerCompat notifyMgr = NotificationManagerCompat.from(this);
        // Removes the charging notification, id 1108, once this screen opens.
        notifyMgr.cancel(1108);

        // Must come before setContentView; Android throws if a feature is requested later.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 设置无标题
        setContentView(R.layout.activity_charging_improver);
        setupWindow();

        initViews();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super keeps the back key from being tracked, so the
        // press does not close the window.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 捕获返回键
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * If startActivity throws, finish is skipped and the prompt stays open. No new-task flag is
     * set, because this is started from an activity.
     */
    public final void launchSplashActivity(int type) {
        try {
            Intent intent = new Intent(this, NotifySplashActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("FROM", "battery_saver");
            intent.putExtra("come_from", "optimize");
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
