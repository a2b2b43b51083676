/*
 * Forwards events to Firebase Analytics with a Context, using the AppContext application when no
 * context is given, and skips the call when neither exists; exceptions are caught and printed.
 */
package analytics.event2;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.base.ui.AppContext;

public class FirebaseEventLogger {

    /**
     * Wraps one string parameter in a Bundle.
     */
    public static void logEventWithParam(String event, String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        logEvent(event, bundle);
    }

    public static void logEvent(String event, Bundle bundle) {
        try {
            if (AppContext.getInstance().getApplication() == null) {
                return;
            }
            FirebaseAnalytics.getInstance(AppContext.getInstance().getApplication()).logEvent(event, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logEventWithContext(Context context, String event) {
        try {
            if (context == null) {
                context = AppContext.getInstance().getApplication();
            }
            if (context == null) {
                return;
            }
            // Logs the event name with no parameters.
            FirebaseAnalytics.getInstance(context).logEvent(event, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
