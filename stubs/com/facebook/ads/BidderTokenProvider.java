/* Stand-in for Meta Audience Network (an ad service; see adstandin.StandInAds). */
package com.facebook.ads;

import android.content.Context;

import adstandin.StandInAds;

public class BidderTokenProvider {

    public static String getBidderToken(Context context) {
        return StandInAds.token(AudienceNetworkAds.NETWORK);
    }
}
