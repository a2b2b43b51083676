/* Stand-in for the InMobi SDK (an ad service; see adstandin.StandInAds). */
package com.inmobi.ads;

import android.content.Context;

import adstandin.StandInAds;

/** The fetch and load steps that every InMobi format shares. */
final class InMobiAds {

    static final String NETWORK = "inmobi";

    private InMobiAds() {
    }

    /** Fetches on the main thread: onFetched gets the ad's bid, onFailed a no-fill status. */
    static void fetch(Context context, long placementId, java.util.function.Consumer<AdMetaInfo> onFetched,
                      java.util.function.Consumer<InMobiAdRequestStatus> onFailed) {
        StandInAds.watch(context);
        StandInAds.post(() -> {
            if (StandInAds.fills(NETWORK)) {
                onFetched.accept(new AdMetaInfo(placementId + ":" + System.nanoTime(), StandInAds.price(NETWORK)));
            } else {
                onFailed.accept(new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL));
            }
        });
    }
}
