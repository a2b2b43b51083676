/* Stand-in for the AppLovin MAX SDK (an ad service; see adstandin.StandInAds). */
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

import adstandin.StandInAds;

public class MaxAdView extends FrameLayout {

    private final String adUnitId;
    private final MaxAdFormat adFormat;
    private final Map<String, String> extraParameters = new HashMap<>();
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd ad;
    private boolean autoRefresh = true;

    public MaxAdView(String adUnitId, MaxAdFormat adFormat, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        this.adFormat = adFormat;
        StandInAds.watch(context);
    }

    public MaxAdFormat getAdFormat() {
        return adFormat;
    }

    public void setListener(MaxAdViewAdListener listener) {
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
                MaxAd loaded = new MaxAd(adUnitId, adFormat, StandInAds.price(AppLovinSdk.NETWORK) / 1000.0, null);
                ad = loaded;
                removeAllViews();
                addView(StandInAds.bannerView(getContext(), AppLovinSdk.NETWORK, () -> {
                    if (listener != null) {
                        listener.onAdClicked(loaded);
                    }
                }));
                listener.onAdLoaded(loaded);
                if (isAttachedToWindow()) {
                    displayed();
                }
            } else {
                listener.onAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL, StandInAds.NO_FILL_MESSAGE));
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        displayed();
    }

    private void displayed() {
        if (ad != null && listener != null) {
            listener.onAdDisplayed(ad);
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
        }
    }

    public void startAutoRefresh() {
        autoRefresh = true;
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }

    public void destroy() {
        removeAllViews();
        listener = null;
        revenueListener = null;
        ad = null;
    }
}
