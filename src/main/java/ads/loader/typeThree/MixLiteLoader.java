/*
 * Rewarded-interstitial loader built on AdCacheLoader. startAutoLoad and stopAutoLoad drive the
 * inherited startWork and stopWork, createAdInstance builds one RewardedInterstitialAdLoader per
 * attempt, and getCache names the RewardedInterstitialAdCache singleton.
 */
package ads.loader.typeThree;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import ad.cache.algorithm.AdCacheLoader;
import ad.cache.algorithm.AdLoader2;
import ad.callback.AdEventListener;
import ads.manager.AdCache;
import app.ads.loader2.BaseAdLoader;
import app.ads.loader2.RewardedInterstitialAdLoader;
import app.ads.loader.RewardedInterstitialAdCache;

public class MixLiteLoader extends AdCacheLoader implements AdLoader2 {
    public MixLiteLoader(String placement) {
        super(placement);
    }

    /**
     * Stores autoMode and the listener before startWork(false), so the work it starts reads the
     * new values. getLoadListener returns this same listener.
     */
    @Override
    public void startAutoLoad(boolean autoLoad, OptAdLoadListener loadListener) {
        this.autoMode = autoLoad;
        this.listener = loadListener;
        this.startWork(false);
    }

    /**
     * Every ad loader receives its per-attempt loadId and this loader's inherited sessionId.
     */
    @Override
    public BaseAdLoader createAdInstance(Context context, long loadId, String placementId, String opportunity, OptAdInfoInner adInfo, AdEventListener eventListener) {
        return new RewardedInterstitialAdLoader(context, loadId, placementId, opportunity, adInfo, this.sessionId, eventListener);
    }

    @Override
    public OptAdLoadListener getLoadListener() {
        return listener;
    }

    @Override
    public AdCache getCache() {
        return RewardedInterstitialAdCache.getInstance();
    }

    @Override
    public int getPlacementType() {
        return MODE_MIX_LITE;
    }

    /**
     * autoMode is cleared before stopWork, so the flag no longer reports looping once work is
     * stopped.
     */
    @Override
    public void stopAutoLoad() {
        autoMode = false;
        stopWork();
    }

    @Override
    public boolean isLoadComplete() {
        return checkFinished.get();
    }

    @Override
    public void putExtra(String key, Object value) {
        extras.put(key, value);
    }

}
