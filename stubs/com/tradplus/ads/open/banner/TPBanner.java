/* Stand-in for the TradPlus SDK (an ad service; see adstandin.StandInAds). */
package com.tradplus.ads.open.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.LoadAdEveryLayerListener;
import com.tradplus.ads.open.TPAds;
import com.tradplus.ads.open.TradPlusSdk;

import java.util.HashMap;
import java.util.Map;

import adstandin.StandInAds;

public class TPBanner extends FrameLayout {

    private final Map<String, Object> customParams = new HashMap<>();
    private BannerAdListener listener;
    private LoadAdEveryLayerListener layerListener;
    private boolean autoShow = true;
    private TPAdInfo loaded;

    public TPBanner(Context context) {
        super(context);
    }

    public void setCustomParams(Map<String, Object> params) {
        customParams.clear();
        if (params != null) {
            customParams.putAll(params);
        }
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void setAllAdLoadListener(LoadAdEveryLayerListener listener) {
        this.layerListener = listener;
    }

    public void closeAutoShow() {
        autoShow = false;
    }

    public void loadAd(String adUnitId) {
        TPAds.load(adUnitId, layerListener, info -> {
            loaded = info;
            if (listener != null) {
                listener.onAdLoaded(info);
            }
            if (autoShow) {
                showAd();
            }
        }, error -> {
            if (listener != null) {
                listener.onAdLoadFailed(error);
            }
        });
    }

    /** Puts the loaded ad into this view; the impression counts once it shows. */
    public void showAd() {
        TPAdInfo info = loaded;
        if (info == null) {
            return;
        }
        removeAllViews();
        addView(StandInAds.bannerView(getContext(), TradPlusSdk.NETWORK, () -> {
            if (listener != null) {
                listener.onAdClicked(info);
            }
        }));
        if (isAttachedToWindow()) {
            impression();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() > 0) {
            impression();
        }
    }

    private void impression() {
        if (listener != null && loaded != null) {
            listener.onAdImpression(loaded);
        }
    }

    public void onDestroy() {
        removeAllViews();
        listener = null;
        layerListener = null;
        loaded = null;
    }
}
