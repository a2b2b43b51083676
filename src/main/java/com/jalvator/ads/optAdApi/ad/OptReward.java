/*
 * Gives one rewarded placement the IOptAd contract by handing loading, stopping, destroying and
 * showing to a RewardedAdSlot built from the placement. load is refused when the SDK manager has
 * no config, and the listener hears a failure instead. Readiness is checked in the RewardedAdCache
 * instance by the slot's placementId, reporting the query and whether an ad was found, under type
 * code 4.
 */
package com.jalvator.ads.optAdApi.ad;

import com.jalvator.ads.optActualAd.ad.ActualAdRewarded;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.ad.rewarded.RewardedAdSlot;
import app.ad.rewarded.RewardedAdCache;

import app.ads.loader2.AdLoader2;

import app.ads.report.AdReporter;

import app.sdk.AdSdkManager;

public class OptReward implements IOptAd {

    public RewardedAdSlot optRewardMgr;

    public OptReward(String placement) {
        optRewardMgr = new RewardedAdSlot(placement);
    }

    @Override
    public void stopAutoLoad() {
        optRewardMgr.stopLoading();
    }

    @Override
    public void destroy() {
        optRewardMgr.destroy();
    }

    @Override
    public boolean isLoadComplete() {
        // Reads the slot's isReady; the cache-backed check is isReady(scene).
        return optRewardMgr.isReady();
    }

    @Override
    public void loadAd(boolean isHighPriority, OptAdLoadListener loadListener) {
        // No SDK config: a non-null listener gets STATUS_FAILED with ERROR_LOAD_NO_SDK_INIT, and
        // the slot's load is skipped.
        if (!AdSdkManager.getInstance().hasSdkConfig()) {
            if (loadListener != null) {
                loadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null,
                        new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT.getMsg()));
            }
            return;
        }
        optRewardMgr.load(isHighPriority, loadListener);
    }

    @Override
    public OptAdInfo isReady() {
        return isReady("default");
    }

    @Override
    public OptAdInfo isReady(String scene) {
        // The query is reported first, then the lookup result as a true or false flag.
        AdReporter.reportEvent(optRewardMgr.placementId, 4, scene);
        AdLoader2 loader = RewardedAdCache.getInstance().getValidAd(optRewardMgr.placementId);
        // Null is returned both when no loader is cached and when the loader holds no actual ad.
        if (loader == null || loader.actualAd == null) {
            AdReporter.reportEventFlag(optRewardMgr.placementId, 4, scene, false);
            return null;
        } else {
            AdReporter.reportEventFlag(optRewardMgr.placementId, 4, scene, true);
            return ((ActualAdRewarded) loader.actualAd).getAdInfo();
        }
    }

    @Override
    public void shouldShow(String scene) {
        AdReporter.reportShouldShow(optRewardMgr.placementId, scene, 4);
    }

    @Override
    public int getAdType() {
        return 4;
    }

    /**
     * 展示广告
     */
    public void show(ShadowActivity activity, String scene, OptAdShowListener listener) {
        optRewardMgr.show(activity, scene, listener);
    }
}
