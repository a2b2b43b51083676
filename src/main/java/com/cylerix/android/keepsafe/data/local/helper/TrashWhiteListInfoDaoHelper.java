/*
 * Keeps the trash-cleaning whitelist in the greenDAO TrashWhiteListInfo table, which it reaches
 * through the shared DaoManager session. The add methods copy fields from a scanned trash item, or
 * from a file on disk, into an entity. Before writing they reuse any stored row with the same path
 * and package, or the same path and trash type, so that insertOrReplace overwrites that row
 * instead of adding a second one. List queries return rows newest first by timestamp. The map
 * builders key rows by path so a caller can test a scanned path with one lookup. Removal deletes
 * directly in SQL, by path and package, by id, or by cache type within a trash type.
 */
package com.cylerix.android.keepsafe.data.local.helper;

import android.text.TextUtils;

import com.cylerix.android.keepsafe.data.local.TrashWhiteListInfoDao;
import com.cylerix.android.keepsafe.data.model.TrashChild;
import com.cylerix.android.keepsafe.data.model.TrashWhiteListInfo;
import com.cylerix.android.keepsafe.data.model.TrasjChildDetails;
import com.cylerix.android.keepsafe.data.model.WhiteListModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * Most callers reach this class through getInstance, and the add methods write through the
 * singleton rather than through the instance they are called on.
 */
public class TrashWhiteListInfoDaoHelper {
    public DaoManager daoManager;
    /**
     * Marked volatile so the double-checked locking in getInstance cannot hand another thread a
     * partly constructed helper.
     */
    public static volatile TrashWhiteListInfoDaoHelper singleton;

    public TrashWhiteListInfoDaoHelper() {
        daoManager = DaoManager.getInstance();
    }

    private TrashWhiteListInfoDao getDao() {
        return daoManager.getDaoSession().getTrashWhiteListInfoDao();
    }

    public static TrashWhiteListInfoDaoHelper getInstance() {
        if (singleton == null) {
            synchronized (TrashWhiteListInfoDaoHelper.class) {
                // The second check, made inside the lock, stops two threads that both saw null
                // from each creating a helper.
                if (singleton == null) {
                    singleton = new TrashWhiteListInfoDaoHelper();
                }
            }

        }

        return singleton;
    }

