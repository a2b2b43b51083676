package app.agent.http;

import android.content.Context;
import android.os.Build;

import app.sdk.agent.support.util.DeviceInfo;
import app.sdk.agent.runtime.AgentEnvironment;
import app.sdk.common.ScreenUtils;
import app.sdk.common.SystemInfo;
import app.locale2.LocaleUtils;
import e.s.e.m_2;

import java.util.Locale;

/**
 * Built once per SignedRequestBuilder. It becomes the signed "property" value, so changing any key
 * or value changes the signature.
 */
public class DeviceParams {
    public final m_2 params;

    public DeviceParams(Context context, int appVersion) {
        this.params = new m_2();

        params.a("os", 1);
        params.a("device_id", SystemInfo.getDeviceId(context));
        params.a("guid", AgentEnvironment.getDeviceInfo(context));

        params.a("user_id", AgentEnvironment.getUserId(context));
        // Sent as an empty string.
        params.a("ip", "");
        params.a("device_model", DeviceInfo.getCachedLowerName());

        params.a("brand", DeviceInfo.getBrand());

        params.a("carrier", getCarrierName(context));

        params.a("sys_lang", LocaleUtils.getLocaleCode());
        params.a("network_type", SystemInfo.getNetworkType(context));
        params.a("app_lang", AgentEnvironment.getLanguage(context));
        // This is the API level, for example "33", not the release name.
        params.a("sys_version", String.valueOf(Build.VERSION.SDK_INT));
        params.a("app_version", String.valueOf(appVersion));
        params.a("screen_width", ScreenUtils.getScreenWidth());
        params.a("screen_height", ScreenUtils.getScreenHeight());
        // The values are treated as bytes and sent as gigabyte strings.
        params.a("memory", formatGigabytes(AgentEnvironment.getMemory(context)));
        params.a("storage", formatGigabytes(AgentEnvironment.getStorage(context)));

        params.a("channel", AgentEnvironment.getChannel(context));
    }

    public m_2 getParams() {
        return params;
    }

    public static String getCarrierName(Context context) {
        // Always null, so "carrier" is always sent as null.
        return null;
    }

    /**
     * Example: 1610612736 gives "1.50" and 2147483648 gives "2.00". Locale.ENGLISH keeps the
     * decimal point as "." on every device. Any failure gives "".
     */
    public static String formatGigabytes(long value) {
        try {
            double gigabyte = value;
            gigabyte /= 1024 * 1024 * 1024.0D;
            return String.format(Locale.ENGLISH, "%.2f", gigabyte);
        } catch (Throwable t) {
        }
        return "";
    }
}
