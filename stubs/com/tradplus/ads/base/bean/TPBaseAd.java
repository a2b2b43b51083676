/* Stand-in for the TradPlus SDK (an ad service; see adstandin.StandInAds). */
package com.tradplus.ads.base.bean;

public abstract class TPBaseAd {
    public abstract Object getNetworkObj();
}
