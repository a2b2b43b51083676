/*
 * Connects the AdCacheLoader2 base to banner ads: createAd builds BannerAdLoader2 objects tagged
 * with the inherited requestId, and getCache returns the BannerCache singleton. Auto-load start
 * stores the flag and listener before startWork; stop clears the flag before stopWork.
 */
package app.ads.loader.beta;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import ad.cache.algorithm.AdCacheLoader2;
import ad.cache.algorithm.AdLoader2;
import ad.callback.AdEventListener;
import app.ads.loader2.BannerAdLoader2;
import app.ads.loader2.BaseAdLoader;
import ads.manager.AdCache;
import app.cache.banner.BannerCache;

public class BetaLoaderN extends AdCacheLoader2 implements AdLoader2{
    @Override
    public BaseAdLoader createAd(Context context, long time, String placement, String scene, OptAdInfoInner adInfoInner, AdEventListener internalListener) {
        // requestId comes from the inherited field, so all banners from this loader share it.
        return new BannerAdLoader2(context, time, placement, scene, adInfoInner, requestId, internalListener);
    }

    @Override
    public AdCache getCache() {
        return BannerCache.getInstance();
    }

    @Override
    public boolean isLoadComplete() {
        return checkFinished.get();
    }

    @Override
    public void putExtra(String key, Object value) {
        extraParams.put(key, value);
    }

    public BetaLoaderN(String placementId) {
        super(placementId);
    }

    @Override
    public void startAutoLoad(boolean autoLoad, OptAdLoadListener loadListener) {
        this.autoLoad = autoLoad;
        this.loadListener = loadListener;
        // Set before startWork(false) so the first, non-retry pass sees them.
        startWork(false);
    }

    @Override
    public OptAdLoadListener getLoadListener() {
        return loadListener;
    }

    @Override
    public int getPlacementType() {
        // strategyMode is static and read on each call, so every AdCacheLoader2 subclass reports
        // the same current value.
        return AdCacheLoader2.strategyMode;
    }

    @Override
    public void stopAutoLoad() {
        autoLoad = false;
        stopWork();
    }
}
