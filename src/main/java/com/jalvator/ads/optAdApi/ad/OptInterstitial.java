/*
 * Gives one interstitial placement the IOptAd contract by handing loading, stopping, destroying
 * and showing to an InterstitialSlot built from the placement. load is gated on the SDK manager
 * having config, and on a miss it reports a failure to the listener instead. Readiness checks the
 * InterstitialAdCache instance by the slot's placementId, reporting the query and whether an ad
 * was found. Type code 2 is used for every report and returned by getAdType.
 */
package com.jalvator.ads.optAdApi.ad;

import com.jalvator.ads.optActualAd.ad.ActualAdInterstitial;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.cache.interstitial.InterstitialAdCache;
import app.cache.interstitial.InterstitialSlot;

import app.ads.loader2.AdLoader2;

import app.ads.report.AdReporter;

import app.sdk.AdSdkManager;

public class OptInterstitial implements IOptAd {

    public final InterstitialSlot optInterstitialMgr;
    public OptInterstitial(String placement) {
        optInterstitialMgr = new InterstitialSlot(placement);
    }

    @Override
    public void stopAutoLoad() {
        optInterstitialMgr.stopLoading();
    }

    @Override
    public void destroy() {
        optInterstitialMgr.destroy();
    }

    @Override
    public boolean isLoadComplete() {
        // Comes from the slot's own state, unlike isReady(scene), which asks the cache.
        return optInterstitialMgr.isLoadComplete();
    }

    @Override
    public void loadAd(boolean isHighPriority, OptAdLoadListener loadListener) {
        // No config means no load: a non-null listener hears STATUS_FAILED with the
        // ERROR_LOAD_NO_SDK_INIT code, 0 and message.
        if (!AdSdkManager.getInstance().hasSdkConfig()) {
            if (loadListener != null) {
                loadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null,
                        new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT.getMsg()));
            }
            return;
        }
        optInterstitialMgr.load(isHighPriority, loadListener);
    }

    @Override
    public OptAdInfo isReady() {
        return isReady("default");
    }

    @Override
    public OptAdInfo isReady(String scene) {
        // Two report calls bracket the cache lookup: the query first, then a flag saying whether
        // it found a usable ad.
        AdReporter.reportEvent(optInterstitialMgr.placementId, 2, scene);
        AdLoader2 loader = InterstitialAdCache.getInstance().getValidAd(optInterstitialMgr.placementId);
        // A null loader or one without an actual ad both give null to the caller.
        if (loader == null || loader.actualAd == null) {
            AdReporter.reportEventFlag(optInterstitialMgr.placementId, 2, scene, false);
            return null;
        } else {
            AdReporter.reportEventFlag(optInterstitialMgr.placementId, 2, scene, true);
            return ((ActualAdInterstitial) loader.actualAd).getAdInfo();
        }
    }

    @Override
    public void shouldShow(String scene) {
        AdReporter.reportShouldShow(optInterstitialMgr.placementId, scene, 2);
    }

    @Override
    public int getAdType() {
        return 2;
    }

    /**
     * 展示广告
     */
    public IRenderView show(ShadowActivity activity, String scene, OptAdShowListener listener){
        // Always asks the slot for no delayed close; the other overload lets the caller choose.
        return optInterstitialMgr.show(activity, scene, false, listener);
    }

    public IRenderView show(ShadowActivity activity, String scene, boolean delayClose, OptAdShowListener listener){
        return optInterstitialMgr.show(activity, scene, delayClose, listener);
    }

}
