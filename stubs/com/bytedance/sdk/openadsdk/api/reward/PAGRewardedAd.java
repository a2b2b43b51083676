/* Stand-in for the Pangle SDK (an ad service; see adstandin.StandInAds). */
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.PAGAd;
import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener;

public class PAGRewardedAd extends PAGAd {

    private PAGRewardedAdInteractionListener interactionListener;
    private boolean shown;

    public static void loadAd(String placementId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        serve(PAGRewardedAd::new, listener);
    }

    public void setAdInteractionListener(PAGRewardedAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    /** Each ad shows once; the reward is earned once it shows. */
    public void show(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        PAGRewardedAdInteractionListener l = interactionListener;
        showFullScreen(activity, l == null ? null : new PAGAdInteractionListener() {
            @Override
            public void onAdShowed() {
                l.onAdShowed();
                l.onUserEarnedReward(new PAGRewardItem(1, "reward"));
            }

            @Override
            public void onAdClicked() {
                l.onAdClicked();
            }

            @Override
            public void onAdDismissed() {
                l.onAdDismissed();
            }
        });
    }
}
