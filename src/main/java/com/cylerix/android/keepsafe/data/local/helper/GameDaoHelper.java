/*
 * Reads and writes GameModel rows through a DAO fetched from the shared DaoManager session on
 * every call. Open times set by updateOpenTime decide the order of getAll, highest OpenTime first.
 * Lookups by package name either load a list or return a LazyList that holds an open cursor until
 * closed, which hasGame(String) does itself.
 */
package com.cylerix.android.keepsafe.data.local.helper;

import com.cylerix.android.keepsafe.data.local.GameModelDao;
import com.cylerix.android.keepsafe.data.model.GameModel;

import java.util.List;

import org.greenrobot.greendao.query.LazyList;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 游戏数据Helper
 */

public class GameDaoHelper {

    public DaoManager daoManager = DaoManager.getInstance();

    public GameDaoHelper() {
    }

    private GameModelDao getGameModelDao(){
        return daoManager.getDaoSession().getGameModelDao();
    }

    /**
     * 删除
     */
    public void delete(GameModel bean) {
        getGameModelDao().delete(bean);
    }

    /**
     * 删除本地游戏
     * @param localAppPackageName 包名
     */
    public void deleteLocalApp(String localAppPackageName) {
        //找出相对应的GameModel
        WhereCondition where = GameModelDao.Properties.PackageName.eq(localAppPackageName);
        // Deletes in SQL without loading rows; entities already cached in the session keep their
        // in-memory copies instead of being detached.
        getGameModelDao().queryBuilder().where(where).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 显示所有Game
     */
    public List<GameModel> getAll() {
        return getGameModelDao().queryBuilder().orderDesc(GameModelDao.Properties.OpenTime).build().list();
    }

    public long getCount() {
        return  getGameModelDao().count();
    }

    public boolean hasGame() {
        return getCount() > 0;
    }

    /**
     * 插入对象
     */
    public void insertGameModel(GameModel model) {
        // insertOrReplace overwrites a row with the same primary key instead of failing on it.
        getGameModelDao().insertOrReplace(model);
    }

    public GameModel queryForPackageName(String packageName) {
        WhereCondition where = GameModelDao.Properties.PackageName.eq(packageName);
        List<GameModel> list = daoManager.getDaoSession().queryBuilder(GameModel.class).where(where).list();
        // The first row for the package, or null when none matches.
        if (list != null && list.size() != 0)
            return list.get(0);
        else
            return null;
    }

    public LazyList<GameModel> searchGameModel(String packageName) {
        WhereCondition where = GameModelDao.Properties.PackageName.eq(packageName);
        // The LazyList loads entities on demand from an open cursor, so the caller has to close
        // it.
        return getGameModelDao().queryBuilder().where(where).build().listLazy();
    }

    /**
     * 修改
     */
    public void update(GameModel bean) {
        getGameModelDao().update(bean);
    }

    public void updateOpenTime(String packageNamw, long openTime) {
        try {
            // Does nothing when the package has no row; exceptions from the lookup or update are
            // caught and ignored.
            GameModel model = queryForPackageName(packageNamw);
            if (model != null) {
                model.setOpenTime(openTime);
                update(model);
            }
        } catch (Exception e) {
        }
    }

    public boolean hasGame(String packageName) {
        LazyList<GameModel> list = searchGameModel(packageName);
        try {
            // The finally block closes the lazy list's cursor after size() is read, whatever the
            // result.
            return list != null && list.size() > 0;
        } finally {
            if (list != null) {
                list.close();
            }
        }
    }
}
