/*
 * Gives callers insert, delete, newest-first listing and a daily purge of old battery records.
 * Every operation reaches the DAO through getDao, which asks the shared manager for its session
 * each time. The database therefore opens on first use, not when this object is built. The purge
 * runs only while a stored flag is non-zero, and at most once per calendar day.
 */
package app.battery.database.manager;

import com.cylerix.android.battery.data.local.BatteryRecordDao;

import app.util2.PreferenceHelper;

import java.util.Calendar;
import java.util.List;

public class BatteryRecordManager {
    /**
     * Fetched at construction; the session behind it is still created lazily.
     */
    public BatteryDbManager dbManager = BatteryDbManager.getInstance();

    static {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SELECT * FROM BATTERY_RECORD WHERE ");
        stringBuilder.append(BatteryRecordDao.Properties.Time.columnName);
        stringBuilder.append(" >= ");
        stringBuilder.append(System.currentTimeMillis());
        stringBuilder.append(" - ");
        stringBuilder.append("count(");
        stringBuilder.append(BatteryRecordDao.Properties.Time.columnName);
        stringBuilder.append(")");
        String cleanSql = stringBuilder.toString();
    }

    public void insert(app.battery.database.BatteryRecord record) {
        // Wraps the single record in an array so the insert runs in its own transaction.
        getDao().insertInTx(new app.battery.database.BatteryRecord[]{record});
    }

    public void delete(app.battery.database.BatteryRecord record) {
        getDao().deleteInTx(new app.battery.database.BatteryRecord[]{record});
    }

    public final BatteryRecordDao getDao() {
        return this.dbManager.getDaoSession().getRecordDao();
    }

    public List<app.battery.database.BatteryRecord> loadAll() {
        return getDao().queryBuilder().orderDesc(BatteryRecordDao.Properties.Time).list();
    }

    // Once per day, drops records older than seven days
    public void cleanOldRecords() {
        if (PreferenceHelper.getInstance().getInt("is_estimate_health", 0) != 0) {
            // Calendar field 6 is DAY_OF_YEAR, so the day value repeats each year. For example, a
            // last run on day 40 of one year blocks a run on day 40 of the next.
            int nowDay = Calendar.getInstance().get(6);
            if (nowDay != PreferenceHelper.getInstance().getInt("record_day", -1)) {
                long timestamp = System.currentTimeMillis();
                // Loads every record into memory and filters in Java, not in SQL.
                for (app.battery.database.BatteryRecord item : getDao().queryBuilder().list()) {
                    // 604800000 ms is 7×24×60×60×1000. A record 8 days old differs by 691200000
                    // and is deleted.
                    if ((timestamp - item.getTime()) > 604800000L) {
                        // Each deletion runs as its own transaction.
                        delete(item);
                    }
                }
                // Saved only after the loop, so an exception mid-loop leaves the day unrecorded
                // and the purge repeats on the next call.
                PreferenceHelper.getInstance().putInt("record_day", nowDay);
            }
        }
    }
}
