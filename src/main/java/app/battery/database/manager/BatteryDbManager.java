/*
 * Keeps one lazily opened handle on the "battery" database for the whole process. init must store
 * a Context before the first getDaoSession call, because that call opens the file through the
 * upgrade helper. The master and the session are static and are created once, then reused.
 */
package app.battery.database.manager;

import android.content.Context;

import org.greenrobot.greendao.database.DatabaseOpenHelper;

import app.battery.database.BatteryDaoMaster;
import app.battery.database.BatterySession;

public class BatteryDbManager {
    /**
     * volatile makes the double-checked lock in getInstance publish a fully built object.
     */
    public static volatile BatteryDbManager instance;
    public static BatteryDaoMaster daoMaster;
    public static BatterySession daoSession;
    public Context context;

    public static BatteryDbManager getInstance() {
        if (instance == null) {
            synchronized (BatteryDbManager.class) {
                if (instance == null) {
                    instance = new BatteryDbManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        // Only the first Context is kept; later calls are ignored.
        if (this.context == null) {
            this.context = context;
        }
    }

    /**
     * synchronized so concurrent first callers create a single master and a single session.
     */
    public synchronized BatterySession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster();
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    public final BatteryDaoMaster getDaoMaster() {
        if (daoMaster == null) {
            DatabaseOpenHelper helper = new BatteryDbUpgradeHelper(this.context, "battery");
            // getWritableDb opens or creates the file, which triggers the helper's onCreate or
            // onUpgrade before the master is built.
            daoMaster = new BatteryDaoMaster(helper.getWritableDb());
        }
        return daoMaster;
    }
}
