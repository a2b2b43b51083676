/* Stand-in for the Chartboost Helium SDK (an ad service; see adstandin.StandInAds). */
package com.chartboost.heliumsdk.ad;

import com.chartboost.heliumsdk.HeliumSdk;

import java.util.HashMap;

import adstandin.StandInAds;

/** What the full-screen formats share: an auction, the cached ad, and its show over the front activity. */
public abstract class HeliumFullscreenAd {

    final String placementName;
    HeliumAdListener listener;
    private boolean loaded;

    HeliumFullscreenAd(String placementName, HeliumAdListener listener) {
        this.placementName = placementName;
        this.listener = listener;
    }

    public String load() {
        String loadId = StandInAds.token(HeliumSdk.NETWORK);
        StandInAds.post(() -> {
            HeliumAdListener l = listener;
            if (l == null) {
                return;
            }
            if (!HeliumSdk.isStarted()) {
                l.didCache(placementName, new HeliumAdError("Helium SDK has not been started", 1));
            } else if (StandInAds.fills(HeliumSdk.NETWORK)) {
                HashMap<String, String> bid = new HashMap<>();
                bid.put("price", String.valueOf(StandInAds.price(HeliumSdk.NETWORK)));
                bid.put("auction-id", loadId);
                l.didReceiveWinningBid(placementName, bid);
                loaded = true;
                l.didCache(placementName, null);
            } else {
                l.didCache(placementName, new HeliumAdError(StandInAds.NO_FILL_MESSAGE, HeliumAdError.NO_FILL));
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

    public void show() {
        HeliumAdListener l = listener;
        if (l == null) {
            return;
        }
        if (!loaded) {
            StandInAds.post(() -> l.didShow(placementName, new HeliumAdError("No ad found", HeliumAdError.NO_AD_FOUND)));
            return;
        }
        loaded = false;
        boolean shown = StandInAds.showFullScreen(null, HeliumSdk.NETWORK, () -> {
            l.didShow(placementName, null);
            onShown(l);
        }, null, () -> l.didClose(placementName, null));
        if (!shown) {
            StandInAds.post(() -> l.didShow(placementName, new HeliumAdError("No activity to show on", 1)));
        }
    }

    void onShown(HeliumAdListener l) {
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }
}
