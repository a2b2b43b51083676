package com.pelrivik.android.base.utils;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class L {
    private static final String TAG = "KeepSafe";
    private static boolean debug = false;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    private static String join(Object... msg) {
        StringBuilder sb = new StringBuilder();
        for (Object o : msg) {
            if (sb.length() > 0) sb.append(" ");
            sb.append(o);
        }
        return sb.toString();
    }

    public static void v(Object... msg) {
        if (debug) Log.v(TAG, join(msg));
    }

    public static void d(Object... msg) {
        if (debug) Log.d(TAG, join(msg));
    }

    public static void debug(Object... msg) {
        d(msg);
    }

    public static void log(Object... msg) {
        d(msg);
    }

    public static void logFormat(String format, Object... args) {
        if (debug) Log.d(TAG, args.length == 0 ? format : String.format(format, args));
    }

    public static void printf(String format, Object... args) {
        logFormat(format, args);
    }

    public static void logTag(String tag, Object... msg) {
        if (debug) Log.d(tag, join(msg));
    }

    public static void logWithTag(String tag, Object... msg) {
        logTag(tag, msg);
    }

    public static void info(Object... msg) {
        if (debug) Log.i(TAG, join(msg));
    }

    public static void e(Object... msg) {
        if (debug) Log.e(TAG, join(msg));
    }

    public static void error(Object... msg) {
        e(msg);
    }

    public static void logError(Object... msg) {
        e(msg);
    }

    public static String getExceptionLog(Throwable e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
