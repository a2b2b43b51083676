/*
 * Tracks whether the app is in the foreground by counting started and stopped activities through
 * lifecycle callbacks registered on the application, and keeps stacks of live activities. Once
 * init registers the callbacks, a start that moves the app out of the background calls
 * onForeground. A stop that drops the count to zero while no activity is resumed calls
 * onBackground. Those two hooks restart or stop all auto loaders when the SDK config disables
 * background auto-loading, and start or end a session on the SessionTracker. A config list of
 * class-name fragments can keep chosen activities from bringing the app to the foreground.
 */
package app.lifecycle;

import android.content.Context;
import android.os.Bundle;

import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optAdApi.config.OptAdSdkConfig;
import com.jalvator.ads.optAdApi.helper.OptLoaderHelper;
import com.tencent.shadow.core.runtime.ShadowActivity;
import com.tencent.shadow.core.runtime.ShadowActivityLifecycleCallbacks;
import com.tencent.shadow.core.runtime.ShadowApplication;

import app.sdk.AdSdkManager;
import ad.state.SessionTracker;
import util.StringUtil;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Stack;

public class ForegroundTracker {

    /**
     * Weak reference to the resumed activity; it is set on resume and cleared to null on pause, so
     * it is null between a pause and the next resume.
     */
    public WeakReference<ShadowActivity> resumedActivityRef;
    /**
     * Static and shared by every instance: once any instance has registered its callbacks, init on
     * any other instance does nothing.
     */
    public static boolean initialized = false;
    public boolean foreground;
    // Number of started and not yet stopped activities.
    public int activeCount;
    /**
     * Activities in creation order, added on create (and on resume if missing) and removed on
     * destroy, so the last element is the most recently created live activity.
     */
    public final Stack<ShadowActivity> activityStack;
    /**
     * Subset of activityStack whose class names contain either of the two package prefixes checked
     * in onActivityCreated.
     */
    public final Stack<ShadowActivity> adActivityStack;
    /**
     * False from a resume until the next pause; while it is false, a stop that brings activeCount
     * to zero does not move the app to the background.
     */
    public boolean stoppable;
    public SessionTracker autoLoader;
    public final ShadowActivityLifecycleCallbacks lifecycleCallbacks;

    public static class TrackerHolder {
        /**
         * Holder class initialized on the first getInstance call, which creates the shared
         * instance lazily and only once.
         */
        public static final ForegroundTracker instance = new ForegroundTracker();
    }

