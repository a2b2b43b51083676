/* Stand-in for the Mintegral (MBridge) SDK (an ad service; see adstandin.StandInAds). */
package com.mbridge.msdk.out;

import android.content.Context;

import com.mbridge.msdk.MBridgeAds;

import adstandin.StandInAds;

public class MBRewardVideoHandler {

    private final MBridgeIds ids;
    private RewardVideoListener listener;
    private boolean ready;
    private int mute;
    private boolean rewardPlus;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
        StandInAds.watch(context);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void playVideoMute(int mute) {
        this.mute = mute;
    }

    public void setRewardPlus(boolean rewardPlus) {
        this.rewardPlus = rewardPlus;
    }

    public void load() {
        MBridgeAds.load(() -> {
            ready = true;
            if (listener != null) {
                listener.onLoadSuccess(ids);
                listener.onVideoLoadSuccess(ids);
            }
        }, message -> {
            if (listener != null) {
                listener.onVideoLoadFail(ids, message);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** The video counts as watched to the end once it shows. */
    public void show() {
        RewardVideoListener l = listener;
        if (!ready || l == null) {
            if (l != null) {
                StandInAds.post(() -> l.onShowFail(ids, "ad not ready"));
            }
            return;
        }
        ready = false;
        boolean shown = MBridgeAds.show(() -> {
            l.onAdShow(ids);
            l.onVideoComplete(ids);
            l.onEndcardShow(ids);
        }, () -> l.onVideoAdClicked(ids), () -> l.onAdClose(ids, new RewardInfo(true, "reward", "1")));
        if (!shown) {
            StandInAds.post(() -> l.onShowFail(ids, "no activity to show on"));
        }
    }
}
