/* Stand-in for the Mintegral (MBridge) SDK (an ad service; see adstandin.StandInAds). */
package com.mbridge.msdk.mbbid.out;

import android.content.Context;

public class BidResponsed {

    private final String price;
    private final String cur;
    private final String bidToken;
    private volatile String notice;

    public BidResponsed(String price, String cur, String bidToken) {
        this.price = price;
        this.cur = cur;
        this.bidToken = bidToken;
    }

    public String getPrice() {
        return price;
    }

    public String getCur() {
        return cur;
    }

    public String getBidToken() {
        return bidToken;
    }

    public void sendWinNotice(Context context) {
        notice = "win";
    }

    public void sendLossNotice(Context context, BidLossCode code) {
        notice = "loss:" + (code == null ? 0 : code.getCurrentCode());
    }

    /** The last notice sent: "win", "loss:CODE", or null. */
    public String getNotice() {
        return notice;
    }
}
