/*
 * Keeps captured notification records in the NOTIFICATION_INFO table through the shared DaoManager
 * session, with an IsOld flag separating unread rows (false) from seen ones (true). Reads count
 * and list rows by flag and by package. The two raw SQL strings feed the per-package listings: a
 * cursor gathers package names, then a second query fetches one row per name. Deleting rows also
 * deletes the file whose path is stored as the icon. An example row can be inserted with its id
 * kept in preferences, insertLocalApp removes it before each real insert, and setUpMsgIsOld later
 * flips every row to seen.
 */
package com.cylerix.android.keepsafe.data.local.helper;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.cylerix.android.keepsafe.data.local.NotificationInfoDao;
import com.cylerix.android.keepsafe.data.model.NotificationInfo;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.utils.L;

import app.util2.PrefsManager;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NotificationDaoHelper {
    public DaoManager daoManager;
    /**
     * Package names of seen rows (IsOld = 1), one per package; distinctList reads only column 0 of
     * the result.
     */
    public static final String SQL_DISTINCT = "SELECT DISTINCT " + NotificationInfoDao.Properties.PackageName.columnName
            + " FROM NOTIFICATION_INFO WHERE " + NotificationInfoDao.Properties.IsOld.columnName + " = 1 ORDER BY " + NotificationInfoDao.Properties.Time.columnName + " DESC";
    /**
     * Groups unread rows by package and orders the groups by their newest Time, so the package
     * with the most recent unread notification comes first: package A at times 5 and 9 and package
     * B at time 7 give A, then B.
     */
    public static final String SQL_DISTINCT_NEWS = "SELECT " + NotificationInfoDao.Properties.PackageName.columnName
            + " FROM NOTIFICATION_INFO WHERE " + NotificationInfoDao.Properties.IsOld.columnName + " = 0 GROUP BY "
            + NotificationInfoDao.Properties.PackageName.columnName + " ORDER BY MAX(" + NotificationInfoDao.Properties.Time.columnName +
            ") DESC";

    public NotificationDaoHelper() {
        daoManager = DaoManager.getInstance();
    }

    //插入
    public boolean insertLocalApp(NotificationInfo softwaredata) {
        // 当假数据存在时， 删除假数据再插入
        deleteFakeIfExsit();
        // Only -1 is treated as failure; any other value is taken as the new row id.
        long tag = this.daoManager.getDaoSession().getNotificationInfoDao().insert(softwaredata);
        return (tag != -1);
    }

    //插入,返回id
    public long insertLocalAppReturnId(NotificationInfo softwaredata) {
        return this.daoManager.getDaoSession().getNotificationInfoDao().insert(softwaredata);
    }

    //查询所有的信息
    public List<NotificationInfo> queryAllNote() {
        // Stays null if the query throws, so callers get null rather than an empty list on
        // failure; otherwise rows come newest Id first.
        List list = null;
        try {
            list = this.daoManager.getDaoSession().queryBuilder(NotificationInfo.class).orderDesc(NotificationInfoDao.Properties.Id).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    //获取所有信息数
    public long queryCount() {
        try {
            // A failed count returns 0, which looks the same as an empty table.
            return this.daoManager.getDaoSession().queryBuilder(NotificationInfo.class).count();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    //获取新消息数
    public long queryNewCount() {
        // Unlike queryCount, exceptions here reach the caller.
        return this.daoManager.getDaoSession().queryBuilder(NotificationInfo.class).where(NotificationInfoDao.Properties.IsOld.eq(false)).count();
    }

    // 获取最新消息
    public NotificationInfo queryNewInfo(boolean isOld) {
        List<NotificationInfo> scanSoftwares = null;
        try {
            // Descending Id with limit(1) keeps only the latest row carrying the given flag; null
            // when none matches or the query fails.
            scanSoftwares = daoManager.getDaoSession().queryBuilder(NotificationInfo.class).where(NotificationInfoDao.Properties.IsOld.eq(isOld)).orderDesc(NotificationInfoDao.Properties.Id).limit(1).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (scanSoftwares == null || scanSoftwares.isEmpty()) {
            return null;
        } else {
            return scanSoftwares.get(0);
        }
    }

    public long queryNoteCountByPkg(String pkg) {
        return this.daoManager.getDaoSession().queryBuilder(NotificationInfo.class).where(NotificationInfoDao.Properties.PackageName.eq(pkg)).count();
    }

    /**
     * No ordering is applied, so with several matching rows the one returned is simply the first
     * the query yields; null when none match.
     */
    private NotificationInfo queryNoteByPkg(String pkg, boolean isOld) {
        List<NotificationInfo> ret = daoManager.getDaoSession()
                .queryBuilder(NotificationInfo.class)
                .where(NotificationInfoDao.Properties.PackageName.eq(pkg), NotificationInfoDao.Properties.IsOld.eq(isOld))
                .list();
        if (ret != null && ret.size() > 0) {
            return ret.get(0);
        }
        return null;
    }

    public List<NotificationInfo> queryNotesByPkg(String pkg, boolean isOld) {
        return daoManager.getDaoSession()
                .queryBuilder(NotificationInfo.class)
                .where(NotificationInfoDao.Properties.PackageName.eq(pkg), NotificationInfoDao.Properties.IsOld.eq(isOld))
                .orderDesc(NotificationInfoDao.Properties.Time)
                .list();
    }

    /**
     * Removes the icon file first, then the row. The result of File.delete is ignored, so the row
     * goes even if the file stays. Returns false only when no row has this id.
     */
    public boolean deleteOneById(Long id) {
        List<NotificationInfo> ret = daoManager.getDaoSession()
                .queryBuilder(NotificationInfo.class)
                .where(NotificationInfoDao.Properties.Id.eq(id))
                .list();
        if (ret != null && ret.size() > 0) {
            NotificationInfo info = ret.get(0);
            if (!TextUtils.isEmpty(info.getIcon())) {
                File file = new File(info.getIcon());
                try {
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            daoManager.getDaoSession().delete(info);
            return true;
        }
        return false;
    }

    /**
     * Deletes every icon file, then removes all rows in one transaction. Returns false only for
     * null or empty input; a failure inside is printed and still returns true.
     */
    public boolean delete(final List<NotificationInfo> infos) {
        if (infos == null || infos.isEmpty()) {
            return false;
        }
        try {
            for (NotificationInfo info : infos) {
                if (!TextUtils.isEmpty(info.getIcon())) {
                    File file = new File(info.getIcon());
                    try {
                        file.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            daoManager.getDaoSession().getNotificationInfoDao().deleteInTx(infos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Covers seen and unread rows alike. Returns false when the package has no rows, since delete
     * rejects an empty list.
     */
    public boolean deleteByPackage(String pkg) {
        List<NotificationInfo> ret = daoManager.getDaoSession()
                .queryBuilder(NotificationInfo.class)
                .where(NotificationInfoDao.Properties.PackageName.eq(pkg))
                .list();
        return delete(ret);
    }

    /**
     * Unlike the other deletes, this leaves icon files on disk.
     */
    public void clearAllNote() {
        daoManager.getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                daoManager.getDaoSession().deleteAll(NotificationInfo.class);
            }
        });
    }

    /** 插入假数据 */
    public boolean insertFakeInfo(Context context) {
        // Without a context the strings can't be loaded, so nothing is inserted.
        if (context == null) {
            return false;
        }
        NotificationInfo info = new NotificationInfo();
        info.setPackageName("com.honor.myclear.mysjql");
        info.setAppName(context.getResources().getString(R.string.keep_safe_app_name));
        info.setTitle(context.getResources().getString(R.string.Notificationbarcleanup_BlockExample_Title));
        info.setText(context.getResources().getString(R.string.Notificationbarcleanup_BlockExample_Content));
        info.setTime(System.currentTimeMillis());
        long rowId = insertLocalAppReturnId(info);
        // The id is stored even when it is -1, which deleteFakeIfExsit reads as meaning no example
        // row exists.
        PrefsManager.getInstance().putLong("notification_fake_row_id", rowId);
        return rowId != -1 ? true : false;
    }

    public boolean deleteFakeIfExsit() {
        long rowId = PrefsManager.getInstance().getLong("notification_fake_row_id", -1L);
        // The key is dropped before the delete, so a failed delete is not retried on a later call.
        // An entity carrying only the id is enough because greenDAO deletes by key.
        if (-1 != rowId) {
            PrefsManager.getInstance().remove("notification_fake_row_id");
            NotificationInfo info = new NotificationInfo();
            info.setId(rowId);
            try {
                daoManager.getDaoSession().getNotificationInfoDao().delete(info);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public List<NotificationInfo> distinctList() {
        List<String> pkgs = new ArrayList<String>();
        List<NotificationInfo> infos = new ArrayList<NotificationInfo>();
        // The cursor is read fully and closed before the per-package queries below, which open
        // their own cursors.
        Cursor c = daoManager.getDaoSession().getDatabase().rawQuery(SQL_DISTINCT, null);
        try {
            if (c.moveToFirst()) {
                do {
                    pkgs.add(c.getString(0));
                    L.log("note distinct >>> " + c.getString(0));
                }
                while (c.moveToNext());
            }
        } finally {
            c.close();
        }
        for (String pkg : pkgs) {
            // Adds one entry per package in SQL order; each is whatever row queryNoteByPkg finds
            // first, not necessarily the newest.
            infos.add(queryNoteByPkg(pkg, true));
        }
        return infos;
    }

    public boolean hasMsg() {

        // No exception handling; failures reach the caller.
        return daoManager.getDaoSession().queryBuilder(NotificationInfo.class).count() > 0;
    }

    public boolean hasNewMsg() {

        return daoManager.getDaoSession().queryBuilder(NotificationInfo.class)
                .where(NotificationInfoDao.Properties.IsOld.eq(false)).count() > 0;
    }

    public List<NotificationInfo> distinctNews() {
        List<String> pkgs = new ArrayList<String>();
        List<NotificationInfo> infos = new ArrayList<NotificationInfo>();
        Cursor c = daoManager.getDaoSession().getDatabase().rawQuery(SQL_DISTINCT_NEWS, null);
        try {
            if (c.moveToFirst()) {
                do {
                    pkgs.add(c.getString(0));
                    L.log("note distinct >>> " + c.getString(0));
                }
                while (c.moveToNext());
            }
        } finally {
            c.close();
        }
        for (String pkg : pkgs) {
            // Packages follow newest-unread order, but the row chosen within each package comes
            // from queryNoteByPkg, which applies no ordering.
            NotificationInfo i = queryNoteByPkg(pkg, false);

            infos.add(i);
        }
        L.log("note distinct infos.size >>> " + infos.size());
        return infos;
    }

    public List<String> distinctNewsPkg() {
        List<String> pkgs = new ArrayList<String>();
        Cursor c = null;
        try {
            // rawQuery sits inside try so its failure is caught. In that case c stays null, hence
            // the null check in finally, and the returned list holds whatever names were read
            // before the error, possibly none.
            c = daoManager.getDaoSession().getDatabase().rawQuery(SQL_DISTINCT_NEWS, null);
            if (c.moveToFirst()) {
                do {
                    pkgs.add(c.getString(0));
                }
                while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return pkgs;
    }

    public void setUpMsgIsOld() {
        daoManager.getDaoSession()
                .queryBuilder(NotificationInfo.class)
                .rx()
                .list()
                .subscribe(nis -> {
                    for (NotificationInfo ni : nis) {
                        ni.setIsOld(true);
                        updateNotificationInfo(ni);
                    }

                }, throwable -> {
                    L.log("setUpMsgIsOld error >>> " + throwable.toString());
                });
    }

    private void updateNotificationInfo(NotificationInfo info) {
        this.daoManager.getDaoSession().getNotificationInfoDao().update(info);
    }

    /**
     * Counts by package and flag together; the one-argument version counts both flags.
     */
    public long queryNoteCountByPkg(String pkg, boolean isOld) {
        return daoManager.getDaoSession().queryBuilder(NotificationInfo.class)
                .where(NotificationInfoDao.Properties.PackageName.eq(pkg), NotificationInfoDao.Properties.IsOld.eq(isOld))
                .count();
    }
}
