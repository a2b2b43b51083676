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

/**
 * Each interface method here runs the action shown in its body, whatever the method name suggests.
 */
public class AlarmActionHandler implements BatteryStatusProvider {
    @Override
    public void updateBatteryInfo(Context context, int innerHour, int innerMinute, int recoveryHour, int recoveryMinute) {
        try {
            // Both alarms are scheduled before the broadcast, so an exception from either one
            // skips every later step.
            scheduleDailyAlarm(innerHour, innerMinute, "battery_timing_inner", context);
            scheduleDailyAlarm(recoveryHour, recoveryMinute, "battery_timing_recovery", context);
            context.sendBroadcast(new Intent("battery_timing"));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void unregister(Context context) {
        Intent i = new Intent(context, BatteryScanAndListActivity.class);
        // 268435456 is FLAG_ACTIVITY_NEW_TASK, which lets a non-Activity context start the screen.
        i.addFlags(268435456);
        context.startActivity(i);
    }

    @Override
    public int getBatteryLevel() {
        // Returns the visible app count from AppListHelper.
        return new AppListHelper().countVisibleApps();
    }

    @Override
    public void setRefreshInterval(Context context, long time) {
        try {
            // Only sends the time in an extra; nothing is scheduled here.
            context.sendBroadcast(new Intent("register_clean_web_cache").putExtra("clean_web_cache_time", time));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void register(Context context) {
        // No FLAG_ACTIVITY_NEW_TASK is set, so the context has to be an Activity.
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    // Next occurrence of hour:minute, today or tomorrow
    public final void scheduleDailyAlarm(int hour, int minute, String action, Context context) {
        Calendar instance = Calendar.getInstance();
        // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND.
        instance.set(11, hour);
        instance.set(12, minute);
        instance.set(13, 0);
        instance.set(14, 0);
        Calendar instance2 = Calendar.getInstance();
        // A time already past moves to the next day (field 5 is DAY_OF_MONTH). For example, 08:00
        // requested at 09:30 fires tomorrow at 08:00.
        if (instance.getTimeInMillis() < instance2.getTimeInMillis()) {
            instance.add(5, 1);
        }
        setAlarm(context, instance.getTimeInMillis(), action);
    }

    public final void setAlarm(Context context, long triggerAtMillis, String action) {
        Intent intent = new Intent(action);
        if (context != null) {
            intent.setPackage(context.getPackageName());
        }
        // The request code comes from the action, and 201326592 is FLAG_IMMUTABLE plus
        // FLAG_UPDATE_CURRENT. Scheduling the same action again reuses its PendingIntent, so the
        // new alarm replaces the old one.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, BatteryProtectionUtils.getTimingNotificationId(action), intent, 201326592);
        try {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // Type 0 is RTC_WAKEUP, meaning wall-clock time that wakes the device. From API 23 the
            // alarm also fires during Doze.
            if (Build.VERSION.SDK_INT >= 23) {
                alarmManager.setExactAndAllowWhileIdle(0, triggerAtMillis, broadcast);
            } else if (Build.VERSION.SDK_INT >= 19) {
                alarmManager.setExact(0, triggerAtMillis, broadcast);
            } else {
                alarmManager.set(0, triggerAtMillis, broadcast);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
