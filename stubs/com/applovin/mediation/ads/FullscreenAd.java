/* Stand-in for the AppLovin MAX SDK (an ad service; see adstandin.StandInAds). */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

import adstandin.StandInAds;

/** What the full-screen formats share: load one ad, show it over an activity, report its revenue. */
abstract class FullscreenAd {

    final String adUnitId;
    final MaxAdFormat format;
    final Activity activity;
    final Map<String, String> extraParameters = new HashMap<>();
    MaxAdListener listener;
    MaxAdRevenueListener revenueListener;
    MaxAd loadedAd;

    FullscreenAd(String adUnitId, MaxAdFormat format, Context context) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.activity = context instanceof Activity ? (Activity) context : null;
        StandInAds.watch(context);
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
                loadedAd = new MaxAd(adUnitId, format, StandInAds.price(AppLovinSdk.NETWORK) / 1000.0, null);
                listener.onAdLoaded(loadedAd);
            } else {
                listener.onAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL, StandInAds.NO_FILL_MESSAGE));
            }
        });
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    public void showAd() {
        MaxAd ad = loadedAd;
        MaxAdListener l = listener;
        if (ad == null || l == null) {
            if (l != null) {
                StandInAds.post(() -> l.onAdDisplayFailed(ad, new MaxError(MaxError.AD_NOT_READY, "Ad not ready")));
            }
            return;
        }
        loadedAd = null;
        Activity host = activity != null && !activity.isFinishing() ? activity : null;
        boolean shown = StandInAds.showFullScreen(host, AppLovinSdk.NETWORK, () -> {
            l.onAdDisplayed(ad);
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
            onShown(ad);
        }, () -> l.onAdClicked(ad), () -> l.onAdHidden(ad));
        if (!shown) {
            StandInAds.post(() -> l.onAdDisplayFailed(ad, new MaxError(MaxError.AD_NOT_READY, "No activity to show on")));
        }
    }

    void onShown(MaxAd ad) {
    }

    public void destroy() {
        listener = null;
        revenueListener = null;
        loadedAd = null;
    }
}
