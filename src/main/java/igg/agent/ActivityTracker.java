package igg.agent;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.tencent.shadow.core.runtime.ShadowActivity;

/**
 * Tells the agent when the app comes to the foreground (state 1) and when an activity resumes
 * (state 2).
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static final ActivityTracker instance = new ActivityTracker();

    public boolean registered;
    public int startedCount;

    public static ActivityTracker getInstance() {
        return instance;
    }

    public synchronized void registerCallbacks(Context context) {
        if (registered || !(context.getApplicationContext() instanceof Application)) {
            return;
        }
        registered = true;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCount++ == 0 && activity instanceof ShadowActivity) {
            AnalyticsAgent.getInstance().onActivityEvent((ShadowActivity) activity, 1);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity instanceof ShadowActivity) {
            AnalyticsAgent.getInstance().onActivityEvent((ShadowActivity) activity, 2);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
