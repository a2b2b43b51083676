package app.util2;

import android.util.Log;

public class LogUtils {
    public static boolean debugEnabled = false;

    public static void logError(String msg) {
        if (!debugEnabled) return;
        Log.e("KeepLock", msg);
    }
}
