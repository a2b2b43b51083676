/* Stand-in for the Pangle SDK (an ad service; see adstandin.StandInAds). */
package com.bytedance.sdk.openadsdk.api;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import adstandin.StandInAds;

/** What every Pangle format shares: its price in the extra info, and the bid result notices. */
public abstract class PAGAd {

    public static final String NETWORK = "pangle";
    public static final int NO_FILL_CODE = 20001;

    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private String notice;

    protected PAGAd() {
        mediaExtraInfo.put("price", StandInAds.price(NETWORK));
    }

    /** Serves one ad of the format on the main thread. */
    protected static <T extends PAGAd> void serve(Supplier<T> ad, PAGLoadListener<T> listener) {
        StandInAds.post(() -> {
            if (StandInAds.fills(NETWORK)) {
                listener.onAdLoaded(ad.get());
            } else {
                listener.onError(NO_FILL_CODE, StandInAds.NO_FILL_MESSAGE);
            }
        });
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public void win(Double auctionPrice) {
        notice = "win:" + auctionPrice;
    }

    public void loss(Double auctionPrice, String lossReason, String winBidder) {
        notice = "loss:" + lossReason + ":" + winBidder;
    }

    /** The last bid notice: "win:PRICE", "loss:REASON:WINNER", or null. */
    public String getNotice() {
        return notice;
    }

    /** Shows a full-screen ad over the activity and reports it to the listener. */
    protected static void showFullScreen(android.app.Activity activity, PAGAdInteractionListener listener) {
        PAGAdInteractionListener l = listener != null ? listener : new PAGAdInteractionListener() {
            @Override
            public void onAdShowed() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdDismissed() {
            }
        };
        StandInAds.showFullScreen(activity, NETWORK, l::onAdShowed, l::onAdClicked, l::onAdDismissed);
    }
}
