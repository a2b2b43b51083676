/*
 * Wraps the database in a greenDAO session that owns one record DAO. It is built from the master's
 * config map with a chosen identity scope.
 */
package app.battery.database;

import com.cylerix.android.battery.data.local.BatteryRecordDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class BatterySession extends AbstractDaoSession {
    public final DaoConfig daoConfig;
    public final BatteryRecordDao recordDao;

    public BatterySession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Clones the config so this session's identity scope does not alter the master's shared
        // entry, which later sessions clone again.
        this.daoConfig = daoConfigMap.get(BatteryRecordDao.class).clone();
        this.daoConfig.initIdentityScope(type);
        this.recordDao = new BatteryRecordDao(this.daoConfig, this);
        // Lets the generic session methods route BatteryRecord entities to this DAO.
        registerDao(BatteryRecord.class, this.recordDao);
    }

    public BatteryRecordDao getRecordDao() {
        return this.recordDao;
    }
}
