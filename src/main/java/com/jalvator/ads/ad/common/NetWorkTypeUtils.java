package com.jalvator.ads.ad.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The kind of network the device is on. The order of NetworkType is the order the bid request
 * maps to connection types, so it must not change.
 */
public class NetWorkTypeUtils {

    public enum NetworkType {
        ETHERNET("ethernet"), WIFI("wifi"), MOBILE_5G("5g"), MOBILE_4G("4g"), MOBILE_3G("3g"),
        MOBILE_2G("2g"), UNKNOWN("unknown"), NONE("none");

        public final String typeName;

        NetworkType(String typeName) {
            this.typeName = typeName;
        }
    }

    public static NetworkType getNetworkType(Context context) {
        NetworkInfo info;
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            info = manager.getActiveNetworkInfo();
        } catch (Throwable t) {
            return NetworkType.UNKNOWN;
        }
        if (info == null || !info.isConnected()) {
            return NetworkType.NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.ETHERNET;
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return mobileType(info.getSubtype());
            default:
                return NetworkType.UNKNOWN;
        }
    }

    public static NetworkType mobileType(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetworkType.MOBILE_5G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetworkType.MOBILE_4G;
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NetworkType.MOBILE_2G;
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return NetworkType.UNKNOWN;
            default:
                return NetworkType.MOBILE_3G;
        }
    }

    public static String getNetworkTypeName(Context context) {
        return getNetworkType(context).typeName;
    }
}
