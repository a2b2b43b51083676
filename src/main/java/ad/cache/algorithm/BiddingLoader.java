/*
 * Sets up a cache loader for rewarded ads. Each ad instance is loaded by a RewardedAdLoader, which
 * gets both the sessionId argument and this loader's own sessionId field, and the cache is the
 * shared RewardedAdCache singleton. startAutoLoad stores the auto-mode flag and the listener
 * before calling startWork(false). stopAutoLoad clears the flag before stopWork. Completion is
 * read from checkFinished, and the placement type reported is MODE_MIX_LITE.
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

public class BiddingLoader extends AdCacheLoader implements ad.cache.algorithm.AdLoader2 {

    public BiddingLoader(String placementId) {
        super(placementId);
    }

    @Override
    public AdLoader2 createAdInstance(Context context, long timeout, String placement, String sessionId, OptAdInfoInner adData, AdEventListener listener) {
        return new RewardedAdLoader(context, timeout, placement, sessionId, adData, this.sessionId, listener);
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
        extras.put(key, value);
    }

    @Override
    public void startAutoLoad(boolean autoLoad, OptAdLoadListener listener) {
        this.autoMode = autoLoad;
        this.listener = listener;
        // The flag and listener are assigned first so that the work started here reads the new
        // values.
        startWork(false);
    }

    @Override
    public OptAdLoadListener getLoadListener() {
        return listener;
    }

    @Override
    public int getPlacementType() {
        return AdCacheLoader.MODE_MIX_LITE;
    }

    @Override
    public void stopAutoLoad() {
        autoMode = false;
        stopWork();
    }
}
