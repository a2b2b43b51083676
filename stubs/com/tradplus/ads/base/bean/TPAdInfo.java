/* Stand-in for the TradPlus SDK (an ad service; see adstandin.StandInAds). */
package com.tradplus.ads.base.bean;

public class TPAdInfo {
    public String tpAdUnitId;
    public String adSourceName;
    public String ecpm;
    public String ecpmExact;
    public String ecpmPrecision;
}
