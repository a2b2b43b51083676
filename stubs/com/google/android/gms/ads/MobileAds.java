/* Stand-in for the Google Mobile Ads SDK (an ad service; see adstandin.StandInAds). */
package com.google.android.gms.ads;

import android.content.Context;

import adstandin.StandInAds;

public class MobileAds {

    public static final String NETWORK = "admob";
    static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
    private static boolean appMuted;
    private static float appVolume = 1f;
    private static boolean initialized;

    public static void initialize(Context context) {
        StandInAds.watch(context);
        initialized = true;
    }

    public static void setAppMuted(boolean muted) {
        appMuted = muted;
    }

    public static void setAppVolume(float volume) {
        appVolume = volume;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    /** Runs onFilled, or hands onFailed a no-fill error, on the main thread. */
    public static void serve(Runnable onFilled, java.util.function.Consumer<LoadAdError> onFailed) {
        StandInAds.post(() -> {
            if (StandInAds.fills(NETWORK)) {
                onFilled.run();
            } else {
                onFailed.accept(LoadAdError.noFill());
            }
        });
    }

    /** Shows a full-screen ad and reports it to the callbacks, as the SDK's ad screen does. */
    public static void showFullScreen(android.app.Activity activity, FullScreenContentCallback callback,
                                      OnPaidEventListener paidListener, Runnable onReward) {
        FullScreenContentCallback cb = callback != null ? callback : new FullScreenContentCallback() {
        };
        boolean shown = StandInAds.showFullScreen(activity, NETWORK, () -> {
            cb.onAdShowedFullScreenContent();
            cb.onAdImpression();
            if (paidListener != null) {
                paidListener.onPaidEvent(AdValue.forImpression());
            }
            if (onReward != null) {
                onReward.run();
            }
        }, cb::onAdClicked, cb::onAdDismissedFullScreenContent);
        if (!shown) {
            StandInAds.post(() -> cb.onAdFailedToShowFullScreenContent(
                    new AdError(1, "The ad can not be shown when the activity is finishing.", ERROR_DOMAIN)));
        }
    }
}
