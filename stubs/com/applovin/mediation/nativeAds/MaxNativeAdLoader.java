/* Stand-in for the AppLovin MAX SDK (an ad service; see adstandin.StandInAds). */
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

import adstandin.StandInAds;

public class MaxNativeAdLoader {

    private final String adUnitId;
    private final Map<String, String> extraParameters = new HashMap<>();
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        StandInAds.watch(context);
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public void loadAd() {
        StandInAds.post(() -> {
            if (listener == null) {
                return;
            }
            if (StandInAds.fills(AppLovinSdk.NETWORK)) {
                listener.onNativeAdLoaded(null, new MaxAd(adUnitId, MaxAdFormat.NATIVE,
                        StandInAds.price(AppLovinSdk.NETWORK) / 1000.0, new MaxNativeAd()));
            } else {
                listener.onNativeAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL, StandInAds.NO_FILL_MESSAGE));
            }
        });
    }

    /** Fills the view from the ad; the impression (and its revenue) counts from here. */
    public boolean render(MaxNativeAdView view, MaxAd ad) {
        if (view == null || ad == null || ad.getNativeAd() == null) {
            return false;
        }
        view.fill(ad.getNativeAd(), () -> {
            if (listener != null) {
                listener.onNativeAdClicked(ad);
            }
        });
        if (revenueListener != null) {
            MaxAdRevenueListener l = revenueListener;
            StandInAds.post(() -> l.onAdRevenuePaid(ad));
        }
        return true;
    }

    public void destroy(MaxAd ad) {
    }

    public void destroy() {
        listener = null;
        revenueListener = null;
    }
}
