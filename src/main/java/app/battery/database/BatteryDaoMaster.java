/*
 * Binds the greenDAO schema, at version 7, to its one record table. The master registers the
 * record DAO and hands out sessions built from its shared DAO config map. The nested open helpers
 * create the table when the database file is new. DevOpenHelper adds nothing to its abstract
 * parent, so upgrade behaviour comes from whichever subclass overrides onUpgrade.
 */
package app.battery.database;

import android.content.Context;
import android.util.Log;

import com.cylerix.android.battery.data.local.BatteryRecordDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class BatteryDaoMaster extends AbstractDaoMaster {

    public BatteryDaoMaster(Database db) {
        // The same 7 is passed to the open helper below; both numbers describe one schema version
        // and are raised together.
        super(db, 7);
        registerDaoClass(BatteryRecordDao.class);
    }

    @Override // org.greenrobot.greendao.AbstractDaoMaster
    public BatterySession newSession() {
        // The default session uses Session identity scope, so a row loaded twice in one session
        // comes back as the same object.
        return new BatterySession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    @Override // org.greenrobot.greendao.AbstractDaoMaster
    public BatterySession newSession(IdentityScopeType type) {
        return new BatterySession(this.db, type, this.daoConfigMap);
    }

    public static abstract class BatteryOpenHelper extends DatabaseOpenHelper {
        public BatteryOpenHelper(Context context, String name) {
            super(context, name, 7);
        }

        @Override // org.greenrobot.greendao.database.DatabaseOpenHelper
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 7");
            // Passing false emits plain CREATE TABLE, which works here because onCreate only runs
            // for a database that was just created.
            BatteryDaoMaster.createAllTables(db, false);
        }
    }

    public static class DevOpenHelper extends BatteryOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
    }

    public static void createAllTables(Database db, boolean ifNotExists) {
        BatteryRecordDao.createTable(db, ifNotExists);
    }
}
