/* Stand-in for the TradPlus SDK (an ad service; see adstandin.StandInAds). */
package com.tradplus.ads.open.nativead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.LoadAdEveryLayerListener;
import com.tradplus.ads.open.TPAds;

import adstandin.StandInAds;

public class TPNative {

    private final String adUnitId;
    private final boolean autoReload;
    private NativeAdListener listener;
    private LoadAdEveryLayerListener layerListener;
    private TPAdInfo loaded;

    public TPNative(Context context, String adUnitId, boolean autoReload) {
        this.adUnitId = adUnitId;
        this.autoReload = autoReload;
        StandInAds.watch(context);
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void setAllAdLoadListener(LoadAdEveryLayerListener listener) {
        this.layerListener = listener;
    }

    public void loadAd() {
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
        }, error -> {
            if (listener != null) {
                listener.onAdLoadFailed(error);
            }
        });
    }

    public boolean isReady() {
        return loaded != null;
    }

    /** Lets the render lay the ad out, fills its views, and counts the impression once it shows. */
    public void showAd(ViewGroup container, TPNativeAdRender render, String sceneId) {
        TPAdInfo info = loaded;
        NativeAdListener l = listener;
        if (info == null || render == null) {
            return;
        }
        TPNativeAdView assets = new TPNativeAdView();
        assets.setTitle("Ad by TradPlus");
        assets.setSubTitle("A plain native ad");
        assets.setCallToAction("Open");
        render.createAdLayoutView();
        ViewGroup root = render.renderAdView(assets);
        if (root == null) {
            if (l != null) {
                l.onAdShowFailed(new TPAdError(2, "The render gave no ad view"), info);
            }
            return;
        }
        if (render.titleView != null) {
            render.titleView.setText(assets.getTitle());
        }
        if (render.subTitleView != null) {
            render.subTitleView.setText(assets.getSubTitle());
        }
        if (render.callToActionView != null) {
            render.callToActionView.setText(assets.getCallToAction());
        }
        for (View v : render.getClickViews()) {
            v.setOnClickListener(c -> {
                if (listener != null) {
                    listener.onAdClicked(info);
                }
            });
        }
        if (container != null && root.getParent() == null && root != container) {
            container.addView(root);
        }
        if (root.isAttachedToWindow()) {
            impression(info);
        } else {
            root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    impression(info);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    private void impression(TPAdInfo info) {
        if (listener != null) {
            listener.onAdImpression(info);
        }
    }

    public void onDestroy() {
        listener = null;
        layerListener = null;
        loaded = null;
    }
}