    public long count() {
        long result = 0;
        try {
            // When the count query throws, the method returns 0, so a failed read looks the same
            // as an empty whitelist.
            result = daoManager.getDaoSession().queryBuilder(TrashWhiteListInfo.class).count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void add(TrashChild child) {
        // Reusing a stored entity keeps its primary key, so insert's insertOrReplace overwrites
        // that row; a fresh entity has no key and becomes a new row.
        TrashWhiteListInfo whiteListInfo = query(child.path, child.getPackageName());
        if (whiteListInfo == null) {
            whiteListInfo = new TrashWhiteListInfo();
        }
        whiteListInfo.setName(child.getName());
        whiteListInfo.setPath(child.getPath());
        whiteListInfo.setPackageName(child.getPackageName());
        whiteListInfo.setTrashType(child.getTrashType());
        whiteListInfo.setTimestamp(System.currentTimeMillis());
        TrashWhiteListInfoDaoHelper.getInstance().insert(whiteListInfo);
    }

    /**
     * Builds one new row per path, all named after the same child and sharing one timestamp, and
     * writes them in a single transaction. Unlike the other add methods it does not look up
     * existing rows first, and an empty pathList gives an empty batch.
     */
    public void addNewByPathList(TrashChild child, List<String> pathList) {
        List<TrashWhiteListInfo> list = new ArrayList<>();
        long timeInMillis = System.currentTimeMillis();
        for (String path : pathList) {
            TrashWhiteListInfo whiteListInfo = new TrashWhiteListInfo();
            whiteListInfo.setName(child.getName());
            whiteListInfo.setPath(path);
            whiteListInfo.setPackageName(child.getPackageName());
            whiteListInfo.setTrashType(child.getTrashType());
            whiteListInfo.setCacheType(child.getCacheType());
            whiteListInfo.setTimestamp(timeInMillis);
            list.add(whiteListInfo);
        }
        TrashWhiteListInfoDaoHelper.getInstance().insertTx(list);
    }
    public void add(TrasjChildDetails child) {
        TrashWhiteListInfo whiteListInfo = query(child.getPath(), child.getPackageName());
        if (whiteListInfo == null) {
            whiteListInfo = new TrashWhiteListInfo();
        }
        // The cache-type name is used as the display name when it is non-empty; a null or empty
        // value falls back to the item's own name.
        whiteListInfo.setName(!TextUtils.isEmpty(child.getCacheTypeName()) ? child.getCacheTypeName() : child.getName());
        whiteListInfo.setCacheType(child.getCacheType());
        whiteListInfo.setPath(child.getPath());
        whiteListInfo.setPackageName(child.getPackageName());
        whiteListInfo.setTrashType(child.getTrashType());
        whiteListInfo.setTimestamp(System.currentTimeMillis());
        TrashWhiteListInfoDaoHelper.getInstance().insert(whiteListInfo);
    }

    public void addFile(String path, int trashType) {
        File file = new File(path);
        // A file that does not exist is ignored, so every row added here points at a path that
        // existed at the moment it was added.
        if (!file.exists()) {
            return;
        }
        // Matches on path and trash type rather than package, because file entries are stored with
        // a null package.
        TrashWhiteListInfo whiteListInfo = query(path, trashType);
        if (whiteListInfo == null) {
            whiteListInfo = new TrashWhiteListInfo();
        }
        whiteListInfo.setName(file.getName());
        whiteListInfo.setPath(path);
        whiteListInfo.setPackageName(null);
        whiteListInfo.setTrashType(trashType);
        whiteListInfo.setTimestamp(System.currentTimeMillis());
        TrashWhiteListInfoDaoHelper.getInstance().insert(whiteListInfo);

    }

    /**
     * Works like add(TrashChild) but stores the given path instead of the child's own path, and
     * also copies the cache type; the lookup uses that path with the child's package.
     */
    public void addByPath(TrashChild child, String path) {
        TrashWhiteListInfo whiteListInfo = query(path, child.getPackageName());
        if (whiteListInfo == null) {
            whiteListInfo = new TrashWhiteListInfo();
        }
        whiteListInfo.setName(child.getName());
        whiteListInfo.setPath(path);
        whiteListInfo.setPackageName(child.getPackageName());
        whiteListInfo.setTrashType(child.getTrashType());
        whiteListInfo.setCacheType(child.getCacheType());
        whiteListInfo.setTimestamp(System.currentTimeMillis());
        TrashWhiteListInfoDaoHelper.getInstance().insert(whiteListInfo);
    }

    public boolean containByPackageName(String packageName) {
        List<TrashWhiteListInfo> list = daoManager.getDaoSession().queryBuilder(TrashWhiteListInfo.class)
                .where(TrashWhiteListInfoDao.Properties.PackageName.eq(packageName))
                .orderDesc(TrashWhiteListInfoDao.Properties.Timestamp)
                .list();

        // Returns true when at least one row has exactly this package name.
        return list != null && list.size() > 0;
    }

    /**
     * @ trashType 4/6/8/9/10
     */
    public List<TrashWhiteListInfo> queryAllFileType() {
        // Returns the rows whose trash type is any of the five listed, newest first.
        return daoManager.getDaoSession().queryBuilder(TrashWhiteListInfo.class)
                .whereOr(TrashWhiteListInfoDao.Properties.TrashType.eq(6),
                        TrashWhiteListInfoDao.Properties.TrashType.eq(9),
                        TrashWhiteListInfoDao.Properties.TrashType.eq(10),
                        TrashWhiteListInfoDao.Properties.TrashType.eq(8),
                        TrashWhiteListInfoDao.Properties.TrashType.eq(4))
                .orderDesc(TrashWhiteListInfoDao.Properties.Timestamp)
                .list();
    }

    /**
     * @ trashType 4/6/8/9/10
     */
    public Map<String, TrashWhiteListInfo> getAllFileTypeInfoMap() {
        List<TrashWhiteListInfo> list = queryAllFileType();
        Map<String, TrashWhiteListInfo> map = new HashMap<>();
        // When a path appears twice, the oldest row is kept: the list is newest first, and each
        // later put overwrites the earlier entry.
        for (TrashWhiteListInfo info : list) {
            map.put(info.getPath(), info);
        }
        return map;
    }

    public List<TrashWhiteListInfo> queryAll() {
        return daoManager.getDaoSession().queryBuilder(TrashWhiteListInfo.class).orderDesc(TrashWhiteListInfoDao.Properties.Timestamp).list();
    }

    public void remove(String path, String packageName) {
        // A null argument becomes an IS NULL test, because SQL equality with NULL never matches.
        // Both conditions must hold, so file rows, which have a null package, are removed by
        // passing null as the package.
        WhereCondition wherePath = path == null ? TrashWhiteListInfoDao.Properties.Path.isNull() :  TrashWhiteListInfoDao.Properties.Path.eq(path);
        WhereCondition wherePackageName = packageName == null ? TrashWhiteListInfoDao.Properties.PackageName.isNull() :  TrashWhiteListInfoDao.Properties.PackageName.eq(packageName);
        getDao().queryBuilder()
                .where(wherePath, wherePackageName)
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * Deletes in SQL without detaching, so an entity already loaded into the session's identity
     * scope stays in memory after its row is gone.
     */
    public void remove(long id) {
        getDao().queryBuilder()
                .where(TrashWhiteListInfoDao.Properties.Id.eq(id))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * Removes every row with this cache type within the given trash type, for example all type-33
     * rows that share one cache type, which getShowCount counts as a single entry.
     */
    public void removeAllByCacheType(String cacheType, int trashType) {
        WhereCondition whereCacheType = TrashWhiteListInfoDao.Properties.CacheType.eq(cacheType);
        WhereCondition whereTrashType = TrashWhiteListInfoDao.Properties.TrashType.eq(trashType);
        getDao().queryBuilder()
                .where(whereCacheType, whereTrashType)
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    public TrashWhiteListInfo query(String path, String packageName) {

        // Null parameters are matched with IS NULL for the same reason as in remove.
        WhereCondition wherePath = path == null ? TrashWhiteListInfoDao.Properties.Path.isNull() :  TrashWhiteListInfoDao.Properties.Path.eq(path);
        WhereCondition wherePackageName = packageName == null ? TrashWhiteListInfoDao.Properties.PackageName.isNull() :  TrashWhiteListInfoDao.Properties.PackageName.eq(packageName);
        List<TrashWhiteListInfo> list = getDao().queryBuilder()
                .where(wherePath, wherePackageName)
                .list();
        // The query has no ordering, so when several rows match, the database decides which one
        // comes first.
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }

    public TrashWhiteListInfo query(String path, int trashType) {
        WhereCondition wherePath = path == null ? TrashWhiteListInfoDao.Properties.Path.isNull() :  TrashWhiteListInfoDao.Properties.Path.eq(path);
        WhereCondition whereTrashType = TrashWhiteListInfoDao.Properties.TrashType.eq(trashType);
        List<TrashWhiteListInfo> list = getDao().queryBuilder()
                .where(wherePath, whereTrashType)
                .list();
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }

    /**
     * insertOrReplace writes by primary key: an entity that carries a stored id replaces that row,
     * and one without an id is added as a new row.
     */
    public void insert(TrashWhiteListInfo whiteListInfo) {
        getDao().insertOrReplace(whiteListInfo);
    }

    public void insertTx(List<TrashWhiteListInfo> list) {
        // Uses a plain insert rather than insertOrReplace for the whole list, inside one
        // transaction.
        getDao().insertInTx(list);
    }

    public List<TrashWhiteListInfo> query(int trashType) {
        return daoManager.getDaoSession().queryBuilder(TrashWhiteListInfo.class)
                .where(TrashWhiteListInfoDao.Properties.TrashType.eq(trashType))
                .orderDesc(TrashWhiteListInfoDao.Properties.Timestamp)
                .list();
    }

    /**
     * getAdInfoMap and getCacheInfoMap call this only with a non-empty package; a null or empty
     * name goes to query(int) instead and returns every row of that type.
     */
    public List<TrashWhiteListInfo> query(int trashType, String packageName) {
        return daoManager.getDaoSession().queryBuilder(TrashWhiteListInfo.class)
                .where(TrashWhiteListInfoDao.Properties.TrashType.eq(trashType), TrashWhiteListInfoDao.Properties.PackageName.eq(packageName))
                .orderDesc(TrashWhiteListInfoDao.Properties.Timestamp)
                .list();
    }

    public Map<String, TrashWhiteListInfo> getAdInfoMap() {
        return getAdInfoMap(null);
    }

    public Map<String, TrashWhiteListInfo> getCacheInfoMap() {
        return getCacheInfoMap(null);
    }

    public Map<String, TrashWhiteListInfo> getAdInfoMap(String packageName) {
        List<TrashWhiteListInfo> list;
        // A null or empty package means no package filter, so every type-33 row is included.
        if (TextUtils.isEmpty(packageName)) {
            list = query(33);
        } else {
            list = query(33, packageName);
        }
        Map<String, TrashWhiteListInfo> map = new HashMap<>();
        // Keyed by path; when a path appears twice, the oldest row stays, as in
        // getAllFileTypeInfoMap.
        for (TrashWhiteListInfo info : list) {
            map.put(info.getPath(), info);
        }
        return map;
    }

    public Map<String, TrashWhiteListInfo> getCacheInfoMap(String packageName) {
        List<TrashWhiteListInfo> list;
        if (TextUtils.isEmpty(packageName)) {
            list = query(1);
        } else {
            list = query(1, packageName);
        }
        Map<String, TrashWhiteListInfo> map = new HashMap<>();
        for (TrashWhiteListInfo info : list) {
            map.put(info.getPath(), info);
        }
        // Every path from the WhiteListModel table is added on top of the type-1 rows. A type-1
        // entry with the same path is replaced by a bare entity that holds only that path. If this
        // read fails, the error is printed and the type-1 map is still returned.
        try {
            List<WhiteListModel> whiteLists = daoManager.getDaoSession().queryBuilder(WhiteListModel.class).list();
            if (whiteLists != null) {
                for (WhiteListModel model : whiteLists) {
                    TrashWhiteListInfo info = new TrashWhiteListInfo();
                    info.setPath(model.getPath());
                    map.put(model.getPath(), info);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    public Map<String, TrashWhiteListInfo> getApkInfoMap() {
        // Reads type-4 rows only, with no package filter.
        List<TrashWhiteListInfo> list = query(4);
        Map<String, TrashWhiteListInfo> map = new HashMap<>();
        for (TrashWhiteListInfo info : list) {
            map.put(info.getPath(), info);
        }
        return map;
    }

    public long getShowCount() {
        // Rows of every trash type other than 33 count once each. For type 33, the raw condition "
        // 1 GROUP BY" plus the cache-type column is appended to the WHERE clause; since 1 is
        // always true it only adds grouping, so the list size equals the number of distinct cache
        // types.
        long count = daoManager.getDaoSession().queryBuilder(TrashWhiteListInfo.class)
                .where(TrashWhiteListInfoDao.Properties.TrashType.notEq(33))
                .orderDesc(TrashWhiteListInfoDao.Properties.Timestamp)
                .count();
        // type 33 entries are counted once per cache type
        count = count + getDao().queryBuilder()
                .where(TrashWhiteListInfoDao.Properties.TrashType.eq(33), new WhereCondition.StringCondition(" 1 GROUP BY " + TrashWhiteListInfoDao.Properties.CacheType.columnName))
                .build().list().size();
        // For example, 5 rows of other types plus type-33 rows with cache types A, A and B give 5
        // + 2 = 7.
        return count;
    }
}
