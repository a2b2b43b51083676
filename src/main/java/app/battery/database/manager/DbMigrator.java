package app.battery.database.manager;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Upgrades the tables of the given DAO classes in place: each table is renamed, created again from
 * its DAO's current schema, and the columns both versions share are copied back.
 */
public class DbMigrator {
    public MigrationListener listener;

    public interface MigrationListener {
        void onFinalSuccess();

        void onFailedLog(String log);
    }

    public void setMigrationListener(MigrationListener listener) {
        this.listener = listener;
    }

    public void migrate(SQLiteDatabase sqLiteDatabase, Class[] daoClasses) {
        Database db = new StandardDatabase(sqLiteDatabase);
        try {
            for (Class daoClass : daoClasses) {
                String table = (String) daoClass.getField("TABLENAME").get(null);
                String temp = table + "_TEMP";
                boolean exists = columns(db, table).size() > 0;
                if (exists) {
                    db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
                    db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + temp + "\"");
                }
                daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, true);
                if (exists) {
                    List<String> shared = columns(db, temp);
                    shared.retainAll(columns(db, table));
                    if (!shared.isEmpty()) {
                        String cols = "\"" + android.text.TextUtils.join("\",\"", shared) + "\"";
                        db.execSQL("INSERT INTO \"" + table + "\" (" + cols + ") SELECT " + cols + " FROM \"" + temp + "\"");
                    }
                    db.execSQL("DROP TABLE \"" + temp + "\"");
                }
            }
            if (listener != null) {
                listener.onFinalSuccess();
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailedLog(e.toString());
            }
        }
    }

    public final List<String> columns(Database db, String table) {
        List<String> list = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
