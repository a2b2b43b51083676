/*
 * Connects the waterfall CacheLoader to banner ads: each created ad is a BannerAdLoader2, and
 * getCacheManager returns the BannerCache singleton. Starting auto-load stores the flag and
 * listener before startWork, and stopping clears the flag before stopWork.
 */
package app.ads.loader.beta;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import ad.cache.algorithm.AdLoader2;
import ad.cache.algorithm.CacheLoader;
import ad.callback.AdEventListener;
import app.ads.loader2.BannerAdLoader2;
import app.ads.loader2.BaseAdLoader;
import ads.manager.AdCache;
import app.cache.banner.BannerCache;

public class BetaLoader extends CacheLoader implements AdLoader2 {
    @Override
    public BaseAdLoader createAd(Context context, long time, String placement, String scene, OptAdInfoInner adInfoInner, AdEventListener internalListener) {
        // requestId is the inherited field, not a parameter, so every banner this loader creates
        // carries the same id.
        return new BannerAdLoader2(context, time, placement, scene, adInfoInner, requestId, internalListener);
    }

    @Override
    public AdCache getCacheManager() {
        return BannerCache.getInstance();
    }

    @Override
    public boolean isLoadComplete() {
        return loadCompleteFlag.get();
    }

    @Override
    public void putExtra(String key, Object value) {
        extraParams.put(key, value);
    }

    public BetaLoader(String placementId) {
        super(placementId);
    }

    @Override
    public void startAutoLoad(boolean autoLoad, OptAdLoadListener loadListener) {
        this.autoLoad = autoLoad;
        this.loadListener = loadListener;
        // Both fields are set first, so the work started here already sees this listener and flag;
        // false goes in as isRetry.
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
        // autoLoad is already false while stopWork runs.
        stopWork();
    }
}
