/*
 * Gives one native placement the IOptAdRender contract by handing loading, stopping, destroying
 * and rendering to a NativeAdSlot built from the placement. Beyond the shared contract it passes a
 * content URL and a cache-count query through to the slot. load is gated on the SDK manager having
 * config, and otherwise reports a failure to the listener. Readiness asks the NativeAdCache
 * instance by the slot's placementId and reports the query and its outcome under type code 3.
 */
package com.jalvator.ads.optAdApi.ad;

import android.view.ViewGroup;

import com.jalvator.ads.optActualAd.ad.ActualAdNative;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;

import adsdk.core.ads.format.nativead.NativeAdSlot;
import adsdk.core.ads.format.nativead.NativeAdCache;

import app.ads.loader2.AdLoader2;

import app.ads.report.AdReporter;

import app.sdk.AdSdkManager;

public class OptNative implements IOptAdRender {

    public final NativeAdSlot optNativeMgr;

    public OptNative(String placement) {
        optNativeMgr = new NativeAdSlot(placement);
    }

    public void setContentUrl(String contentUrl) {
        optNativeMgr.setContentUrl(contentUrl);
    }

    /**
     * 获取可用缓存数量
     */
    public int getAvailableCacheNum(String placement) {
        // The placement argument is passed through unchanged, so it may name a placement other
        // than this slot's own.
        return optNativeMgr.getCacheState(placement);
    }

    @Override
    public void stopAutoLoad() {
        optNativeMgr.stopLoading();
    }

    @Override
    public void destroy() {
        optNativeMgr.destroy();
    }

    @Override
    public boolean isLoadComplete() {
        // Uses the slot's isReady, not this class's isReady(scene), which consults the cache and
        // reports events.
        return optNativeMgr.isReady();
    }

    @Override
    public void loadAd(boolean isHighPriority, OptAdLoadListener loadListener) {
        // Without SDK config the slot is never asked to load; a non-null listener receives
        // STATUS_FAILED and the ERROR_LOAD_NO_SDK_INIT error.
        if (!AdSdkManager.getInstance().hasSdkConfig()) {
            if (loadListener != null) {
                loadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null,
                        new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT.getMsg()));
            }
            return;
        }
        optNativeMgr.load(isHighPriority, loadListener);
    }

    @Override
    public OptAdInfo isReady() {
        return isReady("default");
    }

    @Override
    public OptAdInfo isReady(String scene) {
        // One report before the cache lookup and one flag after it, found or not.
        AdReporter.reportEvent(optNativeMgr.placementId, 3, scene);
        AdLoader2 loader = NativeAdCache.getInstance().getValidAd(optNativeMgr.placementId);
        // Missing loader and loader without an actual ad are treated alike and return null.
        if (loader == null || loader.actualAd == null) {
            AdReporter.reportEventFlag(optNativeMgr.placementId, 3, scene, false);
            return null;
        } else {
            AdReporter.reportEventFlag(optNativeMgr.placementId, 3, scene, true);
            return ((ActualAdNative) loader.actualAd).getAdInfo();
        }
    }

    @Override
    public void shouldShow(String scene) {
        AdReporter.reportShouldShow(optNativeMgr.placementId, scene, 3);
    }

    @Override
    public int getAdType() {
        return 3;
    }

    /**
     * Renders the ad into the container using the given layout resource.
     */
    public IRenderView show(ViewGroup adContainer, String scene, int layoutRes,OptAdRenderShowListener showListener) {
        return optNativeMgr.show(adContainer, scene, layoutRes, showListener);
    }

}
