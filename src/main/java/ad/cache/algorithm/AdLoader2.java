/*
 * Contract the placement loaders implement: set a listener and extras, start and stop work and
 * auto-loading, and report placement type and completion.
 */
package ad.cache.algorithm;

import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

public interface AdLoader2 {

    int getPlacementType();

    OptAdLoadListener getLoadListener();

    void putExtra(String key, Object value);

    void startAutoLoad(boolean autoLoad, OptAdLoadListener loadListener);

    void startWork(boolean isRetry);

    void stopWork();

    void stopAutoLoad();

    boolean isAutoLoad();

    boolean isLoadComplete();
}
