/* Stand-in for the Vungle SDK (an ad service; see adstandin.StandInAds). */
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import adstandin.StandInAds;

public final class Banners {

    private static final Set<String> LOADED = ConcurrentHashMap.newKeySet();

    private Banners() {
    }

    public static void loadBanner(String placementId, BannerAdConfig config, LoadAdCallback callback) {
        loadBanner(placementId, null, config, callback);
    }

    public static void loadBanner(String placementId, String markup, BannerAdConfig config, LoadAdCallback callback) {
        StandInAds.post(() -> {
            if (!Vungle.isInitialized()) {
                callback.onError(placementId, new VungleException(VungleException.VUNGLE_NOT_INTIALIZED));
            } else if (StandInAds.fills(Vungle.NETWORK)) {
                LOADED.add(placementId);
                callback.onAdLoad(placementId);
            } else {
                callback.onError(placementId, new VungleException(VungleException.NO_SERVE));
            }
        });
    }

    public static boolean canPlayAd(String placementId, AdConfig.AdSize adSize) {
        return LOADED.contains(placementId);
    }

    /** The banner's view; it shows the ad once that has loaded and the view is rendered. */
    public static VungleBanner getBanner(String placementId, BannerAdConfig config, PlayAdCallback callback) {
        return getBanner(placementId, null, config, callback);
    }

    public static VungleBanner getBanner(String placementId, String markup, BannerAdConfig config,
                                         PlayAdCallback callback) {
        if (Vungle.context() == null) {
            StandInAds.post(() -> callback.onError(placementId, new VungleException(VungleException.VUNGLE_NOT_INTIALIZED)));
            return null;
        }
        return new VungleBanner(Vungle.context(), placementId, callback);
    }

    /** Takes the loaded ad of the placement for a banner to render; false when none is loaded. */
    static boolean take(String placementId) {
        return LOADED.remove(placementId);
    }
}
