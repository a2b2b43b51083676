/*
 * Native ad format that loads like the other formats but is displayed by binding into a
 * NativeAdView.
 */
package app.ad.platform;

import com.jalvator.ads.optActualAd.nativeadrender.NativeAdView;

import app.ad.bid.BidResponse2;

import java.util.Map;

public abstract class NativeAd2<T> extends AdEventProxy<T> {

    public NativeAd2(RewardEventHandler listener) {
        super(listener);
    }

    public abstract void loadAd(String placementKey, BidResponse2 bidResponse2);

    public abstract void loadAdWithExtras(String placementKey, Map<String, Object> extras);

    /**
     * Returns false by default, so a subclass without an override reports every bind to
     * NativeAdBinder as failed.
     */
    public boolean bindView(NativeAdView nativeAdView) { return false; }

    public abstract void release();
}
