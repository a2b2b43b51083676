/*
 * Static helpers shared by the AdMob adapters. createRevenueInfo turns an AdMob paid-event value
 * into an AdPaid record. newRequestBuilder supplies the request builder that the interstitial and
 * rewarded loads use. getDeviceId derives an uppercase MD5 hex id from ANDROID_ID through md5 and
 * caches it in a static field.
 */
package ads.admob;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;

import app.ads.revenue.AdPaid;

import java.math.BigDecimal;
import java.security.MessageDigest;

public class AdmobHelper {

    /**
     * Cache for getDeviceId. It stays null or empty until a hash succeeds, so every call retries
     * until then.
     */
    public static String sDeviceId;

    /**
     * Converts an AdMob paid event value into revenue info.
     */
    public static AdPaid createRevenueInfo(int sdkId, AdValue value) {
        int precisionType = value.getPrecisionType(); // 精度
        long valueMicros = value.getValueMicros(); // 单位1e6
        String currencyCode = value.getCurrencyCode(); // 币种

        int accuracyType = 0;    // 0：未知 , 1：确切 , 2：估算 , 3：发布者提供
        // Reorders AdMob's precision numbering into the accuracy codes above; for example, precise
        // (3) becomes 1. Any unlisted value keeps 0.
        switch (precisionType) {
            case 0: // unknown
                accuracyType = 0;
                break;
            case 1: // estimated
                accuracyType = 2;
                break;
            case 2: // publisher provided
                accuracyType = 3;
                break;
            case 3: // precise
                accuracyType = 1;
                break;
            default:
                break;
        }

        BigDecimal bigValue = new BigDecimal(valueMicros);
        BigDecimal bigDiv = new BigDecimal(1000);
        int newScale = 3;
        // Divides the micros by 1000 at scale 3. A long divided by 1000 never has more than three
        // decimals, so the rounding mode never changes the value: 1234567 becomes 1234.567 and 500
        // becomes 0.500.
        bigValue = bigValue.divide(bigDiv, newScale, BigDecimal.ROUND_HALF_UP);
        double revenueValue = bigValue.doubleValue();

        return new AdPaid(revenueValue, currencyCode, accuracyType, "admob", sdkId);
    }

    public static String getDeviceId(Context context) {
        try {
            if (TextUtils.isEmpty(sDeviceId)) {
                String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                // If ANDROID_ID is null, md5 throws on getBytes, the catch leaves sDeviceId unset,
                // and null is returned. If md5 returns an empty string, the cache stays empty and
                // is recomputed on the next call.
                sDeviceId = md5(android_id).toUpperCase();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return sDeviceId;
    }

    /**
     * Ignores the context and returns a fresh, empty builder on each call.
     */
    public static AdRequest.Builder newRequestBuilder(Context context) {
        return new AdRequest.Builder();
    }

    public static String md5(String input) {
        String ret = "";
        MessageDigest mDigest;
        try {
            mDigest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            System.out.println(e.getMessage());
            return ret;
        }
        // Hashes the bytes in the platform default charset; a null input throws
        // NullPointerException here.
        byte[] bytes = mDigest.digest(input.getBytes());

        StringBuilder stringBuilder = new StringBuilder(40);
        for (byte value : bytes) {
            // Pads bytes below 0x10 with a leading zero so every byte gives two hex digits (0x0a
            // gives "0a"), so a successful hash yields 32 lowercase characters.
            if ((value & 0xff) >> 4 == 0) {
                stringBuilder.append("0").append(Integer.toHexString(value & 0xff));
            } else {
                stringBuilder.append(Integer.toHexString(value & 0xff));
            }
        }
        ret = stringBuilder.toString();
        return ret;
    }

}
