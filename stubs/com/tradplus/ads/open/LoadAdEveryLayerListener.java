/* Stand-in for the TradPlus SDK (an ad service; see adstandin.StandInAds). */
package com.tradplus.ads.open;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public interface LoadAdEveryLayerListener {
    default void onAdStartLoad(String adUnitId) {
    }

    default void oneLayerLoadStart(TPAdInfo info) {
    }

    default void oneLayerLoaded(TPAdInfo info) {
    }

    default void oneLayerLoadFailed(TPAdError error, TPAdInfo info) {
    }

    default void onAdAllLoaded(boolean success) {
    }

    default void onBiddingStart(TPAdInfo info) {
    }

    default void onBiddingEnd(TPAdInfo info, TPAdError error) {
    }
}
