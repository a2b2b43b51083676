/* Stand-in for Meta Audience Network (an ad service; see adstandin.StandInAds). */
package com.facebook.ads;

import android.content.Context;

public class AdSettings {

    private static boolean debuggerOn;

    public static void turnOnSDKDebugger(Context context) {
        debuggerOn = true;
    }

    public static boolean isSDKDebuggerOn() {
        return debuggerOn;
    }
}
