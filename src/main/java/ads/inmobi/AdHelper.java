/*
 * Static helpers shared by the banner and interstitial code: one turns InMobi ad metadata into a
 * revenue record, the other parses ad-unit ids into numbers.
 */
package ads.inmobi;

import com.inmobi.ads.AdMetaInfo;

import app.ads.revenue.AdPaid;

public class AdHelper {
    // 解析价格并创建 AdPaid 对象的工具方法
    public static AdPaid createBidResult(AdMetaInfo adMetaInfo, int adType) {
        // Null metadata yields a null record, and callers pass that null straight on to their
        // report methods.
        if (adMetaInfo == null) {
            return null;
        }
        
        double bidValue = adMetaInfo.getBid();
        // Currency, precision and token are fixed; only the bid and the caller's ad type come from
        // the inputs.
        String currency = "USD";
        int precision = 1;
        String bidToken = "";
        
        return new AdPaid(bidValue, currency, precision, bidToken, adType);
    }

    /**
     * Any parse failure, including null or non-numeric text, yields 0; e.g. "123" gives 123 and
     * "12a" gives 0.
     */
    public static long parseLong(String str) {
        long value = 0;
        try {
            value = Long.parseLong(str);
        } catch (Exception e) {

        }
        return value;
    }
}
