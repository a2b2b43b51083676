/*
 * Gives one banner placement the IOptAdRender contract by handing loading, stopping, destroying
 * and rendering to a BannerAdHolder built from the placement and the banner type. The banner type
 * picks the numeric type code: 1 for TYPE_BANNER_320_50 and 8 for any other value. That code is
 * fixed at construction for getAdType and worked out again in each reporting call. Readiness comes
 * from the BannerCache instance, keyed by placement, not from the holder, with the query and its
 * hit-or-miss result both reported. Both show overloads return whatever render view the holder
 * builds in the given container.
 */
package com.jalvator.ads.optAdApi.ad;

import android.view.ViewGroup;

import com.jalvator.ads.optActualAd.ad.ActualAdBanner;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptBannerType;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;

import app.cache.banner.BannerAdHolder;
import app.cache.banner.BannerCache;

import app.ads.loader2.AdLoader2;

import app.ads.report.AdReporter;

import app.sdk.AdSdkManager;

public class OptBanner implements IOptAdRender {

    public final BannerAdHolder optBannerMgr;
    public final int adType;

    public OptBanner(String placement, OptBannerType bannerType) {
        optBannerMgr = new BannerAdHolder(placement, bannerType);
        // Example: TYPE_BANNER_320_50 gives 1; every other type, null included, gives 8.
        adType = (bannerType == OptBannerType.TYPE_BANNER_320_50) ? 1 : 8;
    }

    @Override
    public void stopAutoLoad() {
        optBannerMgr.stopLoad();
    }

    @Override
    public void destroy() {
        optBannerMgr.destroy();
    }

    @Override
    public boolean isLoadComplete() {
        return optBannerMgr.isLoaded();
    }

    @Override
    public void loadAd(boolean isHighPriority, OptAdLoadListener loadListener) {
        // With no SDK config a non-null listener gets STATUS_FAILED with the
        // ERROR_LOAD_NO_SDK_INIT error, and the holder is never asked to load.
        if (!AdSdkManager.getInstance().hasSdkConfig()) {
            if (loadListener != null) {
                loadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null,
                        new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT.getMsg()));
            }
            return;
        }
        optBannerMgr.load(isHighPriority, loadListener);
    }

    @Override
    public OptAdInfo isReady() {
        return isReady("default");
    }

    @Override
    public OptAdInfo isReady(String scene) {
        // Works out the 1-or-8 code again from the holder's bannerType instead of reading adType;
        // the same mapping is repeated for each report below.
        if (optBannerMgr.bannerType == OptBannerType.TYPE_BANNER_320_50) {
            AdReporter.reportEvent(optBannerMgr.placement, 1, scene);
        } else {
            AdReporter.reportEvent(optBannerMgr.placement, 8, scene);
        }
        // Read from the cache rather than the holder, so whatever that cache holds for this
        // placement decides readiness; a loader without an actual ad is a miss and yields null.
        AdLoader2 loader = BannerCache.getInstance().getValidAd(optBannerMgr.placement);
        if (loader == null || loader.actualAd == null) {
            if (optBannerMgr.bannerType == OptBannerType.TYPE_BANNER_320_50) {
                AdReporter.reportEventFlag(optBannerMgr.placement, 1, scene, false);
            } else {
                AdReporter.reportEventFlag(optBannerMgr.placement, 8, scene, false);
            }
            return null;
        } else {
            if (optBannerMgr.bannerType == OptBannerType.TYPE_BANNER_320_50) {
                AdReporter.reportEventFlag(optBannerMgr.placement, 1, scene, true);
            } else {
                AdReporter.reportEventFlag(optBannerMgr.placement, 8, scene, true);
            }
            return ((ActualAdBanner) loader.actualAd).getAdInfo();
        }
    }

    @Override
    public void shouldShow(String scene) {
        // Reports with the same 1-or-8 code as isReady.
        AdReporter.reportShouldShow(optBannerMgr.placement, scene, (optBannerMgr.bannerType == OptBannerType.TYPE_BANNER_320_50) ? 1 : 8);
    }

    @Override
    public int getAdType() {
        return adType;
    }

    public IRenderView show(ViewGroup adContainer, String scene, OptAdRenderShowListener showListener) {
        return optBannerMgr.show(adContainer, scene, showListener);
    }

    /**
     * Same as the other overload but also hands a refresh time to the holder.
     */
    public IRenderView show(ViewGroup adContainer, int refreshTime, String scene, OptAdRenderShowListener showListener) {
        return optBannerMgr.show(adContainer, refreshTime, scene, showListener);
    }
}
