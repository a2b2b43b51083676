package app.sdk.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import android.text.TextUtils;

import java.util.Locale;
import java.util.UUID;

public class SystemInfo {

    /**
     * A class that hands out the device's ids.
     */
    public interface IdSource {
    }

    /**
     * An advertising id is valid when it is set and, with rejectZeros, not the all-zero id that a
     * device with ad tracking turned off reports.
     */
    public static boolean isValidAdId(String adId, boolean rejectZeros) {
        if (TextUtils.isEmpty(adId)) return false;
        return !rejectZeros || !adId.replace("-", "").matches("0+");
    }

    /** An id is valid when it is set and not all zeros. */
    public static boolean isValidId(String id) {
        return isValidAdId(id, true);
    }

    /**
     * The device's own id (ANDROID_ID); with randomIfMissing, a random id where the system has none.
     */
    public static String getUdid(Context context, boolean randomIfMissing) {
        String id = getDeviceId(context);
        if (TextUtils.isEmpty(id) && randomIfMissing) {
            id = UUID.randomUUID().toString();
        }
        return id;
    }

    public static Locale getLocale() {
        return Locale.getDefault();
    }

    public static String getCountry() {
        return getLocale().getCountry();
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * "wifi", "mobile", another network's type name, or "none" without a connection.
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return "none";
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return "wifi";
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) return "mobile";
        return info.getTypeName();
    }

    public static String getStorageRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
