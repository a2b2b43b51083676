/*
 * Abstract base for an app-open ad that a platform adapter implements: it loads either with extras
 * or with a bid response, shows into a ShadowActivity with a boolean result, and releases, while
 * its event handler is handed to AdEventProxy.
 */
package com.jalvator.ads.optActualAd.impl;

import com.tencent.shadow.core.runtime.ShadowActivity;

import app.ad.bid.BidResponse2;
import app.ad.platform.AdEventHandler;
import app.ad.platform.AdEventProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

public abstract class AdsAppOpen<T> extends AdEventProxy<T> {

    @Retention(RetentionPolicy.SOURCE)
    public @interface AppOpenAdOrientation {
    }

    public AdsAppOpen(AdEventHandler adEventHandler) {
        super(adEventHandler);
    }

    public abstract void load(int style, String adId, Map<String, Object> extras);
    public abstract void load(int style, String adId, BidResponse2 bidResponse2);
    public abstract void release();
    public abstract boolean show(ShadowActivity shadowActivity);
}
