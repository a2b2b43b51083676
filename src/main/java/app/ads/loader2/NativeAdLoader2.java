/*
 * Loader for native ads. When the superclass constructor asks, it creates an ActualAdNative for
 * the configured platform and ad id. An AdEventBridge bound to this loader forwards that ad's
 * events to the listener.
 */
package app.ads.loader2;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAdNative;

import java.util.UUID;

import ad.callback.AdEventListener;

public class NativeAdLoader2 extends BaseAdLoader<ActualAdNative> {

    @Override
    public ActualAdNative createActualAd(OptAdInfoInner adInfo) {
        return new ActualAdNative(adInfo.getPlatformId(), adInfo.getAdId(), new AdEventBridge(this));
    }

    public NativeAdLoader2(Context context, long id, String placement, String scene,
                           OptAdInfoInner adInfo, UUID requestId, AdEventListener listener) {
        super(context, id, placement, scene, adInfo, requestId, listener);

    }
}
