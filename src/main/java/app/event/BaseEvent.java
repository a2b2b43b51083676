/*
 * Tracks which event types are being sent and which failed events wait to retry, using one static
 * ConcurrentHashMap shared by all instances. A key equal to the event key marks that type as
 * reporting, and the same key with "@retry" appended maps to the one BaseEvent waiting to retry
 * that type. isAllowed decides whether a send may start: it refuses while the type is reporting or
 * while another instance waits to retry, and otherwise marks the type as reporting. onSuccess
 * clears both entries, while onFailed clears the marker and may schedule a delayed Bolts retry
 * whose wait comes from retryDelay.
 */
package app.event;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.analytics.core.agent.Event;
import igg.agent.ServerTimeInterceptor;
import app.agent.config.AgentConfig;
import app.agent.http.HttpSender;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BaseEvent extends Event {
    public static final Random random = new Random();
    public static final ConcurrentHashMap<String, Object> retryMap = new ConcurrentHashMap<>();
    /**
     * Delays in milliseconds for retry counts 0 to 4, used as they are.
     */
    public static final int[] shortRetryDelays = new int[]{1000, 2000, 5000, 15000, 30000};
    /**
     * Bounds for the randomized delays. Each step draws between two neighbouring values, so these
     * four values give only three steps.
     */
    public static final int[] longRetryDelays = new int[]{60000, 300000, 900000, 1800000};
    public static final int longRetryIndexMax = longRetryDelays.length - 1;

    public final long createTime;
    public int retryCount = 0;

    /**
     * Cancels the pending delayed retry. It is null when no retry is scheduled or after
     * cancelRetryTask.
     */
    public bolts.CancellationTokenSource retryTask;

    //reset all events waiting for a retry
    public static void resetAllRetry(Context context) {
        if (AgentConfig.logEnabled) {
            Log.d("BaseEvent", "########## [resetAllRetry] ##########");
        }

        try {
            // Iteration over a ConcurrentHashMap tolerates changes while it runs, so resetRetry
            // may add or remove entries during this loop. Reporting markers hold Long values and
            // fail both checks.
            for (Map.Entry<String, Object> entry : retryMap.entrySet()) {
                String key = entry.getKey();

                if (!TextUtils.isEmpty(key) && key.endsWith("@retry")) {
                    Object v = entry.getValue();
                    if (v instanceof BaseEvent) {
                        ((BaseEvent) v).resetRetry(context);
                    }
                }
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public final boolean isAllowed(Context context, boolean allowed) {
        String tag = getEventKey();

        // Another event of this type is already being sent, so this one is refused whatever the
        // caller passed in.
        if (isReporting()) {
            if (AgentConfig.logEnabled) {
                Log.d("BaseEvent", "////////// [reporting ]: " + tag);
            }
            allowed = false;
        } else {
            if (AgentConfig.logEnabled) {
                Log.d("BaseEvent", "////////// [test      ]: " + tag + ": " + allowed + " @" + getDebugTag());
            }
            if (allowed) {
                //avoid same type report twice
                if (hasOtherRetry(context)) {
                    allowed = false;
                } else {
                    markReporting();
                    if (AgentConfig.logEnabled) {
                        Log.e("BaseEvent", "++++++++++ [report    ]: " + getDebugTag());
                    }
                }
            } else {
                // A refused event gives up its own retry slot; removeRetry leaves a slot owned by
                // another instance alone.
                removeRetry();
            }
        }

        return allowed;
    }

    public BaseEvent() {
        ServerTimeInterceptor.isSynced();
        // The creation time comes from the server-corrected clock, and subclasses send it as the
        // event timestamp.
        createTime = ServerTimeInterceptor.getCorrectedTime();
    }

    public final void scheduleRetry(final Context context, boolean canRetry) {
        if (canRetry) {
            return;
        }
        // The post-increment passes the current count and then advances it, so attempts go through
        // retryDelay as 0, 1, 2 and so on. A negative delay means no more retries.
        int delayMs = retryDelay(retryCount++);
        if (delayMs <= -1) {
            return;
        }

        retryTask = new bolts.CancellationTokenSource();
        bolts.CancellationToken cancelJob = retryTask.getToken();
        // After the delay, on the background executor and only when the network is available, the
        // event tries to report again. Cancelling the token skips this continuation.
        bolts.Task.delay(delayMs, cancelJob).continueWith(task -> {
            if (HttpSender.isNetworkAvailable(context)) {
                tryReport(context);
            }
            return null;
        }, bolts.Task.BACKGROUND_EXECUTOR, cancelJob);

        try {
            String key = getRetryKey();
            // This replaces any earlier waiter for the same type, and hasOtherRetry finds the
            // entry later.
            retryMap.put(key, this);
            if (AgentConfig.logEnabled) {
                Log.d("BaseEvent", "^^^^^^^^^^ [to retry  ]: " + key + "  @" + getDebugTag() + " * " + delayMs);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    public final void cancelRetryTask() {
        if (retryTask != null) {
            retryTask.cancel();
            retryTask = null;
        }
    }

    public long getCreateTime() {
        return createTime;
    }

    public String cachedName;

    public String getEventKey() {
        if (cachedName == null) {
            // With logging on, the readable event name is the key; otherwise the class name is.
            // The reporting marker and the retry key both derive from this cached value.
            cachedName = AgentConfig.logEnabled ? getEventName() : getClass().getName();
        }
        return cachedName;
    }

    public final String getRetryKey() {
        return getEventKey() + "@retry";
    }

    public String getDebugTag() {
        return getClass().getSimpleName() + "@" + Integer.toHexString(hashCode());
    }


    public boolean isReporting() {
        // This is true from a granted isAllowed until onSuccess or onFailed clears the marker.
        return retryMap.containsKey(getEventKey());
    }

    public void clearReporting() {
        String key = getEventKey();
        if (!TextUtils.isEmpty(key)) {
            retryMap.remove(key);
        }
    }

    public final void removeRetry() {
        try {
            String retryKey = getRetryKey();
            // only remove the entry when it belongs to this event
            Object obj = retryMap.get(retryKey);
            if (obj != this) return;

            retryMap.remove(retryKey);
            if (AgentConfig.logEnabled) {
                Log.d("BaseEvent", "---------- [removeRetry]: " + retryKey);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public final void resetRetry(Context context) {
        if (AgentConfig.logEnabled) {
            Log.d("BaseEvent", "########## [resetRetry]: " + getRetryKey() + "  @" + getDebugTag());
        }
        // Cancelling the pending delay and zeroing the count before reporting now means the next
        // failure starts again from the shortest delay.
        cancelRetryTask();
        retryCount = 0;

        tryReport(context);
    }

    @Override
    public final void onSuccess(Context context) {
        clearReporting();
        removeRetry();

        super.onSuccess(context);
    }

    public boolean hasOtherRetry(Context context) {
        try {
            Object obj = retryMap.get(getRetryKey());
            if (obj instanceof BaseEvent && obj != this) {
                ((BaseEvent) obj).resetRetry(context);
                return true;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }

    @Override
    public final void onFailed(Context context, String des, boolean canRetry) {
        clearReporting();
        onError(context, des);

        if (AgentConfig.logEnabled) {
            Log.d("BaseEvent", "---------- [failed    ]: " + getDebugTag());
        }
        // A retry is scheduled only when the inherited cachedData holds something to resend and
        // the failure is not "DataNull".
        if (cachedData != null && !"DataNull".equals(des)) {
            scheduleRetry(context, canRetry);
        }
    }

    public void markReporting() {
        String tag = getEventKey();
        if (!TextUtils.isEmpty(tag)) {
            // isReporting checks only that the key is present; this class never reads the
            // timestamp value.
            retryMap.put(tag, System.currentTimeMillis());
        }
    }

    /**
     * Example: req 0 to 4 give 1000, 2000, 5000, 15000 and 30000 ms. req 5 gives 60000 plus a
     * random amount below 240000, and req 7 falls between 900000 and 1800000. req 8 and above
     * return -1, which ends retries.
     */
    public int retryDelay(int req) {
        if (req < 0) {
            req = 0;
        }
        if (req < shortRetryDelays.length) {
            return shortRetryDelays[req];
        }

        req -= shortRetryDelays.length;
        // After the subtraction req indexes a pair of neighbouring bounds, so only values 0 to 2
        // are valid.
        if (req < longRetryIndexMax) {
            int start = longRetryDelays[req];
            int end = longRetryDelays[req + 1];
            return start + random.nextInt(end - start);
        }

        return -1;
    }
}
