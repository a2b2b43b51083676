package com.jalvator.ads.optAdApi.listener;

import com.jalvator.ads.optAdApi.bean.OptAdInfo;

/**
 * Show callbacks of ads rendered into a container (banner, native): a refreshed ad, and an ad
 * that became ready after show was asked for.
 */
public interface OptAdRenderShowListener extends OptAdShowListener {
    void onAdRefresh(OptAdInfo adInfo);

    void onAdDelayReady();
}
