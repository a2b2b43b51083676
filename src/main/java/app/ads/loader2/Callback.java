/*
 * Serves the extended callback interface for a loader and turns each ad event into one call on the
 * loader's current listener, or into its forwardError and notifyAdLoaded helpers. Info comes from
 * the event's ad when it carries some and from the loader otherwise. Besides the routing it shares
 * with the plain bridge, it handles notifyAdEvent by reporting an impression for the loader's own
 * ad.
 */
package app.ads.loader2;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAd;

import app.ads.callback.ExtendedAdCallback;
import app.ads.revenue.AdPaid;

/**
 * Extended counterpart of AdEventBridge with the same routing, plus notifyAdEvent. Events are
 * dropped while the listener is null.
 */
public class Callback implements ExtendedAdCallback {
    /**
     * Must be the loader whose ActualAd raises these events, since notifyAdEvent reports
     * loader.actualAd rather than an ad argument.
     */
    public final AdLoader2<?> loader;

    public Callback(AdLoader2<?> loader) {
        this.loader = loader;
    }

    /**
     * code, reasonCode and message reach listener.reportFailure under the loader's scene; the
     * scene argument is not used.
     */
    @Override
    public void notifyAdShown(int adPlatform, int adType, String scene, int code, int reasonCode, String message, ActualAd ad) {
        loader.forwardError(adPlatform, code, reasonCode, message);
    }

    @Override
    public void notifyAdFailed(int adPlatform, int adType, String scene, ActualAd ad) {
        if (loader.listener != null) {
            loader.listener.onReady();
        }
    }

    /**
     * Goes through the loader, which calls onAdClicked with the loader's scene and adInfo.
     */
    @Override
    public void notifyAdRewarded(int adPlatform, int adType, String scene, ActualAd ad) {
        loader.notifyAdLoaded(adPlatform, adType, ad);
    }

    @Override
    public void notifyAdClicked(int adPlatform, int adType, String scene, int code, int reasonCode, String message, ActualAd ad) {
        if (loader.listener != null) {
            // Ad-carried info wins over the loader's; ad is dereferenced before the fallback, so
            // it must not be null.
            OptAdInfoInner info = ad.getAdInfoInner() != null ? ad.getAdInfoInner() : loader.adInfo;
            loader.listener.onAdFailed(adPlatform, info, ad, code, reasonCode, message);
        }
    }

    @Override
    public void notifyAdLoaded(int adPlatform, int adType, String scene, int code, ActualAd ad) {
        if (loader.listener != null) {
            OptAdInfoInner info = ad.getAdInfoInner() != null ? ad.getAdInfoInner() : loader.adInfo;
            loader.listener.onAdShown(adPlatform, info, ad, code);
        }
    }

    /**
     * code and message are not passed on. The impression names loader.actualAd, which is still
     * null if this fires while the loader's constructor is running.
     */
    @Override
    public void notifyAdEvent(int code, String message) {
        if (loader.listener != null) {
            loader.listener.onAdImpression(loader.adInfo, loader.actualAd);
        }
    }

    @Override
    public void notifyAdPaid(AdPaid adPaid, ActualAd ad) {
        if (loader.listener != null) {
            OptAdInfoInner info = ad.getAdInfoInner() != null ? ad.getAdInfoInner() : loader.adInfo;
            loader.listener.onAdRequest(adPaid, info, ad);
        }
    }

    @Override
    public void notifyAdSkipped(int adPlatform, int adType, String scene, ActualAd ad) {
        if (loader.listener != null) {
            OptAdInfoInner info = ad.getAdInfoInner() != null ? ad.getAdInfoInner() : loader.adInfo;
            loader.listener.onAdReward(adPlatform, info, ad);
        }
    }

    @Override
    public void notifyAdClosed(int adPlatform, int adType, String scene, ActualAd ad) {
        if (loader.listener != null) {
            OptAdInfoInner info = ad.getAdInfoInner() != null ? ad.getAdInfoInner() : loader.adInfo;
            loader.listener.onAdExpired(adPlatform, info, ad);
        }
    }

    @Override
    public void notifyAdError(int adPlatform, int adType, String scene, ActualAd ad) {
        if (loader.listener != null) {
            OptAdInfoInner info = ad.getAdInfoInner() != null ? ad.getAdInfoInner() : loader.adInfo;
            loader.listener.onAdLoaded(adPlatform, info, ad);
        }
    }

    /**
     * onAdClosed takes no platform id, so adPlatform is dropped.
     */
    @Override
    public void notifyAdExpired(int adPlatform, String scene, ActualAd ad) {
        if (loader.listener != null) {
            OptAdInfoInner info = ad.getAdInfoInner() != null ? ad.getAdInfoInner() : loader.adInfo;
            loader.listener.onAdClosed(info, ad);
        }
    }
}
