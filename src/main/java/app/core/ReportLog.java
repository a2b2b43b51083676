/*
 * Gates Android debug and error logging under the tag "report" behind one static switch, so each
 * method returns without logging until enabled is true.
 */
package app.core;

import android.util.Log;

public class ReportLog {
    /**
     * SdkInitializer.init sets this to true when its enableLog argument is true, and that call
     * never sets it back to false.
     */
    public static boolean enabled = false;

    public static void logDebug(String msg) {
        if (!enabled) {
            return;
        }
        Log.d("report", msg);
    }

    public static void logDebugWithThrowable(String msg, Throwable throwable) {
        if (!enabled) {
            return;
        }
        Log.d("report", msg, throwable);
    }

    public static void logError(String msg) {
        if (!enabled) {
            return;
        }
        Log.e("report", msg);
    }

    public static void logErrorWithThrowable(String msg, Throwable throwable) {
        if (!enabled) {
            return;
        }
        Log.e("report", msg, throwable);
    }
}
