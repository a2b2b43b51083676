/* Stand-in for Meta Audience Network (an ad service; see adstandin.StandInAds). */
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import adstandin.StandInAds;

public class AdView extends RelativeLayout implements Ad {

    private final String placementId;
    private final AdSize adSize;
    private AdListener listener;
    private boolean loaded;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void loadAd(AdViewLoadConfig config) {
        listener = config.listener;
        AudienceNetworkAds.serve(getContext(), () -> {
            removeAllViews();
            addView(StandInAds.bannerView(getContext(), AudienceNetworkAds.NETWORK, () -> {
                if (listener != null) {
                    listener.onAdClicked(this);
                }
            }), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        }, error -> {
            if (listener != null) {
                listener.onError(this, error);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && listener != null) {
            listener.onLoggingImpression(this);
        }
    }

    @Override
    public void destroy() {
        removeAllViews();
        listener = null;
        loaded = false;
    }

    public static class AdViewLoadConfig {
        final String bid;
        final AdListener listener;

        AdViewLoadConfig(String bid, AdListener listener) {
            this.bid = bid;
            this.listener = listener;
        }
    }

    public static class AdViewLoadConfigBuilder {
        private String bid;
        private AdListener listener;

        public AdViewLoadConfigBuilder withBid(String bid) {
            this.bid = bid;
            return this;
        }

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(bid, listener);
        }
    }
}
