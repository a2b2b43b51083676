/*
 * Keeps one process-wide cache of native or banner loader entries, created lazily with
 * double-checked locking on the volatile instance field.
 */
package app.cache.banner2;

import ads.manager.AdCache;
import app.ads.loader2.NativeOrBannerAdLoader;

public class BannerAdCache extends AdCache<NativeOrBannerAdLoader> {

    public static volatile BannerAdCache instance = null;

    public static BannerAdCache getInstance() {
        if (instance == null) {
            synchronized (BannerAdCache.class) {
                if (instance == null) {
                    instance = new BannerAdCache();
                }
            }
        }
        return instance;
    }

}
