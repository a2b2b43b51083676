/*
 * Maps each placement to the loading strategy chosen by its remote config rule, and creates,
 * replaces or reuses those strategies. loadAd waits for the placement's config through
 * RemoteConfigManager, then creates or reuses the strategy and starts it. refreshStrategies swaps
 * out any strategy whose mode no longer matches the current rule, carrying over its auto-load flag
 * and listener. When auto loading is requested while the SDK config disables background loading
 * and the app is not in the foreground, the strategy is started and then immediately told to
 * stopWork.
 */
package app.cache.banner;

import android.content.Context;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optBean.net.AdPlacementData;

import app.ad.config.AdConfig2;
import app.lifecycle.ForegroundTracker;
import app.sdk.AdSdkManager;
import app.report.RemoteConfigManager;
import ad.cache.algorithm.AdLoader2;
import app.ads.loader.beta.BetaLoader;
import app.ads.loader.beta.BetaLoaderL;
import app.ads.loader.beta.BetaLoaderN;

import java.util.HashMap;
import java.util.Map;

public class PlacementManager {

    /**
     * Placement to active strategy; BannerAdHolder reads and removes entries directly.
     */
    public Map<String, AdLoader2> strategies = new HashMap<>();

    //创建策略
    public final AdLoader2 createStrategy(String placement){
        Context ctx = AdConfig2.getInstance().getApplicationContext();
        AdPlacementData.AdPlacementRule rule = RemoteConfigManager.getInstance().getPlacementRule(ctx, placement);
        // Returns null when the placement has no rule or no setting, which callers report as
        // ERROR_LOAD_NO_CONFIG.
        if (rule != null && rule.getSetting() != null) {

            // MIX and any unrecognized mode both get BetaLoaderN, WATERFALL gets BetaLoader, and
            // MIX_LITE gets BetaLoaderL.
            if(rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX){
                return new BetaLoaderN(placement);
            }else if(rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_WATERFALL){
                return new BetaLoader(placement);
            }else if(rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE){
                return new BetaLoaderL(placement);
            }else{
                return new BetaLoaderN(placement);
            }
        }
        return null;
    }

    /**
     * Meant to run after remote config changes, so each placement's loader matches its current
     * strategy mode.
     */
    public void refreshStrategies(){
        Context ctx = AdConfig2.getInstance().getApplicationContext();
        for (Map.Entry<String, AdLoader2> entry : strategies.entrySet()) {
            AdLoader2 old = entry.getValue();
            if(old == null){
                continue;
            }

            boolean isAutoLoad = old.isAutoLoad();
            String placement   = entry.getKey();
            OptAdLoadListener listener = old.getLoadListener();

            AdPlacementData.AdPlacementRule rule = RemoteConfigManager.getInstance().getPlacementRule(ctx, placement);
            // A strategy is replaced only when a rule with a setting exists and its mode differs
            // from the loader's placement type; placements with no rule keep their current loader.
            if(rule != null && rule.getSetting() != null && rule.getSetting().getStrategyMode() != old.getPlacementType()){

                //卸载
                old.stopAutoLoad();

                //创建
                AdLoader2 algorithm = createStrategy(placement);
                // If no new strategy can be built, the old loader has already stopped auto loading
                // but stays in the map, and the saved listener gets a no-config failure.
                if(algorithm == null){
                    if (listener != null){
                        listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg()));
                    }

                }else{
                    // Replacing the value of an existing HashMap key is not a structural change,
                    // so this does not break the ongoing entrySet iteration.
                    strategies.put(placement, algorithm);
                    // Only a strategy that was auto loading is restarted; otherwise the new one
                    // sits idle until the next loadAd.
                    if(isAutoLoad){
                        algorithm.startAutoLoad(true, listener);
                        if (AdSdkManager.getInstance().getSdkConfig() != null && AdSdkManager.getInstance().getSdkConfig().isDisableAutoLoadInBackground() && !ForegroundTracker.getInstance().isForeground()) {
                            algorithm.stopWork();
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Nothing happens until RemoteConfigManager has the placement's config: execute runs with it,
     * and skip reports a no-config failure to the listener.
     */
    public void loadAd(String placement, boolean isAutoLoad, OptAdLoadListener listener){
        Context ctx = AdConfig2.getInstance().getApplicationContext();
        RemoteConfigManager.getInstance().loadConfig(ctx, placement, new RemoteConfigManager.PendingTask() {
            @Override
            public void execute() {
                // An existing strategy is reused, so repeated loads for one placement share a
                // single loader.
                AdLoader2 algorithm = strategies.get(placement);

                if(algorithm == null){
                    algorithm = createStrategy(placement);
                    if(algorithm == null){
                        if (listener != null){
                            listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg()));
                        }
                        return;
                    }
                    strategies.put(placement, algorithm);
                }
            
                // Every strategy, new or reused, is started with the caller's isAutoLoad flag and
                // listener.
                algorithm.startAutoLoad(isAutoLoad, listener);
                // The background check applies only to auto loading; a single manual load is left
                // running even in the background.
                if (isAutoLoad && AdSdkManager.getInstance().getSdkConfig() != null && AdSdkManager.getInstance().getSdkConfig().isDisableAutoLoadInBackground() && !ForegroundTracker.getInstance().isForeground()) {
                    algorithm.stopWork();
                }

            }

            @Override
            public void skip() {
                if (listener != null) {
                    listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg()));
                }
            }
        });
    }

    /* singleton */
    public static volatile PlacementManager instance;

    /**
     * Lazily created singleton using double-checked locking on the class, with the volatile field
     * above.
     */
    public static PlacementManager getInstance() {
        if (instance == null) {
            synchronized (PlacementManager.class) {
                if (instance == null) {
                    instance = new PlacementManager();
                }
            }
        }
        return instance;
    }

}
