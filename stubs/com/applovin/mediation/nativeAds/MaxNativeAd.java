/* Stand-in for the AppLovin MAX SDK (an ad service; see adstandin.StandInAds). */
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {

    public String getTitle() {
        return "Ad by AppLovin";
    }

    public String getBody() {
        return "A plain native ad";
    }

    public String getCallToAction() {
        return "Open";
    }
}
