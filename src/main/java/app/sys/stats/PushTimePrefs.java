/*
 * Reads and writes the PrefsManager keys that pace reminders and pushes. These are per-feature
 * cooldown stamps, last-push times, reminder opt-outs, a first-activation flag and a daily counter
 * for Wi-Fi flow pushes. Most save methods store the current time in seconds, but
 * saveLastCheckPushTime stores milliseconds, so each reader must match the unit used for its key.
 * Many methods take a Context that they do not use.
 */
package app.sys.stats;

import android.content.Context;

import app.util2.PrefsManager;
import app.util3.TemperatureUtil;

import java.util.Calendar;

public class PushTimePrefs {
    public static void setUninstallCooldownTime(Context context, long time) {
        // Stores the caller's value as given, unlike the other cooldown setters, which stamp the
        // current time.
        PrefsManager.getInstance().putLong("uninstall_cd_time", time);
    }

    public static long getLastChargePushTime() {
        // Seconds, as written by saveLastChargePushTime; 0 if never saved.
        return PrefsManager.getInstance().getLong("last_charge_push_time", 0L);
    }

    public static long getLastCheckPushTime() {
        // Milliseconds, unlike the other time stamps in this class; 0 if never saved.
        return PrefsManager.getInstance().getLong("last_check_push_time", 0L);
    }

    public static Long getBatteryTime(Context context) {
        return PrefsManager.getInstance().getLong("battery_time", 0L);
    }

    public static boolean isActiveFirst() {
        // Reads true until clearActiveFirst writes false.
        return PrefsManager.getInstance().getBoolean("active_first", true);
    }

    public static void saveActiveDayTime() {
        PrefsManager.getInstance().putLong("active_day_time", System.currentTimeMillis() / 1000);
    }

    public static void clearActiveFirst() {
        PrefsManager.getInstance().putBoolean("active_first", false);
    }

    public static boolean isChargeNotiNoRemain(Context context) {
        // Returns the stored flag directly, defaulting to true. The reminder checks below instead
        // negate a no-longer-remind flag that defaults to false.
        return PrefsManager.getInstance().getBoolean("charge_noti_no_remain", true);
    }

    public static boolean isJunkFileReminderEnabled(Context context) {
        // The opt-out keys differ in case from feature to feature, so they must be copied exactly.
        return !PrefsManager.getInstance().getBoolean("JUNK_FILE_NO_LONGER_REMAIN", false);
    }

    public static boolean isAppInstallScanReminderEnabled(Context context) {
        return !PrefsManager.getInstance().getBoolean("APP_INSTALL_SCAN_NO_LONGER_REMAIN", false);
    }

    public static boolean isSafeScanReminderEnabled(Context context) {
        return !PrefsManager.getInstance().getBoolean("safe_scan_no_longer_remain", false);
    }

    public static boolean isAppUninstallReminderEnabled(Context context) {
        return !PrefsManager.getInstance().getBoolean("app_uninstall_no_longer_remind", false);
    }

    public static void saveBatteryCooldownTime(Context context) {
        // Seconds since the epoch, like the other cooldown stamps.
        PrefsManager.getInstance().putLong("battery_cd_time", System.currentTimeMillis() / 1000);
    }

    public static void saveBoostCooldown2Time(Context context) {
        PrefsManager.getInstance().putLong("boost_cd_2_time", System.currentTimeMillis() / 1000);
    }

    public static void saveBoostCooldownTime(Context context) {
        PrefsManager.getInstance().putLong("boost_cd_time", System.currentTimeMillis() / 1000);
    }

    public static void saveCleanCooldown2Time(Context context) {
        PrefsManager.getInstance().putLong("clean_cd_time_2", System.currentTimeMillis() / 1000);
    }

    public static void saveCleanCooldown1Time(Context context) {
        PrefsManager.getInstance().putLong("clean_cd_time_1", System.currentTimeMillis() / 1000);
    }

    public static void saveCpuCooldownTime(Context context) {
        PrefsManager.getInstance().putLong("cpu_cd_time", System.currentTimeMillis() / 1000);
    }

    public static void saveSecurityCooldownTime(Context context) {
        PrefsManager.getInstance().putLong("security_cd_time", System.currentTimeMillis() / 1000);
    }

    public static long getActiveDayTime(Context context) {
        return PrefsManager.getInstance().getLong("active_day_time", 0L);
    }

    public static Long getCleanCooldown2Time(Context context) {
        return PrefsManager.getInstance().getLong("clean_cd_time_2", 0L);
    }

    public static float getCurrentCpuTemp(Context context) {
        return PrefsManager.getInstance().getFloat("current_cpu_temp", 0f);
    }

    // The stored value is day of month * 10 + number of pushes on that day
    public static int getTodayWifiFlowPushCount() {
        // For example, a stored 153 means day 15 with 3 pushes, and on day 16 this returns 0.
        int stored = PrefsManager.getInstance().getInt("today_wifi_flow_push_time");
        int day = stored / 10;
        int count = stored % 10;
        // When the stored day differs from today, this reads as zero pushes and writes the count
        // back as 0.
        if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) != day) {
            count = 0;
            PrefsManager.getInstance().putInt("today_wifi_flow_push_time", day * 10 + 0);
        }
        return count;
    }

    public static Long getLastCleanTrashTime(Context context) {
        return PrefsManager.getInstance().getLong("last_clean_trash_time", 0L);
    }

    public static Long getSecurityActivityLastFinishTime(Context context) {
        return PrefsManager.getInstance().getLong("security_activity_last_finish_time", 0L);
    }

    public static Long getSecurityCooldownTime(Context context) {
        return PrefsManager.getInstance().getLong("security_cd_time", 0L);
    }

    public static void saveLastChargePushTime() {
        PrefsManager.getInstance().putLong("last_charge_push_time", System.currentTimeMillis() / 1000);
    }

    public static void saveLastCheckPushTime() {
        PrefsManager.getInstance().putLong("last_check_push_time", System.currentTimeMillis());
    }

    public static String formatPercent(Context context, float value) {
        // The value goes through TemperatureUtil.INSTANCE.format; context is not used.
        return TemperatureUtil.INSTANCE.format(value);
    }

    public static void incrementTodayWifiFlowPushCount() {
        // Uses the same day*10+count encoding as getTodayWifiFlowPushCount.
        int stored = PrefsManager.getInstance().getInt("today_wifi_flow_push_time");
        int day = stored / 10;
        int count = stored % 10;
        if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) != day) {
            // A new day restarts the count, so the first push on day 16 stores 161.
            day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            count = 0;
        }
        // The count has only one decimal digit, so it holds 0 to 9. A tenth increment turns 159
        // into 160, which decodes as day 16 with 0 pushes.
        PrefsManager.getInstance().putInt("today_wifi_flow_push_time", day * 10 + count + 1);
    }
}
