/* Stand-in for the Pangle SDK (an ad service; see adstandin.StandInAds). */
package com.bytedance.sdk.openadsdk.api.banner;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.api.PAGAd;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import adstandin.StandInAds;

public class PAGBannerAd extends PAGAd {

    private final FrameLayout bannerView;
    private PAGBannerAdInteractionListener interactionListener;

    private PAGBannerAd() {
        bannerView = new FrameLayout(PAGSdk.context());
        bannerView.addView(StandInAds.bannerView(PAGSdk.context(), NETWORK, () -> {
            if (interactionListener != null) {
                interactionListener.onAdClicked();
            }
        }));
        bannerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (interactionListener != null) {
                    interactionListener.onAdShowed();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public static void loadAd(String placementId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        if (PAGSdk.context() == null) {
            StandInAds.post(() -> listener.onError(4001, "The SDK is not initialized"));
            return;
        }
        serve(PAGBannerAd::new, listener);
    }

    public void setAdInteractionListener(PAGBannerAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public View getBannerView() {
        return bannerView;
    }

    public void destroy() {
        bannerView.removeAllViews();
        interactionListener = null;
    }
}
