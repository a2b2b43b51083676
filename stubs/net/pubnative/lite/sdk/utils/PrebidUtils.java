/* Stand-in for the PubNative HyBid SDK (an ad service; see adstandin.StandInAds). */
package net.pubnative.lite.sdk.utils;

import java.util.Locale;

public class PrebidUtils {

    public enum KeywordMode {
        TWO_DECIMALS, THREE_DECIMALS
    }

    /** The price per thousand that the bid points stand for, in dollars. */
    public static String getBidFromPoints(Integer points, KeywordMode mode) {
        double price = points == null ? 0 : points / 1000.0;
        return String.format(Locale.ENGLISH, mode == KeywordMode.TWO_DECIMALS ? "%.2f" : "%.3f", price);
    }
}
