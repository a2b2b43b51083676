/* Stand-in for the Pangle SDK (an ad service; see adstandin.StandInAds). */
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.PAGAd;

public class PAGInterstitialAd extends PAGAd {

    private PAGInterstitialAdInteractionListener interactionListener;
    private boolean shown;

    public static void loadAd(String placementId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        serve(PAGInterstitialAd::new, listener);
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    /** Each ad shows once. */
    public void show(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        showFullScreen(activity, interactionListener);
    }
}
