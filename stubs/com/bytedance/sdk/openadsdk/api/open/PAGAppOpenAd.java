/* Stand-in for the Pangle SDK (an ad service; see adstandin.StandInAds). */
package com.bytedance.sdk.openadsdk.api.open;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.PAGAd;

public class PAGAppOpenAd extends PAGAd {

    private PAGAppOpenAdInteractionListener interactionListener;
    private boolean shown;

    public static void loadAd(String placementId, PAGAppOpenRequest request, PAGAppOpenAdLoadListener listener) {
        serve(PAGAppOpenAd::new, listener);
    }

    public void setAdInteractionListener(PAGAppOpenAdInteractionListener listener) {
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
