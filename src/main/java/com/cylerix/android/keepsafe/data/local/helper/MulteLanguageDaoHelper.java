/*
 * Stores translated strings keyed by language and key in MulteLanguageConfig rows. Every method
 * catches exceptions, prints them and falls back: false on insert, a null list, the key itself, or
 * a count of 0.
 */
package com.cylerix.android.keepsafe.data.local.helper;

import com.cylerix.android.keepsafe.data.local.MulteLanguageConfigDao;
import com.cylerix.android.keepsafe.data.model.MulteLanguageConfig;

import java.util.List;

public class MulteLanguageDaoHelper {
	
	public DaoManager daoManager;

	public MulteLanguageDaoHelper() {
		daoManager = DaoManager.getInstance();
	}

	public boolean insertMulteLanguage(MulteLanguageConfig note) {
		try {
			long id = daoManager.getDaoSession().getMulteLanguageConfigDao().insert(note);
			return id != -1;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Returns null, not an empty list, when the query throws.
	 */
	public List<MulteLanguageConfig> queryByLanguage(String language) {
		List<MulteLanguageConfig> list = null;
		try {
			list = daoManager.getDaoSession().queryBuilder(MulteLanguageConfig.class).where(MulteLanguageConfigDao.Properties.Language.eq(language)).list();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Falls back to the key itself when no row matches or the query fails. For example, ("fr",
	 * "ok") with no stored row returns "ok". When there are duplicates, the first row's value is
	 * used.
	 */
	public String queryByMulteLanguageKey(String language, String key) {
		List<MulteLanguageConfig> list = null;
		try {
			list = daoManager.getDaoSession()
					.queryBuilder(MulteLanguageConfig.class)
					.where(MulteLanguageConfigDao.Properties.Language.eq(language), MulteLanguageConfigDao.Properties.Key.eq(key)).list();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (list != null && list.size() > 0) {
			return list.get(0).getValue();
		} else {
			return key;
		}
	}

	public long queryMulteLanguageCount() {
		try {
			return daoManager.getDaoSession().queryBuilder(MulteLanguageConfig.class).count();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

}
