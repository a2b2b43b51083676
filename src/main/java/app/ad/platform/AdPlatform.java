/*
 * A platform that initializes through a callback, reports its id, and names its adapter class.
 */
package app.ad.platform;

import app.ads.callback.InitCallback;
import app.ad.adapter.PlatformAdapter;

public interface AdPlatform {
    void init(InitCallback initCallback);
    boolean isInitSucceed();
    int getAdPlatformId();
    Class<? extends PlatformAdapter> getShowAdapterClass();
}
