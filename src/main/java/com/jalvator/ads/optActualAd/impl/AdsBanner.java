/*
 * Abstract base for a platform banner ad: subclasses load with or without a bid response, show
 * into a ViewGroup and release, while the event handler is handed to AdEventProxy.
 */
package com.jalvator.ads.optActualAd.impl;

import android.view.ViewGroup;

import app.ad.bid.BidResponse2;
import app.ad.platform.AdEventHandler;
import app.ad.platform.AdEventProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

public abstract class AdsBanner<T> extends AdEventProxy<T> {

    @Retention(RetentionPolicy.SOURCE)
    public @interface BannerAdSize {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface BannerAdStyle {
    }

    public abstract void load(String adId, int style, BidResponse2 bidResponse2, Map<String, Object> extras);

    public abstract void load(String adId, int style, Map<String, Object> extras);

    public abstract void release();

    public abstract boolean show(ViewGroup viewGroup);

    public AdsBanner(AdEventHandler adEventHandler) {
        super(adEventHandler);
    }

    /**
     * Returns a new two-element array: size code 1001 gives {320, 50}, and any other code, unknown
     * ones included, falls back to {300, 250}.
     */
    public int[] getSize(int sizeCode) {
        int[] size = new int[2];
        if (sizeCode == 1001) {
            size[0] = 320;
            size[1] = 50;
        } else {
            size[0] = 300;
            size[1] = 250;
        }
        return size;
    }
}
