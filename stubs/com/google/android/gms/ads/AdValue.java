/* Stand-in for the Google Mobile Ads SDK (an ad service; see adstandin.StandInAds). */
package com.google.android.gms.ads;

import adstandin.StandInAds;

public final class AdValue {

    public static final int PRECISION_TYPE_ESTIMATED = 1;

    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    private AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    /** One impression's share of the network's price per thousand impressions. */
    public static AdValue forImpression() {
        return new AdValue(PRECISION_TYPE_ESTIMATED, "USD", Math.round(StandInAds.price(MobileAds.NETWORK) * 1000));
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
