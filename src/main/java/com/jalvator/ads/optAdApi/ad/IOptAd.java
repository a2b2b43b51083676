package com.jalvator.ads.optAdApi.ad;

import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

/**
 * One placement of one ad format, as the app uses it.
 */
public interface IOptAd {
    void loadAd(boolean isHighPriority, OptAdLoadListener loadListener);

    void stopAutoLoad();

    void destroy();

    boolean isLoadComplete();

    OptAdInfo isReady();

    OptAdInfo isReady(String scene);

    void shouldShow(String scene);

    int getAdType();
}
