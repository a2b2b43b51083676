/*
 * Keeps one AdLoader2 per placement key and picks its class from the placement's remote strategy
 * mode. loadAd hands its work to RemoteConfigManager.loadConfig as a PendingTask: execute reuses
 * or creates the registered loader and starts it, while skip reports a no-config failure.
 * refreshLoaders swaps any loader whose placement type no longer matches the remote mode, carrying
 * over its listener and auto-load state. AppOpenAdHolder reads and removes entries of the map
 * directly.
 */
package ads.manager;

import android.content.Context;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optBean.net.AdPlacementData;

import ad.cache.algorithm.AdLoader2;
import app.ad.config.AdConfig2;
import app.ads.loader.alpha.AlphaLoader;
import app.ads.loader.alpha.AlphaLoaderL;
import app.ads.loader.alpha.AlphaLoaderN;
import app.lifecycle.ForegroundTracker;
import app.report.RemoteConfigManager;
import app.sdk.AdSdkManager;

import java.util.HashMap;
import java.util.Map;

public class LoaderRegistry {

    /**
     * Keyed by placement, with at most one loader per placement. An entry is replaced by
     * refreshLoaders or removed by AppOpenAdHolder.release.
     */
    public Map<String, AdLoader2> loaders = new HashMap<>();

    public volatile static LoaderRegistry instance;

    public static LoaderRegistry getInstance() {
        if (null == instance) {
            synchronized (LoaderRegistry.class) {
                if (null == instance) {
                    instance = new LoaderRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when the placement has no rule or the rule has no setting, and both callers in
     * this class turn that into ERROR_LOAD_NO_CONFIG. STRATEGY_MODE_WATERFALL gives AlphaLoader
     * and STRATEGY_MODE_MIX_LITE gives AlphaLoaderL; MIX and any unrecognised mode give
     * AlphaLoaderN. The loader is only built here, not registered or started.
     */
    public final AdLoader2 createLoader(String key) {
        Context context = AdConfig2.getInstance().getApplicationContext();
        AdPlacementData.AdPlacementRule placementData = RemoteConfigManager.getInstance().getPlacementRule(context, key);

        // 获取广告策略配置
        if (placementData == null || placementData.getSetting() == null) {
            return null;
        }

        // 根据策略模式创建对应Loader
        AdLoader2 loader;
        if (placementData.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
            // 聚合广告加载器
            loader = new AlphaLoaderN(key);
        } else if (placementData.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_WATERFALL) {
            // 瀑布流广告加载器
            loader = new AlphaLoader(key);
        } else if (placementData.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
            // 聚合精简
            loader = new AlphaLoaderL(key);
        } else {
            // 默认聚合广告加载器
            loader = new AlphaLoaderN(key);
        }
        return loader;
    }

    public void refreshLoaders() {
        Context context = AdConfig2.getInstance().getApplicationContext();
        for (Map.Entry<String, AdLoader2> entry : loaders.entrySet()) {
            AdLoader2 adLoader = entry.getValue();
            if (adLoader == null) {
                continue;
            }
            // Captured before the stopAutoLoad call below, which in this document's loaders clears
            // the auto-load flag. The replacement is restarted from these values.
            boolean isAutoLoad = adLoader.isAutoLoad();
            String placement = entry.getKey();
            OptAdLoadListener loadListener = adLoader.getLoadListener();
            AdPlacementData.AdPlacementRule placementRule = RemoteConfigManager.getInstance().getPlacementRule(context, placement);
            if (placementRule != null && placementRule.getSetting() != null) {
                int strategyMode = placementRule.getSetting().getStrategyMode();
                int placementType = adLoader.getPlacementType();
                // For example, a rule mode of 1 against a placement type of 2 stops the old loader
                // and builds a new one. Equal values, or a missing rule or setting, leave the
                // loader as it is.
                if (strategyMode != placementType) {
                    adLoader.stopAutoLoad();

                    AdLoader2 loader = createLoader(placement);
                    if (loader == null) {
                        // If no replacement can be built, the listener gets ERROR_LOAD_NO_CONFIG
                        // and the stopped loader stays registered under the placement.
                        if (loadListener != null) {
                            loadListener.onAdLoadEnd(
                                    OptStatus.STATUS_FAILED, null,
                                    new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg())
                            );
                        }
                        continue;
                    }

                    // A put on a key already in the map only replaces its value, which HashMap
                    // does not treat as a structural change, so the entrySet iteration carries on.
                    loaders.put(placement, loader);
                    if (isAutoLoad) {
                        //start auto loader again after switch loader
                        loader.startAutoLoad(true, loadListener);
                        // Work is stopped right after the restart when the SDK disables background
                        // auto-load and the app is not in the foreground. Only stopWork is called,
                        // not stopAutoLoad, which in this document's loaders would also clear the
                        // auto-load flag.
                        if (AdSdkManager.getInstance().getSdkConfig() != null
                                && AdSdkManager.getInstance().getSdkConfig().isDisableAutoLoadInBackground()
                                && !ForegroundTracker.getInstance().isForeground()) {
                            loader.stopWork();
                        }
                    }
                }
            }
        }
    }

    public void loadAd(String placementKey, boolean isLoop, OptAdLoadListener loadListener) {
        Context context = AdConfig2.getInstance().getApplicationContext();
        // The loader is looked up or created only when loadConfig invokes execute on this task.
        RemoteConfigManager.PendingTask pendingTask = new RemoteConfigManager.PendingTask() {
            @Override
            public void execute() {
                AdLoader2 loader = loaders.get(placementKey);
                // The first load for a placement creates and registers the loader. Later calls
                // reuse it, so a repeated loadAd restarts the same loader with the new isLoop and
                // listener.
                if (loader == null) {
                    loader = createLoader(placementKey);
                    if (loader == null) {
                        if (loadListener != null) {
                            loadListener.onAdLoadEnd(
                                    OptStatus.STATUS_FAILED, null,
                                    new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg())
                            );
                        }
                        return;
                    }
                    loaders.put(placementKey, loader);
                }
                // 启动广告加载
                loader.startAutoLoad(isLoop, loadListener);
                // The background check applies only when isLoop is true; a one-shot load is not
                // stopped here.
                if (isLoop
                        && AdSdkManager.getInstance().getSdkConfig() != null
                        && AdSdkManager.getInstance().getSdkConfig().isDisableAutoLoadInBackground()
                        && !ForegroundTracker.getInstance().isForeground()) {
                    loader.stopWork();
                }
            }

            @Override
            public void skip() {
                if (loadListener != null) {
                    loadListener.onAdLoadEnd(
                            OptStatus.STATUS_FAILED, null,
                            new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg())
                    );
                }
            }
        };
        // 异步加载并获取广告策略配置
        RemoteConfigManager.getInstance().loadConfig(context, placementKey, pendingTask);
    }

}
