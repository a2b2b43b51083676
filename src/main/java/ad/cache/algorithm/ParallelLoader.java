/*
 * Sets up rewarded-ad loading on AdCacheLoader2. Each instance is loaded by a RewardedAdLoader
 * carrying this loader's requestId, and loaded ads go to the shared RewardedAdCache. startAutoLoad
 * sets autoLoad and the listener before startWork(false). stopAutoLoad clears autoLoad before
 * stopWork. putExtra fills extraParams for later loads, completion is read from checkFinished, and
 * the placement type reported is AdCacheLoader2.strategyMode.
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

public class ParallelLoader extends AdCacheLoader2 implements ad.cache.algorithm.AdLoader2 {
    public ParallelLoader(String placementId) {
        super(placementId);
    }

    @Override
    public AdLoader2 createAd(Context context, long loadTimeout, String adKey, String placementId, OptAdInfoInner adInfo, AdEventListener adEventListener) {
        // The listener argument is handed to the loader exactly as given, so it can be null.
        return new RewardedAdLoader(context, loadTimeout, adKey, placementId, adInfo, requestId, adEventListener);
    }

    @Override
    public AdCache getCache() {
        return RewardedAdCache.getInstance();
    }

    @Override
    public boolean isLoadComplete() {
        return checkFinished.get();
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
        return AdCacheLoader2.strategyMode;
    }

    @Override
    public void stopAutoLoad() {
        autoLoad = false;
        stopWork();
    }
}
