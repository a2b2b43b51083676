/* Stand-in for the ironSource SDK (an ad service; see adstandin.StandInAds). */
package com.ironsource.sdk.d;

import android.app.Activity;

/** The SDK's foreground tracker: told when an app activity pauses (d) and resumes (e). */
public class c {

    private Activity foreground;

    public void d(Activity activity) {
        if (foreground == activity) {
            foreground = null;
        }
    }

    public void e(Activity activity) {
        foreground = activity;
    }

    public Activity getForegroundActivity() {
        return foreground;
    }
}
