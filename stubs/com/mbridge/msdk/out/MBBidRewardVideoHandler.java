/* Stand-in for the Mintegral (MBridge) SDK (an ad service; see adstandin.StandInAds). */
package com.mbridge.msdk.out;

import android.content.Context;

public class MBBidRewardVideoHandler {

    private final MBRewardVideoHandler handler;

    public MBBidRewardVideoHandler(Context context, String placementId, String unitId) {
        handler = new MBRewardVideoHandler(context, placementId, unitId);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        handler.setRewardVideoListener(listener);
    }

    public void playVideoMute(int mute) {
        handler.playVideoMute(mute);
    }

    public void setRewardPlus(boolean rewardPlus) {
        handler.setRewardPlus(rewardPlus);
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
