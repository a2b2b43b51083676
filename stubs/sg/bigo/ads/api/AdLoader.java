/* Stand-in for the Bigo Ads SDK (an ad service; see adstandin.StandInAds). */
package sg.bigo.ads.api;


import adstandin.StandInAds;
import sg.bigo.ads.BigoAdSdk;

/** Loads one ad of a format and hands it to the listener on the main thread. */
public abstract class AdLoader<T extends Ad<?>, R extends AdRequest> {

    private final AdLoadListener<T> listener;

    protected AdLoader(AdLoadListener<T> listener) {
        this.listener = listener;
    }

    protected abstract T create(R request);

    public void loadAd(R request) {
        StandInAds.post(() -> {
            if (listener == null) {
                return;
            }
            if (!BigoAdSdk.isInitialized()) {
                listener.onError(new AdError(AdError.ERROR_CODE_UNINITIALIZED, "The SDK is not initialized"));
            } else if (StandInAds.fills(Ad.NETWORK)) {
                listener.onAdLoaded(create(request));
            } else {
                listener.onError(new AdError(AdError.ERROR_CODE_NO_FILL, StandInAds.NO_FILL_MESSAGE));
            }
        });
    }
}
