/*
 * Manages the SQLite database holding queued events in one table of autoincrement id, integer
 * version and JSON text. The overridden getters remember the last opened handle, and the insert,
 * query and delete helpers check that handle before touching the table. Upgrades run step-indexed
 * statements from UpgradeSql.
 */
package event.report.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import app.util3.Logger;
public class EventDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "statistics_reportDB.db";
    private static final int DATABASE_VERSION = 1;

    private static final String EVENT_TABLE_NAME = "events";
    private static final String VERSION_NAME = "version";
    private static final String EVENT_NAME = "event";

    private static final String CREATE_EVENT_TABLE = "CREATE TABLE IF NOT EXISTS "
            + EVENT_TABLE_NAME
            + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + VERSION_NAME + " INTEGER," + EVENT_NAME
            + " TEXT)";


    /**
     * Last handle returned by the overridden getters; isOpen and close look only at this.
     */
    public SQLiteDatabase database;

    public EventDbHelper(Context context) {
        super(context, DB_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs scripts[oldVersion-1] through scripts[newVersion-2]; e.g. 1 to 3 runs entries 0 and 1.
     * Empty strings are skipped and a failing statement is logged, not rethrown, so later ones
     * still run.
     */
    public final void runScripts(SQLiteDatabase db, int oldVersion, int newVersion, String[][] scripts) {
        for (int i = oldVersion - 1; i < newVersion - 1; i++) {
            String[] sqls = scripts[i];
            for (String sql : sqls) {
                if (!TextUtils.isEmpty(sql)) {
                    try {
                        db.execSQL(sql);
                    } catch (Exception e) {
                        Logger.e("update sql = " + sql + " , e:" + e.getMessage());
                    }
                }
            }
        }
    }

    @Override
    public synchronized void close() {
        if (isOpen()) {
            database.close();
        }
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        database = super.getReadableDatabase();
        return database;
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        database = super.getWritableDatabase();
        return database;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_EVENT_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        runScripts(db, oldVersion, newVersion, UpgradeSql.UPGRADE_SQL);
    }

    public boolean isOpen() {
        return database != null && database.isOpen();
    }

    /**
     * Returns the new row id, or -1 without an open database; insertOrThrow throws SQLException
     * when the insert fails.
     */
    public long insertEvent(ContentValues values) {
        SQLiteDatabase db = getWritableDatabase();
        long count = -1;
        if (!isOpen()) {
            return count;
        }
        count = db.insertOrThrow(EVENT_TABLE_NAME,
                null, values);

        return count;
    }

    public Cursor queryEvents(String[] columns, String orderBy, String limit) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cur = null;
        if (!isOpen()) {
            return cur;
        }

        cur = db.query(EVENT_TABLE_NAME, columns, null, null,
                null, null, orderBy, limit);


        return cur;
    }

    /**
     * Returns the number of deleted rows; the where clause is passed as given.
     */
    public int deleteEvents(String where, String[] args) {
        SQLiteDatabase db = getWritableDatabase();
        int count = 0;
        if (!isOpen()) {
            return count;
        }

        db.beginTransaction();
        try {
            count = db.delete(EVENT_TABLE_NAME, where, args);
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return count;
    }
}
