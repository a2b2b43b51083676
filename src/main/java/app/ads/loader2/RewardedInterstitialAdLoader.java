/*
 * Loader for rewarded interstitial ads. It makes an ActualAdRewardedInterstitial keyed by the
 * configured platform id and ad id when the superclass constructor calls createActualAd. The ad's
 * events pass through an AdEventBridge that holds this loader and reads its listener at each
 * event.
 */
package app.ads.loader2;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAdRewardedInterstitial;

import java.util.UUID;

import ad.callback.AdEventListener;

public class RewardedInterstitialAdLoader extends BaseAdLoader<ActualAdRewardedInterstitial> {

    @Override
    public ActualAdRewardedInterstitial createActualAd(OptAdInfoInner adInfo) {
        return new ActualAdRewardedInterstitial(adInfo.getPlatformId(), adInfo.getAdId(), new AdEventBridge(this));
    }

    public RewardedInterstitialAdLoader(Context context, long id, String placement, String scene,
                                        OptAdInfoInner adInfo, UUID requestId, AdEventListener listener) {
        super(context, id, placement, scene, adInfo, requestId, listener);
    }
}
