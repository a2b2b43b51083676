/* Stand-in for the Vungle SDK (an ad service; see adstandin.StandInAds). */
package com.vungle.warren;

import android.content.Context;

import com.vungle.warren.error.VungleException;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import adstandin.StandInAds;

public class Vungle {

    public static final String NETWORK = "vungle";

    public enum Consent {
        OPTED_IN, OPTED_OUT
    }

    private static final Set<String> LOADED = ConcurrentHashMap.newKeySet();
    private static volatile boolean initialized;
    private static volatile Context appContext;
    private static volatile Consent consent;
    private static volatile String consentMessageVersion;

    public static void init(String appId, Context context, InitCallback callback, VungleSettings settings) {
        appContext = context.getApplicationContext();
        StandInAds.watch(context);
        boolean ok = appId != null && !appId.isEmpty();
        initialized = ok;
        StandInAds.post(() -> {
            if (ok) {
                callback.onSuccess();
            } else {
                callback.onError(new VungleException(VungleException.VUNGLE_NOT_INTIALIZED));
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** The context given to init; the SDK's views are made with it. */
    static Context context() {
        return appContext;
    }

    public static void updateConsentStatus(Consent status, String messageVersion) {
        consent = status;
        consentMessageVersion = messageVersion;
    }

    public static Consent getConsentStatus() {
        return consent;
    }

    public static String getConsentMessageVersion() {
        return consentMessageVersion;
    }

    public static String getAvailableBidTokens(Context context) {
        return initialized ? StandInAds.token(NETWORK) : null;
    }

    public static void loadAd(String placementId, LoadAdCallback callback) {
        loadAd(placementId, null, new AdConfig(), callback);
    }

    public static void loadAd(String placementId, String markup, AdConfig config, LoadAdCallback callback) {
        StandInAds.post(() -> {
            if (!initialized) {
                callback.onError(placementId, new VungleException(VungleException.VUNGLE_NOT_INTIALIZED));
            } else if (StandInAds.fills(NETWORK)) {
                LOADED.add(placementId);
                callback.onAdLoad(placementId);
            } else {
                callback.onError(placementId, new VungleException(VungleException.NO_SERVE));
            }
        });
    }

    public static boolean canPlayAd(String placementId) {
        return LOADED.contains(placementId);
    }

    public static void playAd(String placementId, AdConfig config, PlayAdCallback callback) {
        playAd(placementId, null, config, callback);
    }

    /** Plays the loaded ad over the activity in front; the video counts as watched once it shows. */
    public static void playAd(String placementId, String markup, AdConfig config, PlayAdCallback callback) {
        if (!LOADED.remove(placementId)) {
            StandInAds.post(() -> callback.onError(placementId, new VungleException(VungleException.AD_UNABLE_TO_PLAY)));
            return;
        }
        boolean[] clicked = {false};
        boolean shown = StandInAds.showFullScreen(null, NETWORK, () -> {
            callback.onAdStart(placementId);
            callback.onAdViewed(placementId);
            callback.onAdRewarded(placementId);
        }, () -> {
            clicked[0] = true;
            callback.onAdClick(placementId);
        }, () -> {
            callback.onAdEnd(placementId, true, clicked[0]);
            callback.onAdEnd(placementId);
        });
        if (!shown) {
            StandInAds.post(() -> callback.onError(placementId, new VungleException(VungleException.AD_UNABLE_TO_PLAY)));
        }
    }
}
