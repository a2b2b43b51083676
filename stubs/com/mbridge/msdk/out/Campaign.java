/* Stand-in for the Mintegral (MBridge) SDK (an ad service; see adstandin.StandInAds). */
package com.mbridge.msdk.out;

/** One served native ad; it comes without images to fetch. */
public class Campaign {

    public String getAppName() {
        return "Ad by Mintegral";
    }

    public String getAppDesc() {
        return "A plain native ad";
    }

    public String getAdCall() {
        return "Open";
    }

    public String getImageUrl() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public int getAdchoiceSizeWidth() {
        return 40;
    }

    public int getAdchoiceSizeHeight() {
        return 40;
    }
}
