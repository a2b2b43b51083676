/*
 * Gives one interstitial placement a handle to load, show and release ads through
 * InterstitialLoadManager's shared loaders and InterstitialAdCache. show takes a ready ad from the
 * cache and refuses it for certain platforms while the app is in the background. Otherwise it
 * shows the ad on the given activity, reports the outcome and removes the ad from the cache. entry
 * keeps the shown ad so that destroy can free it.
 */
package app.cache.interstitial;

import com.jalvator.ads.optActualAd.ad.ActualAdInterstitial;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;
import com.tencent.shadow.core.runtime.ShadowActivity;

import ad.cache.algorithm.AdLoader2;
import app.ads.loader2.InterstitialAdLoader2;
import app.lifecycle.ForegroundTracker;
import app.ads.report.AdReporter;

public class InterstitialSlot {

    public String placementId;

    public InterstitialSlot(String placementId) {
        this.placementId = placementId;
    }

    public void load(boolean autoReload, OptAdLoadListener adLoadListener) {
        InterstitialLoadManager.getInstance().loadAd(placementId, autoReload, adLoadListener);
    }

    /**
     * Returns false while no loader is registered for this placement, for example after
     * stopLoading or destroy.
     */
    public boolean isLoadComplete() {
        AdLoader2 loader = InterstitialLoadManager.getInstance().loaders.get(placementId);
        if(loader == null) {
            return false;
        }
        return loader.isLoadComplete();
    }

    /**
     * Removes the loader so that the next load builds a new one from the current rule.
     */
    public void stopLoading() {
        AdLoader2 loader = InterstitialLoadManager.getInstance().loaders.remove(placementId);
        if(loader != null) {
            loader.stopAutoLoad();
        }
    }

    public InterstitialAdLoader2 entry;
    public IRenderView show(ShadowActivity shadowActivity, String scene, boolean isBgShow, OptAdShowListener showListener) {
        entry = InterstitialAdCache.getInstance().getValidAd(placementId);
        IRenderView ret = null;
        if (entry != null) {
            // Ads of platforms 4 and 6 must not be shown while the app is in the background
            if(entry.adInfo != null && (entry.adInfo.getPlatformId() == 4 || entry.adInfo.getPlatformId() == 6) && !ForegroundTracker.getInstance().isForeground()) {
                // Clearing entry keeps destroy from touching this ad. removeAd is not reached, so
                // the ad stays in the cache.
                entry = null;
                if (showListener != null) {
                    showListener.onAdShowFailed(null, new OptAdError(OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW.getCode(), 0, OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW.getMsg()));
                }
                return null;
            }
            // The cached ad is cast to ActualAdInterstitial. The scene becomes its position id and
            // is also reported as the show scene.
            InterstitialAdLoader2 finalEntry = entry;
            ((ActualAdInterstitial) finalEntry.actualAd).setPositionId(scene);
            ret = ((ActualAdInterstitial) finalEntry.actualAd).show(shadowActivity, isBgShow,showListener);
            AdReporter.reportAdFlow(finalEntry.loadId, finalEntry.placement, finalEntry.scene, 2, finalEntry.requestId, finalEntry.adInfo, scene, ret != null);
            // The ad is removed whether or not show returned a view.
            InterstitialAdCache.getInstance().removeAd(entry);
        } else {
            if (showListener != null) {
                showListener.onAdShowFailed(null, new OptAdError(OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD.getCode(), 0, OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD.getMsg()));
            }
        }
        return ret;
    }

    /**
     * Stops the loader with stopWork and destroys the ad last returned by show, if there is one.
     */
    public void destroy() {
        AdLoader2 loader = InterstitialLoadManager.getInstance().loaders.remove(this.placementId);
        if(loader != null) {
            loader.stopWork();
        }
        if (entry != null) {
            if (entry.actualAd != null) {
                ((ActualAdInterstitial) entry.actualAd).destroy();
            }
        }
        entry = null;
    }

}
