/*
 * Builds an ActualAdAppOpen from the configured platform id and ad id, with a fixed third argument
 * of 1 and an AdEventBridge. The bridge holds this loader so the ad's events reach its listener.
 * createActualAd runs from the superclass constructor, so the bridge gets the loader before this
 * constructor finishes.
 */
package app.ads.loader2;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAdAppOpen;

import java.util.UUID;

import ad.callback.AdEventListener;

public class AppOpenAdLoader extends BaseAdLoader<ActualAdAppOpen> {

    @Override
    public ActualAdAppOpen createActualAd(OptAdInfoInner adInfo) {
        return new ActualAdAppOpen(adInfo.getPlatformId(), adInfo.getAdId(),
                1, new AdEventBridge(this));
    }

    public AppOpenAdLoader(Context context, long id, String placement, String scene,
                           OptAdInfoInner adInfo, UUID requestId, AdEventListener listener) {
        super(context, id, placement, scene, adInfo, requestId, listener);
    }
}
