/* Stand-in for the Mintegral (MBridge) SDK (an ad service; see adstandin.StandInAds). */
package com.mbridge.msdk;

import java.util.function.Consumer;

import adstandin.StandInAds;

/** What the SDK's handlers share: serve one ad on the main thread, show it over the activity in front. */
public final class MBridgeAds {

    public static final String NETWORK = "mintegral";

    private MBridgeAds() {
    }

    public static void load(Runnable onLoaded, Consumer<String> onFailed) {
        StandInAds.post(() -> {
            if (StandInAds.fills(NETWORK)) {
                onLoaded.run();
            } else {
                onFailed.accept(StandInAds.NO_FILL_MESSAGE);
            }
        });
    }

    public static boolean show(Runnable onShown, Runnable onClick, Runnable onClosed) {
        return StandInAds.showFullScreen(null, NETWORK, onShown, onClick, onClosed);
    }
}
