/*
 * Turns each battery broadcast into events for the rest of the app. It reads level, scale, status,
 * health, voltage, temperature and plug type from the intent. It posts a sticky BatteryCommand on
 * every accepted call, an ActiveFlag only when the status differs from the last one seen, and a
 * sticky BatteryEntry only when the percentage differs from the last one; lastStatus and lastLevel
 * carry that memory between calls on the same instance. For ACTION_BATTERY_CHANGED it also stores
 * the temperature and checks level and temperature against remote thresholds, using an hourly
 * window kept in preferences, and cancels the battery or CPU notification when a value is on the
 * safe side. ACTION_POWER_CONNECTED pushes a charging reminder.
 */
package com.cylerix.android.keepsafe.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.cylerix.android.keepsafe.command.BatteryCommand;
import com.cylerix.android.keepsafe.data.model.BatteryModel;
import com.cylerix.android.keepsafe.util.RemoteType;
import com.cylerix.android.keepsafe.util.RemoteViewManager;
import com.pelrivik.android.base.utils.L;

import app.base.ui.RxBus;
import app.util2.PrefsManager;
import app.appinstall.scan.ActiveFlag;
import app.appinstall.scan.BatteryEntry;
import app.appinstall.scan.SyncFilter;
import app.clean.model.ScanLevelMonitor;
import notification.push.ReminderNotifier;
import app.util3.ClickThrottle;
import app.util3.Logger;
import app.util3.MetaDataHelper;
import app.util3.RemoteConfigKt;
import app.battery.BatteryManager2;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

public class BatteryReceiver extends BroadcastReceiver {

    public final String tag = BatteryReceiver.class.getName();
    /**
     * Starts at 0, so the first nonzero percentage always posts a BatteryEntry.
     */
    public int lastLevel = 0;
    /**
     * Starts at -2, which no status extra carries, so the first call always counts as a status
     * change.
     */
    public int lastStatus = -2;
    /**
     * True only for AC power; USB or wireless charging leaves it false and picks the lower current
     * value below.
     */
    public boolean plugged;

    @Override
    public void onReceive(final Context context, Intent intent) {
        // When this reports true, the whole broadcast is dropped and none of the events below are
        // posted for it.
        if (ClickThrottle.isDoubleClick()) {
            return;
        }
        try {
            // Kept in its own try so a Throwable while starting the activity cannot stop the event
            // posting that follows.
            try {
                BatteryManager2.getInstance().getBatteryStarter().startBatteryActivity(context, intent);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            int level = 0;
            int scale = 0;
            // getExtras() may return null; the exception is caught and level and scale stay 0,
            // which then gives 99 below.
            try {
                 level = intent.getExtras().getInt(BatteryManager.EXTRA_LEVEL);
                 scale = intent.getExtras().getInt(BatteryManager.EXTRA_SCALE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Integer percentage: level 45 and scale 100 give 45, and level 3 and scale 5 give 60.
            final int batteryPct = scale == 0 ? 99 : level * 100 / scale;
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS,
                    BatteryManager.BATTERY_STATUS_UNKNOWN);
            int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH,
                    BatteryManager.BATTERY_HEALTH_UNKNOWN);
            int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);

            plugged = (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)
                        == BatteryManager.BATTERY_PLUGGED_AC);
            // A full battery counts as charging as well.
            boolean isCharging =
                    status == BatteryManager.BATTERY_STATUS_CHARGING ||
                            status == BatteryManager.BATTERY_STATUS_FULL;//充电中或已充满
            L.d("BatteryReceiver isCharging ==>> " + isCharging);

            // Sticky and sent on every accepted broadcast, whether or not anything changed.
            RxBus.getInstance().postSticky(new BatteryCommand(isCharging, batteryPct, voltage, temperature));

            // 充电状态
            if (lastStatus != status) {
                // Resetting lastLevel forces the BatteryEntry block below to run in this same call
                // unless the percentage is 0.
                lastLevel = 0;
                lastStatus = status;
                PrefsManager.getInstance().putBoolean("show_charge_view", true);
                ActiveFlag activeFlag = new ActiveFlag(isCharging, health); // 充电状态
                RxBus.getInstance().post(activeFlag);
                L.d("BatteryReceiver ChargeCommand");
            }

            // 电量变化
            if (lastLevel != batteryPct) {
                BatteryModel model = new BatteryModel();
                model.setHealth(getStringSafely(context, MetaDataHelper.getChargeProtectionText(health)));
                model.setHealth(getStringSafely(context, MetaDataHelper.getChargeProtectionText(health)));
                model.setCharging(isCharging);
                model.setParent(batteryPct);
                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                // Voltage arrives in millivolts, so 4123 becomes "4.1V", and temperature arrives
                // in tenths of a degree, so 315 becomes "31.5".
                model.setVoltage(decimalFormat.format(voltage / 1000f) + "V");
                model.setTemperature(decimalFormat.format(temperature / 10f));
                // A fixed figure picked by plug type, not a measured current.
                model.setCurrent(plugged ? 1000 : 500);
                BatteryEntry record = new BatteryEntry(model);
                RxBus.getInstance().postSticky(record);
                L.d("BatteryReceiver BatteryReceiveCommand");
                lastLevel = batteryPct;
            }

            try {
                // 发送广播
                int cpuTemperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1) / 10;
                int batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                ScanLevelMonitor.INSTANCE.setCpuLevel(cpuTemperature);
                ScanLevelMonitor.INSTANCE.setBatteryLevel(batteryLevel);
                ScanLevelMonitor.INSTANCE.setEnabled(isCharging);
                // Posted only after the monitor holds the new values.
                RxBus.getInstance().post(new SyncFilter());
            } catch (Exception e) {
                e.printStackTrace();
            }

