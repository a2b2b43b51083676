/*
 * Turns EventRecord objects into database rows and back through EventDbHelper. Loading reads rows
 * newest version and newest id first up to a limit, saving inserts a row and uses its row id as
 * the record id, counting runs count(*), and deleting removes rows by id list. Database errors are
 * caught and logged, so callers get empty lists, zero counts or records without ids instead of
 * exceptions.
 */
package event.report.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import app.device2.DebugConfig;
import app.util3.Logger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventStore {

    public static String TAG = "c";

    private static final String EVENT_NAME = "event";
    private static final String VERSION_NAME = "version";
    private static final String ID_NAME = "_id";

    public static final String[] PROJECTION = new String[]{ID_NAME,
            EVENT_NAME, VERSION_NAME};
    public static final String[] COUNT_PROJECTION = new String[]{"count(*)"};
    public final EventDbHelper helper;

    public EventStore(Context context) {
        helper = new EventDbHelper(context);
    }

    public static ContentValues buildValues(String event, int version) {
        ContentValues cv = null;
        if (event != null) {
            cv = new ContentValues(2);
            cv.put(EVENT_NAME, event);
            cv.put(VERSION_NAME, version);
        }
        return cv;
    }

    public List<EventRecord> loadEvents(int maxCount) {
        Cursor cur = null;
        try {
            // Newest version first, then newest row; a non-positive maxCount means no limit.
            cur = helper.queryEvents(PROJECTION, "version DESC, _id DESC", maxCount > 0 ? String.valueOf(maxCount) : null);
            if (cur == null) {
                return Collections.emptyList();
            }
            int count = cur.getCount();

            Logger.d(TAG, "loadEvents: db total count: " + count);
            if (count > 0) {
                List<EventRecord> list = new ArrayList<>();
                Logger.d(TAG, "cursor.getCount() > 0");
                cur.moveToFirst();
                while (cur.isAfterLast() == false) {
                    String event = cur.getString(cur.getColumnIndex(EVENT_NAME));
                    int version = cur.getInt(cur.getColumnIndex(VERSION_NAME));
                    String id = cur.getString(cur.getColumnIndex(ID_NAME));
                    EventRecord record = new EventRecord();
                    record.content = event;
                    record.version = version;
                    record.id = id;
                    list.add(record);

                    cur.moveToNext();
                }
                cur.close();
                return list;
            }
        } catch (Throwable e) {
            if (DebugConfig.enabled) {
                Logger.e("Exception while loading events: ", e.getMessage());
            }
        } finally {
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
        }

        return Collections.emptyList();
    }

    /**
     * Returns null for an empty body. If the insert fails or throws, the record is still returned
     * with an empty id.
     */
    public EventRecord saveEvent(String body, int version) {
        if (!TextUtils.isEmpty(body)) {
            String id = "";
            try {
                ContentValues values = buildValues(body, version);
                long count = helper.insertEvent(values);
                if (count != -1) {
                    id = String.valueOf(count);
                }
            } catch (Throwable ignore) {
            }
            EventRecord record = new EventRecord();
            record.version = version;
            record.content = body;
            record.id = id;
            return record;
        }
        return null;
    }

    public int countEvents() {
        Cursor cur = null;
        try {
            // count(*) yields one row; the loop keeps its value.
            cur = helper.queryEvents(COUNT_PROJECTION, null, null);
            if (cur == null) {
                return 0;
            }

            int count = cur.getCount();
            if (count > 0) {
                cur.moveToFirst();
                int cnt = 0;
                while (cur.isAfterLast() == false) {
                    cnt = cur.getInt(cur.getColumnIndex("count(*)"));
                    cur.moveToNext();
                }
                cur.close();
                return cnt;
            }
        } catch (Exception e) {
            Log.e(TAG, "queryTotalCnt: " + e);
        }
        return 0;
    }

    /**
     * Ids are joined into an IN list, e.g. "4" and "7" give "_id IN (4,7)". Errors are logged and
     * not rethrown.
     */
    public void deleteEvents(List<String> ids) {
        try {
            String where = ID_NAME + " IN (";
            StringBuilder passed = new StringBuilder(where);
            for (int i = 0; i < ids.size(); i++) {
                if (i > 0) {
                    passed.append(",");
                }
                passed.append(ids.get(i));
            }
            passed.append(")");
            helper.deleteEvents(passed.toString(), null);
        } catch (Throwable ignore) {
            Logger.e(TAG, "clearEvents: " + ignore);
        }
    }
}
