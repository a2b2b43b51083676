/*
 * Owns the process-wide greenDAO handle for the keep_clean database. There is one DaoManager
 * instance, with the open helper, DaoMaster and DaoSession held in static fields that the DAO
 * helpers reach through getDaoSession. The session is built lazily on first use, opening the
 * database through MyGreenDaoDbHelper, and closeConnection drops all three so the next
 * getDaoSession starts over. init must run before the first session request for its Context to be
 * used; otherwise the application context from AppContext is taken.
 */
package com.cylerix.android.keepsafe.data.local.helper;

import android.content.Context;

import com.cylerix.android.keepsafe.data.local.DaoMaster;
import com.cylerix.android.keepsafe.data.local.DaoSession;

import app.base.ui.AppContext;

import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.query.QueryBuilder;

public class DaoManager {
    public static final String TAG = "DaoManager";
    public static final String DB_NAME = "keep_clean";
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    public static volatile DaoManager daoManager;

    public static DaoMaster sDaoMaster;
    public static MyGreenDaoDbHelper sHelper;
    public Context mContext;

    private DaoMaster getDaoMaster() {
        try {
            if (sDaoMaster == null) {
                if (mContext == null) {
                    // Used when init was never called before the first open.
                    mContext = AppContext.getInstance().getApplication();
                }
                //获取需要操作的数据库
                DatabaseOpenHelper helper = sHelper = new MyGreenDaoDbHelper(mContext, DB_NAME);
                //获取未加密类型的DaoMaster
                sDaoMaster = new DaoMaster(helper.getWritableDb());
            }
        }catch (Exception e){
            // A failure to open is only printed, and sDaoMaster is returned as it stands.
            e.printStackTrace();
            System.out.println(e.getMessage());
        }
        return sDaoMaster;
    }

    public static DaoManager getInstance() {

        if (daoManager == null) {
            synchronized (DaoManager.class) {
                if (daoManager == null) {
                    daoManager = new DaoManager();
                }
            }

        }
        return daoManager;
    }

    public void closeConnection() {
        // sDaoMaster is dropped with the helper, so a later getDaoSession reopens the database
        // and builds a fresh master and session.
        closeHelper();
        closeDaoSession();
    }

    public void closeDaoSession() {
        if (sDaoSession != null) {
            // clear() empties the session's identity scope of cached entities before the reference
            // is released.
            sDaoSession.clear();
            sDaoSession = null;
        }
    }

    public void closeHelper() {
        if (sHelper != null) {
            sHelper.close();
            sHelper = null;
            // Dropping the master together with the helper keeps the next session from being built
            // on a closed database.
            sDaoMaster = null;
        }
    }

    public static DaoSession sDaoSession;

    /**
     * Synchronized on the singleton so concurrent first calls build a single session.
     */
    public synchronized DaoSession getDaoSession() {
        if (sDaoSession == null) {
            if (sDaoMaster == null) {
                sDaoMaster = getDaoMaster();
            }
            sDaoSession = sDaoMaster.newSession();
        }
        return sDaoSession;
    }

    public void init(Context context) {
        // Only the first context given is kept; later calls leave it unchanged.
        if (mContext == null) {
            mContext = context;
        }
    }

    public void setDebug() {
        // Turns on SQL and bound-value logging for every greenDAO query builder in the process,
        // not only this database.
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }
}
