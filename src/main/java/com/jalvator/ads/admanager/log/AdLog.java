/*
 * Gates Android logging behind one process-wide level, writing every message under the fixed tag
 * "AdLog". Each method prints only when the current LEVEL value is less than or equal to that
 * method's own level value, so raising LEVEL silences the lower levels. The default none (6)
 * suppresses all output from these methods.
 */
package com.jalvator.ads.admanager.log;

import android.util.Log;

public class AdLog {
    public static final String TAG = "AdLog";
    /**
     * Example: with LEVEL set to info (3), i, w and e print while v and d stay silent.
     */
    public static LOG_LEVEL LEVEL = LOG_LEVEL.none;

    public static void v(String log) {
        if (LEVEL.getValue() <= LOG_LEVEL.verbose.getValue()) {
            Log.v(TAG, log);
        }
    }

    /**
     * With mid "42" and log "loaded", the message becomes "[42] loaded"; it is then handed to the
     * one-argument overload, which checks the same level again.
     */
    public static void v(String mid, String log) {
        if (LEVEL.getValue() <= LOG_LEVEL.verbose.getValue()) {
            log = "[" + mid + "] " + log;
            v(log);
        }
    }

    /**
     * Uses isShowDLog, which applies the same debug-level test as the other overloads.
     */
    public static void d(String log) {
        if (isShowDLog()) {
            Log.d(TAG, log);
        }
    }

    public static void d(String mid, String log) {
        if (LEVEL.getValue() <= LOG_LEVEL.debug.getValue()) {
            log = "[" + mid + "] " + log;
            d(log);
        }
    }

    public static void i(String log) {
        if (LEVEL.getValue() <= LOG_LEVEL.info.getValue()) {
            Log.i(TAG, log);
        }
    }

    public static void i(String mid, String log) {
        if (LEVEL.getValue() <= LOG_LEVEL.info.getValue()) {
            log = "[" + mid + "] " + log;
            i(log);
        }
    }

    public static void w(String log) {
        if (LEVEL.getValue() <= LOG_LEVEL.warning.getValue()) {
            Log.w(TAG, log);
        }
    }

    public static void w(String mid, String log) {
        if (LEVEL.getValue() <= LOG_LEVEL.warning.getValue()) {
            log = "[" + mid + "] " + log;
            w(log);
        }
    }

    public static void e(String log) {
        if (LEVEL.getValue() <= LOG_LEVEL.error.getValue()) {
            Log.e(TAG, log);
        }
    }

    public static void e(String mid, String log) {
        if (LEVEL.getValue() <= LOG_LEVEL.error.getValue()) {
            log = "[" + mid + "] " + log;
            e(log);
        }
    }

    public static LOG_LEVEL getLoggingLevel() {
        return LEVEL;
    }

    public static boolean isShowDLog() {
        return LEVEL.getValue() <= LOG_LEVEL.debug.getValue();
    }

    public static void setLoggingLevel(LOG_LEVEL level) {
        // Written with Log.i directly, bypassing the level check, so the change is visible even
        // when logging is set to none.
        Log.i(TAG, new StringBuilder("Changing logging level from :").append(LEVEL).append(". To:").append(level).toString());
        LEVEL = level;
    }

    /**
     * Values rise with severity from 1 to 6; every gate compares these numbers, so reordering or
     * renumbering changes which messages print.
     */
    public enum LOG_LEVEL {
        verbose(1),
        debug(2),
        info(3),
        warning(4),
        error(5),
        none(6);

        public int value;
        private LOG_LEVEL(int value) {
            this.value = value;
        }
        public int getValue() {
            return this.value;
        }
    }

}
