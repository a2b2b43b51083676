package igg.agent;

import android.content.Context;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;

/**
 * Hands the install, the launches and the user id on to AppsFlyer.
 */
public class AppsFlyerReporter {
    public static boolean started;

    public static synchronized void start(Context context, String gameId, int appId) {
        if (started || context == null) {
            return;
        }
        started = true;
        AppsFlyerLib.getInstance().start(context.getApplicationContext());
    }

    public static void reportAppLaunch(Context context) {
        if (started) {
            AppsFlyerLib.getInstance().logEvent(context, "app_launch", null);
        }
    }

    public static void reportWhenReady(Context context, String userId) {
        if (!TextUtils.isEmpty(userId)) {
            AppsFlyerLib.getInstance().setCustomerUserId(userId);
        }
    }
}
