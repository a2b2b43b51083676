/*
 * Opens the battery database and, when its stored version is older than the schema version,
 * migrates the record table with DbMigrator. Migration progress and failure are only logged. The
 * Database overload of onUpgrade is empty. The SQLiteDatabase overload calls super first, and in
 * greenDAO that call wraps the handle and reaches the empty overload. All real upgrade work
 * therefore happens in the migrator call.
 */
package app.battery.database.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cylerix.android.battery.data.local.BatteryRecordDao;
import com.pelrivik.android.base.utils.L;

import org.greenrobot.greendao.database.Database;

import app.battery.database.BatteryDaoMaster;

public class BatteryDbUpgradeHelper extends BatteryDaoMaster.DevOpenHelper {
    public BatteryDbUpgradeHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
    }

    @Override // org.greenrobot.greendao.database.DatabaseOpenHelper
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("----");
        stringBuilder.append(oldVersion);
        stringBuilder.append("---先前和更新之后的版本---");
        stringBuilder.append(newVersion);
        stringBuilder.append("----");
        // Logs the old and new version numbers, e.g. "----6---...---7----".
        L.d("MyGreenDaoDbHelper", stringBuilder.toString());
        // SQLiteOpenHelper calls onUpgrade only for a higher version, so this guard just mirrors
        // that rule.
        if (oldVersion < newVersion) {
            stringBuilder = new StringBuilder();
            stringBuilder.append("进行数据库升级 ");
            stringBuilder.append(Thread.currentThread().getName());
            L.d("MyGreenDaoDbHelper", stringBuilder.toString());
            DbMigrator migrator = new DbMigrator();
            // The listener only logs. A failed migration is reported here and does not stop the
            // open.
            migrator.setMigrationListener(new DbMigrator.MigrationListener() {
                @Override
                public void onFinalSuccess() {
                    L.d("MyGreenDaoDbHelper", "进行数据库升级 ===> 成功");
                }

                @Override
                public void onFailedLog(String log) {
                    L.d("MyGreenDaoDbHelper", "升级失败日志 ===> " + log);
                }
            });
            // Only the record DAO is migrated, as it is the one table in the schema.
            migrator.migrate(db, new Class[]{BatteryRecordDao.class});
            L.d("MyGreenDaoDbHelper update", "进行数据库升级--完成");
        }
    }
}
