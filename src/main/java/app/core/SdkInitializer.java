/*
 * Starts the reporting SDK on a background executor. init applies the logging switch, replaces a
 * bad batch size and installs the uploader on the shared ReportTask, then executeInit queues the
 * real setup off the caller's thread. That task initializes ReportTask and then DataCache, marks
 * the SDK initialized and reports the outcome through InitCallback. The initializing flag makes a
 * task that starts while another holds it skip setup, and initialized records that setup finished.
 */
package app.core;

import android.content.Context;

import app.core.cache.DataCache;
import app.task.TaskExecutor;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SdkInitializer {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final AtomicBoolean initializing = new AtomicBoolean(false);

    public static void init(Context context, boolean enableLog, int maxCount, InitCallback initCallback, ReportUploader uploader) {
        if (enableLog) {
            ReportLog.enabled = enableLog;
        }

        // A non-positive count falls back to 5, so maxCount 0 or -3 becomes 5.
        if (maxCount <= 0) {
            ReportLog.logDebug("nm is zero initReport fail");
            maxCount = 5;
        }

        // The uploader is installed before the setup task is queued, so it is in place even if
        // setup later fails.
        ReportTask.Holder.INSTANCE.uploader = uploader;
        executeInit(context, maxCount, initCallback);
    }

    public static void executeInit(final Context context, final int maxCount, final InitCallback initCallback) {

        ReportLog.logDebug("Execute Init SDK");

        TaskExecutor.executor.execute(() -> {
            try {
                ReportLog.logDebug("Execute Init SDK Task");
                // A task that finds another setup in progress returns without calling either
                // callback method.
                if (!initializing.compareAndSet(false, true)) {
                    return;
                }
                ReportTask.Holder.INSTANCE.init(context);
                ReportTask.Holder.INSTANCE.setMaxCount(maxCount);

                ReportLog.logDebug("Init DataCache");
                DataCache.Holder.INSTANCE.init(context);

                // Set only after both init calls return without throwing; a thrown exception skips
                // this and calls onInitFailed instead.
                initialized.set(true);
                ReportLog.logDebug("Execute Init SDK Success");

                if (initCallback != null) {
                    initCallback.onInitSuccess();
                }
            } catch (Exception e) {
                ReportLog.logDebug("Execute Init SDK Task Failed");
                if (initCallback != null) {
                    initCallback.onInitFailed();
                }
            } finally {
                initializing.set(false);
            }
        });
    }

    public interface InitCallback {
        void onInitSuccess();

        void onInitFailed();
    }
}
