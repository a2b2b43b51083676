/*
 * Gives one banner placement a handle to load, show and release ads through the shared
 * BannerLoadManager loaders and BannerAdCache. load only hands off to the manager. show takes a
 * ready ad from the cache, renders it as a banner or a native view, reports the outcome and
 * removes it from the cache. It keeps the ad in entry so that destroy can free it.
 */
package app.cache.banner2;

import android.view.ViewGroup;

import com.jalvator.ads.optActualAd.ad.ActualAdBanner;
import com.jalvator.ads.optActualAd.ad.ActualAdNative;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;

import ad.cache.algorithm.AdLoader2;
import app.ads.loader2.NativeOrBannerAdLoader;
import d.b.a.theme.ThemeColors;
import app.ads.report.AdReporter;

public class BannerSlot {

    public String placementId;

    public BannerSlot(String placementId) {
        this.placementId = placementId;
    }

    public void load(boolean autoReload, OptAdLoadListener adLoadListener) {
        BannerLoadManager.getInstance().loadAd(placementId, autoReload, adLoadListener);
    }

    /**
     * Returns false while no loader is registered, such as before the first load or after
     * stopLoading or destroy.
     */
    public boolean isLoadComplete() {
        AdLoader2 loader = BannerLoadManager.getInstance().loaders.get(placementId);
        if(loader == null) {
            return false;
        }
        return loader.isLoadComplete();
    }

    /**
     * Unregisters the loader so that a later loadAd builds a fresh one. The last shown ad in entry
     * is left alone.
     */
    public void stopLoading() {
        AdLoader2 loader = BannerLoadManager.getInstance().loaders.remove(placementId);
        if(loader != null) {
            loader.stopAutoLoad();
        }
    }

    /**
     * Uses the theme background as the placeholder color.
     */
    public IRenderView show(ViewGroup parent, String scene, int bannerViewId, OptAdRenderShowListener showListener) {
        return show(parent, scene, ThemeColors.backgroundColor, bannerViewId, showListener);
    }

    public NativeOrBannerAdLoader entry;
    public IRenderView show(ViewGroup parent, String scene, int placeholderColor, int bannerViewId, OptAdRenderShowListener showListener) {
        IRenderView view = null;
        entry = BannerAdCache.getInstance().getValidAd(placementId);
        // Banner ads get the placeholder color and native ads the bannerViewId layout. An ad of
        // neither type leaves view null and is reported as a failed show.
        if (entry != null) {
            if (entry.actualAd instanceof ActualAdBanner) {
                ((ActualAdBanner) entry.actualAd).setPositionId(scene);
                view = ((ActualAdBanner) entry.actualAd).show(parent, placeholderColor, showListener);
            } else if (entry.actualAd instanceof ActualAdNative) {
                ((ActualAdNative) entry.actualAd).setPositionId(scene);
                view = ((ActualAdNative) entry.actualAd).show(parent, bannerViewId, showListener);
            }
            AdReporter.reportAdFlow(entry.loadId, entry.placement, entry.scene, 7, entry.requestId, entry.adInfo, scene, view != null);
            // The ad is removed after any show attempt, whether it rendered or not.
            BannerAdCache.getInstance().removeAd(entry);
        } else {
            if (showListener != null) {
                showListener.onAdShowFailed(null, new OptAdError(OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD.getCode(), 0, OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD.getMsg()));
                // With no ad, the failure is reported first and the listener is then registered
                // with the cache under this placement.
                BannerAdCache.getInstance().addListener(placementId, showListener);
            }
        }
        return view;
    }

    /**
     * Unlike stopLoading, this stops the loader with stopWork and also destroys the ad last
     * returned by show.
     */
    public void destroy() {
        AdLoader2 loader = BannerLoadManager.getInstance().loaders.remove(this.placementId);
        if(loader != null) {
            loader.stopWork();
        }
        if (entry != null) {
            if (entry.actualAd != null) {
                entry.actualAd.destroy();
            }
        }
        entry = null;
    }
}
