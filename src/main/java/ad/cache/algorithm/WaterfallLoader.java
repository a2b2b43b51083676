/*
 * Specializes CacheLoader for rewarded ads in waterfall mode. createAd wraps each candidate in a
 * RewardedAdLoader tagged with requestId, and getCacheManager returns the shared RewardedAdCache.
 * startAutoLoad sets autoLoad and loadListener before startWork(false), so the check it queues
 * sees them. stopAutoLoad clears autoLoad before stopWork. isLoadComplete reads loadCompleteFlag,
 * which finishLoad sets.
 */
package ad.cache.algorithm;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import ad.callback.AdEventListener;
import ads.manager.AdCache;
import app.ad.rewarded.RewardedAdCache;
import app.ads.loader2.AdLoader2;
import app.ads.loader2.RewardedAdLoader;

public class WaterfallLoader extends CacheLoader implements ad.cache.algorithm.AdLoader2 {
    public WaterfallLoader(String placementId) {
        super(placementId);
    }

    @Override
    public AdLoader2 createAd(Context context, long loadTimeout, String adKey, String placementId, OptAdInfoInner adInfo, AdEventListener adEventListener) {
        return new RewardedAdLoader(context, loadTimeout, adKey, placementId, adInfo, requestId, adEventListener);
    }

    @Override
    public AdCache getCacheManager() {
        // Also called from CacheLoader's constructor, so it returns the singleton without touching
        // instance state.
        return RewardedAdCache.getInstance();
    }

    @Override
    public boolean isLoadComplete() {
        return loadCompleteFlag.get();
    }

    @Override
    public void putExtra(String key, Object value) {
        extraParams.put(key, value);
    }

    @Override
    public void startAutoLoad(boolean autoLoad, OptAdLoadListener listener) {
        this.autoLoad = autoLoad;
        this.loadListener = listener;
        startWork(false);
    }

    @Override
    public OptAdLoadListener getLoadListener() {
        return loadListener;
    }

    @Override
    public int getPlacementType() {
        return CacheLoader.MODE_WATERFALL;
    }

    @Override
    public void stopAutoLoad() {
        autoLoad = false;
        stopWork();
    }
}
