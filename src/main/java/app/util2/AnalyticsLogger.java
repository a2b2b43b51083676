/*
 * logEvent wraps one string key and value in a new Bundle and forwards it to track; track and
 * trackPage both have empty bodies.
 */
package app.util2;

import android.os.Bundle;

public class AnalyticsLogger {
    public static void track(String event, Bundle bundle) {

    }

    public static void trackPage(String pageName) {
    }

    public static void logEvent(String event, String param, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(param, value);
        track(event, bundle);
    }
}
