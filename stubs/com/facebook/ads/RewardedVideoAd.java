/* Stand-in for Meta Audience Network (an ad service; see adstandin.StandInAds). */
package com.facebook.ads;

import android.content.Context;

import adstandin.StandInAds;

public class RewardedVideoAd implements Ad {

    private final Context context;
    private final String placementId;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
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

    /** Shows the ad over the activity in front; the video counts as watched when it shows. */
    public boolean show() {
        RewardedVideoAdListener l = listener;
        if (!loaded || l == null) {
            return false;
        }
        loaded = false;
        boolean shown = StandInAds.showFullScreen(null, AudienceNetworkAds.NETWORK, () -> {
            l.onLoggingImpression(this);
            l.onRewardedVideoCompleted();
            if (l instanceof S2SRewardedVideoAdListener) {
                ((S2SRewardedVideoAdListener) l).onRewardServerSuccess();
            }
        }, () -> l.onAdClicked(this), l::onRewardedVideoClosed);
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

    public static class RewardedVideoLoadAdConfig {
        final String bid;
        final RewardedVideoAdListener listener;

        RewardedVideoLoadAdConfig(String bid, RewardedVideoAdListener listener) {
            this.bid = bid;
            this.listener = listener;
        }
    }

    public static class RewardedVideoAdLoadConfigBuilder {
        private String bid;
        private RewardedVideoAdListener listener;
        private boolean failOnCacheFailure;

        public RewardedVideoAdLoadConfigBuilder withBid(String bid) {
            this.bid = bid;
            return this;
        }

        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
            return this;
        }

        public RewardedVideoAdLoadConfigBuilder withFailOnCacheFailureEnabled(boolean enabled) {
            this.failOnCacheFailure = enabled;
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return new RewardedVideoLoadAdConfig(bid, listener);
        }
    }
}
