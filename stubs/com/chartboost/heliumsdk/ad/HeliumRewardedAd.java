/* Stand-in for the Chartboost Helium SDK (an ad service; see adstandin.StandInAds). */
package com.chartboost.heliumsdk.ad;

public class HeliumRewardedAd extends HeliumFullscreenAd {

    public HeliumRewardedAd(String placementName, HeliumRewardedAdListener listener) {
        super(placementName, listener);
    }

    @Override
    void onShown(HeliumAdListener l) {
        ((HeliumRewardedAdListener) l).didReceiveReward(placementName, "1");
    }
}
