/*
 * Writes log lines to FileLogger as "letter/tag: message". A write that comes within logIntervalMs
 * of the previous one is deferred by randomDelayMs, the same way EventTracker throttles events.
 * init starts the SDK once, and flushLogs hands the session snid to FileLogger when it is
 * non-empty.
 */
package analytics.event2;

import android.content.Context;
import android.util.Log;

import app.base.ui.AppContext;
import app.storage.UserSession;
import app.util2.EmptyUtils;
import sdk.core.SdkInitializer;
import sdk.core.log.FileLogger;

import java.util.Random;

public class LogThrottler {
    public static long lastLogTime = 0L;
    public static long logIntervalMs = 1000; // 可调周期
    /**
     * Set only after SdkInitializer.initialize returns, so an init that throws is tried again on
     * the next call.
     */
    public static boolean initialized = false;

    public static void init(Context context) {
        if (!initialized) {
            SdkInitializer.initialize(context);
            initialized = true;
        }
    }

    public static void flushLogs() {
        String snid = UserSession.getSnid();
        if (EmptyUtils.isNotEmpty(snid)) {
            FileLogger.getInstance().setSnid(snid);
        }
    }

    public static void logThrottled(int level, String tag, String message) {
        long now = System.currentTimeMillis();
        // lastLogTime changes only when writeLog runs, so every call inside one window gets its
        // own random delay of 0 to 490 ms.
        if (now - lastLogTime > logIntervalMs){
            writeLog(level, tag, message);
        } else {
            // 添加随机延迟
            AppContext.postDelayed(() -> writeLog(level, tag, message), randomDelayMs());
        }
    }

    public static void writeLog(int level, String tag, String message) {
        // Example: Log.WARN with tag "Net" and message "timeout" is written as "W/Net: timeout".
        lastLogTime = System.currentTimeMillis();

        String tagLog = levelToTag(level);
        FileLogger.getInstance().log(tagLog + "/" + tag + ": " + message);
    }

    public static long randomDelayMs() {
        Random random = new Random();
        int delay = 0;
        delay += random.nextInt(50) * 10;
        return delay;
    }

    public static String levelToTag(int level) {
        switch (level) {
            case Log.DEBUG:
                return "D";
            case Log.INFO:
                return "I";
            case Log.WARN:
                return "W";
            case Log.ERROR:
                return "E";
            case Log.VERBOSE:
                return "V";
            case Log.ASSERT:
                return "A";
            default:
                // Unknown levels such as 42 fall back to "V".
                return "V";
        }
    }
}
