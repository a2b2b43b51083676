/*
 * Process-wide singleton of the generic ad cache for rewarded interstitial loaders; AdConfigIndex
 * sets its showingSceneMap, and PlacementAdHandle takes ads from it.
 */
package app.ads.loader;

import app.ads.loader2.RewardedInterstitialAdLoader;

public class RewardedInterstitialAdCache extends ads.manager.AdCache<RewardedInterstitialAdLoader> {

    public static volatile RewardedInterstitialAdCache instance;

    public static RewardedInterstitialAdCache getInstance() {
        if (instance == null) {
            synchronized (RewardedInterstitialAdCache.class) {
                if (instance == null) {
                    instance = new RewardedInterstitialAdCache();
                }
            }
        }
        return instance;
    }
}
