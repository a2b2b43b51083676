/*
 * Per-placement handle for rewarded interstitial ads that passes loading to AdLoadManager and
 * shows ads taken from RewardedInterstitialAdCache. The placement's entry in AdLoadManager's
 * loaders map links load, stopAutoLoad, destroy and isLoaded. stopAutoLoad and destroy remove that
 * entry, so a new load is needed before isLoaded can be true again. show keeps the ad it takes in
 * adEntry, and destroy releases that ad.
 */
package app.ads.loader;

import com.jalvator.ads.optActualAd.ad.ActualAdRewardedInterstitial;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.ads.loader2.RewardedInterstitialAdLoader;
import ad.cache.algorithm.AdLoader2;
import app.ads.report.AdReporter;
import app.lifecycle.ForegroundTracker;

public class PlacementAdHandle {
    public String placementId;
    public RewardedInterstitialAdLoader adEntry;

    public PlacementAdHandle(String placementId) {
        this.placementId = placementId;
    }

    public void load(boolean isAutoLoad, OptAdLoadListener loadListener) {
        AdLoadManager.getInstance().loadAd(placementId, isAutoLoad, loadListener);
    }

    public void stopAutoLoad() {
        AdLoadManager adLoadManager = AdLoadManager.getInstance();
        // Removing the entry means the next load goes through AdLoadManager and creates a new
        // loader.
        AdLoader2 loader = adLoadManager.loaders.remove(placementId);
        if (loader != null) {
            loader.stopAutoLoad();
        }
    }

    public void destroy() {
        AdLoadManager adLoadManager = AdLoadManager.getInstance();
        AdLoader2 loader = adLoadManager.loaders.remove(placementId);
        if (loader != null) {
            loader.stopWork();
        }

        // Destroys only the ad kept by the latest show.
        if (adEntry != null && adEntry.actualAd != null) {
            ((ActualAdRewardedInterstitial) adEntry.actualAd).destroy();
        }
        adEntry = null;
    }

    public boolean isLoaded() {
        AdLoadManager adLoadManager = AdLoadManager.getInstance();
        AdLoader2 loader = adLoadManager.loaders.get(placementId);
        // Returns false whenever no loader is mapped, for example after stopAutoLoad or destroy.
        return loader == null ? false : loader.isLoadComplete();
    }

    public void show(ShadowActivity shadowActivity, String positionId, final OptAdShowListener showListener) {
        // The taken ad is kept in adEntry so that destroy can destroy it later.
        RewardedInterstitialAdLoader takenAd = RewardedInterstitialAdCache.getInstance().getValidAd(placementId);
        if (takenAd != null) {
            if (takenAd.adInfo != null) {
                int platformId = takenAd.adInfo.getPlatformId();
                // Ads from platforms 4 and 6 are not shown while the app is in the background.
                // This return happens before removeAd, so the ad stays in the cache.
                if ((platformId == 4 || platformId == 6) && !ForegroundTracker.getInstance().isForeground()) {
                    if (showListener != null) {
                        showListener.onAdShowFailed(null, new OptAdError(OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW.getCode(), 0, OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW.getMsg()));
                    }
                    return;
                }
            }

            adEntry = takenAd;
            ActualAdRewardedInterstitial actualAdRewardedInterstitial = (ActualAdRewardedInterstitial) takenAd.actualAd;
            actualAdRewardedInterstitial.setPositionId(positionId);
            boolean isShowSuccess = actualAdRewardedInterstitial.show(shadowActivity, showListener);
            // The show is reported with its result, and the ad is removed from the cache whether
            // or not the show succeeded.
            AdReporter.reportAdFlow(takenAd.loadId, takenAd.placement, takenAd.scene, 6, takenAd.requestId, takenAd.adInfo, positionId, isShowSuccess);
            RewardedInterstitialAdCache.getInstance().removeAd(adEntry);
        } else {
            // No valid cached ad for this placement, so the listener receives a no-ad failure.
            if (showListener != null) {
                showListener.onAdShowFailed(null, new OptAdError(OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD.getCode(), 0, OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD.getMsg()));
            }
        }
    }
}
