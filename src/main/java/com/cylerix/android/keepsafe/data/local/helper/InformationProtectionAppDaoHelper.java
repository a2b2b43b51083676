/*
 * Keeps one record per app package in the InformationProtectionAppDao table. Each method fetches
 * the DAO from the DaoManager session on every call, then inserts, deletes, loads or looks up rows
 * by package name.
 */
package com.cylerix.android.keepsafe.data.local.helper;

import android.content.Context;

import com.cylerix.android.keepsafe.data.local.InformationProtectionAppDao;
import com.cylerix.android.keepsafe.data.model.InformationProtectionApp;

import app.base.ui.AppContext;

import rx.Observable;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * 通知来源
 */
public class InformationProtectionAppDaoHelper {

	public DaoManager daoManager;
	public Context context;
	
	/**
	 * A null context is replaced by the application from AppContext, so callers may pass null.
	 */
	public InformationProtectionAppDaoHelper(Context context) {
		if (context == null) {
			context = AppContext.getInstance().getApplication();
		}
		daoManager = DaoManager.getInstance();
		this.context = context;
	}
	private InformationProtectionAppDao getInformationProtectionAppDao() {
		return daoManager.getDaoSession().getInformationProtectionAppDao();
	}

	public void delete(InformationProtectionApp informationProtectionApp) {
		getInformationProtectionAppDao().delete(informationProtectionApp);
	}

	/**
	 * insertOrReplace overwrites a stored row whose key already exists instead of failing.
	 */
	public void insert(InformationProtectionApp informationProtectionApp) {
		getInformationProtectionAppDao().insertOrReplace(informationProtectionApp);
	}

	public List<InformationProtectionApp> loadAll() {
		return getInformationProtectionAppDao().loadAll();
	}

	public Observable<List<InformationProtectionApp>> observableQueryNotifiedApp() {
		return getInformationProtectionAppDao().queryBuilder().rx().list();
	}

	public InformationProtectionApp query(String packageName) {
		// If several rows share the package name, the first one returned wins; no match gives
		// null.
		List<InformationProtectionApp> list = getInformationProtectionAppDao().queryBuilder().where(InformationProtectionAppDao.Properties.PackageName.eq(packageName)).list();
		return list != null && !list.isEmpty() ? list.get(0): null;
	}

	public void remove(String pkg) {
		WhereCondition packageName = InformationProtectionAppDao.Properties.PackageName.eq(pkg);
		// Deletes the matching rows in SQL without detaching entities cached in the greenDAO
		// session, so objects loaded earlier for this package can still come back from the
		// identity scope.
		getInformationProtectionAppDao().queryBuilder()
				.where(packageName)
				.buildDelete()
				.executeDeleteWithoutDetachingEntities();
	}

}
