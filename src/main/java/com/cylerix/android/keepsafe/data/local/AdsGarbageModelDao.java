package com.cylerix.android.keepsafe.data.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cylerix.android.keepsafe.data.model.AdsGarbageModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ADS_GARBAGE_MODEL".
 */
public class AdsGarbageModelDao extends AbstractDao<AdsGarbageModel, Long> {

    public static final String TABLENAME = "ADS_GARBAGE_MODEL";

    /**
     * Properties of entity AdsGarbageModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CacheType = new Property(1, String.class, "cacheType", false, "CACHE_TYPE");
        public final static Property CacheTypeName = new Property(2, String.class, "cacheTypeName", false, "CACHE_TYPE_NAME");
        public final static Property Path = new Property(3, String.class, "path", false, "PATH");
        public final static Property AdsGarbageType = new Property(4, String.class, "adsGarbageType", false, "ADS_GARBAGE_TYPE");
    }


    public AdsGarbageModelDao(DaoConfig config) {
        super(config);
    }
    
    public AdsGarbageModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ADS_GARBAGE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CACHE_TYPE\" TEXT," + // 1: cacheType
                "\"CACHE_TYPE_NAME\" TEXT," + // 2: cacheTypeName
                "\"PATH\" TEXT," + // 3: path
                "\"ADS_GARBAGE_TYPE\" TEXT );"); // 4: adsGarbageType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADS_GARBAGE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdsGarbageModel entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String cacheType = entity.getCacheType();
        if (cacheType != null) {
            stmt.bindString(2, cacheType);
        }

        String cacheTypeName = entity.getCacheTypeName();
        if (cacheTypeName != null) {
            stmt.bindString(3, cacheTypeName);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }

        String adsGarbageType = entity.getAdsGarbageType();
        if (adsGarbageType != null) {
            stmt.bindString(5, adsGarbageType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AdsGarbageModel entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String cacheType = entity.getCacheType();
        if (cacheType != null) {
            stmt.bindString(2, cacheType);
        }

        String cacheTypeName = entity.getCacheTypeName();
        if (cacheTypeName != null) {
            stmt.bindString(3, cacheTypeName);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }

        String adsGarbageType = entity.getAdsGarbageType();
        if (adsGarbageType != null) {
            stmt.bindString(5, adsGarbageType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AdsGarbageModel readEntity(Cursor cursor, int offset) {
        AdsGarbageModel entity = new AdsGarbageModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cacheType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cacheTypeName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // path
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // adsGarbageType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AdsGarbageModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCacheType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCacheTypeName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAdsGarbageType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AdsGarbageModel entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AdsGarbageModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AdsGarbageModel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
