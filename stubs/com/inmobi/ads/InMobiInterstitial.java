/* Stand-in for the InMobi SDK (an ad service; see adstandin.StandInAds). */
package com.inmobi.ads;

import android.content.Context;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.HashMap;
import java.util.Map;

import adstandin.StandInAds;

public class InMobiInterstitial {

    private final Context context;
    private final long placementId;
    private InterstitialAdEventListener listener;
    private AdMetaInfo fetched;
    private boolean ready;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void load() {
        InMobiAds.fetch(context, placementId, info -> {
            fetched = info;
            if (listener != null) {
                listener.onAdFetchSuccessful(this, info);
            }
            loadFetched();
        }, status -> {
            if (listener != null) {
                listener.onAdLoadFailed(this, status);
            }
        });
    }

    private void loadFetched() {
        if (fetched == null) {
            if (listener != null) {
                listener.onAdLoadFailed(this, new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.AD_NO_LONGER_AVAILABLE));
            }
            return;
        }
        ready = true;
        if (listener != null) {
            listener.onAdLoadSucceeded(this, fetched);
        }
    }

    public PreloadManager getPreloadManager() {
        return new PreloadManager() {
            @Override
            public void preload() {
                InMobiAds.fetch(context, placementId, info -> {
                    fetched = info;
                    if (listener != null) {
                        listener.onAdFetchSuccessful(InMobiInterstitial.this, info);
                    }
                }, status -> {
                    if (listener != null) {
                        listener.onAdFetchFailed(InMobiInterstitial.this, status);
                    }
                });
            }

            @Override
            public void load() {
                StandInAds.post(InMobiInterstitial.this::loadFetched);
            }
        };
    }

    public boolean isReady() {
        return ready;
    }

    /** Shows the ad over the activity in front; a rewarded placement unlocks its reward once shown. */
    public void show() {
        InterstitialAdEventListener l = listener;
        AdMetaInfo info = fetched;
        if (!ready || l == null) {
            if (l != null) {
                StandInAds.post(() -> l.onAdDisplayFailed(this));
            }
            return;
        }
        ready = false;
        l.onAdWillDisplay(this);
        boolean shown = StandInAds.showFullScreen(null, InMobiAds.NETWORK, () -> {
            l.onAdDisplayed(this, info);
            Map<Object, Object> rewards = new HashMap<>();
            rewards.put("reward", 1);
            l.onRewardsUnlocked(this, rewards);
        }, () -> l.onAdClicked(this, new HashMap<>()), () -> l.onAdDismissed(this));
        if (!shown) {
            StandInAds.post(() -> l.onAdDisplayFailed(this));
        }
    }
}
