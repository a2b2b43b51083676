/*
 * Holds application-wide UI references: the ShadowApplication passed to setApplication, the
 * activity recorded as current, and a static Handler on the main Looper that post and postDelayed
 * use. getApplication and getContext return null until setApplication has run.
 * clearActivityIfCurrent clears the current activity only when the caller is still the recorded
 * one. This way a late call from an older activity cannot erase a newer one.
 */
package app.base.ui;

import android.os.Handler;
import android.os.Looper;

import com.tencent.shadow.core.runtime.ShadowActivity;
import com.tencent.shadow.core.runtime.ShadowApplication;

public class AppContext {
    public static android.os.Handler mainHandler = new Handler(Looper.getMainLooper());

    public static class Holder {
        public static final AppContext instance = new AppContext();
        public static AppContext getInstance() {
            return instance;
        }
    }

    public static final AppContext getInstance() {
        return AppContext.Holder.getInstance();
    }
    public static Handler getMainHandler() {
        return mainHandler;
    }

    public AppContext() { }

    public ShadowActivity currentActivity;

    public static boolean initialized;
    public void setApplication(ShadowApplication application) {
        this.application = application;
        // Replaces the Handler built at class load with a new one bound to the same main Looper.
        mainHandler = new Handler(Looper.getMainLooper());

    }

    public ShadowApplication application;

    public ShadowApplication getApplication() {
        return application;
    }

    public android.content.Context getContext() {
        return application;
    }

    public void setCurrentActivity(ShadowActivity activity) {
        currentActivity = activity;
    }

    public void clearActivityIfCurrent(ShadowActivity activity) {
        // Reference comparison, not equals, so only the very instance that was recorded is
        // cleared.
        if (currentActivity != activity) {
            return;
        }
        currentActivity = null;
    }

    public static boolean postDelayed(Runnable runnable, long delayMillis) {
        // Read once into a local, so the null check and the post use the same Handler. A false
        // return means the runnable was never scheduled.
        Handler handler = mainHandler;
        if (handler == null) {
            return false;
        }

        handler.postDelayed(runnable, delayMillis);

        return true;
    }

    public static boolean post(Runnable runnable) {
        Handler handler = mainHandler;
        if (handler == null) {
            return false;
        }

        handler.post(runnable);

        return true;
    }

    public void finishAllActivities() {
        ActivityStack.getInstance().finishAllActivities();
    }
}
