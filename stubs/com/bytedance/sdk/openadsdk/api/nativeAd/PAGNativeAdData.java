/* Stand-in for the Pangle SDK (an ad service; see adstandin.StandInAds). */
package com.bytedance.sdk.openadsdk.api.nativeAd;

public class PAGNativeAdData {

    public String getTitle() {
        return "Ad by Pangle";
    }

    public String getDescription() {
        return "A plain native ad";
    }

    public String getButtonText() {
        return "Open";
    }
}
