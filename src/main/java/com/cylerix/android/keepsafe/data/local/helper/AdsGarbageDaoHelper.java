/*
 * Stores and queries ad-garbage records and their version row in the greenDAO database. Every call
 * goes through the shared DaoManager session. Records are keyed by path: insertAppCache asks
 * checkPathGetId for an existing row with the same path and reuses its primary key, so one path
 * keeps one row. Version data is read as the first AdsGarbageVersion row, with a placeholder built
 * on -1 when that table is empty.
 */
package com.cylerix.android.keepsafe.data.local.helper;

import android.database.Cursor;

import com.cylerix.android.keepsafe.data.local.AdsGarbageModelDao;
import com.cylerix.android.keepsafe.data.model.AdsGarbageModel;
import com.cylerix.android.keepsafe.data.model.AdsGarbageVersion;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class AdsGarbageDaoHelper {

    /**
     * Raw SQL that returns each distinct CacheType value once; the column name comes from the
     * generated DAO properties, so it follows the mapped column.
     */
    public static final String SQL_DISTINCT_ENAME = "SELECT DISTINCT " + AdsGarbageModelDao.Properties.CacheType.columnName + " FROM ADS_GARBAGE_MODEL";

    public DaoManager daoManager = DaoManager.getInstance();

    public AdsGarbageDaoHelper() {
    }

    /**
     * 用于检测本地数据库中是否还不存在此垃圾数据
     *
     * @param path 垃圾路径
     * @return 不存在时返回true
     */
    public boolean checkPath(String path) {
        List<AdsGarbageModel> list = null;
        QueryBuilder<AdsGarbageModel> qb = daoManager.getDaoSession().queryBuilder(AdsGarbageModel.class);
        qb.where(AdsGarbageModelDao.Properties.Path.eq(path));
        list = qb.list();
        // An empty result means no row has exactly this path; any match, one or several, gives
        // false.
        if (list.size() == 0)
            return true;
        else
            return false;
    }

    /**
     * 用于检测本地数据库中是否已存在此垃圾数据，若是有，则返回主键
     *
     * @param path 垃圾路径
     * @return 主键，不存在时返回-1
     */
    public long checkPathGetId(String path) {
        List<AdsGarbageModel> list = null;
        QueryBuilder<AdsGarbageModel> qb = daoManager.getDaoSession().queryBuilder(AdsGarbageModel.class);
        qb.where(AdsGarbageModelDao.Properties.Path.eq(path));
        list = qb.list();
        // When several rows share the path, only the first row the query returns supplies the id.
        if (list.size() == 0)
            return -1;
        else
            return list.get(0).getId();
    }

    /**
     * 清除所有的广告缓存数据
     */
    public void clearAllAppCache() {
        // Removes every AdsGarbageModel row inside one transaction, working on the table directly
        // instead of a list of loaded entities.
        daoManager.getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                daoManager.getDaoSession().deleteAll(AdsGarbageModel.class);
            }
        });
    }

    /**
     * 删除选中的缓存数据
     *
     * @param list 选中的缓存数据
     * @return 总是返回true
     */
    public boolean delete(final List<AdsGarbageModel> list) {
        // Null or empty input counts as nothing to delete and still reports success.
        if (list == null || list.isEmpty())
            return true;
        daoManager.getDaoSession().getAdsGarbageModelDao().deleteInTx(list);
        return true;
    }

    public void deleteALL() {
        // Loads every row into memory and hands the list to delete, which removes them in one
        // transaction.
        List<AdsGarbageModel> list = daoManager.getDaoSession().queryBuilder(AdsGarbageModel.class).list();
        delete(list);
    }

    public AdsGarbageVersion getAdsGarbageVersion() {
        List<AdsGarbageVersion> list = daoManager.getDaoSession().queryBuilder(AdsGarbageVersion.class).list();
        // Callers get a non-null object either way; with no version row it is a new, unsaved
        // AdsGarbageVersion built with -1.
        if (list == null) {
            return new AdsGarbageVersion((long) -1);
        } else if (list.size() == 0) {
            return new AdsGarbageVersion((long) -1);
        } else {
            return list.get(0);
        }
    }

    public boolean insertAdsGarbageVersion(AdsGarbageVersion versionBean) {
        return daoManager.getDaoSession().getAdsGarbageVersionDao().insert(versionBean) == -1 ? false : true;
    }

    public boolean insertAppCache(AdsGarbageModel appCacheModel) {
        // Example: a path stored under id 7 gives pkgId 7, so the model takes id 7 and
        // insertOrReplace overwrites that row. An unknown path gives -1, and a plain insert adds a
        // new row.
        long pkgId = checkPathGetId(appCacheModel.getPath());
        if (pkgId == -1) {
            return daoManager.getDaoSession().getAdsGarbageModelDao().insert(appCacheModel) == -1 ? false : true;
        } else {
            appCacheModel.setId(pkgId);
            return daoManager.getDaoSession().getAdsGarbageModelDao().insertOrReplace(appCacheModel) == -1 ? false : true;
        }
    }

    public List<String> listCacheType() {
        ArrayList<String> packageNames = new ArrayList<>();
        Cursor c = daoManager.getDaoSession().getDatabase().rawQuery(SQL_DISTINCT_ENAME, null);
        try {
            // Reads the only selected column, at index 0, from each cursor row; the finally block
            // closes the cursor even if reading a row throws.
            if (c.moveToFirst()) {
                do {
                    packageNames.add(c.getString(0));
                } while (c.moveToNext());
            }
        } finally {
            c.close();
        }
        return packageNames;
    }

    public List<AdsGarbageModel> queryAllAppCache() {
        return daoManager.getDaoSession().queryBuilder(AdsGarbageModel.class).list();
    }

    public List<AdsGarbageModel> queryAppCacheByCacheType(String cacheType) {
        return daoManager.getDaoSession().queryBuilder(AdsGarbageModel.class).where(AdsGarbageModelDao.Properties.CacheType.eq(cacheType)).list();
    }

    public long queryAppCacheCount() {
        return daoManager.getDaoSession().queryBuilder(AdsGarbageModel.class).count();
    }

    public void updateAdsGarbageModel(AdsGarbageModel model) {
        daoManager.getDaoSession().getAdsGarbageModelDao().update(model);
    }

    public void updateAdsGarbageVersion(AdsGarbageVersion versionBean) {
        daoManager.getDaoSession().getAdsGarbageVersionDao().update(versionBean);
    }
}
