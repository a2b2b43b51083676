/*
 * Answers connectivity questions through Android's TelephonyManager and ConnectivityManager:
 * whether a SIM is present, whether an active network is available, whether that network is mobile
 * or Wi-Fi, and whether mobile data is switched on. hasSim and isNetworkAvailable take the
 * caller's Context, while the rest reach the system services through Utils.getApp(). Most methods
 * turn exceptions into false, but isMobileConnected and getActiveNetworkInfo let them through to
 * the caller.
 */
package app.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.pelrivik.android.base.utils.Utils;

import java.lang.reflect.Method;

public final class NetworkUtils {

    /**
     * 获取sim卡是否可用
     */
    public static boolean hasSim(Context context) {
        // Stays false if the service lookup or getSimState throws, so an unreachable
        // TelephonyManager reads as no SIM.
        boolean result = false;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            int state = telephonyManager.getSimState();
            switch (state) {
                case TelephonyManager.SIM_STATE_ABSENT:
                    result = false; // 没有SIM卡
                    break;
                case TelephonyManager.SIM_STATE_UNKNOWN:
                    result = false;
                    break;
                // Any other state, such as ready or PIN or PUK locked, counts as a SIM being
                // present.
                default:
                    result = true;
                    break;
            }
            Log.d("try", result ? "有SIM卡" : "无SIM卡");
        }catch (Throwable e){
            e.printStackTrace();
        }
        return result;
    }

    public static boolean isNetworkAvailable(Context context) {
            try {
                // A null context, no active network, or any throw all give false; otherwise the
                // answer is the active network's isAvailable.
                if (context != null) {
                    ConnectivityManager cm = (ConnectivityManager)
                            context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetInfo =cm.getActiveNetworkInfo(); // 取得活动的网络信息
                    if (activeNetInfo != null) {
                        return activeNetInfo.isAvailable();
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return false;
    }

    /**
     * This has no try, so an exception from Utils.getApp() or the system service reaches the caller.
     */
    public static boolean isMobileConnected() {
        NetworkInfo netInfo = getActiveNetworkInfo();
        if (netInfo != null && netInfo.isAvailable()) {
            // Only an available network can count; an active but unavailable mobile network gives
            // false.
            return netInfo.getType() == ConnectivityManager.TYPE_MOBILE;
        }
        return false;
    }

    public static boolean isWifiConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) Utils.getApp()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            }
            NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
            // Here only the type is checked, not isAvailable as in isMobileConnected.
            return activeNetInfo != null
                    && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns null when the connectivity service or an active network is missing, so callers must
     * null-check; exceptions from Utils.getApp() pass through.
     */
    public static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return null;
        }
        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
        return activeNetInfo;
    }


    public static boolean isMobileDataEnabled()  {
        try {
            TelephonyManager tm = (TelephonyManager) Utils.getApp()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return false;
            }
            // API 26 added the public isDataEnabled; older releases are reached by reflection on
            // getDataEnabled, where a missing method throws NoSuchMethodException and is caught
            // below as false.
            if(Build.VERSION.SDK_INT>=26){
                return tm.isDataEnabled();
            }else {
                Class clz = tm.getClass();
                Method method = clz.getDeclaredMethod("getDataEnabled");
                if (null != method) {
                    return (boolean) method.invoke(tm);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }


}
