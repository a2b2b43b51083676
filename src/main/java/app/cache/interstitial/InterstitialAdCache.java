/*
 * Keeps one process-wide cache of interstitial loader entries, created lazily with double-checked
 * locking so concurrent first calls share one instance.
 */
package app.cache.interstitial;

import ads.manager.AdCache;
import app.ads.loader2.InterstitialAdLoader2;

public class InterstitialAdCache extends AdCache<InterstitialAdLoader2> {

    public static volatile InterstitialAdCache instance = null;

    public static InterstitialAdCache getInstance() {
        if (instance == null) {
            synchronized (InterstitialAdCache.class) {
                if (instance == null) {
                    instance = new InterstitialAdCache();
                }
            }
        }
        return instance;
    }
}
