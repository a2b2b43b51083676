/*
 * App-open ad format that loads from a bid response or an extras map, shows on an activity, and is
 * released; its events go through AdEventProxy.
 */
package app.ad.platform;

import com.tencent.shadow.core.runtime.ShadowActivity;

import app.ad.bid.BidResponse2;

import java.util.Map;

public abstract class AppOpenAd2<T> extends AdEventProxy<T> {

    public AppOpenAd2(AdEventHandler listener) {
        super(listener);
    }

    public abstract void loadAd(String placementKey, BidResponse2 bidResponse2);

    public abstract void loadAdWithExtras(String placementKey, Map<String, Object> extras);

    public abstract boolean show(ShadowActivity activity);

    public abstract void release();
}
