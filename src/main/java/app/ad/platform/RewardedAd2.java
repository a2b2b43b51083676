/*
 * Rewarded ad format; rewards reach the caller only if its handler implements RewardEventHandler.
 */
package app.ad.platform;

import com.tencent.shadow.core.runtime.ShadowActivity;

import app.ad.bid.BidResponse2;

import java.util.Map;

public abstract class RewardedAd2<T> extends AdEventProxy<T> {

    public RewardedAd2(AdEventHandler listener) {
        super(listener);
    }

    public abstract void loadAd(String placementKey, BidResponse2 bidResponse2);

    public abstract void loadAdWithExtras(String placementKey, Map<String, Object> extras);

    public abstract boolean show(ShadowActivity activity);

    public abstract void release();
}
