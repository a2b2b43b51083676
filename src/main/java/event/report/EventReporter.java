/*
 * Drives event reporting: incoming events are written to EventQueue (database plus in-memory
 * list), then either uploaded at once or held behind a randomized delay timer. Work is posted to
 * one single-threaded scheduled executor, which keeps queue access and timer bookkeeping in
 * sequence. uploadEvents takes a batch from the queue and hands it to CachedPayloadEvent; the
 * uploading flag blocks a second upload until it is cleared, which sendBatch does after deleting
 * sent rows and scheduling a follow-up or retry. Network listeners call flushEvents when
 * connectivity returns. Before init the queue has no store, so saved events stay only in memory.
 */
package event.report;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import android.util.Log;

import app.agent.config.AgentConfig;
import app.agent.http.HttpSender;
import app.sdk.agent.support.util.DeviceInfo;
import igg.agent.DefaultEvent;
import igg.agent.EventConfig;
import event.report.store.EventQueue;
import app.event.BaseEvent;
import app.event.CachedPayloadEvent;
import app.event.InstallRegisterEvent;
import app.device2.ContextUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;

import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class EventReporter {
    public static final EventReporter INSTANCE = new EventReporter();
    /**
     * Guards init; it is set before the queued setup runs, so a second init returns even if the
     * first has not finished.
     */
    public static boolean initialized = false;

    /**
     * Positive code: uploadEvents treats it as a minimum batch size, and scheduleUploadTask will
     * not let it replace a timer still pending.
     */
    private static final int CODE_BEFORE_ADD_DB = 3;

    /**
     * Negative codes skip the batch-size check and always replace a pending timer;
     * CODE_CACHE_DELAY also marks the randomized cache wait that sendEvents looks for.
     */
    private static final int CODE_CACHE_NETWORK_CHANGED = -1003;
    private static final int CODE_CACHE_RETRY = -1006;
    private static final int CODE_CACHE_SUCCESS = -1005;
    private static final int CODE_CACHE_DELAY = -1008;

    /**
     * Upper bound on consecutive failure retries in sendBatch; sendEvents and flushEvents reset
     * retryCount to zero.
     */
    private static final int RETRY_MAX = 3;

    public int retryCount = 0;
    public BroadcastReceiver connectivityReceiver;
    public ConnectivityManager.NetworkCallback networkCallback;
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public final EventQueue queue = new EventQueue();
    /**
     * Single-flight guard: set by uploadEvents when it starts a report, reset on every early exit
     * there and in sendBatch.
     */
    public final AtomicBoolean uploading = new AtomicBoolean(false);
    public Future<?> flushTask;
    /**
     * Delay in ms and code of the timer in flushTask, both 0 when none is scheduled; pendingDelay
     * is the requested delay, not the time left.
     */
    public int pendingDelay, pendingCode;

    public static EventReporter getInstance() {
        return INSTANCE;
    }


    /**
     * Builds the behaviour event on the executor thread and saves it through sendEvents; a null
     * result from DeviceInfo drops it.
     */
    public void reportEvent(final Context context, final String infoName, final JsonObject eventInfo, final int mIsPreviewVersion) {
        executor.submit(() -> {
            JsonObject reportEventInfo = DeviceInfo.buildClientBehaviorEvent(infoName, eventInfo);
            if (reportEventInfo != null) {
                sendEvents(context, reportEventInfo, mIsPreviewVersion, null);
            }
        });
    }


    public void init(final Context context) {
        if (initialized) {
            Log.e("EventControler", "EventControler has init: ");
            return;
        }
        initialized = true;
        // Order matters: the queue loads stored events before the first upload attempt (code
        // -1000, no size minimum), and listeners are registered last.
        executor.submit(() -> {
            queue.init(context);

            uploadEvents(context, -1000);

            registerNetworkListener(context);

        });
    }


    /**
     * Receives a report's outcome. On success the pending batch is dropped and its rows deleted,
     * then another upload is scheduled after the connect timeout if anything remains. On failure
     * the pending batch is kept, so the next takeBatch returns the same records, and up to
     * RETRY_MAX retries are scheduled after the read timeout.
     */
    public void sendBatch(Context context, final EventBatch batch, final boolean success) {
        if (EventBatch.isEmpty(batch)) {
            uploading.set(false);
            return;
        }
        Context mContext = ContextUtils.getAppContext(context);
        if (mContext == null) {
            uploading.set(false);
            return;
        }
        try {
            executor.submit(() -> {
                try {
                    if (success) {
                        queue.clearPending();
                        queue.removeEvents(batch.getEvents());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Released even when deletion throws, so one failed delete does not block
                    // later uploads.
                    uploading.set(false);
                }

                if (success) {
                    if (queue.hasPending()) {
                        scheduleUploadTask(mContext, EventConfig.INSTANCE.getConnectTimeout(), CODE_CACHE_SUCCESS);
                    }
                } else if (retryCount < RETRY_MAX) {
                    retryCount++;
                    scheduleUploadTask(mContext, EventConfig.INSTANCE.getReadTimeout(), CODE_CACHE_RETRY);
                }
            });
        } catch (Throwable ignore) {
            // Reached when the executor refuses the task; releasing the flag keeps uploads from
            // being stuck.
            uploading.set(false);
        }
    }

    public void sendEventsAsync(final Context context, final JsonElement events, final int mIsPreviewVersion, final DefaultEvent defaultEvent) {
        if (events == null) {
            return;
        }
        executor.submit(() -> {
            sendEvents(context, events, mIsPreviewVersion, defaultEvent);
        });
    }


    /**
     * Persists each event, then decides between uploading now and waiting. For an array, success
     * means every element was saved. Exceptions while saving are swallowed, so the upload decision
     * always runs.
     */
    public final void sendEvents(Context context, JsonElement events, int mIsPreviewVersion, DefaultEvent defaultEvent) {
        boolean isEventSuccess = false;
        try {
            if (events instanceof JsonArray) {
                JsonArray eventList = (JsonArray) events;
                int count = 0;
                for (int i = 0; i < eventList.size(); i++) {
                    if (queue.saveEvent(eventList.get(i))) {
                        count++;
                    }
                }
                isEventSuccess = count == eventList.size();
            } else {
                isEventSuccess = queue.saveEvent(events);
            }
            if (defaultEvent != null) {
                defaultEvent.onFlagChanged(context, isEventSuccess);
            }
        } catch (Throwable ignore) {
        }

        // Drops the pending batch reference and restarts the retry budget now that new events have
        // arrived.
        queue.clearPending();
        retryCount = 0;

        Context mContext = ContextUtils.getAppContext(context);
        // True only when the in-memory count has reached the configured limit for this version and
        // the flush interval has passed.
        boolean upload = queue.allowUpload(mIsPreviewVersion);
        if (upload) {
            // An immediate upload makes the randomized cache timer unnecessary, so it is cancelled
            // first.
            if (pendingCode == CODE_CACHE_DELAY) {
                cancelScheduled();
                if (AgentConfig.logEnabled) {
                    Log.d("ReportTag", "cache delay: cancel");
                }
            }
            uploadEvents(mContext, -1002);
        } else {
            // cache
            if (pendingCode != CODE_CACHE_DELAY) {
                // Random wait of 60000 to 179999 ms. It replaces an existing timer only when none
                // is pending or the pending delay was longer; e.g. pending 150000 and new 90000
                // reschedules to 90000.
                int interval = new Random().nextInt(120 * 1000) + 60 * 1000;
                if (pendingDelay <= 0 || pendingDelay > interval) {
                    if (AgentConfig.logEnabled) {
                        Log.d("ReportTag", "cache delay: " + interval);
                    }
                    scheduleUploadTask(context, interval, CODE_CACHE_DELAY);
                } else if (AgentConfig.logEnabled) {
                    Log.d("ReportTag", "cache delay, exist: " + pendingDelay);
                }
            } else if (AgentConfig.logEnabled) {
                Log.d("ReportTag", "cache delay, exist: " + pendingDelay);
            }
        }


    }

    /**
     * Code 3 makes the upload require at least three records and keeps any timer already pending.
     */
    public void scheduleUpload(Context context, int delay) {
        scheduleUploadTask(context, delay, CODE_BEFORE_ADD_DB);
    }

    public void scheduleUploadWithDelay(Context context, int delay, int mDelayCode) {
        // A negative delay falls back to 15000 ms.
        if (delay < 0) {
            delay = 15000;
        }
        scheduleUploadTask(context, delay, mDelayCode);
    }

    /**
     * Cancels whatever was scheduled, which also zeroes pendingCode and pendingDelay, so at most
     * one timer is tracked.
     */
    public final void scheduleTask(Runnable task, long delay) {
        cancelScheduled();
        flushTask = executor.schedule(task, delay, TimeUnit.MILLISECONDS);
    }

    /**
     * Returns false without uploading on first launch, without network, when another upload holds
     * the flag, when no batch exists, or when a non-negative code exceeds the batch size (code 3
     * with 2 records stops). A batch refused for size stays as the queue's pending batch. On a
     * started report the flag stays set for sendBatch to clear; a caught exception clears it and
     * still returns true.
     */
    public final boolean uploadEvents(Context context, int code) {
        if (InstallRegisterEvent.isFirstLaunch(context)) {
            if (AgentConfig.logEnabled) {
                Log.e("ReportTag", "uploadEvents: register not report!");
            }
            return false;
        }
        if (!HttpSender.isNetworkAvailable(context)) {
            return false;
        }
        try {
            if (!uploading.compareAndSet(false, true)) {
                return false;
            }
            final EventBatch batch = queue.takeBatch();
            if (batch == null || code > -1 && batch.size() < code) {
                uploading.set(false);
                return false;
            }
            if (EventBatch.isEmpty(batch)) {
                uploading.set(false);
                return false;
            }

            CachedPayloadEvent event = new CachedPayloadEvent(batch, batch.getType());
            event.tryReport(context);
            return true;
        } catch (Throwable ignore) {
            uploading.set(false);
            return true;
        }
    }

    public final void cancelScheduled() {
        if (flushTask != null) {
            if (!flushTask.isDone()) {
                flushTask.cancel(false);
            }
            flushTask = null;
        }
        pendingCode = 0;
        pendingDelay = 0;
    }

    /**
     * Synchronized around the check and replacement of flushTask. A running timer is kept when
     * code is non-negative; a negative code cancels and replaces it. The task clears the
     * bookkeeping after uploadEvents returns.
     */
    public final synchronized void scheduleUploadTask(final Context context, int delayMs, final int code) {
        if (flushTask != null && !flushTask.isDone()) {
            if (code > -1) {
                return;
            }
        }
        scheduleTask(() -> {
            uploadEvents(context, code);

            flushTask = null;
            pendingCode = 0;
            pendingDelay = 0;
        }, delayMs);

        // Set after scheduleTask because its cancelScheduled call zeroes these fields.
        pendingCode = code;
        pendingDelay = delayMs;
    }

    /**
     * Registers one listener per instance: a connectivity broadcast receiver before Lollipop, a
     * NetworkCallback for any network otherwise. Both call flushEvents once the network is
     * reported available; registration errors are ignored.
     */
    public final void registerNetworkListener(Context context) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                if (connectivityReceiver == null) {
                    connectivityReceiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                                return;
                            }
                            if (HttpSender.isNetworkAvailable(context)) {
                                flushEvents(context);
                            }
                        }
                    };

                    IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                    context.getApplicationContext().registerReceiver(connectivityReceiver, filter);
                }
            } else if (networkCallback == null) {
                final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (manager != null) {
                    networkCallback = new ConnectivityManager.NetworkCallback() {
                        @Override
                        public void onAvailable(Network network) {
                            if (HttpSender.isNetworkAvailable(context)) {
                                flushEvents(context);
                            }
                        }
                    };
                    NetworkRequest request = new NetworkRequest.Builder().build();
                    manager.registerNetworkCallback(request, networkCallback);
                }
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * On the executor, resets all retry counters, then starts an upload with no size minimum only
     * if no timer is pending and no upload is in flight.
     */
    public final void flushEvents(final Context context) {
        executor.execute(() -> {
            BaseEvent.resetAllRetry(context);
            retryCount = 0;
            if (flushTask == null && !uploading.get()) {
                uploadEvents(context, CODE_CACHE_NETWORK_CHANGED);
            }
        });
    }
}
