/* Stand-in for the myTarget SDK (an ad service; see adstandin.StandInAds). */
package com.my.target.nativeads;

import android.content.Context;
import android.view.View;

import com.my.target.common.MyTargetManager;
import com.my.target.nativeads.banners.NativePromoBanner;

import adstandin.StandInAds;

public class NativeAd {

    public interface NativeAdListener {
        void onLoad(NativePromoBanner banner, NativeAd ad);

        void onNoAd(String reason, NativeAd ad);

        void onClick(NativeAd ad);

        void onShow(NativeAd ad);

        void onVideoPlay(NativeAd ad);

        void onVideoPause(NativeAd ad);

        void onVideoComplete(NativeAd ad);
    }

    private final int slotId;
    private NativeAdListener listener;
    private int cachePolicy;
    private NativePromoBanner banner;

    public NativeAd(int slotId, Context context) {
        this.slotId = slotId;
        StandInAds.watch(context);
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void setCachePolicy(int cachePolicy) {
        this.cachePolicy = cachePolicy;
    }

    public void load() {
        StandInAds.post(() -> {
            if (listener == null) {
                return;
            }
            if (StandInAds.fills(MyTargetManager.NETWORK)) {
                banner = new NativePromoBanner();
                listener.onLoad(banner, this);
            } else {
                listener.onNoAd(StandInAds.NO_FILL_MESSAGE, this);
            }
        });
    }

    public void loadFromBid(String bidId) {
        load();
    }

    public NativePromoBanner getBanner() {
        return banner;
    }

    /** Taps on the view count as clicks; the ad counts as shown once the view shows. */
    public void registerView(View view) {
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this);
            }
        });
        if (view.isAttachedToWindow()) {
            shown();
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                shown();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private void shown() {
        if (listener != null) {
            listener.onShow(this);
        }
    }

    public void unregisterView() {
    }
}
