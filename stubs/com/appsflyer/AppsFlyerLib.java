/* Stand-in for the AppsFlyer SDK (not served by Maven Central): attribution needs its servers, so calls go to the log. */
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public void start(Context context) {
        Log.d("AppsFlyer", "start");
    }

    public void logEvent(Context context, String eventName, Map<String, Object> values) {
        Log.d("AppsFlyer", "event " + eventName);
    }

    public void setCustomerUserId(String userId) {
        Log.d("AppsFlyer", "customer user id " + userId);
    }

    public void updateServerUninstallToken(Context context, String token) {
        Log.d("AppsFlyer", "uninstall token updated");
    }
}
