package com.cylerix.android.battery.data.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.battery.database.BatteryRecord;
import app.battery.database.BatterySession;

/**
 * DAO for table "BATTERY_RECORD".
 */
public class BatteryRecordDao extends AbstractDao<BatteryRecord, Long> {

    public static final String TABLENAME = "BATTERY_RECORD";

    public static class Properties {
        public final static Property RecordId = new Property(0, Long.class, "recordId", true, "_id");
        public final static Property Level = new Property(1, int.class, "level", false, "LEVEL");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
        public final static Property Temperature = new Property(3, int.class, "temperature", false, "TEMPERATURE");
        public final static Property Voltage = new Property(4, int.class, "voltage", false, "VOLTAGE");
        public final static Property Status = new Property(5, int.class, "status", false, "STATUS");
    }

    public BatteryRecordDao(DaoConfig config) {
        super(config);
    }

    public BatteryRecordDao(DaoConfig config, BatterySession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BATTERY_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"LEVEL\" INTEGER NOT NULL ," +
                "\"TIME\" INTEGER NOT NULL ," +
                "\"TEMPERATURE\" INTEGER NOT NULL ," +
                "\"VOLTAGE\" INTEGER NOT NULL ," +
                "\"STATUS\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BATTERY_RECORD\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BatteryRecord entity) {
        stmt.clearBindings();
        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }
        stmt.bindLong(2, entity.getLevel());
        stmt.bindLong(3, entity.getTime());
        stmt.bindLong(4, entity.getTemperature());
        stmt.bindLong(5, entity.getVoltage());
        stmt.bindLong(6, entity.getStatus());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BatteryRecord entity) {
        stmt.clearBindings();
        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }
        stmt.bindLong(2, entity.getLevel());
        stmt.bindLong(3, entity.getTime());
        stmt.bindLong(4, entity.getTemperature());
        stmt.bindLong(5, entity.getVoltage());
        stmt.bindLong(6, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public BatteryRecord readEntity(Cursor cursor, int offset) {
        return new BatteryRecord(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.getInt(offset + 1),
                cursor.getLong(offset + 2),
                cursor.getInt(offset + 3),
                cursor.getInt(offset + 4),
                cursor.getInt(offset + 5));
    }

    @Override
    public void readEntity(Cursor cursor, BatteryRecord entity, int offset) {
        entity.setRecordId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setLevel(cursor.getInt(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
        entity.setTemperature(cursor.getInt(offset + 3));
        entity.setVoltage(cursor.getInt(offset + 4));
        entity.setStatus(cursor.getInt(offset + 5));
    }

    @Override
    public final Long updateKeyAfterInsert(BatteryRecord entity, long rowId) {
        entity.setRecordId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BatteryRecord entity) {
        return entity != null ? entity.getRecordId() : null;
    }

    @Override
    public boolean hasKey(BatteryRecord entity) {
        return entity.getRecordId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
