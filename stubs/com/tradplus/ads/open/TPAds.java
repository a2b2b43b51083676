/* Stand-in for the TradPlus SDK (an ad service; see adstandin.StandInAds). */
package com.tradplus.ads.open;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

import java.util.function.Consumer;

import adstandin.StandInAds;

/** One load through the SDK's waterfall: a single layer, reported to the every-layer listener too. */
public final class TPAds {

    private TPAds() {
    }

    public static void load(String adUnitId, LoadAdEveryLayerListener layers, Consumer<TPAdInfo> onLoaded,
                            Consumer<TPAdError> onFailed) {
        StandInAds.post(() -> {
            TPAdInfo info = new TPAdInfo();
            info.tpAdUnitId = adUnitId;
            info.adSourceName = TradPlusSdk.NETWORK;
            String price = String.valueOf(StandInAds.price(TradPlusSdk.NETWORK));
            info.ecpm = price;
            info.ecpmExact = price;
            info.ecpmPrecision = "exact";
            if (layers != null) {
                layers.onAdStartLoad(adUnitId);
                layers.oneLayerLoadStart(info);
            }
            if (TradPlusSdk.getIsInit() && StandInAds.fills(TradPlusSdk.NETWORK)) {
                if (layers != null) {
                    layers.oneLayerLoaded(info);
                    layers.onAdAllLoaded(true);
                }
                onLoaded.accept(info);
            } else {
                TPAdError error = new TPAdError(TPAdError.NO_FILL, TradPlusSdk.getIsInit()
                        ? StandInAds.NO_FILL_MESSAGE : "TradPlus SDK is not initialized");
                if (layers != null) {
                    layers.oneLayerLoadFailed(error, info);
                    layers.onAdAllLoaded(false);
                }
                onFailed.accept(error);
            }
        });
    }
}
