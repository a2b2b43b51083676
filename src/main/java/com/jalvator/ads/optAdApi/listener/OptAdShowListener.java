package com.jalvator.ads.optAdApi.listener;

import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;

public interface OptAdShowListener {
    void onAdShowSuccess(OptAdInfo adInfo);

    void onAdShowFailed(OptAdInfo adInfo, OptAdError error);

    void onAdClicked(OptAdInfo adInfo);

    void onAdClose(OptAdInfo adInfo);

    void onAdReward(OptAdInfo adInfo, int rewardType);
}
