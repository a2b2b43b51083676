/* Stand-in for the ironSource SDK (an ad service; see adstandin.StandInAds). */
package com.ironsource.sdk.utils;

import android.app.Activity;

public class SDKUtils {

    /** True for the network's own ad screens, which live in its packages. */
    public static boolean isIronSourceActivity(Activity activity) {
        return activity != null && activity.getClass().getName().startsWith("com.ironsource.");
    }
}
