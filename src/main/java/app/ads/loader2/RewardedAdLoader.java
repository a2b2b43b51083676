/*
 * Loader for rewarded ads. createActualAd builds an ActualAdRewarded for the configured platform
 * id and ad id. An AdEventBridge holding this loader relays that ad's events, including rewards,
 * to the loader's listener.
 */
package app.ads.loader2;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAdRewarded;

import java.util.UUID;

import ad.callback.AdEventListener;

public class RewardedAdLoader extends BaseAdLoader<ActualAdRewarded> {

    @Override
    public ActualAdRewarded createActualAd(OptAdInfoInner adInfo) {
        return new ActualAdRewarded(adInfo.getPlatformId(), adInfo.getAdId(), new AdEventBridge(this));
    }

    public RewardedAdLoader(Context context, long id, String placement, String scene,
                            OptAdInfoInner adInfo, UUID requestId, AdEventListener listener) {
        super(context, id, placement, scene, adInfo, requestId, listener);
    }
}
