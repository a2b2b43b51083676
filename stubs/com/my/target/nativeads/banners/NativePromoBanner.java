/* Stand-in for the myTarget SDK (an ad service; see adstandin.StandInAds). */
package com.my.target.nativeads.banners;

public class NativePromoBanner {

    public String getTitle() {
        return "Ad by myTarget";
    }

    public String getDescription() {
        return "A plain native ad";
    }

    public String getCtaText() {
        return "Open";
    }

    public String getAdvertisingLabel() {
        return "Advertising";
    }

    public String getAgeRestrictions() {
        return "";
    }
}
