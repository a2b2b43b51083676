/*
 * Connects the AdCacheLoader base, reported as MODE_MIX_LITE, to native-or-banner ads:
 * createAdInstance builds NativeOrBannerAdLoader objects and getCache returns the BannerAdCache
 * singleton. The AdLoader2 methods map onto this base class's own fields, listener, autoMode,
 * extras and checkFinished, whose names differ from the CacheLoader variant.
 */
package app.ads.loader.gamma;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import ad.cache.algorithm.AdCacheLoader;
import ad.cache.algorithm.AdLoader2;
import ad.callback.AdEventListener;
import app.ads.loader2.BaseAdLoader;
import app.ads.loader2.NativeOrBannerAdLoader;
import ads.manager.AdCache;
import app.cache.banner2.BannerAdCache;

public class GammaLoaderL extends AdCacheLoader implements AdLoader2{
    @Override
    public BaseAdLoader createAdInstance(Context context, long time, String placement, String scene, OptAdInfoInner adInfoInner, AdEventListener internalListener) {
        // Passes the inherited sessionId rather than an argument.
        return new NativeOrBannerAdLoader(context, time, placement, scene, adInfoInner, sessionId, internalListener);
    }

    @Override
    public AdCache getCache() {
        return BannerAdCache.getInstance();
    }

    @Override
    public boolean isLoadComplete() {
        return checkFinished.get();
    }

    @Override
    public void putExtra(String key, Object value) {
        extras.put(key, value);
    }

    public GammaLoaderL(String placementId) {
        super(placementId);
    }

    @Override
    public void startAutoLoad(boolean autoMode, OptAdLoadListener listener) {
        this.autoMode = autoMode;
        this.listener = listener;
        // Both fields are assigned before startWork(false), so the first non-retry pass uses this
        // listener and mode.
        startWork(false);
    }

    @Override
    public OptAdLoadListener getLoadListener() {
        return listener;
    }

    @Override
    public int getPlacementType() {
        // A fixed constant, unlike the N variant, which reads a static field.
        return AdCacheLoader.MODE_MIX_LITE;
    }

    @Override
    public void stopAutoLoad() {
        autoMode = false;
        // autoMode is cleared first, so it is already false while stopWork runs.
        stopWork();
    }

}
