/*
 * Wraps one banner placement for callers. Loading and stopping go through the placement's strategy
 * in PlacementManager. Showing takes the best cached loader from BannerCache, using the placement
 * name as the scene key. A shown loader is removed from the cache and kept in currentAd so destroy
 * can release its banner. When nothing is cached, the listener is told the show failed and is
 * queued on BannerCache so it can later get onAdDelayReady.
 */
package app.cache.banner;

import android.view.ViewGroup;

import com.jalvator.ads.optActualAd.ad.ActualAdBanner;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptBannerType;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;

import app.ads.report.AdReporter;
import app.ads.loader2.BannerAdLoader2;
import ad.cache.algorithm.AdLoader2;
import d.b.a.theme.ThemeColors;

public class BannerAdHolder {

    public String placement;
    public OptBannerType bannerType; // 可选项
    public BannerAdLoader2 currentAd; // 这里会保存最新展示的那个banner，可能不是最新加载的那个，这里主要用于展示的时候，统计的时候，获取信息用的。不要用于逻辑判断。

    public BannerAdHolder(String placement, OptBannerType bannerType) {
        this.placement = placement;
        this.bannerType = bannerType;
    }


    /**
     * Loading is asynchronous; the listener hears the result from the placement's strategy or a
     * no-config failure.
     */
    public void load(boolean isAutoLoad, OptAdLoadListener listener) {
        PlacementManager.getInstance().loadAd(placement, isAutoLoad, listener);
    }

    /**
     * Returns false when no strategy exists, as before the first load or after stopLoad or
     * destroy.
     */
    public boolean isLoaded() {

        AdLoader2 strategy = PlacementManager.getInstance().strategies.get(placement);

        return strategy != null && strategy.isLoadComplete();
    }

    /**
     * Stops auto loading and removes this placement's strategy.
     */
    public void stopLoad() {

        // Removing the strategy here means a later load creates or fetches a fresh one; the cached
        // ads themselves stay in BannerCache.
        AdLoader2 strategy = PlacementManager.getInstance().strategies.remove(placement);

        if (strategy != null) {
            strategy.stopAutoLoad();
        }
    }

    /**
     * Uses the theme background color as the banner's fill color.
     */
    public IRenderView show(ViewGroup container, String containerPosId, OptAdRenderShowListener listener) {
        return show(container, ThemeColors.backgroundColor, containerPosId, listener);
    }

    public IRenderView show(ViewGroup container, int solidColor, String containerPosId, OptAdRenderShowListener listener) {

        IRenderView bannerView = null;
        BannerAdLoader2 ad = BannerCache.getInstance().getValidAd(placement);
        // currentAd is overwritten even when no ad is available, so a failed show clears it.
        currentAd = ad;
        if (ad != null) {
            ((ActualAdBanner) ad.actualAd).setPositionId(containerPosId);
            bannerView = ((ActualAdBanner) ad.actualAd).show(container, solidColor, listener);
            if (ad.adInfo != null) {
                AdReporter.reportAdFlow(ad.loadId, ad.placement, ad.scene, ad.adInfo.getPlacementAdType(), ad.requestId, ad.adInfo, containerPosId, bannerView != null);
            }
            // The shown loader is taken out of every scene list so the same banner is not handed
            // out twice.
            BannerCache.getInstance().removeAd(currentAd);
        } else if (listener != null) {
            // The failure is reported right away, and the listener is also queued so a later
            // cached banner for this placement triggers onAdDelayReady on it.
            listener.onAdShowFailed(null, new OptAdError(OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD.getCode(), 0, OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD.getMsg()));
            BannerCache.getInstance().addListener(placement, listener);
        }
        return bannerView;
    }

    public void destroy() {
        // Unlike stopLoad, the strategy is told to stopWork, and the last shown banner view is
        // destroyed as well.
        AdLoader2 strategy = PlacementManager.getInstance().strategies.remove(placement);

        if (strategy != null) {
            strategy.stopWork();
        }

        if (currentAd != null && currentAd.actualAd != null) {
            ((ActualAdBanner) currentAd.actualAd).destroy();
        }
        currentAd = null;
    }
}
