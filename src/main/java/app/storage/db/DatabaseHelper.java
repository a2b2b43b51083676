/*
 * Opens a SQLite database through the platform's open helper and runs raw SELECT text, returning
 * every row as strings with a header row of column names first. A single process-wide instance is
 * kept. The handle returned by each open is stored in database so that isOpen and close act on it.
 * query reopens the database before every call and closes it afterwards, and no tables are created
 * or migrated here.
 */
package app.storage.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.core.ReportLog;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Created by the first getInstance call; later calls return it and ignore their name and
     * version.
     */
    public static DatabaseHelper instance;
    public SQLiteDatabase database;

    public DatabaseHelper(Context context, String dbName, int dbVersion) {
        super(context, dbName, null, dbVersion);
    }

    public static synchronized DatabaseHelper getInstance(Context context, String dbName, int dbVersion) {
        if (instance == null) {
            instance = new DatabaseHelper(context, dbName, dbVersion);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only stores the handle; the schema is left empty.
        database = db;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized ArrayList<String[]> query(String sql) {
        ArrayList<String[]> rows = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Opens the database, or reopens it after the previous query's close, and through the
            // override stores the handle in database.
            getWritableDatabase();
            if (!isOpen()) {
                return rows;
            }
            cursor = database.rawQuery(sql, null);
            // An empty result returns an empty list with no header row. Example: two rows from
            // SELECT id, name give three entries: {id, name}, {1, a}, {2, b}.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int columnCount = cursor.getColumnCount();
                    // The first row of the result holds the column names.
                    if (rows.size() == 0) {
                        String[] columnNames = new String[columnCount];
                        for (int i = 0; i < columnCount; i++) {
                            columnNames[i] = cursor.getColumnName(i);
                        }
                        rows.add(columnNames);
                    }
                    String[] row = new String[columnCount];
                    for (int i = 0; i < columnCount; i++) {
                        // Every column is read as text; SQL NULL values come back as null.
                        row[i] = cursor.getString(i);
                    }
                    rows.add(row);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // On failure, the rows gathered so far are returned, which may be none or only part of
            // the result.
            ReportLog.logDebugWithThrowable("DataBaseHelper", e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            // The database is closed after every query, so each call pays for reopening it.
            close();
        }
        return rows;
    }

    public boolean isOpen() {
        SQLiteDatabase db = this.database;
        return db != null && db.isOpen();
    }

    @Override
    public synchronized void close() {
        if (isOpen()) {
            this.database.close();
        }
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        // Both overrides keep the latest handle so that isOpen and close see it.
        this.database = super.getReadableDatabase();
        return this.database;
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        this.database = super.getWritableDatabase();
        return this.database;
    }
}
