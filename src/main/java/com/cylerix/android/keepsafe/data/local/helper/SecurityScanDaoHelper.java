/*
 * Reads and writes SecurityScan rows through the shared DaoManager session. It lists all rows
 * newest Id first, counts them, inserts one, and looks up a single record by package name and
 * time.
 */
package com.cylerix.android.keepsafe.data.local.helper;

import com.cylerix.android.keepsafe.data.local.SecurityScanDao;
import com.cylerix.android.keepsafe.data.model.SecurityScan;

import java.util.List;

public class SecurityScanDaoHelper {

    public  DaoManager daoManager;

    public SecurityScanDaoHelper() {
        daoManager = DaoManager.getInstance();
    }

    public List<SecurityScan> queryAll(){
        return daoManager.getDaoSession().queryBuilder(SecurityScan.class).orderDesc(SecurityScanDao.Properties.Id).list();
    }

    public long queryCount(){
        return daoManager.getDaoSession().queryBuilder(SecurityScan.class).count();
    }
    public boolean insertScanApp(SecurityScan softwaredata) {
        long tag = this.daoManager.getDaoSession().getSecurityScanDao().insert(softwaredata);
        // Only -1 counts as a failed insert.
        return tag != -1;
    }

    public SecurityScan query(String pkg, String sp){
        // Time is matched as the string sp. With several matches the highest Id wins, through
        // descending order and limit(1). Returns null when nothing matches.
        List<SecurityScan> scanSoftwares = daoManager.getDaoSession().queryBuilder(SecurityScan.class).orderDesc(SecurityScanDao.Properties.Id).where(SecurityScanDao.Properties.PackageName.eq(pkg), SecurityScanDao.Properties.Time.eq(sp)).limit(1).list();
        if (scanSoftwares == null) {
            return null;
        } else if (scanSoftwares.size() < 1) {
            return null;
        } else {
            return scanSoftwares.get(0);
        }
    }
}
