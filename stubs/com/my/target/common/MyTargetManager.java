/* Stand-in for the myTarget SDK (an ad service; see adstandin.StandInAds). */
package com.my.target.common;

import android.content.Context;

import adstandin.StandInAds;

public final class MyTargetManager {

    public static final String NETWORK = "mytarget";

    private MyTargetManager() {
    }

    public static String getBidderToken(Context context) {
        StandInAds.watch(context);
        return StandInAds.token(NETWORK);
    }
}
