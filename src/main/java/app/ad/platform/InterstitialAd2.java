/*
 * Interstitial ad format with the same load, show and release contract as the app-open and
 * rewarded formats.
 */
package app.ad.platform;

import com.tencent.shadow.core.runtime.ShadowActivity;

import app.ad.bid.BidResponse2;

import java.util.Map;

public abstract class InterstitialAd2<T> extends AdEventProxy<T> {

    public InterstitialAd2(AdEventHandler listener) {
        super(listener);
    }

    public abstract void loadAd(String placementKey, BidResponse2 bidResponse2);

    public abstract void loadAdWithExtras(String placementKey, Map<String, Object> extras);

    public abstract boolean show(ShadowActivity activity);

    public boolean showWithFlag(ShadowActivity activity, boolean forceShow) {
        // The base version ignores forceShow and returns show's result; a subclass has to override
        // this method to act on the flag.
        return show(activity);
    }

    public abstract void release();
}
