/*
 * Maps a platform id to a PlatformAdapter. It builds the adapter by reflection from the class that
 * the id's AdPlatform names, and keeps it in a shared cache so that each id reuses one adapter
 * after the first success.
 */
package app.ad.adapter;

import android.util.SparseArray;

import app.ad.platform.AdPlatform;
import app.sdk.AdPlatformManager;

public class AdapterRegistry {
    public static final SparseArray<PlatformAdapter> adapterCache = new SparseArray<>();

    /**
     * Returns null when the manager has no platform for the id, when the platform names no adapter
     * class, or when the no-argument constructor cannot be accessed or instantiated; those two
     * exceptions are only printed.
     */
    public static PlatformAdapter createAdapter(int platform) {
        AdPlatform provider = AdPlatformManager.getInstance().getPlatform(platform);
        if (provider == null) return null;
        Class<? extends PlatformAdapter> adapterClass = provider.getShowAdapterClass();
        if (adapterClass == null) return null;
        try {
            return adapterClass.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static PlatformAdapter getAdapter(int platform) {
        synchronized (adapterCache) {
            PlatformAdapter adapter = adapterCache.get(platform);
            // A null result is not cached, so a later call for the same id tries to create the
            // adapter again.
            if (adapter == null) {
                adapter = createAdapter(platform);
                if (adapter != null) {
                    adapterCache.put(platform, adapter);
                }
            }
            return adapter;
        }
    }
}
