/*
 * Turns the rows of a prebuilt SQLite table that mention a package name into a short list of
 * folders under external storage's Android/data directory. queryPaths opens the readable database
 * on first use and keeps it in the database field. onCreate and onUpgrade are empty, so the table
 * must already exist in the file. Otherwise the query throws, the catch logs it, and an empty list
 * comes back.
 */
package app.util3;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import app.config2.AppConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppPathDatabase extends SQLiteOpenHelper {
    public SQLiteDatabase database;

    public AppPathDatabase(Context context) {
        // The file name and schema version 8 go to SQLiteOpenHelper; because the callbacks are
        // empty, a version change creates or alters nothing.
        super(context, "apppathes.db", null, 8);
    }

    public List<String> queryPaths(String packageName) {
        List<String> list = new ArrayList<>();
        if (this.database == null) {
            this.database = getReadableDatabase();
        }
        try {
            // The LIKE pattern finds the package name anywhere in the path; the indexOf check
            // below then anchors on the name followed by a slash.
            Cursor cursor = this.database.query("pathquery", new String[]{"path"}, "path LIKE ? ", new String[]{"%" + packageName + "%"}, null, null, null);
            String prefix = packageName + "/";
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex("path"));
                if (!TextUtils.isEmpty(path)) {
                    int start = path.indexOf(prefix);
                    if (start != -1) {
                        // Example: with package com.a.b, the path /x/com.a.b/files gives
                        // relativePath com.a.b/files, which is longer than the prefix com.a.b/, so
                        // it becomes DATA_DIR_PREFIX + com.a.b/files. A path ending at com.a.b/
                        // itself is dropped by the length check.
                        String relativePath = path.substring(start);
                        if (relativePath.length() > prefix.length()) {
                            String dataPath = DATA_DIR_PREFIX + relativePath;
                            boolean covered = false;
                            Iterator<String> it = list.iterator();
                            while (true) {
                                if (it.hasNext()) {
                                    String listed = it.next();
                                    // Skip paths already listed or lying under a listed path
                                    if (listed.equals(dataPath) || dataPath.startsWith(listed + "/")) {
                                        covered = true;
                                    } else if (listed.startsWith(dataPath + "/")) {
                                        it.remove();
                                    }
                                } else {
                                    break;
                                }
                            }
                            if (!covered) {
                                list.add(dataPath);
                            }
                        }
                    }
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Built from AppConfig.ROOT_PATH when the class is first loaded.
     */
    public static final String DATA_DIR_PREFIX = (AppConfig.ROOT_PATH + "/Android/data/");
}
