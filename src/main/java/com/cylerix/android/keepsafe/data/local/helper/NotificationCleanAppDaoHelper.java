/*
 * Keeps per-package NotificationCleanApp records. It offers single and batch insert-or-replace and
 * delete, full loads, lookup and removal by package name, and updateOff, which rewrites the
 * notified flag on one package's row. The DAO is fetched from DaoManager on each call.
 */
package com.cylerix.android.keepsafe.data.local.helper;

import android.content.Context;

import com.cylerix.android.keepsafe.data.local.NotificationCleanAppDao;
import com.cylerix.android.keepsafe.data.model.NotificationCleanApp;

import app.base.ui.AppContext;

import rx.Observable;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class NotificationCleanAppDaoHelper {

	public DaoManager daoManager;
	public Context context;
	
	/**
	 * A null context is replaced by the application from AppContext, so callers may pass null.
	 */
	public NotificationCleanAppDaoHelper(Context context) {
		if (context == null) {
			context = AppContext.getInstance().getApplication();
		}
		daoManager = DaoManager.getInstance();
		this.context = context;
	}
	private NotificationCleanAppDao getNotificationCleanAppDao() {
		return daoManager.getDaoSession().getNotificationCleanAppDao();
	}

	public void delete(NotificationCleanApp notificationCleanApp) {
		getNotificationCleanAppDao().delete(notificationCleanApp);
	}

	/**
	 * deleteInTx removes the whole list inside one transaction.
	 */
	public void delete(List<NotificationCleanApp> notificationCleanApps) {
		getNotificationCleanAppDao().deleteInTx(notificationCleanApps);
	}

	public void deleteAll() {
		getNotificationCleanAppDao().deleteAll();
	}

	public void insert(NotificationCleanApp notificationCleanApp) {
		getNotificationCleanAppDao().insertOrReplace(notificationCleanApp);
	}

	/**
	 * This is the batch form of insert: rows whose key already exists are overwritten, all inside
	 * one transaction.
	 */
	public void insert(List<NotificationCleanApp> notificationCleanApps) {
		getNotificationCleanAppDao().insertOrReplaceInTx(notificationCleanApps);
	}

	public List<NotificationCleanApp> loadAll() {
		return getNotificationCleanAppDao().loadAll();
	}

	public Observable<List<NotificationCleanApp>> observableQueryNotifiedApp() {
		return getNotificationCleanAppDao().queryBuilder().rx().list();
	}

	/**
	 * If several rows share the package name, the first one wins; no match gives null.
	 */
	public NotificationCleanApp query(String packageName) {
		List<NotificationCleanApp> list = getNotificationCleanAppDao().queryBuilder().where(NotificationCleanAppDao.Properties.PackageName.eq(packageName)).list();
		return list != null && !list.isEmpty() ? list.get(0): null;
	}

	public void remove(String pkg) {
		WhereCondition packageName = NotificationCleanAppDao.Properties.PackageName.eq(pkg);
		// Deletes in SQL without detaching cached entities, so objects loaded earlier for this
		// package can remain in the session cache.
		getNotificationCleanAppDao().queryBuilder()
				.where(packageName)
				.buildDelete()
				.executeDeleteWithoutDetachingEntities();
    }

    /**
     * greenDAO's unique() throws when more than one row matches, so this relies on one row per
     * package; with no row, nothing changes. The off value is written as is: updateOff("x", true)
     * sets notified to true.
     */
    public void updateOff(String pkg, boolean off) {
        WhereCondition packageName = NotificationCleanAppDao.Properties.PackageName.eq(pkg);
        NotificationCleanAppDao dao = getNotificationCleanAppDao();
        NotificationCleanApp unique = dao.queryBuilder()
                .where(packageName)
                .unique();
        if (unique != null) {
            unique.setNotified(off);
            dao.update(unique);
        }
    }
}
