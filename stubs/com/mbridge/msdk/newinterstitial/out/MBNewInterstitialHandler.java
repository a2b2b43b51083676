/* Stand-in for the Mintegral (MBridge) SDK (an ad service; see adstandin.StandInAds). */
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

import com.mbridge.msdk.MBridgeAds;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

import adstandin.StandInAds;

public class MBNewInterstitialHandler {

    private final MBridgeIds ids;
    private NewInterstitialListener listener;
    private boolean ready;
    private int mute;

    public MBNewInterstitialHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
        StandInAds.watch(context);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    public void playVideoMute(int mute) {
        this.mute = mute;
    }

    public void load() {
        MBridgeAds.load(() -> {
            ready = true;
            if (listener != null) {
                listener.onLoadCampaignSuccess(ids);
                listener.onResourceLoadSuccess(ids);
            }
        }, message -> {
            if (listener != null) {
                listener.onResourceLoadFail(ids, message);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        NewInterstitialListener l = listener;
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
        }, () -> l.onAdClicked(ids), () -> l.onAdClose(ids, new RewardInfo(true, "", "0")));
        if (!shown) {
            StandInAds.post(() -> l.onShowFail(ids, "no activity to show on"));
        }
    }
}
