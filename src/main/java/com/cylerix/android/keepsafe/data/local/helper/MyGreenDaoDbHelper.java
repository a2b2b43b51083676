/*
 * Opens the greenDAO database through DaoMaster.DevOpenHelper but replaces its upgrade handling so
 * that existing data is migrated rather than dropped. The Database overload of onUpgrade does
 * nothing. The SQLiteDatabase overload calls super, then passes the listed entity DAO classes to
 * GreenDaoCompatibleUpdateHelper.compatibleUpdate, whose callback logs failures and the final
 * success.
 */
package com.cylerix.android.keepsafe.data.local.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cylerix.android.keepsafe.data.local.AdsGarbageModelDao;
import com.cylerix.android.keepsafe.data.local.AdsGarbageVersionDao;
import com.cylerix.android.keepsafe.data.local.AppCacheModelDao;
import com.cylerix.android.keepsafe.data.local.AppCacheVersionDao;
import com.cylerix.android.keepsafe.data.local.AppWhiteListModelDao;
import com.cylerix.android.keepsafe.data.local.AppWhiteListVersionDao;
import com.cylerix.android.keepsafe.data.local.DaoMaster;
import com.cylerix.android.keepsafe.data.local.GameModelDao;
import com.cylerix.android.keepsafe.data.local.InformationProtectionAppDao;
import com.cylerix.android.keepsafe.data.local.InformationProtectionNotificationDao;
import com.cylerix.android.keepsafe.data.local.MulteLanguageConfigDao;
import com.cylerix.android.keepsafe.data.local.NotificationInfoDao;
import com.cylerix.android.keepsafe.data.local.ScanHistoryModelDao;
import com.cylerix.android.keepsafe.data.local.SecurityScanDao;
import com.cylerix.android.keepsafe.data.local.ShoppingModelDao;
import com.cylerix.android.keepsafe.data.local.TrashWhiteListInfoDao;
import com.cylerix.android.keepsafe.data.local.WhiteListModelDao;
import com.cylerix.android.keepsafe.data.local.WhiteListVersionDao;
import com.pelrivik.android.base.utils.L;

import org.greenrobot.greendao.database.Database;

public class MyGreenDaoDbHelper extends DaoMaster.DevOpenHelper {

    public MyGreenDaoDbHelper(Context context, String name) {
        super(context, name);
    }

    public MyGreenDaoDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * DevOpenHelper's version of this overload drops and recreates every table. Leaving it empty
     * means the super call in the overload below reaches a no-op, so an upgrade keeps the stored
     * rows.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // In greenDAO this super call wraps db and dispatches to the empty Database overload
        // above, so nothing is dropped here.
        super.onUpgrade(db, oldVersion, newVersion);
        L.d("MyGreenDaoDbHelper", "----" + oldVersion + "---先前和更新之后的版本---" + newVersion + "----");
        if (oldVersion < newVersion) {
            L.d("MyGreenDaoDbHelper", "进行数据库升级 " + Thread.currentThread().getName());
            // The migration covers only the DAO classes passed below, so a new or changed entity's
            // DAO has to be added to this list. A failure reported through onFailedLog is only
            // logged.
            new GreenDaoCompatibleUpdateHelper().setCallBack(new GreenDaoCompatibleUpdateHelper.GreenDaoCompatibleUpdateCallBack() {
                @Override
                public void onFailedLog(String log) {
                    L.d("MyGreenDaoDbHelper", "升级失败日志 ===> " + log);
                }

                @Override
                public void onFinalSuccess() {
                    L.d("MyGreenDaoDbHelper", "进行数据库升级 ===> " + "成功");
                }
            }).compatibleUpdate(db, GameModelDao.class, SecurityScanDao.class, NotificationInfoDao.class, InformationProtectionAppDao.class, InformationProtectionNotificationDao.class, AdsGarbageVersionDao.class, AdsGarbageModelDao.class,
                    WhiteListVersionDao.class, WhiteListModelDao.class, AppCacheModelDao.class, AppCacheVersionDao.class, AppWhiteListModelDao.class, AppWhiteListVersionDao.class, MulteLanguageConfigDao.class,
                    TrashWhiteListInfoDao.class, ShoppingModelDao.class, ScanHistoryModelDao.class);
            L.d("MyGreenDaoDbHelper update", "进行数据库升级--" + "完成");
        }
    }
}
