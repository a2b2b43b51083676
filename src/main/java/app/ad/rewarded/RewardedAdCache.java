/*
 * Process-wide AdCache of rewarded ad loaders, created lazily on the first getInstance call using
 * double-checked locking over a volatile field.
 */
package app.ad.rewarded;

import ads.manager.AdCache;
import app.ads.loader2.RewardedAdLoader;

public class RewardedAdCache extends AdCache<RewardedAdLoader> {

    public static volatile RewardedAdCache instance;

    public static RewardedAdCache getInstance() {
        if (instance == null) {
            synchronized (RewardedAdCache.class) {
                if (instance == null) {
                    instance = new RewardedAdCache();
                }
            }
        }
        return instance;
    }
}
