/*
 * Per-placement front end for app-open ads. Readiness, loading and release go through the
 * LoaderRegistry entry under placementKey, while show takes a ready AppOpenAdLoader from the
 * AppOpenAdCache singleton. show checks the ad's platform against the foreground state, shows the
 * ad, reports the result and then drops the ad from the cache.
 */
package ads.manager;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAdAppOpen;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;
import com.tencent.shadow.core.runtime.ShadowActivity;

import ad.cache.algorithm.AdLoader2;
import app.ads.loader2.AppOpenAdLoader;
import app.ads.report.AdReporter;
import app.lifecycle.ForegroundTracker;

/**
 * 开屏广告，持有加载器
 */
public class AppOpenAdHolder {

    public String placementKey;

    public AppOpenAdHolder(String placementKey) {
        this.placementKey = placementKey;
    }

    /**
     * Returns false when no loader is registered: before load's pending task has put one in the
     * registry, or after release has removed it.
     */
    public boolean isReady() {
        AdLoader2 appOpenAdLoader = LoaderRegistry.getInstance().loaders.get(placementKey);
        if (appOpenAdLoader == null) {
            return false;
        }
        return appOpenAdLoader.isLoadComplete();
    }

    public void load(boolean isLoop, OptAdLoadListener loadListener) {
        LoaderRegistry.getInstance().loadAd(placementKey, isLoop, loadListener);
    }

    public void release() {
        AdLoader2 appOpenAdLoader = LoaderRegistry.getInstance().loaders.remove(placementKey);
        if (appOpenAdLoader != null) {
            appOpenAdLoader.stopAutoLoad();
        }
    }

    /**
     * Holds the last ad taken from the cache by show. It stays set after that ad is removed from
     * the cache, and it is null when the cache had no valid ad.
     */
    public AppOpenAdLoader adItem;

    public void show(ShadowActivity activity, String opportunity, OptAdShowListener showListener) {
        this.adItem = AppOpenAdCache.getInstance().getValidAd(placementKey);
        if (this.adItem != null) {
            OptAdInfoInner adInfo = adItem.adInfo;
            if (adInfo != null) {
                int platformId = adInfo.getPlatformId();
                // Platform ids 4 and 6 may only be shown while the app is in the foreground. In
                // the background they fail with the background-show error, and the ad is left in
                // the cache.
                boolean isCanShowForBack = platformId != 4 && platformId != 6;
                if (!isCanShowForBack && !ForegroundTracker.getInstance().isForeground()) {
                    if (showListener != null) {
                        showListener.onAdShowFailed(null, new OptAdError(OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW.getCode(), 0, OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW.getMsg()));
                    }
                    return;
                }
            }

            // 调用广告展示方法
            ((ActualAdAppOpen) this.adItem.actualAd).setPositionId(opportunity);
            boolean shown = ((ActualAdAppOpen) this.adItem.actualAd).show(activity, showListener);
            // 上报展示结果
            AdReporter.reportAdFlow(this.adItem.loadId, this.adItem.placement, this.adItem.scene, 5, this.adItem.requestId, this.adItem.adInfo, opportunity, shown);
            // Removal happens whether or not show returned true, so a failed show still uses up
            // the ad.
            AppOpenAdCache.getInstance().removeAd(this.adItem);
        } else if (showListener != null) {
            showListener.onAdShowFailed(null, new OptAdError(OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD.getCode(), 0, OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD.getMsg()));
        }
    }

}
