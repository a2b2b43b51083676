package modules.boot.android.helper;

import android.content.Context;
import android.os.SystemClock;

/**
 * Marks the end of the application's start in this process.
 */
public class StartupHelper {
    public static long startedAt;

    public static void start(Context context) {
        startedAt = SystemClock.elapsedRealtime();
    }
}
