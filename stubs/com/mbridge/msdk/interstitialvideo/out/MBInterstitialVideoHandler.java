/* Stand-in for the Mintegral (MBridge) SDK (an ad service; see adstandin.StandInAds). */
package com.mbridge.msdk.interstitialvideo.out;

import android.content.Context;

import com.mbridge.msdk.MBridgeAds;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

import adstandin.StandInAds;

public class MBInterstitialVideoHandler {

    private final MBridgeIds ids;
    private InterstitialVideoListener listener;
    private boolean ready;

    public MBInterstitialVideoHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
        StandInAds.watch(context);
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void setRewardVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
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

    public void show() {
        InterstitialVideoListener l = listener;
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
        }, () -> l.onVideoAdClicked(ids), () -> l.onAdClose(ids, new RewardInfo(true, "", "0")));
        if (!shown) {
            StandInAds.post(() -> l.onShowFail(ids, "no activity to show on"));
        }
    }
}
