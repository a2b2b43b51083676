package com.jalvator.ads.optAdApi.listener;

import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptStatus;

/**
 * Load callbacks of a placement: the first loaded ad, the end of a load round, and a load
 * refused because one is already running.
 */
public interface OptAdLoadListener {
    void onAdLoadFirst(OptAdInfo adInfo);

    void onAdLoadEnd(OptStatus status, OptAdInfo adInfo, OptAdError error);

    void cannotConcurrencyLoadByPlacementIsLoading();
}
