/* Stand-in for the Chartboost Helium SDK (an ad service; see adstandin.StandInAds). */
package com.chartboost.heliumsdk.ad;

import java.util.HashMap;

public interface HeliumAdListener {
    void didReceiveWinningBid(String placementName, HashMap<String, String> bidInfo);

    void didCache(String placementName, HeliumAdError error);

    void didShow(String placementName, HeliumAdError error);

    void didClose(String placementName, HeliumAdError error);
}
