/*
 * Reads device facts from Android system APIs: the primary system locale, a display name built
 * from brand and model, the network operator string, and the configuration MNC. The operator and
 * the MNC are kept in static fields. fetchNetworkOperator keeps its first non-empty answer, and
 * mnc stays at its initial 0 until cacheMnc is called.
 */
package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

public class DeviceInfo {

    public static int mnc = 0;
    public static String networkOperator = "";

    public static Locale getSystemLocale() {
        // Resources.getSystem returns the device configuration, so this is the system locale, not
        // any locale the app has set for itself.
        Configuration config = Resources.getSystem().getConfiguration();
        Locale sysLocale = null;
        // From API 24 the first entry of the locale list is used; older versions read the single
        // config.locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = config.getLocales().get(0);
        } else {
            sysLocale = config.locale;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList locales = config.getLocales();
            if (locales.size() > 0) {
                sysLocale = locales.get(0);
            }
        }
        return sysLocale;
    }

    public static String getDeviceName() {
        String name = "";
        String model = Build.MODEL;
        if (!TextUtils.isEmpty(model)) {
            // The brand is added in front only when the model, compared case-insensitively, does
            // not already contain it. An empty model yields an empty name.
            if (model.toLowerCase().contains(Build.BRAND.toLowerCase())) {
                name = model;
            } else {
                name = Build.BRAND + " " + model;
            }
        }
        return name;
    }

    public static String fetchNetworkOperator(Context context) {
        // TelephonyManager is queried only while the cache is empty; getNetworkOperator returns
        // the MCC followed by the MNC as digits, so an empty answer makes the next call query
        // again.
        if (TextUtils.isEmpty(networkOperator)) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            networkOperator = telephonyManager.getNetworkOperator();
        }
        return networkOperator;
    }

    public static void cacheMnc(Context context) {
        // Any exception is swallowed, leaving mnc at its previous value.
        try {
            Configuration cfg = context.getResources().getConfiguration();
            int cacheMcc = cfg.mcc;
            mnc = cfg.mnc;
            // Configuration reports a real MNC of 0 as MNC_ZERO (0xFFFF), because 0 means
            // undefined, so both become 0 here.
            mnc = mnc == Configuration.MNC_ZERO ? 0 : mnc;
        } catch (Exception e) {
        }
    }

}
