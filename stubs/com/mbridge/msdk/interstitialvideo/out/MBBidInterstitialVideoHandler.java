/* Stand-in for the Mintegral (MBridge) SDK (an ad service; see adstandin.StandInAds). */
package com.mbridge.msdk.interstitialvideo.out;

import android.content.Context;

public class MBBidInterstitialVideoHandler {

    private final MBInterstitialVideoHandler handler;

    public MBBidInterstitialVideoHandler(Context context, String placementId, String unitId) {
        handler = new MBInterstitialVideoHandler(context, placementId, unitId);
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        handler.setInterstitialVideoListener(listener);
    }

    public void setRewardVideoListener(InterstitialVideoListener listener) {
        handler.setRewardVideoListener(listener);
    }

    public void loadFromBid(String bidToken) {
        handler.load();
    }

    public boolean isBidReady() {
        return handler.isReady();
    }

    public void showFromBid() {
        handler.show();
    }
}
