/* Stand-in for the Chartboost Helium SDK (an ad service; see adstandin.StandInAds). */
package com.chartboost.heliumsdk.ad;

import android.content.Context;
import android.widget.FrameLayout;

import com.chartboost.heliumsdk.HeliumSdk;

import java.util.HashMap;

import adstandin.StandInAds;

public class HeliumBannerAd extends FrameLayout {

    public enum Size {
        STANDARD(320, 50), MEDIUM(300, 250), LEADERBOARD(728, 90);

        private final int width;
        private final int height;

        Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    private final String placementName;
    private final Size size;
    private HeliumBannerAdListener listener;
    private boolean loaded;

    public HeliumBannerAd(Context context, String placementName, Size size, HeliumBannerAdListener listener) {
        super(context);
        this.placementName = placementName;
        this.size = size;
        this.listener = listener;
    }

    public Size getSize() {
        return size;
    }

    public String load() {
        String loadId = StandInAds.token(HeliumSdk.NETWORK);
        StandInAds.post(() -> {
            if (listener == null) {
                return;
            }
            if (!HeliumSdk.isStarted()) {
                listener.didCache(placementName, new HeliumAdError("Helium SDK has not been started", 1));
            } else if (StandInAds.fills(HeliumSdk.NETWORK)) {
                HashMap<String, String> bid = new HashMap<>();
                bid.put("price", String.valueOf(StandInAds.price(HeliumSdk.NETWORK)));
                bid.put("auction-id", loadId);
                listener.didReceiveWinningBid(placementName, bid);
                loaded = true;
                listener.didCache(placementName, null);
            } else {
                listener.didCache(placementName, new HeliumAdError(StandInAds.NO_FILL_MESSAGE, HeliumAdError.NO_FILL));
            }
        });
        return loadId;
    }

    public boolean readyToShow() {
        return loaded;
    }

    public boolean clearLoaded() {
        boolean was = loaded;
        loaded = false;
        return was;
    }

    /** Puts the cached ad into this view. */
    public void show() {
        if (listener == null) {
            return;
        }
        if (!loaded) {
            HeliumBannerAdListener l = listener;
            StandInAds.post(() -> l.didShow(placementName, new HeliumAdError("No ad found", HeliumAdError.NO_AD_FOUND)));
            return;
        }
        removeAllViews();
        addView(StandInAds.bannerView(getContext(), HeliumSdk.NETWORK, null));
        listener.didShow(placementName, null);
    }

    public void destroy() {
        removeAllViews();
        listener = null;
        loaded = false;
    }
}
