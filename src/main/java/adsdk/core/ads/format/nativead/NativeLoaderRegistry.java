/*
 * Keeps one ad loader per native placement id, choosing the loader class from the placement's
 * remote strategy mode. loadAd and setArg do their work inside a RemoteConfigManager.loadConfig
 * task, reusing or creating the loader stored in loaders. Values passed to setArg are also kept in
 * extras. refreshLoaders replaces each loader whose strategy mode no longer matches the config and
 * copies those values onto the replacement.
 */
package adsdk.core.ads.format.nativead;

import android.content.Context;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optBean.net.AdPlacementData;

import app.report.RemoteConfigManager;
import ad.cache.algorithm.AdLoader2;
import ads.loader.typeTwo.MixLiteLoader;
import ads.loader.typeTwo.MixLoader;
import ads.loader.typeTwo.WaterfallLoader;
import app.ad.config.AdConfig2;
import app.lifecycle.ForegroundTracker;
import app.sdk.AdSdkManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class NativeLoaderRegistry {

    public static volatile NativeLoaderRegistry instance;

    /**
     * Maps each placement id to its current loader. NativeAdSlot reads and removes entries
     * directly, and refreshLoaders replaces them in place.
     */
    public Map<String, AdLoader2> loaders = new HashMap<>();

    private final Map<String, Map<String, Object>> extras = new HashMap<>();

    public static NativeLoaderRegistry getInstance() {
        if (instance == null) {
            synchronized (NativeLoaderRegistry.class) {
                if (instance == null) {
                    instance = new NativeLoaderRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when the placement has no rule or the rule has no setting. It only builds the
     * loader and leaves storing and starting it to the caller. Strategy modes other than the three
     * known ones fall back to MixLoader.
     */
    public final AdLoader2 createLoader(String placementId) {
        Context context = AdConfig2.getInstance().getApplicationContext();
        AdPlacementData.AdPlacementRule rule = RemoteConfigManager.getInstance().getPlacementRule(context, placementId);
        if (rule == null || rule.getSetting() == null) {
            return null;
        }

        AdLoader2 loader = null;

        if (rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
            loader = new MixLoader(placementId);
        } else if (rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_WATERFALL) {
            loader = new WaterfallLoader(placementId);
        } else if (rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
            loader = new MixLiteLoader(placementId);
        } else {
            loader = new MixLoader(placementId);
        }

        return loader;
    }

    /**
     * Rebuilds each loader whose placement's strategy mode differs from the loader's
     * getPlacementType. For example, a placement switched to STRATEGY_MODE_WATERFALL gets a
     * WaterfallLoader in place of its MixLoader. Placements with no rule or setting keep their
     * loader untouched.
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
            boolean needLoad = loader.isAutoLoad();
            String placementId = entry.getKey();
            OptAdLoadListener listener = loader.getLoadListener();
            AdPlacementData.AdPlacementRule rule = RemoteConfigManager.getInstance().getPlacementRule(context, placementId);

            if (rule == null || rule.getSetting() == null ||
                    rule.getSetting().getStrategyMode() == loader.getPlacementType()) {
                continue;
            }

            // The old loader's auto-load stops before a replacement is built. If building fails,
            // the old loader stays in the map but no longer auto-loads.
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

            // A put on a key that already exists only replaces the value, which is not a
            // structural change to a HashMap, so the iterator above stays valid.
            loaders.put(placementId, newLoader);

            // Re-applies every extra recorded by setArg, such as arg_ad_content_url, so the new
            // loader gets the values set on the old one.
            Map<String, Object> placementExtras = extras.get(placementId);
            if (placementExtras != null) {
                for (Map.Entry<String, Object> extra : placementExtras.entrySet()) {
                    newLoader.putExtra(extra.getKey(), extra.getValue());
                }
            }

            // Only loaders that were auto-loading are restarted, and always in auto mode with the
            // old listener; a loader that was not auto-loading is replaced but left idle.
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

                // A second loadAd on the same id calls startAutoLoad again on the existing loader
                // instead of building another.
                loader.startAutoLoad(auto, loadListener);

                // The background check applies only to auto loads. The loader is started and then
                // stopped at once when the SDK config disables background auto-load and the app is
                // not in the foreground.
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

    /**
     * Sets an extra on the placement's loader, creating and storing the loader first if none
     * exists, so values such as the content URL can be set before the first loadAd. If the
     * placement has no rule, the value is dropped and not recorded in extras. If the config task
     * takes the skip path, nothing happens.
     */
    public void setArg(String placementId, String key, Object value) {
        Context context = AdConfig2.getInstance().getApplicationContext();

        RemoteConfigManager.getInstance().loadConfig(context, placementId, new RemoteConfigManager.PendingTask() {

            @Override
            public void execute() {
                AdLoader2 loader = loaders.get(placementId);

                if (loader == null) {
                    loader = createLoader(placementId);
                    if (loader == null) {
                        return;
                    }
                    loaders.put(placementId, loader);
                }

                loader.putExtra(key, value);

                Map<String, Object> placementExtras = extras.get(placementId);
                if (placementExtras == null) {
                    placementExtras = new HashMap<>();
                    extras.put(placementId, placementExtras);
                }
                placementExtras.put(key, value);
            }

            @Override
            public void skip() {

            }
        });
    }
}
