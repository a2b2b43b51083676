/*
 * Follows activity lifecycle callbacks from the Shadow runtime and tells listeners when the app is
 * cold started, when an activity starts, and when the app moves between foreground and background.
 * init registers one shared instance with the application, and getInstance calls init only while
 * none exists. createdCount drives the cold-start event, startedCount and isPaused drive the
 * background event, and isForeground drives the foreground event. Each listener call is wrapped,
 * so one throwing listener does not stop the others.
 */
package app.util2;

import android.os.Bundle;
import android.util.Log;

import com.pelrivik.android.base.utils.L;
import com.tencent.shadow.core.runtime.ShadowActivity;
import com.tencent.shadow.core.runtime.ShadowActivityLifecycleCallbacks;
import com.tencent.shadow.core.runtime.ShadowApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ForegroundMonitor implements ShadowActivityLifecycleCallbacks {
    public static ForegroundMonitor instance = null;

    /**
     * Copy-on-write, so a listener added while events are being sent does not break the loop; each
     * loop walks a snapshot.
     */
    public List<SimpleListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Ignored activities still change startedCount and still receive onStarted; they only never
     * set isForeground.
     */
    public List<String> ignoredActivityNames = new ArrayList<>();
    public boolean isForeground = false;

    /**
     * Set by pause and resume; a stop that leaves no started activity reports background only
     * while this is true.
     */
    public boolean isPaused = true;

    /**
     * Starts minus stops; the background check runs when onActivityStopped brings it to zero.
     */
    public int startedCount;

    /**
     * Creates minus destroys; each time it goes from 0 to 1, listeners get onColdStart(false).
     */
    public int createdCount;

    /**
     * Creates and registers an instance only on the first call; later calls ignore the given
     * application and return the same instance.
     */
    public static ForegroundMonitor init(ShadowApplication application) {
        if (instance == null) {
            instance = new ForegroundMonitor();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    /**
     * Sets the activity names to ignore when tracking background and foreground state
     *
     * @param ignoredActivityNames fully-qualified activity class names to ignore
     */
    public void setIgnoredActivities(List<String> ignoredActivityNames) {
        this.ignoredActivityNames.clear();
        this.ignoredActivityNames.addAll(ignoredActivityNames);
    }

    @Override
    public void onActivitySaveInstanceState(ShadowActivity activity, Bundle bundle) {
    }

    @Override
    public void onActivityCreated(ShadowActivity activity, Bundle bundle) {
        createdCount++;
        // Fires again whenever every activity was destroyed and a new one is then created, not
        // only at process start.
        if (createdCount == 1) {
            Log.e("ColdApplication", "---------ColdApplication----ColdActivityLifecycleCallbacks");
            List<SimpleListener> listeners = this.listeners;
            if (listeners != null) {
                for (SimpleListener l : listeners) {
                    if (l != null) {
                        try {
                            l.onColdStart(false);
                        } catch (Exception e) {
                            L.d("lifecycle", "Listener threw exception!", e);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onActivityDestroyed(ShadowActivity activity) {
        createdCount--;
    }

    @Override
    public void onActivityPaused(ShadowActivity activity) {
        isPaused = true;
    }

    @Override
    public void onActivityResumed(ShadowActivity activity) {
        isPaused = false;
    }

    @Override
    public void onActivityStarted(ShadowActivity activity) {
        // Counted before any check, so ignored activities also keep the app counted as started.
        startedCount++;

        String activityName = null;
        try {
            // A null activity throws here; the name then stays null, and the activity check below
            // stops any foreground event.
            activityName = activity.getClass().getName();
        } catch (Throwable ignore) {
        }

        try {
            List<SimpleListener> listeners = this.listeners;
            if (listeners != null) {
                for (SimpleListener l : listeners) {
                    if (l != null) {
                        try {
                            l.onStarted(activity);
                        } catch (Throwable e) {
                            L.d("lifecycle", "Listener threw exception!");
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        boolean wasBackground = false;
        // Example: if the first started activity is ignored, isForeground stays false, and the
        // first non-ignored start later sends onForeground.
        if (!ignoredActivityNames.contains(activityName)) {
            wasBackground = !isForeground;
            isForeground = true;
        }
        if (wasBackground && activity != null) {
            L.d("lifecycle", "onActivityResumed: " + activity.getClass().getName());
            L.d("lifecycle", "went foreground");
            List<SimpleListener> listeners = this.listeners;
            if (listeners != null) {
                try {
                    for (SimpleListener l : listeners) {
                        if (l != null) {
                            try {
                                l.onForeground(activity);
                            } catch (Throwable e) {
                                L.d("lifecycle", "Listener threw exception!");
                            }
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } else {
            L.d("lifecycle", "still foreground");
        }
    }

    @Override
    public void onActivityStopped(ShadowActivity activity) {
        startedCount--;
        // Example: activity A stops while B is still started, so the count goes from 2 to 1 and
        // nothing fires; when B stops too, it reaches 0.
        if (startedCount == 0) {
            Log.e("ColdApplication", "---------ColdApplication----ColdActivityLifecycleCallbacks   onActivityStopped");
            try {
                // isForeground is cleared before listeners run, so the next counted start sends
                // onForeground again.
                if (isForeground && isPaused) {
                    isForeground = false;
                    L.d("lifecycle", "went background" + activity);
                    if (listeners != null) {
                        for (SimpleListener l : listeners) {
                            if (l != null) {
                                try {
                                    l.onBackground(activity);
                                } catch (Exception e) {
                                    L.d("lifecycle", "Listener threw exception!", e);
                                }
                            }
                        }
                    }
                } else {
                    L.d("lifecycle", "still foreground");
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public static ForegroundMonitor getInstance(ShadowApplication application) {
        if (instance == null) {
            init(application);
        }
        return instance;
    }

    /**
     * Duplicates are allowed, and a listener added twice is called twice for each event.
     */
    public void addListener(SimpleListener listener) {
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
        }
        listeners.add(listener);
    }

    public interface Listener {
    }

    /**
     * Every callback has an empty body, so subclasses override only the events they need.
     */
    public static class SimpleListener implements Listener {
        public void onColdStart(boolean fromBackground) {

        }

        public void onForeground(ShadowActivity activity) {

        }

        public void onBackground(ShadowActivity activity) {

        }

        public void onStarted(ShadowActivity activity) {
        }
    }
}
