/* Stand-in for the TradPlus SDK (an ad service; see adstandin.StandInAds). */
package com.tradplus.ads.open;

import android.content.Context;

import adstandin.StandInAds;

public class TradPlusSdk {

    public static final String NETWORK = "tradplus";

    private static volatile boolean init;
    private static volatile TradPlusInitListener initListener;

    public static boolean getIsInit() {
        return init;
    }

    public static void setTradPlusInitListener(TradPlusInitListener listener) {
        initListener = listener;
    }

    public static void initSdk(Context context, String appId) {
        StandInAds.watch(context);
        init = true;
        TradPlusInitListener l = initListener;
        if (l != null) {
            StandInAds.post(l::onInitSuccess);
        }
    }

    public interface TradPlusInitListener {
        void onInitSuccess();
    }
}
