/* Stand-in for the Mintegral (MBridge) SDK (an ad service; see adstandin.StandInAds). */
package com.mbridge.msdk.mbbid.out;

import android.content.Context;

import com.mbridge.msdk.MBridgeAds;

import adstandin.StandInAds;

public class BidManager {

    private final CommonBidRequestParams params;
    private BidListennning listener;

    public BidManager(String placementId, String unitId) {
        this(new CommonBidRequestParams(placementId, unitId));
    }

    public BidManager(BannerBidRequestParams params) {
        this((CommonBidRequestParams) params);
    }

    public BidManager(SplashBidRequestParams params) {
        this((CommonBidRequestParams) params);
    }

    private BidManager(CommonBidRequestParams params) {
        this.params = params;
    }

    public static String getBuyerUid(Context context) {
        return StandInAds.token(MBridgeAds.NETWORK);
    }

    public void setBidListener(BidListennning listener) {
        this.listener = listener;
    }

    public void bid() {
        MBridgeAds.load(() -> {
            if (listener != null) {
                listener.onSuccessed(new BidResponsed(String.valueOf(StandInAds.price(MBridgeAds.NETWORK)), "USD",
                        StandInAds.token(MBridgeAds.NETWORK)));
            }
        }, message -> {
            if (listener != null) {
                listener.onFailed(message);
            }
        });
    }
}
