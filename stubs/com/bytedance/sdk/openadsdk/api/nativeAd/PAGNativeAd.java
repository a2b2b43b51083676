/* Stand-in for the Pangle SDK (an ad service; see adstandin.StandInAds). */
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.PAGAd;

import java.util.List;

public class PAGNativeAd extends PAGAd {

    private final PAGNativeAdData data = new PAGNativeAdData();

    public static void loadAd(String placementId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        serve(PAGNativeAd::new, listener);
    }

    public PAGNativeAdData getNativeAdData() {
        return data;
    }

    /** Taps on the click and creative views count as clicks; the ad counts as shown once the container shows. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           View dislikeView, PAGNativeAdInteractionListener listener) {
        for (List<View> views : java.util.Arrays.asList(clickViews, creativeViews)) {
            if (views == null) {
                continue;
            }
            for (View v : views) {
                if (v != null) {
                    v.setOnClickListener(c -> listener.onAdClicked());
                }
            }
        }
        if (dislikeView != null) {
            dislikeView.setOnClickListener(c -> listener.onAdDismissed());
        }
        if (container.isAttachedToWindow()) {
            listener.onAdShowed();
            return;
        }
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                listener.onAdShowed();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
