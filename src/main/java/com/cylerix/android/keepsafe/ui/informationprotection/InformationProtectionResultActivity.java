/*
 * Drives the result screen shown after the information protection flow. It writes a fixed
 * "cleaned" message, fades and slides in the icon and message, reveals a native ad container and
 * fills a recommendation list. The view fields are filled by
 * InformationProtectionResultActivity_ViewBinding before setupViews runs. setupViews hides the
 * icon and message, then schedules three delayed steps on AppContext: the entrance animation at
 * 500 ms, the ad reveal at 1000 ms and the recommendations at 1500 ms. Each step starts about when
 * the previous 500 ms animation ends.
 */
package com.cylerix.android.keepsafe.ui.informationprotection;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerix.android.keepsafe.ui.base.BaseActivity;
import com.cylerix.android.keepsafe.widget.ResultRecommendView;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.utils.L;

import app.base.ui.AppContext;
import app.util.ScreenUtils;
import app.util3.AdDisplayer;

public class InformationProtectionResultActivity extends BaseActivity {
    public ImageView ivCleanIcon;
    public TextView tvCleanedSize;
    public FrameLayout commonNativeAdView;
    public ResultRecommendView resultRecommendView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_clean_result;
    }

    @Override
    public void initExtras() {

    }

    @Override
    public void initData() {
        // Shows a fixed string resource; no size is computed here.
        tvCleanedSize.setText(R.string.Notificationbarcleanup_cleaned);
    }

    @Override
    public void initListeners() {

    }

    /**
     * True when AdDisplayer allows an ad for this screen's placement id, which is the same id
     * reported in setupViews; the result is passed on to the recommendation view.
     */
    public final boolean isFeatureEnabled() {
        return AdDisplayer.INSTANCE.canShowAd(100710071);
    }

    public final void showRecommend() {
        // Runs 1500 ms later, after the entrance animation (500 to 1000 ms) and the ad fade (1000
        // to 1500 ms) have had time to finish.
        AppContext.postDelayed(() -> {
            // unbind clears this field, so the delayed task can find it null once the screen is
            // gone.
            if (resultRecommendView != null) {
                resultRecommendView.populate(ResultRecommendView.PageFrom.INFORMATION_PROTECTION, 19, isFeatureEnabled(), false);
            }
        }, 1500);
    }


    @Override
    public void setupViews(Bundle savedInstanceState) {
        setStatusBarColorRes(R.color.gradient_blue_start);
        // Both views start fully transparent so nothing shows during the 500 ms before
        // playEntranceAnimation fades them in.
        ivCleanIcon.setAlpha(0f);
        tvCleanedSize.setAlpha(0f);
        titleBar.setBarBackgroundColor(getResources().getColor(R.color.gradient_blue_start));
        titleBar.setSubPageTitle(R.string.InformationProtection_Title);
        playEntranceAnimation();
        showNativeAd();
        showRecommend();
        AdDisplayer.INSTANCE.onPlacementChanged(100710071);
    }

    public Object nativeAd = null;

    public final void showNativeAd() {
        L.d("NOTIFI showNativeAd");
        AppContext.postDelayed(() -> {
            // Skips the reveal if the activity began finishing during the one-second wait.
            if (isFinishing()) {
                return;

            }
            showAdView();
        }, 1000);
    }

    public final void showAdView() {
        // The container is revealed only when nativeAd holds an object; otherwise it keeps the
        // visibility set by the layout.
        if (nativeAd != null) {
            commonNativeAdView.setVisibility(View.VISIBLE);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(commonNativeAdView, View.ALPHA, 0f, 1f);
            alpha.setDuration(500);
            alpha.start();
        }
    }


    public final void playEntranceAnimation() {
        AppContext.postDelayed(() -> {
            try {
                // unbind may already have cleared these fields by the time this delayed task runs.
                if (ivCleanIcon == null || tvCleanedSize == null) return;

                ObjectAnimator alpha1 = ObjectAnimator.ofFloat(ivCleanIcon, "alpha", 0f, 1.0f);
                ObjectAnimator alpha2 = ObjectAnimator.ofFloat(tvCleanedSize, "alpha", 0f, 1.0f);
                ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(ivCleanIcon, View.SCALE_X, 0f, 1.0f);
                ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(ivCleanIcon, View.SCALE_Y, 0f, 1.0f);
                // Starts 200 dp (converted to pixels) below the resting position and slides up to
                // 0.
                ObjectAnimator transX1 = ObjectAnimator.ofFloat(ivCleanIcon, View.TRANSLATION_Y, ScreenUtils.dpToPx(200f), 0);
                ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(tvCleanedSize, View.SCALE_X, 0f, 1.0f);
                ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(tvCleanedSize, View.SCALE_Y, 0f, 1.0f);
                ObjectAnimator transX2 = ObjectAnimator.ofFloat(tvCleanedSize, View.TRANSLATION_Y, ScreenUtils.dpToPx(200f), 0);

                AnimatorSet animatorSet = new AnimatorSet();
                // All eight animators run in parallel, and setDuration on the set gives each of
                // them 500 ms.
                animatorSet.playTogether(alpha1, alpha2, scaleX1, scaleY1, transX1, scaleX2, scaleY2, transX2);
                animatorSet.setDuration(500);
                animatorSet.start();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }, 500);
    }
}
