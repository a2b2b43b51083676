/* Stand-in for the PubNative HyBid SDK (an ad service; see adstandin.StandInAds). */
package net.pubnative.lite.sdk.interstitial;

import android.content.Context;

import adstandin.StandInAds;
import net.pubnative.lite.sdk.HyBid;

public class HyBidInterstitialAd {

    private final String zoneId;
    private Listener listener;
    private boolean autoCacheOnLoad = true;
    private boolean ready;
    private Integer bidPoints;

    public HyBidInterstitialAd(Context context, String zoneId, Listener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
        StandInAds.watch(context);
    }

    public void setAutoCacheOnLoad(boolean autoCacheOnLoad) {
        this.autoCacheOnLoad = autoCacheOnLoad;
    }

    public void load() {
        HyBid.serve(() -> {
            ready = true;
            bidPoints = HyBid.bidPoints();
            if (listener != null) {
                listener.onInterstitialLoaded();
            }
        }, error -> {
            if (listener != null) {
                listener.onInterstitialLoadFailed(error);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public Integer getBidPoints() {
        return bidPoints;
    }

    /** Shows the ad over the activity in front. */
    public boolean show() {
        Listener l = listener;
        if (!ready || l == null) {
            return false;
        }
        ready = false;
        return StandInAds.showFullScreen(null, HyBid.NETWORK, l::onInterstitialImpression, l::onInterstitialClick,
                l::onInterstitialDismissed);
    }

    public void destroy() {
        listener = null;
        ready = false;
    }

    public interface Listener {
        void onInterstitialLoaded();

        void onInterstitialLoadFailed(Throwable error);

        void onInterstitialImpression();

        void onInterstitialDismissed();

        void onInterstitialClick();
    }
}
