/* Stand-in for the InMobi SDK (an ad service; see adstandin.StandInAds). */
package com.inmobi.sdk;

import android.content.Context;

import org.json.JSONObject;

import adstandin.StandInAds;

public final class InMobiSdk {

    public enum LogLevel {
        NONE, ERROR, DEBUG
    }

    private static volatile LogLevel logLevel = LogLevel.NONE;
    private static volatile boolean initialized;

    private InMobiSdk() {
    }

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public static boolean isSDKInitialized() {
        return initialized;
    }

    public static void init(Context context, String accountId, JSONObject consentObject,
                            SdkInitializationListener listener) {
        StandInAds.watch(context);
        Error error = accountId == null || accountId.trim().isEmpty() ? new Error("Account id cannot be empty") : null;
        initialized = error == null;
        if (listener != null) {
            StandInAds.post(() -> listener.onInitializationComplete(error));
        }
    }
}
