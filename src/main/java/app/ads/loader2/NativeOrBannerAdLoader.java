/*
 * Picks the ad format from the configured ad type when the superclass constructor calls
 * createActualAd. The native ad gets the plain AdEventBridge and the banner gets the extended
 * Callback, which also handles notifyAdEvent. The type parameter is plain ActualAd so that either
 * format fits the actualAd field.
 */
package app.ads.loader2;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdBanner;
import com.jalvator.ads.optActualAd.ad.ActualAdNative;

import java.util.UUID;

import ad.callback.AdEventListener;

public class NativeOrBannerAdLoader extends BaseAdLoader<ActualAd> {

    @Override
    public ActualAd createActualAd(OptAdInfoInner adInfo) {
        // Ad type 3 is served as a native ad, anything else as a banner.
        if (adInfo.getAdType() == 3) {
            return new ActualAdNative(adInfo.getPlatformId(), adInfo.getAdId(), new AdEventBridge(this));
        } else {
            // The Callback is built directly rather than through createCallback, so an override of
            // createCallback does not affect this banner.
            return new ActualAdBanner(adInfo.getPlatformId(), adInfo.getAdId(), adInfo.getBannerSize(), new Callback(this));
        }
    }

    public NativeOrBannerAdLoader(Context context, long id, String placement, String scene,
                                  OptAdInfoInner adInfo, UUID requestId, AdEventListener listener) {
        super(context, id, placement, scene, adInfo, requestId, listener);
    }
}
