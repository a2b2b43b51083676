/* Stand-in for the Unity Ads SDK (an ad service; see adstandin.StandInAds). */
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.unity3d.ads.UnityAds;

import adstandin.StandInAds;

public class BannerView extends RelativeLayout {

    private final String placementId;
    private final UnityBannerSize size;
    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
    }

    public String getPlacementId() {
        return placementId;
    }

    public UnityBannerSize getSize() {
        return size;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        StandInAds.post(() -> {
            if (listener == null) {
                return;
            }
            if (StandInAds.fills(UnityAds.NETWORK)) {
                removeAllViews();
                addView(StandInAds.bannerView(getContext(), UnityAds.NETWORK, () -> {
                    if (listener != null) {
                        listener.onBannerClick(this);
                    }
                }), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                listener.onBannerLoaded(this);
            } else {
                listener.onBannerFailedToLoad(this, new BannerErrorInfo(StandInAds.NO_FILL_MESSAGE, BannerErrorCode.NO_FILL));
            }
        });
    }

    public void destroy() {
        removeAllViews();
        listener = null;
    }

    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);

        void onBannerClick(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }
}
