/*
 * Wraps one native placement id. load and isReady go through NativeLoaderRegistry, which keeps one
 * loader per id. show takes a ready ad from NativeAdCache, renders it, reports the flow and
 * removes it from the cache. The shown ad stays in adHolder so destroy can release it. Both
 * stopLoading and destroy drop the registry's loader, so the next load builds a new one.
 */
package adsdk.core.ads.format.nativead;

import android.view.ViewGroup;

import com.jalvator.ads.optActualAd.ad.ActualAdNative;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;

import app.ads.loader2.NativeAdLoader2;
import ad.cache.algorithm.AdLoader2;
import app.ads.report.AdReporter;

public class NativeAdSlot {

    public String placementId;

    /**
     * Ad most recently taken from the cache by show; it is null before any show, after a show that
     * found nothing cached, and after destroy.
     */
    public NativeAdLoader2 adHolder;

    public NativeAdSlot(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Counts valid cached ads for the id passed in, which need not be this slot's own placementId.
     */
    public int getCacheState(String placementId) {
        return NativeAdCache.getInstance().countValid(placementId);
    }

    /**
     * Returns true only when the registry already holds a loader for this id and that loader
     * reports its load complete; it returns false before the first load and after stopLoading.
     */
    public boolean isReady() {
        AdLoader2 loader = NativeLoaderRegistry.getInstance().loaders.get(placementId);

        return loader == null ? false : loader.isLoadComplete();
    }

    public void load(boolean asyncCache, OptAdLoadListener loadListener) {
        NativeLoaderRegistry.getInstance().loadAd(placementId, asyncCache, loadListener);
    }

    public IRenderView show(ViewGroup viewParent, String posName, int orientation,
                            OptAdRenderShowListener renderShowListener) {
        adHolder = NativeAdCache.getInstance().getValidAd(placementId);

        if (adHolder != null) {
            ((ActualAdNative) adHolder.actualAd).setPositionId(posName);
            IRenderView renderView = ((ActualAdNative) adHolder.actualAd).show(viewParent, orientation, renderShowListener);
            AdReporter.reportAdFlow(adHolder.loadId, adHolder.placement, adHolder.scene,
                    3, adHolder.requestId, adHolder.adInfo, posName, renderView != null);
            NativeAdCache.getInstance().removeAd(adHolder);
            return renderView;
        } else {
            // With no cached ad, the failure is reported at once, and the same listener is then
            // registered with the cache under this placement id.
            if (renderShowListener != null) {
                renderShowListener.onAdShowFailed(null,
                        new OptAdError(OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD.getCode(),
                                0, OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD.getMsg()));
                //add listener
                NativeAdCache.getInstance().addListener(placementId, renderShowListener);
            }
        }

        return null;
    }

    public void stopLoading() {
        AdLoader2 loader = NativeLoaderRegistry.getInstance().loaders.remove(placementId);
        if (loader != null) {
            loader.stopAutoLoad();
        }
    }

    public void setContentUrl(String contentUrl) {

        NativeLoaderRegistry.getInstance().setArg(placementId,
                "arg_ad_content_url", contentUrl);
    }

    public void destroy() {
        AdLoader2 loader = NativeLoaderRegistry.getInstance().loaders.remove(placementId);
        if (loader != null) {
            loader.stopWork();
        }
        if (adHolder != null && adHolder.actualAd != null) {
            ((ActualAdNative) adHolder.actualAd).destroy();
        }
        adHolder = null;
    }
}
