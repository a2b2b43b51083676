/*
 * Process-wide AdCache for banner loaders, created lazily by double-checked locking; being
 * volatile lets other threads see the fully built instance.
 */
package app.cache.banner;

import ads.manager.AdCache;
import app.ads.loader2.BannerAdLoader2;

public class BannerCache extends AdCache<BannerAdLoader2> {

    public volatile static BannerCache instance;

    public static BannerCache getInstance() {
        if (instance == null) {
            synchronized (BannerCache.class) {
                if (instance == null) {
                    instance = new BannerCache();
                }
            }
        }
        return instance;
    }
}
