/*
 * Gives one app-open placement the IOptAd contract by handing loading, release and showing to an
 * AppOpenAdHolder created for this instance. Loading is refused up front when the SDK manager has
 * no config, and the listener is told of the failure instead. Readiness is not asked of the
 * holder. It is looked up in the AppOpenAdCache instance by the holder's placement key, and two
 * reports bracket each lookup. Type code 5 is used for every report and is also what getAdType
 * returns.
 */
package com.jalvator.ads.optAdApi.ad;

import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdAppOpen;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;
import com.tencent.shadow.core.runtime.ShadowActivity;

import ads.manager.AppOpenAdCache;
import ads.manager.AppOpenAdHolder;

import app.ads.loader2.AdLoader2;

import app.ads.report.AdReporter;

import app.sdk.AdSdkManager;

/**
 * @Despciption 开屏广告业务层
 */
public class OptAppOpen implements IOptAd {

    /**
     * Built once per instance from the placement; its placementKey keys every cache lookup and
     * report below.
     */
    public final AppOpenAdHolder optAppOpenMgr;

    public OptAppOpen(String placement) {
        optAppOpenMgr = new AppOpenAdHolder(placement);
    }

    @Override
    public void stopAutoLoad() {
        optAppOpenMgr.release();
    }

    @Override
    public void destroy() {
        // Walks from the holder's item to its actual ad, skipping the destroy when either is null;
        // the ad is cast to the app-open type before its own destroy runs.
        AdLoader2 loader = optAppOpenMgr.adItem;
        if (loader != null) {
            ActualAd actualAd = loader.actualAd;
            if (actualAd != null) {
                ((ActualAdAppOpen) actualAd).destroy();
            }
        }
        // Dropped even when nothing was destroyed, so the holder stops referencing the old loader.
        optAppOpenMgr.adItem = null;
    }

    @Override
    public boolean isLoadComplete() {
        return optAppOpenMgr.isReady();
    }

    @Override
    public void loadAd(boolean isHighPriority, OptAdLoadListener listener) {
        // Without SDK config no load is attempted: a non-null listener gets STATUS_FAILED, null ad
        // info and an error built from ERROR_LOAD_NO_SDK_INIT's code, 0 and its message, while a
        // null listener leaves the call doing nothing.
        if (!AdSdkManager.getInstance().hasSdkConfig()) {
            if (listener != null) {
                listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null,
                        new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT.getMsg()));
            }
            return;
        }
        optAppOpenMgr.load(isHighPriority, listener);
    }

    @Override
    public OptAdInfo isReady() {
        // Uses the scene name "default" for both reports.
        return isReady("default");
    }

    @Override
    public OptAdInfo isReady(String scene) {
        // The query is reported before the lookup, and a second report then carries whether an ad
        // was found, so every call makes two report calls.
        AdReporter.reportEvent(optAppOpenMgr.placementKey, 5, scene);
        AdLoader2 loader = AppOpenAdCache.getInstance().getValidAd(optAppOpenMgr.placementKey);
        // A loader with no actual ad counts as a miss, the same as no loader, and the caller gets
        // null.
        if (loader == null || loader.actualAd == null) {
            AdReporter.reportEventFlag(optAppOpenMgr.placementKey, 5, scene, false);
            return null;
        } else {
            AdReporter.reportEventFlag(optAppOpenMgr.placementKey, 5, scene, true);
            return ((ActualAdAppOpen) loader.actualAd).getAdInfo();
        }
    }

    @Override
    public void shouldShow(String scene) {
        AdReporter.reportShouldShow(optAppOpenMgr.placementKey, scene, 5);
    }

    @Override
    public int getAdType() {
        return 5;
    }

    /**
     * 展示广告
     */
    public void show(ShadowActivity activity, String scene, OptAdShowListener listener) {
        optAppOpenMgr.show(activity, scene, listener);
    }
}
