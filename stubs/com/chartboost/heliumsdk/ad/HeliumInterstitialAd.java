/* Stand-in for the Chartboost Helium SDK (an ad service; see adstandin.StandInAds). */
package com.chartboost.heliumsdk.ad;

public class HeliumInterstitialAd extends HeliumFullscreenAd {

    public HeliumInterstitialAd(String placementName, HeliumInterstitialAdListener listener) {
        super(placementName, listener);
    }
}
