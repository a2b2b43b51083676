/*
 * Thin wrapper over ScanHistoryModelDao from the shared DaoManager session. It inserts a record
 * and returns its row id, deletes by key or deletes all rows, and lists every record.
 */
package com.cylerix.android.keepsafe.data.local.helper;

import com.cylerix.android.keepsafe.data.local.ScanHistoryModelDao;
import com.cylerix.android.keepsafe.data.model.ScanHistoryModel;

import java.util.List;

public class ScanHistoryDaoHelper {
	public  DaoManager daoManager;

	public ScanHistoryDaoHelper() {
		daoManager = DaoManager.getInstance();
	}

	private ScanHistoryModelDao getScanHistoryModelDao() {
		return daoManager.getDaoSession().getScanHistoryModelDao();
	}

	// 删除全部数据表
	public void deleteAll() {
		getScanHistoryModelDao().deleteAll();
	}

	// 插入
	public long insertScanHistoryModel(ScanHistoryModel model) {
		return getScanHistoryModelDao().insert(model);
	}

	// 删除
	public void deleteScanHistoryModel(Long id) {
		getScanHistoryModelDao().deleteByKey(id);
	}

	// 查询全部
	public List<ScanHistoryModel> getAll(){
		// Sorted by Time descending, so the latest scan record comes first.
		return getScanHistoryModelDao().queryBuilder().orderDesc(ScanHistoryModelDao.Properties.Time).build().list();
	}

}
