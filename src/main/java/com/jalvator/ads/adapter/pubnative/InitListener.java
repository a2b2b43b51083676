package com.jalvator.ads.adapter.pubnative;

import net.pubnative.lite.sdk.HyBid;

/**
 * Passes HyBid's initialization-finished event to the InitCallback held by its InitRunnable.
 */
public class InitListener implements HyBid.InitialisationListener {

    /** The runnable whose callback is notified when SDK init is finished. */
    public final InitRunnable runnable;

    /**
     * @param runnable the runnable holding the platform and its init callback
     */
    public InitListener(InitRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onInitialisationFinished(boolean success) {
        runnable.callback.onInitSuccess(runnable.platform.getAdPlatformId());
    }
}
