/*
 * Keeps one ad loader per interstitial placement, choosing among the mix, waterfall and mix-lite
 * loaders from the remote placement rule. loadAd waits for RemoteConfigManager to resolve the
 * placement config, then reuses or creates the loader in the shared loaders map and starts it;
 * InterstitialSlot reads and removes entries in that same map. refreshLoaders replaces loaders
 * whose strategy mode changed, keeping the auto-reload flag and listener. A freshly started
 * auto-reloading loader is paused when the SDK config disables background loading and the app is
 * not in the foreground.
 */
package app.cache.interstitial;

import android.content.Context;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optBean.net.AdPlacementData;

import app.report.RemoteConfigManager;
import ad.cache.algorithm.AdLoader2;
import ads.loader.typeOne.MixLiteLoader;
import ads.loader.typeOne.MixLoader;
import ads.loader.typeOne.WaterfallLoader;
import app.ad.config.AdConfig2;
import app.lifecycle.ForegroundTracker;
import app.sdk.AdSdkManager;

import java.util.HashMap;
import java.util.Map;

public class InterstitialLoadManager {

    public static volatile InterstitialLoadManager instance = null;

    public static InterstitialLoadManager getInstance() {
        if (instance == null) {
            synchronized (InterstitialLoadManager.class) {
                if (instance == null) {
                    instance = new InterstitialLoadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Maps a placement id to its current loader. loadAd and refreshLoaders fill it, and
     * InterstitialSlot.stopLoading and destroy remove entries.
     */
    public Map<String, AdLoader2> loaders = new HashMap<>();

    /**
     * Mix mode gives MixLoader, waterfall gives WaterfallLoader and mix lite gives MixLiteLoader.
     * Any other mode falls back to MixLoader. Returns null when the rule or its setting is
     * missing, which callers turn into ERROR_LOAD_NO_CONFIG.
     */
    public final AdLoader2 createLoader(String placement) {
        Context context = AdConfig2.getInstance().getApplicationContext();
        AdPlacementData.AdPlacementRule adPlacementRule = RemoteConfigManager.getInstance().getPlacementRule(context, placement);
        if(adPlacementRule == null || adPlacementRule.getSetting() == null) {
            return null;
        }
        if(adPlacementRule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
            return new MixLoader(placement);
        } else if(adPlacementRule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_WATERFALL) {
            return new WaterfallLoader(placement);
        } else if(adPlacementRule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
            return new MixLiteLoader(placement);
        }
        return new MixLoader(placement);
    }


    // Replaces loaders whose strategy mode no longer matches the placement rule
    public void refreshLoaders() {
        Context context = AdConfig2.getInstance().getApplicationContext();
        for(Map.Entry<String, AdLoader2> entry : loaders.entrySet()) {
            AdLoader2 adLoader = entry.getValue();
            if(adLoader == null) {
                continue;
            }
            // The auto-reload flag and listener are captured before the swap, so the replacement
            // loader continues with the same callback.
            boolean autoReload = adLoader.isAutoLoad();
            String placement = entry.getKey();
            OptAdLoadListener loadListener = adLoader.getLoadListener();
            AdPlacementData.AdPlacementRule adPlacementRule = RemoteConfigManager.getInstance().getPlacementRule(context, placement);
            // A swap happens only when the rule's strategy mode differs from the loader's
            // placement type. A missing rule or setting keeps the current loader.
            if(adPlacementRule != null
                    && adPlacementRule.getSetting() != null
                    && adPlacementRule.getSetting().getStrategyMode() != adLoader.getPlacementType()) {
                adLoader.stopAutoLoad();
                AdLoader2 newLoader = createLoader(placement);
                // On null, the stopped old loader remains in the map and the listener gets the
                // no-config failure.
                if(newLoader == null) {
                    if (loadListener != null) {
                        loadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg()));
                    }
                    continue;
                }
                loaders.put(placement, newLoader);
                // A replaced loader that was not auto-reloading is not started. It stays idle
                // until the next loadAd.
                if(autoReload) {
                    newLoader.startAutoLoad(true, loadListener);
                    if(AdSdkManager.getInstance().getSdkConfig() != null && AdSdkManager.getInstance().getSdkConfig().isDisableAutoLoadInBackground()) {
                        if(!ForegroundTracker.getInstance().isForeground()) {
                            newLoader.stopWork();
                        }
                    }
                }
            }
        }
    }

    /**
     * A loader already in the map is reused without checking its mode, so a repeated call starts
     * it again with the new flag and listener. Only refreshLoaders changes the strategy.
     */
    public void loadAd(String placement, boolean autoReload, OptAdLoadListener loadListener) {
        Context context = AdConfig2.getInstance().getApplicationContext();
        RemoteConfigManager.getInstance().loadConfig(context, placement, new RemoteConfigManager.PendingTask() {
            @Override
            public void execute() {
                AdLoader2 loader = loaders.get(placement);
                if (loader == null) {
                    loader = createLoader(placement);
                    if(loader == null) {
                        if (loadListener != null) {
                            loadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg()));
                        }
                        return;
                    }
                    loaders.put(placement, loader);
                }
                loader.startAutoLoad(autoReload, loadListener);
                // The loader is started first, then paused with stopWork when background
                // auto-loading is disabled and the app is in the background.
                if(autoReload) {
                    if(AdSdkManager.getInstance().getSdkConfig() != null && AdSdkManager.getInstance().getSdkConfig().isDisableAutoLoadInBackground()) {
                        if(!ForegroundTracker.getInstance().isForeground()) {
                            loader.stopWork();
                        }
                    }
                }
            }

            @Override
            public void skip() {
                if (loadListener != null) {
                    loadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg()));
                }
            }
        });
    }
}
