/*
 * Rewarded-interstitial loader built on CacheLoader. startAutoLoad and stopAutoLoad drive the
 * inherited startWork and stopWork, createAd builds one RewardedInterstitialAdLoader per attempt,
 * and getCacheManager names the RewardedInterstitialAdCache singleton.
 */
package ads.loader.typeThree;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import ad.cache.algorithm.AdLoader2;
import ad.cache.algorithm.CacheLoader;
import ad.callback.AdEventListener;
import ads.manager.AdCache;
import app.ads.loader2.BaseAdLoader;
import app.ads.loader2.RewardedInterstitialAdLoader;
import app.ads.loader.RewardedInterstitialAdCache;

public class WaterfallLoader extends CacheLoader implements AdLoader2 {
    public WaterfallLoader(String placement) {
        super(placement);
    }

    /**
     * The flag and listener are assigned before startWork(false), so the started work can read
     * them.
     */
    @Override
    public void startAutoLoad(boolean autoLoad, OptAdLoadListener loadListener) {
        this.autoLoad = autoLoad;
        this.loadListener = loadListener;
        this.startWork(false);
    }

    @Override
    public BaseAdLoader createAd(Context context, long loadId, String placementId, String opportunity, OptAdInfoInner adInfo, AdEventListener eventListener) {
        return new RewardedInterstitialAdLoader(context, loadId, placementId, opportunity, adInfo, this.requestId, eventListener);
    }

    @Override
    public OptAdLoadListener getLoadListener() {
        return loadListener;
    }

    /**
     * This method is named getCacheManager here, unlike getCache on the AdCacheLoader-based
     * loaders. It returns the RewardedInterstitialAdCache singleton.
     */
    @Override
    public AdCache getCacheManager() {
        return RewardedInterstitialAdCache.getInstance();
    }

    /**
     * Fixed at MODE_WATERFALL, the value refreshLoaders compares with the placement's remote
     * strategy mode.
     */
    @Override
    public int getPlacementType() {
        return MODE_WATERFALL;
    }

    /**
     * Drops the auto-load flag before stopWork, so the flag matches the stopped state.
     */
    @Override
    public void stopAutoLoad() {
        autoLoad = false;
        stopWork();
    }

    @Override
    public boolean isLoadComplete() {
        return loadCompleteFlag.get();
    }

    @Override
    public void putExtra(String key, Object value) {
        extraParams.put(key, value);
    }
}