            String intentAction = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(intentAction)) {
                int cpuTemperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1) / 10;
                int batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                ScanLevelMonitor.INSTANCE.setCpuLevel(cpuTemperature);
                PrefsManager.getInstance().putInt("LAST_BATTERY_TEMPERATURE", cpuTemperature);
                ScanLevelMonitor.INSTANCE.setBatteryLevel(batteryLevel);
                Logger.INSTANCE.log(tag, "CPU温度为:" + cpuTemperature);
                Logger.INSTANCE.log(tag, "电量为:" + batteryLevel);
                // Compares the raw level, not batteryPct, with the remote threshold.
                if (batteryLevel <= RemoteConfigKt.getLowBatteryShowValue()) {
                    long time = PrefsManager.getInstance().getLong("notification_battery_time", 0L);
                    // The preference holds the next allowed time. Once it has passed, it is pushed
                    // one hour ahead; inside the hour, only a log line is written.
                    if (System.currentTimeMillis() > time) {
                        PrefsManager.getInstance().putLong("notification_battery_time", System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1));
                        Logger.INSTANCE.log(tag, "showBatteryView，正常");
                    } else {
                        Logger.INSTANCE.log(tag, "showBatteryView,不到1个小时");
                    }

                } else {
                    Logger.INSTANCE.log(tag, "删除电池通知栏");
                    // At or above the threshold, the battery notification is cancelled.
                    RemoteViewManager.Companion.cancelNotification(RemoteType.BATTERY);
                }

                // Uses the same one-hour window as the battery check, keyed by its own preference.
                if (cpuTemperature >= RemoteConfigKt.getCpuCoolPushShowValue()) {
                    long time = PrefsManager.getInstance().getLong("notification_cpu_time", 0L);
                    if (System.currentTimeMillis() > time) {
                        PrefsManager.getInstance().putLong("notification_cpu_time", System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1));
                        Logger.INSTANCE.log(tag, "showCPUView，正常");
                    } else {
                        Logger.INSTANCE.log(tag, "showCPUView,不到1个小时");
                    }
                } else {
                    Logger.INSTANCE.log(tag, "删除CPU通知栏");
                    RemoteViewManager.Companion.cancelNotification(RemoteType.CPU);
                }
            } else if (Intent.ACTION_POWER_CONNECTED.equals(intentAction)) {
                ReminderNotifier.getInstance().pushChargingReminder(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty string instead of throwing when the id cannot be resolved, for example on
     * Resources.NotFoundException.
     */
    public final String getStringSafely(Context context, int resId) {
        try {
            return context.getString(resId);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return "";
        }
    }
}
