/* Stand-in for the PubNative HyBid SDK (an ad service; see adstandin.StandInAds). */
package net.pubnative.lite.sdk.views;

import android.content.Context;

import adstandin.StandInAds;
import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.models.AdSize;

public class HyBidAdView extends PNAdView {

    private AdSize adSize = AdSize.SIZE_320x50;
    private boolean autoCacheOnLoad = true;
    private boolean autoShowOnLoad = true;
    private Listener listener;
    private Integer bidPoints;
    private boolean loaded;

    public HyBidAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAutoCacheOnLoad(boolean autoCacheOnLoad) {
        this.autoCacheOnLoad = autoCacheOnLoad;
    }

    public void setAutoShowOnLoad(boolean autoShowOnLoad) {
        this.autoShowOnLoad = autoShowOnLoad;
    }

    public void load(String zoneId, Listener listener) {
        this.listener = listener;
        HyBid.serve(() -> {
            loaded = true;
            bidPoints = HyBid.bidPoints();
            if (autoShowOnLoad) {
                show();
            }
            if (this.listener != null) {
                this.listener.onAdLoaded();
            }
        }, error -> {
            if (this.listener != null) {
                this.listener.onAdLoadFailed(error);
            }
        });
    }

    public Integer getBidPoints() {
        return bidPoints;
    }

    /** Puts the loaded ad into this view; the impression counts once it shows. */
    public void show() {
        if (!loaded) {
            return;
        }
        removeAllViews();
        addView(StandInAds.bannerView(getContext(), HyBid.NETWORK, () -> {
            if (listener != null) {
                listener.onAdClick();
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
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    public void destroy() {
        removeAllViews();
        listener = null;
        loaded = false;
    }
}
