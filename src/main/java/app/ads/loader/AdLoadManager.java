/*
 * Keeps one ad loader per placement id and picks the loader class from the strategy mode in that
 * placement's remote rule. loadAd waits for RemoteConfigManager, then reuses or creates a loader
 * and starts it. refreshLoaders replaces each loader whose type no longer matches the current
 * rule's strategy mode. The public loaders map is also changed directly by PlacementAdHandle. When
 * the SDK config disables background auto-load and the app is not in the foreground, a loader is
 * stopped right after it starts auto-loading.
 */
package app.ads.loader;

import android.content.Context;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optBean.net.AdPlacementData.AdPlacementRule;

import ad.cache.algorithm.AdLoader2;
import ads.loader.typeThree.MixLiteLoader;
import ads.loader.typeThree.MixLoader;
import ads.loader.typeThree.WaterfallLoader;
import app.report.RemoteConfigManager;
import app.ad.config.AdConfig2;
import app.lifecycle.ForegroundTracker;
import app.sdk.AdSdkManager;

import java.util.HashMap;
import java.util.Map;

public class AdLoadManager {
    /**
     * Lazily created singleton using double-checked locking; volatile lets other threads see the
     * fully constructed object once the reference is set.
     */
    public static volatile AdLoadManager instance;
    public Map<String, AdLoader2> loaders = new HashMap<>();

    public static AdLoadManager getInstance() {
        if (instance == null) {
            synchronized (AdLoadManager.class) {
                if (instance == null) {
                    instance = new AdLoadManager();
                }
            }
        }
        return instance;
    }

    public final AdLoader2 createLoader(String placementId) {
        Context context = AdConfig2.getInstance().getApplicationContext();
        AdPlacementRule rule = RemoteConfigManager.getInstance().getPlacementRule(context, placementId);
        // Returns null when the rule or its setting is missing; any strategy mode other than
        // waterfall or mix lite produces a MixLoader.
        if (rule != null && rule.getSetting() != null) {
            if (rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
                return new MixLoader(placementId);
            } else if (rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_WATERFALL) {
                return new WaterfallLoader(placementId);
            } else if (rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
                return new MixLiteLoader(placementId);
            } else {
                return new MixLoader(placementId);
            }
        }
        return null;
    }

    public void refreshLoaders() {
        Context context = AdConfig2.getInstance().getApplicationContext();

        for (Map.Entry<String, AdLoader2> entry : loaders.entrySet()) {
            AdLoader2 loader = entry.getValue();
            if (loader == null) continue;

            // The auto-load flag and listener are read before replacement so the new loader can be
            // started the same way.
            boolean autoLoad = loader.isAutoLoad();
            String placementKey = entry.getKey();
            OptAdLoadListener loadListener = loader.getLoadListener();

            AdPlacementRule rule = RemoteConfigManager.getInstance().getPlacementRule(context, placementKey);
            // Only a loader whose type differs from the rule's current strategy mode is replaced;
            // a missing rule or setting leaves it as it is.
            if (rule == null || rule.getSetting() == null || rule.getSetting().getStrategyMode() == loader.getPlacementType()) continue;

            loader.stopAutoLoad();
            AdLoader2 newLoader = createLoader(placementKey);
            if (newLoader == null) {
                if (loadListener != null) {
                    // If no loader can be built, the old listener receives a no-config failure.
                    loadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg()));
                }
                continue;
            }

            // Replacing the value of an existing key is not a structural change, so it does not
            // break the entrySet iteration.
            loaders.put(placementKey, newLoader);
            if (autoLoad) {
                newLoader.startAutoLoad(true, loadListener);
                if (AdSdkManager.getInstance().getSdkConfig() != null && AdSdkManager.getInstance().getSdkConfig().isDisableAutoLoadInBackground()) {
                    if (!ForegroundTracker.getInstance().isForeground()) {
                        newLoader.stopWork();
                    }
                }
            }
        }
    }

    public void loadAd(String placementId, boolean isAutoLoad, final OptAdLoadListener loadListener) {
        Context context = AdConfig2.getInstance().getApplicationContext();

        // execute runs once RemoteConfigManager has the configuration; skip reports a no-config
        // failure to the listener instead.
        RemoteConfigManager.getInstance().loadConfig(context, placementId, new RemoteConfigManager.PendingTask() {
            @Override
            public void execute() {
                AdLoader2 loader = loaders.get(placementId);

                if (loader == null) {
                    loader = createLoader(placementId);
                    if (loader == null) {
                        if (loadListener != null) {
                            loadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg()));
                        }
                        return;
                    }
                    loaders.put(placementId, loader);
                }

                // An existing loader is reused and started again with this call's flag and
                // listener.
                loader.startAutoLoad(isAutoLoad, loadListener);
                // The background check applies only to auto-load requests.
                if (isAutoLoad && AdSdkManager.getInstance().getSdkConfig() != null && AdSdkManager.getInstance().getSdkConfig().isDisableAutoLoadInBackground()) {
                    if (!ForegroundTracker.getInstance().isForeground()) {
                        loader.stopWork();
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
