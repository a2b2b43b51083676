/* Stand-in for the Mintegral (MBridge) SDK (an ad service; see adstandin.StandInAds). */
package com.mbridge.msdk.mbbid.out;

public interface BidListennning {
    void onFailed(String msg);

    void onSuccessed(BidResponsed response);
}
