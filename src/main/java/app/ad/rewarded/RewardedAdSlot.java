/*
 * Wraps one rewarded placement id. Loading and readiness go through RewardedLoaderRegistry. show
 * takes a valid ad from RewardedAdCache, plays it on the given activity, reports the flow and
 * removes it from the cache. The shown ad is kept in adHolder until the next show replaces it or
 * destroy releases it.
 */
package app.ad.rewarded;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAdRewarded;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.ads.loader2.RewardedAdLoader;
import ad.cache.algorithm.AdLoader2;
import app.lifecycle.ForegroundTracker;
import app.ads.report.AdReporter;

public class RewardedAdSlot {

    public RewardedAdLoader adHolder;
    public String placementId;
    /**
     * Set only after an ad has actually been handed to show, so that the next show destroys that
     * ad, and only that one, once a different ad has been fetched.
     */
    private boolean adHolderShown;

    public RewardedAdSlot(String placementId) {
        this.placementId = placementId;
    }

    public boolean isReady() {
        AdLoader2 loader = RewardedLoaderRegistry.getInstance().loaders.get(placementId);

        return loader == null ? false : loader.isLoadComplete();
    }

    public void load(boolean asyncCache, OptAdLoadListener loadListener) {
        RewardedLoaderRegistry.getInstance().loadAd(placementId, asyncCache, loadListener);
    }

    public void show(ShadowActivity activity, String posName, OptAdShowListener showListener) {

        RewardedAdLoader previous = adHolder;
        adHolder = RewardedAdCache.getInstance().getValidAd(placementId);
        // The previous ad is destroyed only if it was shown and is not the same object just
        // returned by the cache.
        if (adHolderShown && previous != null && previous != adHolder && previous.actualAd != null) {
            ((ActualAdRewarded) previous.actualAd).destroy();
        }
        adHolderShown = false;

        if (adHolder != null) {
            OptAdInfoInner adInfoInner = adHolder.adInfo;
            // When adInfo is null, the platform check is skipped and the ad is shown directly.
            if (adInfoInner != null) {

                // ads from platforms 4 and 6 must not be shown while the app is in the background
                int pId = adInfoInner.getPlatformId();
                if ((pId == 4 || pId == 6)
                        && !ForegroundTracker.getInstance().isForeground()) {
                    // On this path the ad is dropped from adHolder but removeAd is not called, and
                    // adHolderShown stays false.
                    adHolder = null;
                    if (showListener != null) {
                        showListener.onAdShowFailed(null,
                                new OptAdError(OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW.getCode(),
                                        0, OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW.getMsg()));
                    }
                    return;
                }
            }

            ((ActualAdRewarded) adHolder.actualAd).setPositionId(posName);

            boolean result = ((ActualAdRewarded) adHolder.actualAd).show(activity, showListener);

            AdReporter.reportAdFlow(adHolder.loadId, adHolder.placement, adHolder.scene,
                    4, adHolder.requestId, adHolder.adInfo, posName, result);

            // The ad is removed from the cache and marked as shown whatever show returned, so a
            // failed show still counts as used.
            RewardedAdCache.getInstance().removeAd(adHolder);
            adHolderShown = true;
        } else {
            if (showListener != null) {
                showListener.onAdShowFailed(null,
                        new OptAdError(OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD.getCode(),
                                0, OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD.getMsg()));
            }
        }
    }

    public void stopLoading() {
        AdLoader2 loader = RewardedLoaderRegistry.getInstance().loaders.remove(placementId);
        if (loader != null) {
            loader.stopAutoLoad();
        }
    }

    public void destroy() {
        AdLoader2 loader = RewardedLoaderRegistry.getInstance().loaders.remove(placementId);
        if (loader != null) {
            loader.stopWork();
        }
        if (adHolder != null && adHolder.actualAd != null) {
            ((ActualAdRewarded) adHolder.actualAd).destroy();
        }
        adHolder = null;
    }
}
