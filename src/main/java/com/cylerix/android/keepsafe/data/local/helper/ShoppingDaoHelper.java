/*
 * Stores ShoppingModel rows through ShoppingModelDao from the shared DaoManager session. Writes
 * use insert-or-replace, so saving a model whose key already exists overwrites the stored row.
 * Lookups, existence checks, deletes and open-time updates all match on PackageName, and getAll
 * lists rows most recently opened first.
 */
package com.cylerix.android.keepsafe.data.local.helper;

import com.cylerix.android.keepsafe.data.local.ShoppingModelDao;
import com.cylerix.android.keepsafe.data.model.ShoppingModel;

import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.LazyList;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class ShoppingDaoHelper {
    public  DaoManager daoManager;
    public ShoppingDaoHelper() {
        daoManager = DaoManager.getInstance();
    }

    private ShoppingModelDao getShoppingModelDao() {
        return daoManager.getDaoSession().getShoppingModelDao();
    }

    // 获取数据条数
    public long getCount() {
        return getShoppingModelDao().count();
    }

    // 更新数据
    public void update(ShoppingModel model) {
        getShoppingModelDao().update(model);
    }

    // 是否有数据
    public boolean hasData() {
        return getCount() > 0;
    }

    // 插入
    public void insert(List<ShoppingModel> models) {
        // Inserts the whole list in one transaction; a model whose key already exists replaces the
        // stored row instead of failing.
        getShoppingModelDao().insertOrReplaceInTx(models);
    }

    // 插入
    public void insertShoppingModel(ShoppingModel model) {
        getShoppingModelDao().insertOrReplace(model);
    }

    // 查询所有
    public List<ShoppingModel> getAll() {
        return getShoppingModelDao().queryBuilder().orderDesc(ShoppingModelDao.Properties.OpenTime).build().list();
    }

    // 查询搜索的数据
    public LazyList<ShoppingModel> searchShoppingModel(String packagename) {
        WhereCondition where = ShoppingModelDao.Properties.PackageName.eq(packagename);
        QueryBuilder<ShoppingModel> queryBuilder = getShoppingModelDao().queryBuilder().where(where);
        Query<ShoppingModel> build = queryBuilder.build();
        // A LazyList keeps its cursor open until it is closed, so the caller owns closing it, as
        // isContain does in finally.
        return build.listLazy();
    }

    // 是否包含
    public boolean isContain(String packagename){
        LazyList<ShoppingModel> matches = searchShoppingModel(packagename);
        try {
            // size() reads the cursor count, so no entities need to be loaded just to test for a
            // match.
            if (matches!=null && matches.size() > 0){
                return true;
            }
            return false;
        } finally {
            if (matches != null) {
                matches.close();
            }
        }
    }


    // 查询选中的数据
    public ShoppingModel queryForPackageName(String packageName)
    {
        WhereCondition where = ShoppingModelDao.Properties.PackageName.eq(packageName);
        // The query is unordered; with several rows for the package, the first row returned is
        // used, and null is returned when there are none.
        List<ShoppingModel> list = daoManager.getDaoSession().queryBuilder(ShoppingModel.class).where(where).list();
        if (list == null || list.size() == 0){
            return null;
        }
        return list.get(0);
    }



    // 删除
    public void delete(ShoppingModel model) {
        getShoppingModelDao().delete(model);
    }

    public void delete(List<ShoppingModel> shoppingModels) {
        getShoppingModelDao().deleteInTx(shoppingModels);
    }

    // 按包名删除
    public void deleteLocalApp(String packagename) {
        WhereCondition where = ShoppingModelDao.Properties.PackageName.eq(packagename);
        DeleteQuery<ShoppingModel> bd = getShoppingModelDao().queryBuilder().where(where).buildDelete();
        // Runs the SQL delete directly. Entities already loaded stay in the session cache, so a
        // later load by key may return a stale object.
        bd.executeDeleteWithoutDetachingEntities();
    }

    public void updateOpenTime(String packagename,long opentime){
        try {
            // Does nothing when the package has no row; any exception is swallowed without a
            // trace.
            ShoppingModel model = queryForPackageName(packagename);
            if (model != null){
                model.setOpenTime(opentime);
                update(model);
            }
        }catch (Exception e){

        }
    }
}
