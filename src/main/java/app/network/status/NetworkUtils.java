package app.network.status;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import app.base.ui.AppContext;

/**
 * Static helpers that report radio state and connectivity. The no-argument forms use the
 * application from AppContext.
 */
public class NetworkUtils {
    public static String describeNetwork() {
        return describeNetwork(AppContext.getInstance().getApplication());
    }

    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(AppContext.getInstance().getApplication());
    }

    /**
     * Builds a string like ";wifi=1;mobile=0". Each flag is 1 for on, 0 for off and 2 when the
     * query threw. A null context gives "".
     */
    public static String describeNetwork(Context context) {
        if (context == null) {
            return "";
        }

        String result = "";
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            boolean wifiOn = false;
            if (wifiManager != null) {
                wifiOn = wifiManager.isWifiEnabled();
            }
            result += ";wifi=" + (wifiOn ? 1 : 0);
        } catch (Throwable e) {
            e.printStackTrace();
            result += ";wifi=2";
        }

        try {
            // Without a SIM, mobile is reported as 0 and mobile data is not queried.
            if (app.util2.NetworkUtils.hasSim(context)) {
                boolean mobileOn = app.util2.NetworkUtils.isMobileDataEnabled();
                result += ";mobile=" + (mobileOn ? 1 : 0);
            } else {
                result += ";mobile=0";
            }
        } catch (Throwable e) {
            e.printStackTrace();
            result += ";mobile=2";
        }

        return result;
    }

    /**
     * A null context or any exception counts as available. Only a missing or unavailable active
     * network returns false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                        Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                if (info != null) {
                    return info.isAvailable();
                } else {
                    return false;
                }
            } catch (Throwable e) {
                e.printStackTrace();
                return true;
            }
        } else {
            return true;
        }
    }
}
