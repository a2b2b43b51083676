/*
 * Keeps the app-clean white list of package names and its version row in the greenDAO database via
 * the shared DaoManager session. Entries are keyed by package name: insertWhiteList resolves an
 * existing row through checkPathGetId and overwrites it under the same primary key, so a package
 * stays on one row. queryAllWhiteList flattens the stored entries to a plain list of package
 * names.
 */
package com.cylerix.android.keepsafe.data.local.helper;

import com.cylerix.android.keepsafe.data.local.AppWhiteListModelDao;
import com.cylerix.android.keepsafe.data.model.AppWhiteListModel;
import com.cylerix.android.keepsafe.data.model.AppWhiteListVersion;
import com.cylerix.android.keepsafe.data.model.WhiteListModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class AppCleanWhiteListDaoHelper {

    public DaoManager daoManager = DaoManager.getInstance();

    public AppCleanWhiteListDaoHelper() {
    }

    /**
     * 用于检测本地数据库中是否已存在此包名，若是有，则返回主键
     * @param path 包名
     * @return 主键，不存在时返回-1
     */
    public long checkPathGetId(String path) {
        List<AppWhiteListModel> list = null;
        QueryBuilder<AppWhiteListModel> qb = daoManager.getDaoSession().queryBuilder(AppWhiteListModel.class);
        qb.where(AppWhiteListModelDao.Properties.Pkg_name.eq(path));
        list = qb.list();
        // The argument is compared with Pkg_name; when several rows match, the first row returned
        // supplies the id.
        if (list.size() == 0)
            return -1;
        else
            return list.get(0).getId();
    }

    public List<AppWhiteListModel> getWhiteList() {
        return daoManager.getDaoSession().queryBuilder(AppWhiteListModel.class).list();
    }

    public AppWhiteListVersion getWhiteListVersion() {
        // Any Throwable from getting the session or running the query gives the same placeholder
        // as an empty table: a new AppWhiteListVersion built with -1.
        try {
            List<AppWhiteListVersion> list = daoManager.getDaoSession().queryBuilder(AppWhiteListVersion.class).list();
            if (list == null) {
                return new AppWhiteListVersion((long) -1);
            } else if (list.size() == 0) {
                return new AppWhiteListVersion((long) -1);
            } else {
                return list.get(0);
            }
        }catch (Throwable throwable){
            return new AppWhiteListVersion((long) -1);        }
    }

    public boolean insertWhiteList(AppWhiteListModel wlModel) {
        // Example: if a package is stored under id 12, the model gets id 12 and insertOrReplace
        // rewrites that row; otherwise a new row is inserted.
        long pkgId = checkPathGetId(wlModel.getPkg_name());
        if (pkgId == -1) {
            return daoManager.getDaoSession().getAppWhiteListModelDao().insert(wlModel) == -1 ? false : true;
        } else {
            wlModel.setId(pkgId);
            return daoManager.getDaoSession().getAppWhiteListModelDao().insertOrReplace(wlModel) == -1 ? false : true;
        }
    }

    public boolean insertWhiteListVersion(AppWhiteListVersion versionModel) {
        return daoManager.getDaoSession().getAppWhiteListVersionDao().insert(versionModel) == -1 ? false : true;
    }

    public List<String> queryAllWhiteList() {
        List<String> resultList = new ArrayList<>();
        List<AppWhiteListModel> list = daoManager.getDaoSession().queryBuilder(AppWhiteListModel.class).list();
        // One name per stored row, in the order the query returns them.
        for (AppWhiteListModel model : list) {
            resultList.add(model.getPkg_name());
        }
        return resultList;
    }

    public long queryWhiteListCount() {
        // Counts rows in SQL without loading entities.
        return daoManager.getDaoSession().queryBuilder(AppWhiteListModel.class).count();
    }

    public void updateWhiteListVersion(AppWhiteListVersion versionModel) {
        daoManager.getDaoSession().getAppWhiteListVersionDao().update(versionModel);
    }
}
