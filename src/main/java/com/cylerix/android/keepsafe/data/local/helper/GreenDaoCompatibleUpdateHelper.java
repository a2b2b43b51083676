package com.cylerix.android.keepsafe.data.local.helper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.HashSet;
import java.util.Set;

/**
 * Brings the tables of the given DAOs up to the current schema while keeping their rows: a missing
 * table is created and a missing column is added.
 */
public class GreenDaoCompatibleUpdateHelper {

    public interface GreenDaoCompatibleUpdateCallBack {
        void onFailedLog(String log);

        void onFinalSuccess();
    }

    public GreenDaoCompatibleUpdateCallBack callBack;

    public GreenDaoCompatibleUpdateHelper setCallBack(GreenDaoCompatibleUpdateCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    @SafeVarargs
    public final void compatibleUpdate(SQLiteDatabase sqLiteDatabase, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database db = new StandardDatabase(sqLiteDatabase);
        boolean failed = false;
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            try {
                daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, true);
                DaoConfig config = new DaoConfig(db, daoClass);
                Set<String> columns = getColumns(db, config.tablename);
                for (Property property : config.properties) {
                    if (!columns.contains(property.columnName)) {
                        db.execSQL("ALTER TABLE \"" + config.tablename + "\" ADD COLUMN \"" + property.columnName + "\" " + columnType(property.type));
                    }
                }
            } catch (Exception e) {
                failed = true;
                if (callBack != null) {
                    callBack.onFailedLog(daoClass.getSimpleName() + ": " + e);
                }
            }
        }
        if (!failed && callBack != null) {
            callBack.onFinalSuccess();
        }
    }

    public static Set<String> getColumns(Database db, String table) {
        Set<String> columns = new HashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(nameIndex));
            }
        }
        return columns;
    }

    /**
     * Primitive properties are NOT NULL in the DAOs, so an added column gets a default of 0.
     */
    public static String columnType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        return type.isPrimitive() ? "INTEGER NOT NULL DEFAULT 0" : "INTEGER";
    }
}
