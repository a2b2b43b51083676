/*
 * Implements BatteryStatusProvider by turning each callback into an Android call: two daily exact
 * alarms and a broadcast, a cache-clean broadcast, or an activity launch. updateBatteryInfo passes
 * each hour and minute pair to scheduleDailyAlarm. That method finds the next wall-clock
 * occurrence and hands its millisecond time to setAlarm, which wraps the action in a
 * package-scoped broadcast PendingIntent and registers it with AlarmManager. The class has no
 * fields, so each call stands on its own.
 */
package app.process.scan;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.cylerix.android.keepsafe.ui.battery.BatteryScanAndListActivity;
import com.cylerix.android.keepsafe.ui.setting.FeedbackActivity;

import app.battery.empty.BatteryStatusProvider;
import app.battery.permission.BatteryProtectionUtils;
import app.util3.AppListHelper;

import java.util.Calendar;

public class AlarmActionHandler implements BatteryStatusProvider {
    @Override
    public void updateBatteryInfo(Context context, int innerHour, int innerMinute, int recoveryHour, int recoveryMinute) {
        // Steps run in order: inner alarm, recovery alarm, then the "battery_timing" broadcast. A
        // throw at any step is printed and swallowed, so the later steps are skipped and the
        // caller sees no error.
        try {
            scheduleDailyAlarm(innerHour, innerMinute, "battery_timing_inner", context);
            scheduleDailyAlarm(recoveryHour, recoveryMinute, "battery_timing_recovery", context);
            context.sendBroadcast(new Intent("battery_timing"));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void unregister(Context context) {
        // Only opens the battery scan screen. It cancels no alarm and removes no receiver.
        Intent intent = new Intent(context, BatteryScanAndListActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getBatteryLevel() {
        // Returns the count from AppListHelper.countVisibleApps, using a new helper on each call.
        return new AppListHelper().countVisibleApps();
    }

    @Override
    public void setRefreshInterval(Context context, long time) {
        try {
            // The interval travels as the long extra "clean_web_cache_time" on a
            // "register_clean_web_cache" broadcast. No package is set, so the broadcast is
            // implicit.
            context.sendBroadcast(new Intent("register_clean_web_cache").putExtra("clean_web_cache_time", time));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void register(Context context) {
        // No FLAG_ACTIVITY_NEW_TASK is added here, unlike unregister, so the caller must pass a
        // context that can start an activity in its own task, such as an Activity.
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    // Next occurrence of hour:minute, today or tomorrow
    public final void scheduleDailyAlarm(int hour, int minute, String action, Context context) {
        // Calendar.getInstance uses the default time zone, so hour is read as 0-23 in local time.
        Calendar alarmTime = Calendar.getInstance();
        alarmTime.set(Calendar.HOUR_OF_DAY, hour);
        alarmTime.set(Calendar.MINUTE, minute);
        // Zeroing seconds and milliseconds makes the alarm land exactly on the minute.
        alarmTime.set(Calendar.SECOND, 0);
        alarmTime.set(Calendar.MILLISECOND, 0);
        Calendar now = Calendar.getInstance();
        // A time already past moves to the next day. For example, 08:00 requested at 09:30 fires
        // tomorrow at 08:00.
        if (alarmTime.getTimeInMillis() < now.getTimeInMillis()) {
            // A time equal to now stays today because the test is strict. Adding to DAY_OF_MONTH
            // rolls into the next month or year as needed.
            alarmTime.add(Calendar.DAY_OF_MONTH, 1);
        }
        setAlarm(context, alarmTime.getTimeInMillis(), action);
    }

    public final void setAlarm(Context context, long triggerAtMillis, String action) {
        // The action string is also what the receiver matches on. It also sets the PendingIntent
        // request code below.
        Intent intent = new Intent(action);
        if (context != null) {
            // setPackage limits delivery to receivers inside this app.
            intent.setPackage(context.getPackageName());
        }
        // The request code comes from the action. Scheduling the same action again reuses its
        // PendingIntent, so the new alarm replaces the old one.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, BatteryProtectionUtils.getTimingNotificationId(action), intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        try {
            // An exception thrown while registering is printed and swallowed, and the caller is
            // not told that no alarm was set.
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // RTC_WAKEUP means wall-clock time that wakes the device. From API 23 the alarm also
            // fires during Doze.
            if (Build.VERSION.SDK_INT >= 23) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, broadcast);
            } else if (Build.VERSION.SDK_INT >= 19) {
                // From API 19 plain set() may be deferred, so setExact keeps the chosen minute.
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, broadcast);
            } else {
                // Before API 19 set() already fires at the given time.
                alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, broadcast);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