    public ForegroundTracker() {
        this.activityStack = new Stack();
        this.adActivityStack = new Stack();
        this.autoLoader = new SessionTracker();
        this.activeCount = 0;
        this.stoppable = true;
        this.foreground = false;
        this.lifecycleCallbacks = new ShadowActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(ShadowActivity shadowActivity) {
                // The count is raised even for filtered activities, so they still keep the app
                // from going to the background.
                activeCount++;
                if (!isFiltered(shadowActivity)) {
                    boolean wasBackground = !foreground;
                    foreground = true;
                    // Only the background-to-foreground transition fires the hook; further starts
                    // while already in the foreground just raise the count.
                    if (wasBackground) {
                        AdLog.d("framework", "进前台");
                        onForeground(shadowActivity);
                    }
                }
            }

            @Override
            public void onActivityStopped(ShadowActivity shadowActivity) {
                activeCount--;
                // Clamps at zero, for example when a stop arrives for an activity whose start came
                // before the callbacks were registered.
                if (activeCount < 0) {
                    activeCount = 0;
                }
                // Example: with one activity open, pausing it sets stoppable to true, and its stop
                // takes the count from 1 to 0, so onBackground runs once and foreground turns
                // false.
                if (activeCount == 0 && foreground && stoppable) {
                    foreground = false;
                    AdLog.d("framework", "退后台");
                    onBackground();
                }
            }

            @Override
            public void onActivityResumed(ShadowActivity shadowActivity) {
                stoppable = false;
                // Prevents a second copy, since onActivityCreated normally added it already.
                if (!activityStack.contains(shadowActivity)) {
                    activityStack.add(shadowActivity);
                }
                if (resumedActivityRef != null) {
                    resumedActivityRef.clear();
                    resumedActivityRef = null;
                }
                resumedActivityRef = new WeakReference(shadowActivity);
            }

            @Override
            public void onActivityPaused(ShadowActivity shadowActivity) {
                stoppable = true;
                if (resumedActivityRef != null) {
                    resumedActivityRef.clear();
                }
                resumedActivityRef = null;
            }

            @Override
            public void onActivityCreated(ShadowActivity shadowActivity, Bundle bundle) {
                // Classes under either package prefix are also tracked separately so
                // getTopAdActivity can find them.
                activityStack.add(shadowActivity);
                String name = shadowActivity.getClass().getName();
                if (name.contains("com.applovin") || name.contains("com.mbridge.msdk")) {
                    adActivityStack.add(shadowActivity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(ShadowActivity shadowActivity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(ShadowActivity shadowActivity) {
                // Stack.remove drops the first matching element; removing from adActivityStack is
                // harmless when the activity was never added.
                activityStack.remove(shadowActivity);
                adActivityStack.remove(shadowActivity);
            }
        };
    }

    public static ForegroundTracker getInstance() {
        return TrackerHolder.instance;
    }

    public void init(Context context) {
        // Double-checked on the static flag under a class lock, so concurrent callers register the
        // callbacks at most once.
        if (!initialized) {
            synchronized (ForegroundTracker.class) {
                if (!initialized) {
                    try {
                        ShadowApplication app = null;
                        // Accepts either the application itself or any context whose application
                        // context is of that type.
                        if (context instanceof ShadowApplication) {
                            app = (ShadowApplication) context;
                        } else {
                            Context appContext = context.getApplicationContext();
                            if (appContext instanceof ShadowApplication) {
                                app = (ShadowApplication) appContext;
                            }
                        }
                        if (app == null) {
                            // Leaves initialized false, so a later call with a suitable context
                            // can still register.
                            return;
                        }
                        context.getPackageName();
                        app.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
                        // Set only after registration succeeds; an exception leaves it false and
                        // is only printed.
                        initialized = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Returns true when the activity's class name contains any fragment in the config's filter
     * list, e.g. fragment "Splash" matches "x.y.SplashActivity"; a null activity, a missing config
     * or an empty list gives false.
     */
    public final boolean isFiltered(ShadowActivity shadowActivity) {
        OptAdSdkConfig sdkConfig = AdSdkManager.getInstance().getSdkConfig();
        if (shadowActivity == null || sdkConfig == null) {
            return false;
        }
        List<String> filterList = sdkConfig.getFilterForegroundActivity();
        if (filterList != null && !filterList.isEmpty()) {
            for (String str : filterList) {
                if (shadowActivity.getClass().getName().contains(str)) {
                    AdLog.d("framework", StringUtil.newStringBuilder("前后台被过滤：").append(shadowActivity.getClass().getName()).toString());
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Returns the most recently created activity not yet destroyed, or null when there is none;
     * this is not necessarily the resumed one, which resumedActivityRef holds.
     */
    public ShadowActivity getTopActivity() {
        ShadowActivity shadowActivity = null;
        try {
            if (!this.activityStack.empty()) {
                shadowActivity = this.activityStack.lastElement();
            }
        } catch (Throwable e) {
        }
        return shadowActivity;
    }

    /**
     * Same as getTopActivity but over the ad-prefix stack.
     */
    public ShadowActivity getTopAdActivity() {
        ShadowActivity shadowActivity = null;
        try {
            if (!this.adActivityStack.empty()) {
                shadowActivity = this.adActivityStack.lastElement();
            }
        } catch (Throwable e) {
        }
        return shadowActivity;
    }

    public boolean isForeground() {
        return this.foreground;
    }

    /**
     * Restarts all auto loaders only when background auto-loading is disabled, mirroring
     * onBackground; the session is started in every case.
     */
    public final void onForeground(ShadowActivity shadowActivity) {
        if (AdSdkManager.getInstance().getSdkConfig() != null && AdSdkManager.getInstance().getSdkConfig().isDisableAutoLoadInBackground()) {
            AdLog.d("framework", "进前台，startAllAutoLoader");
            OptLoaderHelper.startAllAutoLoader();
        }
        this.autoLoader.startSession();
    }

    public final void onBackground() {
        if (AdSdkManager.getInstance().getSdkConfig() != null && AdSdkManager.getInstance().getSdkConfig().isDisableAutoLoadInBackground()) {
            AdLog.d("framework", "退后台，stopAllAutoLoader");
            OptLoaderHelper.stopAllAutoLoader();
        }
        this.autoLoader.endSession();
    }
}
