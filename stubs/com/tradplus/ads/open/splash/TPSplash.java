/* Stand-in for the TradPlus SDK (an ad service; see adstandin.StandInAds). */
package com.tradplus.ads.open.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.LoadAdEveryLayerListener;
import com.tradplus.ads.open.TPAds;
import com.tradplus.ads.open.TradPlusSdk;

import adstandin.StandInAds;

/** A splash ad shown in the app's own container; it closes by itself after its count-down. */
public class TPSplash {

    private static final long SHOW_MILLIS = 3000L;

    private final Context context;
    private final String adUnitId;
    private SplashAdListener listener;
    private LoadAdEveryLayerListener layerListener;
    private TPAdInfo loaded;
    private ViewGroup container;
    private View adView;

    public TPSplash(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
        StandInAds.watch(context);
    }

    public void setAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void setAllAdLoadListener(LoadAdEveryLayerListener listener) {
        this.layerListener = listener;
    }

    /** Loads the ad; a container given here gets it shown as soon as it loads. */
    public void loadAd(ViewGroup adContainer) {
        TPAds.load(adUnitId, layerListener, info -> {
            loaded = info;
            if (listener != null) {
                listener.onAdLoaded(info, new TPBaseAd() {
                    @Override
                    public Object getNetworkObj() {
                        return info;
                    }
                });
            }
            if (adContainer != null) {
                showAd(adContainer);
            }
        }, error -> {
            if (listener != null) {
                listener.onAdLoadFailed(error);
            }
        });
    }

    public boolean isReady() {
        return loaded != null;
    }

    public void showAd(ViewGroup adContainer) {
        TPAdInfo info = loaded;
        if (info == null || adContainer == null) {
            return;
        }
        loaded = null;
        container = adContainer;
        adView = StandInAds.bannerView(adContainer.getContext(), TradPlusSdk.NETWORK, () -> {
            if (listener != null) {
                listener.onAdClicked(info);
            }
        });
        adContainer.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onAdImpression(info);
        }
        adContainer.postDelayed(() -> {
            if (adView != null) {
                container.removeView(adView);
                adView = null;
                if (listener != null) {
                    listener.onAdClosed(info);
                }
            }
        }, SHOW_MILLIS);
    }

    public void onDestroy() {
        if (container != null && adView != null) {
            container.removeView(adView);
        }
        adView = null;
        listener = null;
        layerListener = null;
        loaded = null;
    }
}
