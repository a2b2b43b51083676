/* Stand-in for the TradPlus SDK (an ad service; see adstandin.StandInAds). */
package com.tradplus.ads.open.interstitial;

import android.app.Activity;
import android.content.Context;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.LoadAdEveryLayerListener;
import com.tradplus.ads.open.TPAds;
import com.tradplus.ads.open.TradPlusSdk;

import adstandin.StandInAds;

public class TPInterstitial {

    private final String adUnitId;
    private final boolean autoReload;
    private InterstitialAdListener listener;
    private LoadAdEveryLayerListener layerListener;
    private TPAdInfo loaded;

    public TPInterstitial(Context context, String adUnitId, boolean autoReload) {
        this.adUnitId = adUnitId;
        this.autoReload = autoReload;
        StandInAds.watch(context);
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void setAllAdLoadListener(LoadAdEveryLayerListener listener) {
        this.layerListener = listener;
    }

    public void loadAd() {
        TPAds.load(adUnitId, layerListener, info -> {
            loaded = info;
            if (listener != null) {
                listener.onAdLoaded(info);
            }
        }, error -> {
            if (listener != null) {
                listener.onAdFailed(error);
            }
        });
    }

    public boolean isReady() {
        return loaded != null;
    }

    public void showAd(Activity activity, String sceneId) {
        TPAdInfo info = loaded;
        InterstitialAdListener l = listener;
        if (info == null || l == null) {
            return;
        }
        loaded = null;
        boolean shown = StandInAds.showFullScreen(activity, TradPlusSdk.NETWORK, () -> {
            l.onAdImpression(info);
            l.onAdVideoStart(info);
            l.onAdVideoEnd(info);
        }, () -> l.onAdClicked(info), () -> l.onAdClosed(info));
        if (!shown) {
            StandInAds.post(() -> l.onAdVideoError(info, new TPAdError(1, "No activity to show on")));
        }
    }

    public void onDestroy() {
        listener = null;
        layerListener = null;
        loaded = null;
    }
}
