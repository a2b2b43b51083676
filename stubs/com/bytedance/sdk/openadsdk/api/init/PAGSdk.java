/* Stand-in for the Pangle SDK (an ad service; see adstandin.StandInAds). */
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.PAGAd;

import adstandin.StandInAds;

public class PAGSdk {

    private static volatile Context appContext;
    private static volatile boolean initialized;

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        appContext = context.getApplicationContext();
        StandInAds.watch(context);
        boolean ok = config != null && config.getAppId() != null && !config.getAppId().isEmpty();
        initialized = ok;
        if (callback != null) {
            StandInAds.post(() -> {
                if (ok) {
                    callback.success();
                } else {
                    callback.fail(4000, "app id is empty");
                }
            });
        }
    }

    public static boolean isInitSuccess() {
        return initialized;
    }

    public static String getBiddingToken() {
        return initialized ? StandInAds.token(PAGAd.NETWORK) : null;
    }

    /** The context given to init; the SDK's views are made with it. */
    public static Context context() {
        return appContext;
    }

    public interface PAGInitCallback {
        void success();

        void fail(int code, String msg);
    }
}
