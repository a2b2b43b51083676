/*
 * Shared app-open ad cache that AppOpenAdHolder takes ads from, and removes them from after
 * showing.
 */
package ads.manager;

import app.ads.loader2.AppOpenAdLoader;

/**
 * app开屏广告缓存管理
 */
public class AppOpenAdCache extends AdCache<AppOpenAdLoader> {

    public volatile static AppOpenAdCache instance;

    public static AppOpenAdCache getInstance() {
        // The second null check, made under the lock, keeps two racing threads from each creating
        // an instance.
        if (null == instance) {
            synchronized (AppOpenAdCache.class) {
                if (null == instance) {
                    instance = new AppOpenAdCache();
                }
            }
        }
        return instance;
    }

}
