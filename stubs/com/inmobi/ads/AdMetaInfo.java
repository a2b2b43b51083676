/* Stand-in for the InMobi SDK (an ad service; see adstandin.StandInAds). */
package com.inmobi.ads;

public class AdMetaInfo {

    private final String creativeId;
    private final double bid;

    public AdMetaInfo(String creativeId, double bid) {
        this.creativeId = creativeId;
        this.bid = bid;
    }

    public String getCreativeID() {
        return creativeId;
    }

    public double getBid() {
        return bid;
    }
}
