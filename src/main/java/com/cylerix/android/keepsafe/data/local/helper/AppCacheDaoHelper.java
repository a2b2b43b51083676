/*
 * Keeps app-cache records and their version row in the greenDAO database through the shared
 * DaoManager session. A record's path serves as its key: insertAppCache first asks checkPathGetId
 * for an existing row with that path. When one exists, the new data is written over it under the
 * same primary key. Reads return the whole table, filter by package name, or count rows without
 * loading them.
 */
package com.cylerix.android.keepsafe.data.local.helper;

import com.cylerix.android.keepsafe.data.local.AppCacheModelDao;
import com.cylerix.android.keepsafe.data.model.AppCacheModel;
import com.cylerix.android.keepsafe.data.model.AppCacheVersion;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class AppCacheDaoHelper {

    public DaoManager daoManager = DaoManager.getInstance();

    public AppCacheDaoHelper() {
    }

    /**
     * 用于检测本地数据库中是否还不存在此垃圾数据
     *
     * @param path 缓存路径
     * @return 不存在时返回true
     */
    public boolean checkPath(String path) {
        List<AppCacheModel> list = null;
        QueryBuilder<AppCacheModel> qb = daoManager.getDaoSession().queryBuilder(AppCacheModel.class);
        qb.where(AppCacheModelDao.Properties.Path.eq(path));
        list = qb.list();
        // True only when no row has exactly this path.
        if (list.size() == 0)
            return true;
        else
            return false;
    }

    /**
     * 用于检测本地数据库中是否已存在此垃圾数据，若是有，则返回主键
     *
     * @param path 缓存路径
     * @return 主键，不存在时返回-1
     */
    public long checkPathGetId(String path) {
        List<AppCacheModel> list = null;
        QueryBuilder<AppCacheModel> qb = daoManager.getDaoSession().queryBuilder(AppCacheModel.class);
        qb.where(AppCacheModelDao.Properties.Path.eq(path));
        list = qb.list();
        // When several rows share the path, the first row the query returns supplies the key.
        if (list.size() == 0)
            return -1;
        else
            return list.get(0).getId();
    }

    /**
     * 清除所有的APP缓存数据
     */
    public void clearAllAppCache() {
        // deleteAll clears the whole AppCacheModel table inside one transaction without loading
        // entities first.
        daoManager.getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                daoManager.getDaoSession().deleteAll(AppCacheModel.class);
            }
        });
    }

    /**
     * @param list 选中的缓存数据
     */
    public boolean delete(final List<AppCacheModel> list) {
        // Null or empty input still yields true with nothing deleted; otherwise every listed row
        // is removed in one transaction.
        if (list == null || list.isEmpty())
            return true;
        daoManager.getDaoSession().getAppCacheModelDao().deleteInTx(list);
        return true;
    }

    public AppCacheVersion getAppCacheVersion() {
        List<AppCacheVersion> list = daoManager.getDaoSession().queryBuilder(AppCacheVersion.class).list();
        // Falls back to a new, unsaved AppCacheVersion built with -1 when the table has no row, so
        // callers never receive null.
        if (list == null) {
            return new AppCacheVersion((long) -1);
        } else if (list.size() == 0) {
            return new AppCacheVersion((long) -1);
        } else {
            return list.get(0);
        }
    }

    public boolean insertAppCache(AppCacheModel appCacheModel) {
        // An unseen path gives -1 and a plain insert. For a stored path, say id 3, that id is
        // copied into the model so insertOrReplace replaces row 3.
        long pkgId = checkPathGetId(appCacheModel.getPath());
        if (pkgId == -1) {
            return daoManager.getDaoSession().getAppCacheModelDao().insert(appCacheModel) == -1 ? false : true;
        } else {
            appCacheModel.setId(pkgId);
            return daoManager.getDaoSession().getAppCacheModelDao().insertOrReplace(appCacheModel) == -1 ? false : true;
        }
    }

    public boolean insertAppCacheVersion(AppCacheVersion pkgListBean) {
        return daoManager.getDaoSession().getAppCacheVersionDao().insert(pkgListBean) == -1 ? false : true;
    }

    public List<AppCacheModel> queryAllAppCache() {
        return daoManager.getDaoSession().queryBuilder(AppCacheModel.class).list();
    }

    public List<AppCacheModel> queryAppCacheByPkg(String pkg) {
        // Returns every row whose PackageName equals pkg; an unknown package gives an empty list.
        return daoManager.getDaoSession().queryBuilder(AppCacheModel.class).where(AppCacheModelDao.Properties.PackageName.eq(pkg)).list();
    }

    public long queryAppCacheCount() {
        // Counts rows in SQL without loading any entities.
        return daoManager.getDaoSession().queryBuilder(AppCacheModel.class).count();
    }

    public void updateAppCacheModel(AppCacheModel model) {
        daoManager.getDaoSession().getAppCacheModelDao().update(model);
    }

    public void updateAppCacheVersion(AppCacheVersion pkgListBean) {
        daoManager.getDaoSession().getAppCacheVersionDao().update(pkgListBean);
    }
}
