/*
 * Rewarded-interstitial loader built on AdCacheLoader2. startAutoLoad and stopAutoLoad drive the
 * inherited startWork and stopWork, createAd builds one RewardedInterstitialAdLoader per attempt,
 * and getCache names the RewardedInterstitialAdCache singleton.
 */
package ads.loader.typeThree;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import ad.cache.algorithm.AdCacheLoader2;
import ad.cache.algorithm.AdLoader2;
import ad.callback.AdEventListener;
import ads.manager.AdCache;
import app.ads.loader2.BaseAdLoader;
import app.ads.loader2.RewardedInterstitialAdLoader;
import app.ads.loader.RewardedInterstitialAdCache;

public class MixLoader extends AdCacheLoader2 implements AdLoader2 {
    public MixLoader(String placement) {
        super(placement);
    }

    /**
     * autoLoad and loadListener are written before startWork(false), so the started work sees
     * them.
     */
    @Override
    public void startAutoLoad(boolean autoLoad, OptAdLoadListener loadListener) {
        this.autoLoad = autoLoad;
        this.loadListener = loadListener;
        startWork(false);
    }

    @Override
    public BaseAdLoader createAd(Context context, long loadId, String placementId, String opportunity, OptAdInfoInner adInfo, AdEventListener eventListener) {
        return new RewardedInterstitialAdLoader(context, loadId, placementId, opportunity, adInfo, this.requestId, eventListener);
    }

    @Override
    public OptAdLoadListener getLoadListener() {
        return loadListener;
    }

    @Override
    public AdCache getCache() {
        return RewardedInterstitialAdCache.getInstance();
    }

    /**
     * Returns the inherited strategyMode field, not a fixed constant. refreshLoaders swaps a
     * registered loader whenever this value differs from the remote strategy mode.
     */
    @Override
    public int getPlacementType() {
        return strategyMode;
    }

    @Override
    public void stopAutoLoad() {
        autoLoad = false;
        stopWork();
    }

    /**
     * Reads the inherited checkFinished flag. AppOpenAdHolder.isReady reports this method's result
     * for a registered loader.
     */
    @Override
    public boolean isLoadComplete() {
        return checkFinished.get();
    }

    @Override
    public void putExtra(String key, Object value) {
        extraParams.put(key, value);
    }
}
