/*
 * Gathers device, locale, network, screen and app facts into one JSON object, which
 * SignedRequestBuilder places under the "property" key of each analytics body. The constructor
 * fills every field at once from static helpers, so each instance is a snapshot taken when its
 * request is built. getParams returns that same object, not a copy.
 */
package app.agent.http;

import android.content.Context;
import android.os.Build;

import app.sdk.agent.support.util.DeviceInfo;
import igg.agent.AnalyticsAgent;
import app.util.ScreenUtils;
import app.sdk.common.SystemInfo;
import app.locale2.LocaleUtils;
import com.google.gson.JsonObject;

import java.util.Locale;

public class DeviceParams {
    public final JsonObject params;

    public DeviceParams(Context context, int appVersion) {
        this.params = new JsonObject();

        params.addProperty("os", 1);
        params.addProperty("device_id", SystemInfo.getDeviceId(context));
        params.addProperty("guid", AnalyticsAgent.getDeviceInfo(context));

        params.addProperty("user_id", AnalyticsAgent.getUserId(context));
        params.addProperty("ip", "");
        params.addProperty("device_model", DeviceInfo.getCachedLowerName());

        params.addProperty("brand", DeviceInfo.getBrand());

        params.addProperty("carrier", getCarrierName(context));

        params.addProperty("sys_lang", LocaleUtils.getLocaleCode());
        params.addProperty("network_type", SystemInfo.getNetworkType(context));
        params.addProperty("app_lang", AnalyticsAgent.getLanguage(context));
        params.addProperty("sys_version", String.valueOf(Build.VERSION.SDK_INT));
        params.addProperty("app_version", String.valueOf(appVersion));
        params.addProperty("screen_width", ScreenUtils.getScreenWidth());
        params.addProperty("screen_height", ScreenUtils.getScreenHeight());
        // Memory and storage byte counts are sent as gigabyte strings with two decimals, not as
        // raw numbers.
        params.addProperty("memory", formatGigabytes(AnalyticsAgent.getMemory(context)));
        params.addProperty("storage", formatGigabytes(AnalyticsAgent.getStorage(context)));

        params.addProperty("channel", AnalyticsAgent.getChannel(context));
    }

    public JsonObject getParams() {
        return params;
    }

    public static String getCarrierName(Context context) {
        return null;
    }

    /**
     * Divides a byte count by 1024^3 in double arithmetic and rounds to two places. For example,
     * 3221225472 gives "3.00" and 1610612736 gives "1.50". Locale.ENGLISH keeps the decimal
     * separator a dot whatever the device language. Any failure gives "".
     */
    public static String formatGigabytes(long value) {
        try {
            double gigabyte = value;
            // The trailing 1024.0D makes the divisor a double, so the division keeps its fraction
            // instead of truncating to whole gigabytes.
            gigabyte /= 1024 * 1024 * 1024.0D;
            return String.format(Locale.ENGLISH, "%.2f", gigabyte);
        } catch (Throwable t) {
        }
        return "";
    }
}
