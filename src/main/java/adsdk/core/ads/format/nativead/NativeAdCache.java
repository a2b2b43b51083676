/*
 * Holds native ad loaders in an AdCache through a single process-wide instance, created lazily on
 * the first getInstance call using double-checked locking on a volatile field.
 */
package adsdk.core.ads.format.nativead;

import ads.manager.AdCache;
import app.ads.loader2.NativeAdLoader2;

public class NativeAdCache extends AdCache<NativeAdLoader2> {

    public static volatile NativeAdCache instance;

    public static NativeAdCache getInstance() {
        if (instance == null) {
            synchronized (NativeAdCache.class) {
                if (instance == null) {
                    instance = new NativeAdCache();
                }
            }
        }
        return instance;
    }

}
