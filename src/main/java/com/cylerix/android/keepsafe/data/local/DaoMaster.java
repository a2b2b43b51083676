/*
 * Sets up the greenDAO schema for 18 tables. The constructor registers one DAO class per table,
 * createAllTables and dropAllTables run each DAO's DDL, and newSession turns the registered
 * configs into a DaoSession holding live DAOs. OpenHelper creates every table when the database
 * file is first made, and DevOpenHelper on a version change drops and recreates them. The usual
 * order is: open a helper, take its Database, build a DaoMaster on it, then ask it for sessions,
 * as newDevSession does.
 */
package com.cylerix.android.keepsafe.data.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the open helpers and to AbstractDaoMaster; when it is higher than the version
     * stored in an existing file, Android calls onUpgrade, while onCreate runs only for a new
     * file.
     */
    public static final int SCHEMA_VERSION = 8;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO registered in the constructor needs its createTable call here, or a fresh
        // database lacks that table.
        AdsGarbageModelDao.createTable(db, ifNotExists);
        AdsGarbageVersionDao.createTable(db, ifNotExists);
        AppCacheModelDao.createTable(db, ifNotExists);
        AppCacheVersionDao.createTable(db, ifNotExists);
        AppWhiteListModelDao.createTable(db, ifNotExists);
        AppWhiteListVersionDao.createTable(db, ifNotExists);
        GameModelDao.createTable(db, ifNotExists);
        InformationProtectionAppDao.createTable(db, ifNotExists);
        InformationProtectionNotificationDao.createTable(db, ifNotExists);
        MulteLanguageConfigDao.createTable(db, ifNotExists);
        NotificationCleanAppDao.createTable(db, ifNotExists);
        NotificationInfoDao.createTable(db, ifNotExists);
        ScanHistoryModelDao.createTable(db, ifNotExists);
        SecurityScanDao.createTable(db, ifNotExists);
        ShoppingModelDao.createTable(db, ifNotExists);
        TrashWhiteListInfoDao.createTable(db, ifNotExists);
        WhiteListModelDao.createTable(db, ifNotExists);
        WhiteListVersionDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists false, the first missing table makes execSQL throw and stops the remaining
        // drops.
        AdsGarbageModelDao.dropTable(db, ifExists);
        AdsGarbageVersionDao.dropTable(db, ifExists);
        AppCacheModelDao.dropTable(db, ifExists);
        AppCacheVersionDao.dropTable(db, ifExists);
        AppWhiteListModelDao.dropTable(db, ifExists);
        AppWhiteListVersionDao.dropTable(db, ifExists);
        GameModelDao.dropTable(db, ifExists);
        InformationProtectionAppDao.dropTable(db, ifExists);
        InformationProtectionNotificationDao.dropTable(db, ifExists);
        MulteLanguageConfigDao.dropTable(db, ifExists);
        NotificationCleanAppDao.dropTable(db, ifExists);
        NotificationInfoDao.dropTable(db, ifExists);
        ScanHistoryModelDao.dropTable(db, ifExists);
        SecurityScanDao.dropTable(db, ifExists);
        ShoppingModelDao.dropTable(db, ifExists);
        TrashWhiteListInfoDao.dropTable(db, ifExists);
        WhiteListModelDao.dropTable(db, ifExists);
        WhiteListVersionDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file and runs onCreate or onUpgrade before the
        // DaoMaster is built on it.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database so both constructors share the Database path.
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // registerDaoClass builds a DaoConfig for each class into daoConfigMap; DaoSession looks
        // each one up and clones it, so a DAO left out here makes that lookup return null in the
        // session constructor.
        registerDaoClass(AdsGarbageModelDao.class);
        registerDaoClass(AdsGarbageVersionDao.class);
        registerDaoClass(AppCacheModelDao.class);
        registerDaoClass(AppCacheVersionDao.class);
        registerDaoClass(AppWhiteListModelDao.class);
        registerDaoClass(AppWhiteListVersionDao.class);
        registerDaoClass(GameModelDao.class);
        registerDaoClass(InformationProtectionAppDao.class);
        registerDaoClass(InformationProtectionNotificationDao.class);
        registerDaoClass(MulteLanguageConfigDao.class);
        registerDaoClass(NotificationCleanAppDao.class);
        registerDaoClass(NotificationInfoDao.class);
        registerDaoClass(ScanHistoryModelDao.class);
        registerDaoClass(SecurityScanDao.class);
        registerDaoClass(ShoppingModelDao.class);
        registerDaoClass(TrashWhiteListInfoDao.class);
        registerDaoClass(WhiteListModelDao.class);
        registerDaoClass(WhiteListVersionDao.class);
    }
    
    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so two loads of the same row within one
        // session return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        // Lets callers choose another scope, such as None, where every load builds a new object.
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} 
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs only on a new, empty file; a table that already
            // existed would make the CREATE fail rather than be skipped.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Passes true because an older file may lack tables that the new schema adds; the
            // recreated tables are empty at newVersion.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
