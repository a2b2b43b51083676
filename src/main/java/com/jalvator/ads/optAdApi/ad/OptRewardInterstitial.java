/*
 * Gives one rewarded-interstitial placement the IOptAd contract by handing loading, stopping,
 * destroying and showing to a PlacementAdHandle built from the placement. load is gated on the SDK
 * manager having config, and otherwise reports a failure to a non-null listener. Readiness looks
 * in the RewardedInterstitialAdCache instance by the handle's placementId, with the query and its
 * hit-or-miss outcome reported under type code 6.
 */
package com.jalvator.ads.optAdApi.ad;

import com.jalvator.ads.optActualAd.ad.ActualAdRewardedInterstitial;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.ads.loader.PlacementAdHandle;
import app.ads.loader.RewardedInterstitialAdCache;

import app.ads.loader2.AdLoader2;

import app.ads.report.AdReporter;

import app.sdk.AdSdkManager;

public class OptRewardInterstitial implements IOptAd {

    public final PlacementAdHandle optRewardInterstitialMgr;

    public OptRewardInterstitial(String placement) {
        optRewardInterstitialMgr = new PlacementAdHandle(placement);
    }

    @Override
    public void stopAutoLoad() {
        optRewardInterstitialMgr.stopAutoLoad();
    }

    @Override
    public void destroy() {
        optRewardInterstitialMgr.destroy();
    }

    @Override
    public boolean isLoadComplete() {
        // Taken from the handle's isLoaded rather than from the cache that isReady(scene) reads.
        return optRewardInterstitialMgr.isLoaded();
    }

    @Override
    public void loadAd(boolean isHighPriority, OptAdLoadListener loadListener) {
        // Missing SDK config stops here; the listener, if any, gets STATUS_FAILED and the
        // ERROR_LOAD_NO_SDK_INIT error, with no ad info.
        if (!AdSdkManager.getInstance().hasSdkConfig()) {
            if (loadListener != null) {
                loadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null,
                        new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT.getMsg()));
            }
            return;
        }
        optRewardInterstitialMgr.load(isHighPriority, loadListener);
    }

    @Override
    public OptAdInfo isReady() {
        return isReady("default");
    }

    @Override
    public OptAdInfo isReady(String scene) {
        // Reported before the lookup; a second report afterwards records whether a usable ad was
        // found.
        AdReporter.reportEvent(optRewardInterstitialMgr.placementId, 6, scene);
        AdLoader2 loader = RewardedInterstitialAdCache.getInstance().getValidAd(optRewardInterstitialMgr.placementId);
        // A null loader or one without an actual ad both return null.
        if (loader == null || loader.actualAd == null) {
            AdReporter.reportEventFlag(optRewardInterstitialMgr.placementId, 6, scene, false);
            return null;
        } else {
            AdReporter.reportEventFlag(optRewardInterstitialMgr.placementId, 6, scene, true);
            return ((ActualAdRewardedInterstitial) loader.actualAd).getAdInfo();
        }
    }

    @Override
    public void shouldShow(String scene) {
        AdReporter.reportShouldShow(optRewardInterstitialMgr.placementId, scene, 6);
    }

    @Override
    public int getAdType() {
        return 6;
    }

    /**
     * 展示广告
     */
    public void show(ShadowActivity activity, String scene, OptAdShowListener listener){
        // Shows on the given activity; the outcome reaches the caller only through the listener,
        // since nothing is returned.
        optRewardInterstitialMgr.show(activity, scene, listener);
    }
}
