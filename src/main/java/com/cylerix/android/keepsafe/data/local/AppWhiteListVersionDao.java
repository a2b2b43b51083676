/*
 * Maps AppWhiteListVersion objects to rows of a two-column SQLite table, an auto-increment _id and
 * a non-null VERSION, on top of greenDAO's AbstractDao. Writes go through bindValues, which fills
 * statement parameters 1 and 2, and after an insert updateKeyAfterInsert copies the new row id
 * back into the entity. Reads go through readKey and readEntity, which take columns at offset and
 * offset+1. The column order in Properties, createTable, the bind indices and the cursor offsets
 * must all stay in step.
 */
package com.cylerix.android.keepsafe.data.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cylerix.android.keepsafe.data.model.AppWhiteListVersion;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "APP_WHITE_LIST_VERSION".
 */
public class AppWhiteListVersionDao extends AbstractDao<AppWhiteListVersion, Long> {

    /**
     * createTable and dropTable spell this name out in their SQL, so renaming the table means
     * changing all three.
     */
    public static final String TABLENAME = "APP_WHITE_LIST_VERSION";

    /**
     * Properties of entity AppWhiteListVersion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag tie Id to "_id", matching the offset+0 reads below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Version = new Property(1, long.class, "version", false, "VERSION");
    }


    public AppWhiteListVersionDao(DaoConfig config) {
        super(config);
    }
    
    public AppWhiteListVersionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"APP_WHITE_LIST_VERSION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VERSION\" INTEGER NOT NULL );"); // 1: version
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_WHITE_LIST_VERSION\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AppWhiteListVersion entity) {
        // Statements are reused for many rows, so old values are cleared first; otherwise a null
        // id would keep the previous row's id bound.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, and SQLite then assigns the next AUTOINCREMENT id;
        // e.g. a new entity with id null, in a table whose highest id so far is 4, gets 5.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getVersion());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, AppWhiteListVersion entity) {
        // Binds exactly as the DatabaseStatement overload does; the two must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getVersion());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AppWhiteListVersion readEntity(Cursor cursor, int offset) {
        AppWhiteListVersion entity = new AppWhiteListVersion( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1) // version
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AppWhiteListVersion entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVersion(cursor.getLong(offset + 1));
     }
    
    @Override
    public final Long updateKeyAfterInsert(AppWhiteListVersion entity, long rowId) {
        // rowId is the id SQLite stored, written back so later update and delete by key work on
        // this same object.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AppWhiteListVersion entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AppWhiteListVersion entity) {
        // Expects a non-null entity; only getKey handles null.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
