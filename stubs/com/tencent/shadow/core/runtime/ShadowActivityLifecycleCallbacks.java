package com.tencent.shadow.core.runtime;

import android.os.Bundle;

/**
 * Stand-in for the plug-in framework's ShadowActivityLifecycleCallbacks: Android's
 * Application.ActivityLifecycleCallbacks with ShadowActivity in place of Activity.
 */
public interface ShadowActivityLifecycleCallbacks {
    void onActivityCreated(ShadowActivity activity, Bundle savedInstanceState);

    void onActivityStarted(ShadowActivity activity);

    void onActivityResumed(ShadowActivity activity);

    void onActivityPaused(ShadowActivity activity);

    void onActivityStopped(ShadowActivity activity);

    void onActivitySaveInstanceState(ShadowActivity activity, Bundle outState);

    void onActivityDestroyed(ShadowActivity activity);
}
