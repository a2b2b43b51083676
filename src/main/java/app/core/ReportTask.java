package app.core;

import android.content.Context;

import app.core.cache.DataCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Collects reports and sends them through the uploader once maxCount of them wait, one upload at
 * a time. Reports of a failed upload go back to the front of the queue; waiting reports are kept
 * in DataCache.
 */
public class ReportTask implements ReportUploader.UploadCallback {
    public static class Holder {
        public static final ReportTask INSTANCE = new ReportTask();
    }

    public ReportUploader uploader;
    public ReportSuccessListener successListener;
    public final AtomicBoolean uploading = new AtomicBoolean(false);
    public final List<ReportItem> pendingItems = new ArrayList<>();
    private final List<ReportItem> queue = new ArrayList<>();
    private int maxCount = 5;

    public void init(Context context) {
        DataCache.Holder.INSTANCE.init(context);
        synchronized (queue) {
            for (String content : DataCache.Holder.INSTANCE.load()) {
                queue.add(new ReportItem(content));
            }
        }
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void add(String content) {
        int size;
        synchronized (queue) {
            queue.add(new ReportItem(content));
            size = queue.size();
            persist();
        }
        if (size >= maxCount) {
            tryUpload();
        }
    }

    public void tryUpload() {
        if (uploader == null || !uploader.canUpload()) return;
        if (!uploading.compareAndSet(false, true)) return;
        synchronized (queue) {
            if (queue.isEmpty()) {
                uploading.set(false);
                return;
            }
            pendingItems.clear();
            pendingItems.addAll(queue);
            queue.clear();
            persist();
        }
        ReportLog.logDebug("upload " + pendingItems.size() + " reports");
        uploader.upload(new ArrayList<>(pendingItems), this);
    }

    @Override
    public void onUploadFailed(Collection<ReportItem> items, Throwable e) {
        ReportLog.logDebugWithThrowable("upload failed", e);
        synchronized (queue) {
            queue.addAll(0, items);
            pendingItems.clear();
            persist();
        }
        uploading.set(false);
    }

    private void persist() {
        List<String> contents = new ArrayList<>();
        for (ReportItem item : queue) contents.add(item.content);
        DataCache.Holder.INSTANCE.save(contents);
    }
}
