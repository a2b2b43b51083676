/* Stand-in for Meta Audience Network (an ad service; see adstandin.StandInAds). */
package com.facebook.ads;

import android.content.Context;

import adstandin.StandInAds;

public class InterstitialAd implements Ad {

    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        AudienceNetworkAds.serve(context, () -> {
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

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows the ad over the activity in front, as the network's own ad screen does. */
    public boolean show() {
        InterstitialAdListener l = listener;
        if (!loaded || l == null) {
            return false;
        }
        loaded = false;
        boolean shown = StandInAds.showFullScreen(null, AudienceNetworkAds.NETWORK, () -> {
            l.onInterstitialDisplayed(this);
            l.onLoggingImpression(this);
        }, () -> l.onAdClicked(this), () -> l.onInterstitialDismissed(this));
        if (!shown) {
            StandInAds.post(() -> l.onError(this, AdError.SHOW_CALLED_BEFORE_LOAD_ERROR));
        }
        return shown;
    }

    @Override
    public void destroy() {
        listener = null;
        loaded = false;
    }

    public static class InterstitialLoadAdConfig {
        final String bid;
        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(String bid, InterstitialAdListener listener) {
            this.bid = bid;
            this.listener = listener;
        }
    }

    public static class InterstitialAdLoadConfigBuilder {
        private String bid;
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withBid(String bid) {
            this.bid = bid;
            return this;
        }

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(bid, listener);
        }
    }
}
