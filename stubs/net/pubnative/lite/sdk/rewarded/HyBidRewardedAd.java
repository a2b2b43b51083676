/* Stand-in for the PubNative HyBid SDK (an ad service; see adstandin.StandInAds). */
package net.pubnative.lite.sdk.rewarded;

import android.content.Context;

import adstandin.StandInAds;
import net.pubnative.lite.sdk.HyBid;

public class HyBidRewardedAd {

    private final String zoneId;
    private Listener listener;
    private boolean autoCacheOnLoad = true;
    private boolean ready;
    private Integer bidPoints;

    public HyBidRewardedAd(Context context, String zoneId, Listener listener) {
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
                listener.onRewardedLoaded();
            }
        }, error -> {
            if (listener != null) {
                listener.onRewardedLoadFailed(error);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public Integer getBidPoints() {
        return bidPoints;
    }

    /** Shows the ad over the activity in front; the reward is earned once it shows. */
    public boolean show() {
        Listener l = listener;
        if (!ready || l == null) {
            return false;
        }
        ready = false;
        return StandInAds.showFullScreen(null, HyBid.NETWORK, () -> {
            l.onRewardedOpened();
            l.onReward();
        }, l::onRewardedClick, l::onRewardedClosed);
    }

    public void destroy() {
        listener = null;
        ready = false;
    }

    public interface Listener {
        void onRewardedLoaded();

        void onRewardedLoadFailed(Throwable error);

        void onRewardedOpened();

        void onRewardedClosed();

        void onRewardedClick();

        void onReward();
    }
}
