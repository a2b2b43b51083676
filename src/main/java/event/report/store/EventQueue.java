/*
 * Keeps a newest-first in-memory list of event records backed by EventStore, and cuts it into
 * single-version batches for upload. takeBatch refills the list from the database when it is
 * empty, builds a batch and remembers it as pendingBatch until clearPending, so a failed upload
 * gets the same records back. saveEvent writes to the database first, then puts the record at the
 * front of the list. allowUpload throttles uploads by list size and elapsed time.
 */
package event.report.store;

import android.content.Context;
import android.text.TextUtils;

import app.sdk.agent.support.util.DeviceInfo;
import igg.agent.EventConfig;
import event.report.EventBatch;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class EventQueue {

    /**
     * Cap for the in-memory list; enqueue drops the oldest (last) record beyond it, which remains
     * in the database.
     */
    private static final int MAX_CACHE = 200;
    public final LinkedList<EventRecord> events = new LinkedList<>();
    public EventStore store;
    public int appId;
    public long lastFlushTime = 0;
    /**
     * Batch handed out by takeBatch and not yet confirmed; kept until clearPending so a failed
     * upload resends the same records.
     */
    public volatile EventBatch pendingBatch = null;

    /**
     * Takes the first record's version, then moves records of that version, up to getMaxRetries()
     * of them, out of the list into the batch; others stay. Returns null on an empty list, since
     * getFirst throws.
     */
    public final EventBatch buildBatch() {
        EventBatch batch;
        try {
            int version = events.getFirst().version;
            batch = new EventBatch(version);
        } catch (Throwable ignore) {
            return null;
        }
        try {
            Iterator<EventRecord> i = events.iterator();
            while (i.hasNext() && batch.size() < EventConfig.INSTANCE.getMaxRetries()) {
                EventRecord event = i.next();
                if (batch.addEvent(event)) {
                    i.remove();
                }
            }
        } catch (Throwable ignore) {
        }
        return batch;
    }

    /**
     * A non-empty pending batch is returned again unchanged; only an empty list triggers a
     * database reload.
     */
    public EventBatch takeBatch() {
        if (pendingCount() > 0) {
            return pendingBatch;
        }
        if (events.size() == 0) {
            if (!loadFromStore()) {
                return null;
            }
        }
        EventBatch batch = buildBatch();
        if (!EventBatch.isEmpty(batch)) {
            pendingBatch = batch;
        }
        return batch;
    }

    public int pendingCount() {
        return pendingBatch == null ? 0 : pendingBatch.size();
    }

    /**
     * True if a pending batch, in-memory records or stored rows remain.
     */
    public boolean hasPending() {
        int pendingCount = pendingCount();
        if (pendingCount > 0) {
            return true;
        }
        int fileCount = pendingCount + events.size();
        int total = getStoredCount();
        return fileCount > 0 || total > 0;
    }

    /**
     * Database rows come newest first and go to the front; returns false when nothing was loaded,
     * since addAll reports whether the list changed.
     */
    public final boolean loadFromStore() {
        int needMore = MAX_CACHE - events.size();
        List<EventRecord> loaded = loadStored(needMore);
        return events.addAll(0, loaded);
    }

    public int getStoredCount() {
        return store != null ? store.countEvents() : 0;
    }

    public void clearPending() {
        pendingBatch = null;
    }

    public void init(Context context) {
        if (store == null) {
            store = new EventStore(context);
        }
        // This value is written as each saved record's version.
        appId = DeviceInfo.getVersionCode(context);
        restore(context);
    }

    public final void restore(Context context) {
        loadFromStore();
    }

    public final List<EventRecord> loadStored(int need) {
        if (store != null && need > 0) {
            return store.loadEvents(need);
        }
        return Collections.emptyList();
    }

    public void removeEvents(List<EventRecord> sent) {
        if (store != null && sent != null && sent.size() > 0) {
            List<String> ids = new ArrayList<>(sent.size());
            for (EventRecord record : sent) {
                if (!TextUtils.isEmpty(record.id)) {
                    ids.add(record.id);
                }
            }
            store.deleteEvents(ids);
        }

    }

    /**
     * Without a store the record lives only in memory with no id, so removeEvents can never delete
     * it.
     */
    public boolean saveEvent(JsonElement event) {
        try {
            String body = event.toString();
            EventRecord record;
            if (store != null) {
                record = store.saveEvent(body, appId);
            } else {
                record = new EventRecord();
                record.version = appId;
                record.content = body;
            }
            enqueue(record);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    public final void enqueue(EventRecord record) {
        events.add(0, record);
        if (events.size() > MAX_CACHE) {
            events.removeLast();
        }
    }

    /**
     * Example: limit 10 with 10 records, last flush 5 s ago and a 30 s interval gives false; after
     * 30 s it gives true and records the time. Below the limit it is always false.
     */
    public boolean allowUpload(int version) {
        int maxCacheCount = EventConfig.INSTANCE.getMaxCount(version);
        boolean atLimit = events.size() >= maxCacheCount;
        if (atLimit) {
            long time = System.currentTimeMillis();
            if (time - lastFlushTime < EventConfig.INSTANCE.getIntervalMillis()) {
                return false;
            }
            lastFlushTime = time;
            return true;
        }
        return false;
    }
}
