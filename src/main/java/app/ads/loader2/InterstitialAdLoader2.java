/*
 * Loader for interstitial ads. createActualAd is called from the superclass constructor and builds
 * an ActualAdInterstitial from the configured platform id and ad id. The ad gets an AdEventBridge
 * holding this loader, so its events reach the loader's listener.
 */
package app.ads.loader2;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAdInterstitial;

import java.util.UUID;

import ad.callback.AdEventListener;

public class InterstitialAdLoader2 extends BaseAdLoader<ActualAdInterstitial> {

    @Override
    public ActualAdInterstitial createActualAd(OptAdInfoInner adInfo) {
        return new ActualAdInterstitial(adInfo.getPlatformId(), adInfo.getAdId(), new AdEventBridge(this));
    }

    public InterstitialAdLoader2(Context context, long id, String placement, String scene,
                                 OptAdInfoInner adInfo, UUID requestId, AdEventListener listener) {
        super(context, id, placement, scene, adInfo, requestId, listener);
    }
}
