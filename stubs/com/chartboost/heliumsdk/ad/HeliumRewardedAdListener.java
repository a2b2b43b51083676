/* Stand-in for the Chartboost Helium SDK (an ad service; see adstandin.StandInAds). */
package com.chartboost.heliumsdk.ad;

public interface HeliumRewardedAdListener extends HeliumAdListener {
    void didReceiveReward(String placementName, String reward);
}
