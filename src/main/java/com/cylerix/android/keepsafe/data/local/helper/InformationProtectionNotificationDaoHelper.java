/*
 * Stores captured notifications and answers counts and lookups over them, with the IsOld flag
 * splitting rows into new (false) and old (true). The two raw SQL strings return package names.
 * distinctList and distinctNews turn each of those names into one sample row through
 * queryNoteByPkg, so their result lists follow the SQL ordering. Both delete paths also remove the
 * icon file whose path a row stores. setUpMsgIsOld marks every row as old from inside an rx
 * subscriber.
 */
package com.cylerix.android.keepsafe.data.local.helper;

import android.database.Cursor;
import android.text.TextUtils;

import com.cylerix.android.keepsafe.data.local.InformationProtectionNotificationDao;
import com.cylerix.android.keepsafe.data.model.InformationProtectionNotification;
import com.pelrivik.android.base.utils.L;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InformationProtectionNotificationDaoHelper {
	
	/**
	 * 根据pkg分组
	 */
	public static final String SQL_DISTINCT_NEWS = "SELECT " + 
			InformationProtectionNotificationDao.Properties.PackageName.columnName + 
			" FROM " + 
			"INFORMATION_PROTECTION_NOTIFICATION WHERE " + 
			InformationProtectionNotificationDao.Properties.IsOld.columnName + " = 0 GROUP BY " +
			InformationProtectionNotificationDao.Properties.PackageName.columnName + 
			" ORDER BY MAX(" +
			InformationProtectionNotificationDao.Properties.Time.columnName + ") DESC";
	/**
	 * Yields each package name once from old rows (IsOld = 1), ordered by Time descending. New
	 * rows use SQL_DISTINCT_NEWS instead, which orders packages by MAX(Time). The table name is
	 * written out by hand and must match the DAO's table.
	 */
	public static final String SQL_DISTINCT =  "SELECT DISTINCT " +
			InformationProtectionNotificationDao.Properties.PackageName.columnName + " FROM " +
			"INFORMATION_PROTECTION_NOTIFICATION WHERE " +
			InformationProtectionNotificationDao.Properties.IsOld.columnName + " = 1 ORDER BY " +
			InformationProtectionNotificationDao.Properties.Time.columnName + " DESC";

	public DaoManager daoManager;

	public InformationProtectionNotificationDaoHelper() {
		daoManager = DaoManager.getInstance();
	}

	public boolean insertLocalApp(InformationProtectionNotification note) {
		// A plain insert, not insertOrReplace, so a row with an existing key is not overwritten.
		long id = daoManager.getDaoSession().getInformationProtectionNotificationDao().insert(note);
		return id != -1;
	}

	public boolean hasMsg() {
		return  daoManager.getDaoSession().queryBuilder(InformationProtectionNotification.class).count() > 0;
	}

	/**
	 * New means IsOld is false, while hasMsg counts every row whatever its flag.
	 */
	public boolean hasNewMsg() {
		return  daoManager.getDaoSession().queryBuilder(InformationProtectionNotification.class).where(InformationProtectionNotificationDao.Properties.IsOld.eq(false)).count() > 0;
	}

	public long queryCount() {
		return  daoManager.getDaoSession().queryBuilder(InformationProtectionNotification.class).count();
	}

	public long queryNewCount() {
		return daoManager.getDaoSession().queryBuilder(InformationProtectionNotification.class).where(InformationProtectionNotificationDao.Properties.IsOld.eq(false)).count();
	}

	public long queryNoteCountByPkg(String pkgName) {
		return daoManager.getDaoSession().queryBuilder(InformationProtectionNotification.class).where(InformationProtectionNotificationDao.Properties.PackageName.eq(pkgName)).count();
	}

	/**
	 * Narrows the single-argument count to rows that also have the given IsOld value.
	 */
	public long queryNoteCountByPkg(String pkgName, boolean isOld) {
		return daoManager.getDaoSession().queryBuilder(InformationProtectionNotification.class).where(InformationProtectionNotificationDao.Properties.PackageName.eq(pkgName), InformationProtectionNotificationDao.Properties.IsOld.eq(isOld)).count();
	}

	/**
	 * First reads the names into a list and closes the cursor in finally, then loads one old row
	 * per package. The result keeps the SQL order: names [b, a] give [row of b, row of a]. If
	 * queryNoteByPkg finds nothing, its null is added as is.
	 */
	public List<InformationProtectionNotification> distinctList() {
		final List<String> sortedStringList = new ArrayList<>();
		final List<InformationProtectionNotification> sortedIntList = new ArrayList<>();
		Cursor c = daoManager.getDaoSession().getDatabase().rawQuery(SQL_DISTINCT, null);
		try {
			// moveToFirst is false on an empty cursor, so the loop is skipped and an empty list
			// comes back.
			if (c.moveToFirst()) {
				do {
					sortedStringList.add(c.getString(0));
					L.d("note distinct >>> " + c.getString(0));
				} while (c.moveToNext());
			}
		} finally {
			c.close();
		}
		for (String pkg: sortedStringList) {
			InformationProtectionNotification note = queryNoteByPkg(pkg, true);
			sortedIntList.add(note);
		}
		return sortedIntList;
	}

	/**
	 * Follows the same two steps as distinctList but over new rows via SQL_DISTINCT_NEWS, so
	 * packages come back ordered by their latest notification time.
	 */
	public List<InformationProtectionNotification> distinctNews() {
		final List<String> sortedStringList = new ArrayList<>();
		final List<InformationProtectionNotification> sortedIntList = new ArrayList<>();
		Cursor c = daoManager.getDaoSession().getDatabase().rawQuery(SQL_DISTINCT_NEWS, null);
		try {
			if (c.moveToFirst()) {
				do {
					sortedStringList.add(c.getString(0));
					L.d("note distinct >>> " + c.getString(0));
				} while (c.moveToNext());
			}
		} finally {
			c.close();
		}
		for (String pkg: sortedStringList) {
			InformationProtectionNotification note = queryNoteByPkg(pkg, false);
			sortedIntList.add(note);
		}
		L.d("note distinct infos.size >>> " + sortedIntList.size());
		return sortedIntList;
	}

	/**
	 * 新消息中去重的数据
	 */
	public List<String> distinctNewsPkg() {
		final List<String> sortedStringList = new ArrayList<>();
		Cursor c = null;
		try {
			// Unlike the two methods above, errors here are caught and printed, and whatever names
			// were read so far are returned. c stays null if rawQuery throws, hence the null check
			// before close.
			c = daoManager.getDaoSession().getDatabase().rawQuery(SQL_DISTINCT_NEWS, null);
			if (c.moveToFirst()) {
				do {
					sortedStringList.add(c.getString(0));
				} while (c.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return sortedStringList;
	}

	/**
	 * Returns the row with the highest Id for the given flag, or null when no row has that flag.
	 */
	public InformationProtectionNotification queryNewInfo(boolean isOld) {
		List<InformationProtectionNotification> list = daoManager.getDaoSession()
				.queryBuilder(InformationProtectionNotification.class)
				.where(InformationProtectionNotificationDao.Properties.IsOld.eq(isOld)).orderDesc(InformationProtectionNotificationDao.Properties.Id).limit(1).list();
		if (list != null && list.size() > 0) {
			return list.get(0);
		} else {
			return null;
		}
	}

	public List<InformationProtectionNotification> queryAllNote() {
		return daoManager.getDaoSession().queryBuilder(InformationProtectionNotification.class).orderDesc(InformationProtectionNotificationDao.Properties.Id).list();
	}

	/**
	 * Newest first by the Time column.
	 */
	public List<InformationProtectionNotification> queryNotesByPkg(String pkg, boolean isOld) {
		return daoManager.getDaoSession()
				.queryBuilder(InformationProtectionNotification.class)
				.where(InformationProtectionNotificationDao.Properties.PackageName.eq(pkg), InformationProtectionNotificationDao.Properties.IsOld.eq(isOld))
				.orderDesc(InformationProtectionNotificationDao.Properties.Time).list();
	}

	/**
	 * No ordering is given, so the database decides which matching row comes first.
	 */
	private InformationProtectionNotification queryNoteByPkg(String pkg, boolean isOld) {
		List<InformationProtectionNotification> list = daoManager.getDaoSession()
				.queryBuilder(InformationProtectionNotification.class)
				.where(InformationProtectionNotificationDao.Properties.PackageName.eq(pkg), InformationProtectionNotificationDao.Properties.IsOld.eq(isOld)).list();
		if (list != null && list.size() > 0) {
			return list.get(0);
		} else {
			return null;
		}
	}

	/**
	 * Deletes each row's icon file before deleting all the rows in one transaction. File.delete
	 * reports failure by returning false, so a missing file does not stop the database delete.
	 * Returns true in every case, including a null or empty list.
	 */
	public boolean delete(List<InformationProtectionNotification> informationProtectionNotifications) {
		if (informationProtectionNotifications != null && !informationProtectionNotifications.isEmpty()) {
			for (InformationProtectionNotification model: informationProtectionNotifications) {
				if (!TextUtils.isEmpty(model.getIcon())) {
					File file = new File(model.getIcon());
					try {
						file.delete();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			daoManager.getDaoSession().getInformationProtectionNotificationDao().deleteInTx(informationProtectionNotifications);
		}
		return true;
	}
	/**
	 * Returns false when no row has this id; otherwise deletes the row's icon file first, then the
	 * row itself.
	 */
	public boolean deleteOneById(Long id) {
		List<InformationProtectionNotification> list = daoManager.getDaoSession()
				.queryBuilder(InformationProtectionNotification.class)
				.where(InformationProtectionNotificationDao.Properties.Id.eq(id)).list();
		if (list != null && list.size() > 0) {
			InformationProtectionNotification note = list.get(0);
			if (!TextUtils.isEmpty(note.getIcon())) {
				File file = new File(note.getIcon());
				try {
					file.delete();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			daoManager.getDaoSession().delete(note);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Rows are marked inside the subscriber and updated one at a time, not in a transaction. A
	 * failure in the query is only logged.
	 */
	public void setUpMsgIsOld() {
		daoManager.getDaoSession().queryBuilder(InformationProtectionNotification.class)
				.rx().list().subscribe(notes -> {
					for (InformationProtectionNotification item: notes) {
					item.setIsOld(true);
					updateInformationProtectionNotification(item);
				}
		}, e -> L.d("setUpMsgIsOld error >>> " + e.toString()));
	}

	private void updateInformationProtectionNotification(InformationProtectionNotification user) {
		daoManager.getDaoSession().getInformationProtectionNotificationDao().update(user);
	}
	/**
	 * Unlike the delete methods above, this leaves icon files on disk.
	 */
	public void clearAllNote() {
		daoManager.getDaoSession().runInTx(new Runnable() {
			
			@Override
			public void run() {
				daoManager.getDaoSession().deleteAll(InformationProtectionNotification.class);
			}
		});
	}
}
