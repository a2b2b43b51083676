/*
 * Keeps one rewarded ad loader per placement id and picks the loader class from the placement's
 * remote strategy mode. loadAd waits on RemoteConfigManager.loadConfig, then reuses or creates the
 * loader in loaders and starts it. refreshLoaders swaps any loader whose strategy mode no longer
 * matches the config, carrying over its auto-load state and listener. Unlike the native registry,
 * it stores no per-placement extras to reapply.
 */
package app.ad.rewarded;

import android.content.Context;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optBean.net.AdPlacementData;

import app.report.RemoteConfigManager;
import ad.cache.algorithm.AdLoader2;
import ad.cache.algorithm.BiddingLoader;
import ad.cache.algorithm.ParallelLoader;
import ad.cache.algorithm.WaterfallLoader;
import app.ad.config.AdConfig2;
import app.lifecycle.ForegroundTracker;
import app.sdk.AdSdkManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RewardedLoaderRegistry {

    public static volatile RewardedLoaderRegistry instance;

    /**
     * Maps each placement id to its current loader. RewardedAdSlot reads and removes entries
     * directly, and refreshLoaders replaces values in place.
     */
    public Map<String, AdLoader2> loaders = new HashMap<>();

    public static RewardedLoaderRegistry getInstance() {
        if (instance == null) {
            synchronized (RewardedLoaderRegistry.class) {
                if (instance == null) {
                    instance = new RewardedLoaderRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null without a rule or setting. STRATEGY_MODE_MIX maps to ParallelLoader,
     * STRATEGY_MODE_WATERFALL to WaterfallLoader and STRATEGY_MODE_MIX_LITE to BiddingLoader. Any
     * other mode also gets a ParallelLoader.
     */
    public final AdLoader2 createLoader(String placementId) {
        Context context = AdConfig2.getInstance().getApplicationContext();
        AdPlacementData.AdPlacementRule rule = RemoteConfigManager.getInstance().getPlacementRule(context, placementId);
        if (rule == null || rule.getSetting() == null) {
            return null;
        }

        AdLoader2 loader = null;

        if (rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
            loader = new ParallelLoader(placementId);
        } else if (rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_WATERFALL) {
            loader = new WaterfallLoader(placementId);
        } else if (rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
            loader = new BiddingLoader(placementId);
        } else {
            loader = new ParallelLoader(placementId);
        }

        return loader;
    }

    /**
     * Replaces each loader whose getPlacementType differs from its placement's current strategy
     * mode. Placements lacking a rule or setting keep their loader unchanged.
     */
    public void refreshLoaders() {
        Context context = AdConfig2.getInstance().getApplicationContext();

        Iterator<Map.Entry<String, AdLoader2>> it = loaders.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry<String, AdLoader2> entry = it.next();
            AdLoader2 loader = entry.getValue();
            if (loader == null) {
                continue;
            }
            // The auto-load state and listener are read before the old loader is stopped so the
            // replacement can resume with them.
            boolean needLoad = loader.isAutoLoad();
            String placementId = entry.getKey();
            OptAdLoadListener listener = loader.getLoadListener();
            AdPlacementData.AdPlacementRule rule = RemoteConfigManager.getInstance().getPlacementRule(context, placementId);

            if (rule == null || rule.getSetting() == null ||
                    rule.getSetting().getStrategyMode() == loader.getPlacementType()) {
                continue;
            }

            // The old loader stops auto-loading before a replacement is built. If building fails,
            // it stays in the map, idle, and its listener gets ERROR_LOAD_NO_CONFIG.
            loader.stopAutoLoad();

            AdLoader2 newLoader = createLoader(placementId);

            if (newLoader == null) {
                if (listener != null) {
                    listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null,
                            new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(),
                                    0, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg()));
                }
                continue;
            }

            // Replacing the value of an existing key is not a structural change to a HashMap, so
            // the entry iterator remains usable.
            loaders.put(placementId, newLoader);

            // Only a loader that was auto-loading is restarted, in auto mode; otherwise the
            // replacement is left idle.
            if (needLoad) {
                newLoader.startAutoLoad(true, listener);

                if (AdSdkManager.getInstance().getSdkConfig() != null
                        && AdSdkManager.getInstance().getSdkConfig().isDisableAutoLoadInBackground()
                        && !ForegroundTracker.getInstance().isForeground()) {
                    newLoader.stopWork();
                }
            }
        }
    }

    public void loadAd(String placementId, boolean auto, OptAdLoadListener loadListener) {
        Context context = AdConfig2.getInstance().getApplicationContext();

        RemoteConfigManager.getInstance().loadConfig(context, placementId, new RemoteConfigManager.PendingTask() {

            @Override
            public void execute() {
                AdLoader2 loader = loaders.get(placementId);

                if (loader == null) {
                    loader = createLoader(placementId);
                    if (loader == null) {
                        if (loadListener != null) {
                            loadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null,
                                    new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(),
                                            0, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg()));
                        }
                        return;
                    }
                    loaders.put(placementId, loader);
                }

                // An existing loader is started again with the new auto flag and listener instead
                // of being rebuilt.
                loader.startAutoLoad(auto, loadListener);

                // Only auto loads are checked. When background auto-load is disabled and the app
                // is not in the foreground, the loader's work is stopped right after starting.
                if (auto && AdSdkManager.getInstance().getSdkConfig() != null
                        && AdSdkManager.getInstance().getSdkConfig().isDisableAutoLoadInBackground()
                        && !ForegroundTracker.getInstance().isForeground()) {
                    loader.stopWork();
                }
            }

            @Override
            public void skip() {
                if (loadListener != null) {
                    loadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null,
                            new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(),
                                    0, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg()));
                }
            }
        });
    }
}
