/* Stand-in for the myTarget SDK (an ad service; see adstandin.StandInAds). */
package com.my.target.ads;

import android.content.Context;

import com.my.target.common.MyTargetManager;

import adstandin.StandInAds;

public class InterstitialAd {

    public interface InterstitialAdListener {
        void onLoad(InterstitialAd ad);

        void onNoAd(String reason, InterstitialAd ad);

        void onClick(InterstitialAd ad);

        void onDismiss(InterstitialAd ad);

        void onVideoCompleted(InterstitialAd ad);

        void onDisplay(InterstitialAd ad);
    }

    private final int slotId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(int slotId, Context context) {
        this.slotId = slotId;
        StandInAds.watch(context);
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        StandInAds.post(() -> {
            if (listener == null) {
                return;
            }
            if (StandInAds.fills(MyTargetManager.NETWORK)) {
                loaded = true;
                listener.onLoad(this);
            } else {
                listener.onNoAd(StandInAds.NO_FILL_MESSAGE, this);
            }
        });
    }

    public void loadFromBid(String bidId) {
        load();
    }

    /** Shows the ad over the activity in front. */
    public void show() {
        InterstitialAdListener l = listener;
        if (!loaded || l == null) {
            return;
        }
        loaded = false;
        StandInAds.showFullScreen(null, MyTargetManager.NETWORK, () -> {
            l.onDisplay(this);
            l.onVideoCompleted(this);
        }, () -> l.onClick(this), () -> l.onDismiss(this));
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }
}
