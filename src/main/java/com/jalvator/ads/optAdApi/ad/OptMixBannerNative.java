/*
 * Gives one placement the IOptAdRender contract through a BannerSlot, which does the loading,
 * stopping, destroying and rendering. load is gated on the SDK manager having config, and
 * otherwise reports a failure to the listener. Readiness comes from the BannerAdCache instance by
 * the slot's placementId, not from the slot, with the query and its result reported under type
 * code 7. The two show overloads differ only in how the rendered ad is sized: explicit width and
 * height, or a layout resource.
 */
package com.jalvator.ads.optAdApi.ad;

import android.view.ViewGroup;

import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;

import app.cache.banner2.BannerAdCache;
import app.cache.banner2.BannerSlot;

import app.ads.loader2.AdLoader2;

import app.ads.report.AdReporter;

import app.sdk.AdSdkManager;

public class OptMixBannerNative implements IOptAdRender {

    public final BannerSlot optMixBannerNativeMgr;

    public OptMixBannerNative(String placement) {
        optMixBannerNativeMgr = new BannerSlot(placement);
    }

    @Override
    public void stopAutoLoad() {
        optMixBannerNativeMgr.stopLoading();
    }

    @Override
    public void destroy() {
        optMixBannerNativeMgr.destroy();
    }

    @Override
    public boolean isLoadComplete() {
        // Taken from the slot; isReady(scene) looks at the cache instead.
        return optMixBannerNativeMgr.isLoadComplete();
    }

    @Override
    public void loadAd(boolean isHighPriority, OptAdLoadListener loadListener) {
        // Missing SDK config ends the call before the slot is touched; only a non-null listener
        // learns of the ERROR_LOAD_NO_SDK_INIT failure.
        if (!AdSdkManager.getInstance().hasSdkConfig()) {
            if (loadListener != null) {
                loadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null,
                        new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT.getMsg()));
            }
            return;
        }
        optMixBannerNativeMgr.load(isHighPriority, loadListener);
    }

    @Override
    public OptAdInfo isReady() {
        return isReady("default");
    }

    @Override
    public OptAdInfo isReady(String scene) {
        // Reported before the lookup, then followed by a hit-or-miss flag for the same scene.
        AdReporter.reportEvent(optMixBannerNativeMgr.placementId, 7, scene);
        AdLoader2 loader = BannerAdCache.getInstance().getValidAd(optMixBannerNativeMgr.placementId);
        if (loader == null || loader.actualAd == null) {
            AdReporter.reportEventFlag(optMixBannerNativeMgr.placementId, 7, scene, false);
            return null;
        } else {
            AdReporter.reportEventFlag(optMixBannerNativeMgr.placementId, 7, scene, true);
            // getAdInfo is called on the actual ad as it is, without a cast to a format-specific
            // type.
            return loader.actualAd.getAdInfo();
        }
    }

    @Override
    public void shouldShow(String scene) {
        AdReporter.reportShouldShow(optMixBannerNativeMgr.placementId, scene, 7);
    }

    @Override
    public int getAdType() {
        return 7;
    }

    /**
     * Sizes the rendered ad by the given width and height.
     */
    public IRenderView show(ViewGroup adContainer, String scene, int width, int height, OptAdRenderShowListener showListener) {
        return optMixBannerNativeMgr.show(adContainer, scene, width, height,showListener);
    }

    /**
     * Sizes the rendered ad by the given layout resource instead of explicit dimensions.
     */
    public IRenderView show(ViewGroup adContainer, String scene, int layoutRes, OptAdRenderShowListener showListener) {
        return optMixBannerNativeMgr.show(adContainer, scene, layoutRes,showListener);
    }

}
