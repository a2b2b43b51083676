/*
 * Shows the result screen after a notification cleanup. The icon and the "cleaned" label start
 * invisible, then fade in, grow and slide into place, starting half a second after setup. One
 * second after setup, a banner ad is requested through scheduleNativeAd and loadNativeAd, and its
 * container fades in from the load callback. The base activity drives the layout, view, data and
 * listener hooks. The public view fields are filled and cleared by the matching binding class, so
 * the delayed tasks recheck them before use.
 */
package com.cylerix.android.keepsafe.ui.notificationmanage;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerix.android.keepsafe.ui.base.BaseActivity;
import com.cylerix.android.keepsafe.util.ADFrom;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.utils.L;

import app.base.ui.AppContext;
import app.util3.AdDisplayer;
import app.util.ScreenUtils;

public class NotificationCleanResultActivity extends BaseActivity {

    /**
     * Set by NotificationCleanResultActivity_ViewBinding from the layout and set back to null by
     * its unbind.
     */
    public ImageView ivCleanIcon;
    public TextView tvCleanedSize;
    public FrameLayout commonNativeAdView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_clean_result;
    }

    @Override
    public void initExtras() {

    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        setStatusBarColorRes(R.color.gradient_blue_start);
        // Both views stay fully transparent until startIconAnimation fades them from 0 to 1, so
        // nothing flashes before the animation.
        ivCleanIcon.setAlpha(0);
        tvCleanedSize.setAlpha(0);
        titleBar.setBarBackgroundColor(getResources().getColor(R.color.gradient_blue_start));
        titleBar.setSubPageTitle(R.string.Notificationbarcleanup_name);
        // The icon animation is posted at 500 ms and the ad at 1000 ms, so the result appears
        // before any ad.
        startIconAnimation();
        scheduleNativeAd();
        AdDisplayer.INSTANCE.onPlacementChanged(100710071);
    }

    @Override
    public void initData() {
        // The label text is set here but stays transparent until the delayed animation runs.
        tvCleanedSize.setText(R.string.Notificationbarcleanup_cleaned);
    }

    @Override
    public void initListeners() {

    }

    /**
     * Runs loadNativeAd 1000 ms later, unless the activity is already finishing by then, so no ad
     * is requested for a closing screen.
     */
    public final void scheduleNativeAd() {
        L.d("NOTIFI showNativeAd");
        AppContext.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                loadNativeAd();
            }
        }, 1000L);
    }

    public final void loadNativeAd() {
        AdDisplayer.INSTANCE.loadBannerAd(ADFrom.CleanNotifications_CleanResult_Mix, commonNativeAdView, getLifecycle(), () -> {
            // Before touching the container, rechecks that the activity is alive and the field is
            // still bound, because this callback runs later than the request.
            if (!isActivityDestroyed() && commonNativeAdView != null) {
                commonNativeAdView.setVisibility(View.VISIBLE);
                // Fades the container from alpha 0 to 1 over 500 ms after making it visible.
                Animator animator = ObjectAnimator.ofFloat(commonNativeAdView, View.ALPHA, 0, 1);
                animator.setDuration(500);
                animator.start();
            }
            return null;
        });
    }

    /**
     * After a 500 ms delay, plays eight animators together for 500 ms. Both views reach full
     * alpha, scale 1 and their laid-out position about one second after setup.
     */
    public final void startIconAnimation() {
        AppContext.postDelayed(() -> {
            try {
                // The delayed task can run after unbind has nulled the fields, so it quits instead
                // of animating null views.
                if (ivCleanIcon == null || tvCleanedSize == null)
                    return;
                ObjectAnimator iconAnimatorAlpha = ObjectAnimator.ofFloat(ivCleanIcon, "alpha", 0.0f, 1.0f);
                ObjectAnimator trashAnimatorAlpha = ObjectAnimator.ofFloat(tvCleanedSize, "alpha", 0.0f, 1.0f);
                ObjectAnimator iconAnimatorScaleX = ObjectAnimator.ofFloat(ivCleanIcon, View.SCALE_X, 0.0f, 1.0f);
                ObjectAnimator iconAnimatorScaleY = ObjectAnimator.ofFloat(ivCleanIcon, View.SCALE_Y, 0.0f, 1.0f);
                // Moves from dp2px(200) pixels below the laid-out position back to an offset of 0;
                // the label uses the same offset.
                ObjectAnimator iconAnimatorMove = ObjectAnimator.ofFloat(ivCleanIcon, View.TRANSLATION_Y, ScreenUtils.dp2px(200), 0);
                ObjectAnimator trashAnimatorScaleX = ObjectAnimator.ofFloat(tvCleanedSize, View.SCALE_X, 0.0f, 1.0f);
                ObjectAnimator trashAnimatorScaleY = ObjectAnimator.ofFloat(tvCleanedSize, View.SCALE_Y, 0.0f, 1.0f);
                ObjectAnimator trashAnimatorMove = ObjectAnimator.ofFloat(tvCleanedSize, View.TRANSLATION_Y, ScreenUtils.dp2px(200), 0);

                AnimatorSet scanAnimatorSet = new AnimatorSet();
                scanAnimatorSet.playTogether(iconAnimatorAlpha, trashAnimatorAlpha,
                        iconAnimatorScaleX, iconAnimatorScaleY, iconAnimatorMove,
                        trashAnimatorScaleX, trashAnimatorScaleY, trashAnimatorMove);
                scanAnimatorSet.setDuration(500);
                scanAnimatorSet.start();
            } catch (Exception e) {
                // Any failure while building or starting the animators is printed and swallowed,
                // so the screen stays open without the animation.
                e.printStackTrace();
            }
        }, 500L);
    }

}
