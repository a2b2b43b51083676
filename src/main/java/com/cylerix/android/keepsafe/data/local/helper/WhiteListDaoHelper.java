/*
 * Reads and writes the path whitelist (WhiteListModel) and its version record (WhiteListVersion)
 * through the DaoManager session. Paths are looked up by exact match, and insertWhiteList uses
 * that lookup to keep one row per path, overwriting an existing row instead of adding another. The
 * version methods read only the first stored row, insert new rows, and update by key. Most
 * failures are caught and turned into -1, false or a placeholder version; the plain list and count
 * queries let exceptions reach the caller.
 */
package com.cylerix.android.keepsafe.data.local.helper;

import com.cylerix.android.keepsafe.data.local.WhiteListModelDao;
import com.cylerix.android.keepsafe.data.model.WhiteListModel;
import com.cylerix.android.keepsafe.data.model.WhiteListVersion;

import java.util.ArrayList;
import java.util.List;

public class WhiteListDaoHelper {
    public DaoManager daoManager;

    public WhiteListDaoHelper() {
        daoManager = DaoManager.getInstance();
    }

    // 判断是否在白名单中
    public boolean checkInWhiteList(String path) {
        // Matches the path exactly, with no prefix or parent-folder check, and does not catch
        // query errors.
        List list = daoManager.getDaoSession().queryBuilder(WhiteListModel.class).where(WhiteListModelDao.Properties.Path.eq(path)).list();
        if (list == null)
            return false;
        return list.size() > 0;
    }

    /**
     * Returns -1 both when no row has the path and when the query throws. insertWhiteList does
     * its own lookup and does not insert after a failed read.
     */
    public long checkPathGetId(String path) {
        try {
            return findPathId(path);
        } catch (Throwable e) {
            e.printStackTrace();
            return -1;
        }
    }

    private long findPathId(String path) {
        // Takes the id of the first matching row; the query has no ordering.
        List<WhiteListModel> list = daoManager.getDaoSession().queryBuilder(WhiteListModel.class).where(WhiteListModelDao.Properties.Path.eq(path)).list();
        if (list == null || list.size() == 0)
            return -1;
        return list.get(0).getId();
    }

    public List<WhiteListModel> getWhiteList() {
        return daoManager.getDaoSession().queryBuilder(WhiteListModel.class).list();
    }

    public WhiteListVersion getWhiteListVersion() {
        List<WhiteListVersion> list = null;
        try {
            // Read errors are swallowed without logging and fall through to the placeholder.
            list = daoManager.getDaoSession().queryBuilder(WhiteListVersion.class).list();
        } catch (Throwable e) {
        }

        // A failed or empty read returns a placeholder built with -1; the placeholder is not
        // stored.
        if (list == null)
            return new WhiteListVersion(-1L);

        if (list.size() == 0)
            return new WhiteListVersion(-1L);

        return list.get(0);
    }

    public boolean insertWhiteList(WhiteListModel model) {
        long id;
        try {
            id = findPathId(model.getPath());
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }

        if (id == -1) {
            try {
                // When no stored row has this path, the model is added as a new row.
                long rowId = daoManager.getDaoSession().getWhiteListModelDao().insert(model);
                if (rowId == -1) {
                    return false;
                }
                return true;
            } catch (Throwable e) {
                e.printStackTrace();
                return false;
            }
        } else {
            try {
                // Copying the stored id into the model makes insertOrReplace overwrite that row,
                // so the path keeps a single row.
                model.setId(id);
                long rowId = daoManager.getDaoSession().getWhiteListModelDao().insertOrReplace(model);
                if (rowId == -1) {
                    return false;
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    public boolean insertWhiteListVersion(WhiteListVersion versionModel) {
        try {
            // Adds a new row on every call, while getWhiteListVersion returns only the first row
            // listed.
            long rowId = daoManager.getDaoSession().getWhiteListVersionDao().insert(versionModel);
            if (rowId == -1) {
                return false;
            }

            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return false;
    }

    public List<String> queryAllWhiteList() {
        List<WhiteListModel> list = daoManager.getDaoSession().queryBuilder(WhiteListModel.class).list();
        List<String> stringList = new ArrayList<>();
        // Returns paths in query order; duplicate paths, if any are stored, are kept.
        for (WhiteListModel model : list) {
            stringList.add(model.getPath());
        }
        return stringList;
    }

    public long queryWhiteListCount() {
        return daoManager.getDaoSession().queryBuilder(WhiteListModel.class).count();
    }

    public void updateWhiteListVersion(WhiteListVersion versionModel) {
        try {
            // Updates by the model's primary key, so the model must carry the id of a stored row;
            // failures are printed and otherwise ignored.
            daoManager.getDaoSession().getWhiteListVersionDao().update(versionModel);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
