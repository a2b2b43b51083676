/*
 * Processes each battery broadcast intent. It derives the level percentage and charging state,
 * records a health estimate when a charge session ends, and switches power modes at the
 * low-battery threshold. It also runs a ten-minute countdown after the battery reaches 100% and
 * posts the updated BatteryInfo on RxBus. All state lives in static fields that compare each
 * broadcast with the previous one, so call order matters, and the last* fields are updated only at
 * the end of handleBatteryChanged.
 */
package app.battery.permission;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.CountDownTimer;

import app.base.ui.AppContext;
import app.base.ui.RxBus;
import app.util2.PrefsManager;
import app.battery.config.BatteryConfig;
import app.battery.database.BatteryRecord;
import app.battery.database.manager.BatteryRecordManager;
import app.battery.holder.BatteryHolder;
import app.battery.holder.ChargeCountDownEvent;
import battery.model.BatteryInfo;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

// 电池状态广播处理类
public class BatteryStateReceiver {
    /**
     * Created lazily at the first level or charging change and reused afterwards; getBatteryInfo
     * returns null before that.
     */
    public static BatteryInfo batteryInfo;
    public static boolean lastCharging;//是否充电
    public static int lastLevel;//上次电量

    /**
     * At the notify check this is true when the current or the previous broadcast was charging.
     */
    public static boolean previousCharging = false; //上次是否充电
    /**
     * Marks an open charge session whose start time and start level are held in BatteryConfig.
     */
    public static boolean chargeStarted = false;//是否开始充电

    // 健康度监测
    public static BatteryRecord healthRecord;
    public static BatteryRecordManager healthRecordStore;//电池电量记录

    //低电量监听
    public static boolean lowBatteryTriggered = false;
    public static boolean lowBatteryRecovered = false;

    //电池充满通知
    public static CountDownTimer chargeCountDownTimer;
    public static boolean fullChargeHandled = false;//充满标记
    public static boolean chargeNotified = false;

    /**
     * Time of the last run of the notify block; it keeps that block running for a minute after any
     * change.
     */
    public static long lastChangeTime = 0;
    public static boolean lastChargingState;
    /**
     * Level and charging state last seen by the low-battery block, tracked apart from lastLevel
     * and lastCharging.
     */
    public static int levelChecked;
    /**
     * True only when the charger is AC; USB or wireless count as false.
     */
    public static boolean plugged;
    /**
     * Boxed so that null can mean no broadcast has reached the notify block yet.
     */
    public static Boolean previousChargingState;

    public static BatteryInfo getBatteryInfo() {
        return batteryInfo;
    }

    public static void resetLowBatteryFlags() {
        lowBatteryTriggered = false;
        lowBatteryRecovered = false;
    }

    public static void handleBatteryChanged(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            // 获取当前电量百分比
            int powerLevel;
            Bundle batteryextras = intent.getExtras();
            int current = batteryextras.getInt(BatteryManager.EXTRA_LEVEL);
            int total = batteryextras.getInt(BatteryManager.EXTRA_SCALE);
            // A zero scale would divide by zero, so 99 is used instead. Otherwise level 150 on
            // scale 200 gives 75.
            if (total == 0) {
                powerLevel = 99;
            } else {
                powerLevel = (current * 100 / total);
            }
            // The current percentage goes into BatteryConfig's min level on every broadcast.
            BatteryConfig.INSTANCE.setMinLevel(powerLevel);

            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
            // 电池健康度
            int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
            // 电池电压
            int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            // 电池温度
            int temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            // 电池类型
            String technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
            plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) == BatteryManager.BATTERY_PLUGGED_AC;
            // FULL counts as charging, so a plugged-in full battery keeps the charge session open.
            boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
            if (isCharging) {
                previousCharging = true;
            }
            BatteryConfig.INSTANCE.setEnabled(isCharging);
            // On the first charging broadcast, the session start time and start level are saved;
            // the level is kept in BatteryConfig's mode field.
            if (isCharging && !chargeStarted) {
                BatteryConfig.INSTANCE.setTimeMillis(System.currentTimeMillis());
                // 当前电池电量
                BatteryConfig.INSTANCE.setMode(powerLevel);
                chargeStarted = true;
            } else if (chargeStarted && !isCharging) {

                chargeStarted = false;

                // Percentage gained this session: start 20 and end 80 gives 60. Sessions under 5
                // points record nothing.
                int changePower = powerLevel - BatteryConfig.INSTANCE.getMode();
                healthEstimate:
                if (changePower >= 5) {
                    boolean estimate_health = PrefsManager.getInstance().getInt("is_estimate_health", 0) != 0;
                    //设置不估算健康度
                    if (!estimate_health) {
                        // Only the health record is skipped; the later steps for this broadcast,
                        // including the lastLevel and lastCharging update, still run.
                        break healthEstimate;
                    }
                    healthRecord = null;
                    healthRecord = new BatteryRecord();
                    // BatteryRecord fields are reused here: temperature holds the start level,
                    // voltage the end level, status the estimated mAh, and level the score.
                    healthRecord.setTemperature(BatteryConfig.INSTANCE.getMode());
                    // 充电结束时的电量
                    healthRecord.setVoltage(powerLevel);
                    healthRecord.setTime(System.currentTimeMillis());
                    // If a full charge was noted more than ten minutes ago, 5 points are deducted
                    // and the marker is cleared so it counts only once.
                    long lastTimeFullCharged = PrefsManager.getInstance().getLong("last_time_full_charged_for_record", -1);
                    int penalty = 0;
                    if (lastTimeFullCharged != -1 && System.currentTimeMillis() - lastTimeFullCharged > 10 * 60 * 1000) {
                        PrefsManager.getInstance().putLong("last_time_full_charged_for_record", -1);
                        penalty += 5;
                    }
                    // Starting below 10% costs 10 minus the start level: start 4 plus the
                    // full-charge penalty gives 100 - (5 + 6) = 89.
                    if (BatteryConfig.INSTANCE.getMode() < 10) {
                        penalty += 10 - BatteryConfig.INSTANCE.getMode();
                    }
                    healthRecord.setLevel(100 - penalty);

                    double capacity = BatteryProtectionUtils.getUserCapacity(context);
                    // With capacity 3000 mAh, 60 points gained and battery_health 90: 3000 x 0.6 x
                    // 0.9 = 1620 mAh, stored as an int.
                    double powerChange = changePower / 100f;
                    double power = capacity * powerChange * (PrefsManager.getInstance().getInt("battery_health", 100) / 100f);

                    healthRecord.setStatus((int) power);
                    if (healthRecordStore == null) {
                        healthRecordStore = new BatteryRecordManager();
                    }

                    healthRecordStore.insert(healthRecord);
                }
            }
            //低电量充电状态改变时
            if (levelChecked != powerLevel || isCharging != lastChargingState) {
                lastChargingState = isCharging;
                int lowBattery = PrefsManager.getInstance().getInt("low_battery_value", -1);
                if (!isCharging) {
                    // A threshold of -1 means none is set. The mode is applied once per discharge:
                    // lowBatteryTriggered blocks repeats until the recovery branch or
                    // resetLowBatteryFlags clears it.
                    if (lowBattery != -1 && powerLevel <= lowBattery && PermissionHelper.canWriteSettings(context) && !lowBatteryTriggered) {
                        lowBatteryTriggered = true;
                        lowBatteryRecovered = false;

                        int mode = PrefsManager.getInstance().getInt("low_battery_mode", 0);
                        BatteryProtectionUtils.applyBatteryMode(mode, AppContext.getInstance().getApplication());
                    }
                } else {
                    //充电中
                    PrefsManager.getInstance().putBoolean("is_set_discharge_time", false);
                    if (lowBattery != -1 && PermissionHelper.canWriteSettings(context) && !lowBatteryRecovered) {
                        // With low_battery_charged on (the default), recovery happens as soon as
                        // charging is seen. Otherwise it waits until the level is above the
                        // threshold.
                        boolean lowBatteryCharged = PrefsManager.getInstance().getBoolean("low_battery_charged", true);
                        int lowBatteryRecoveredModeId = PrefsManager.getInstance().getInt("low_battery_recovery_mode", 0);
                        if (lowBatteryCharged) {
                            lowBatteryRecovered = true;
                            lowBatteryTriggered = false;

                            BatteryProtectionUtils.applyBatteryMode(lowBatteryRecoveredModeId, AppContext.getInstance().getApplication());
                        } else {
                            if (powerLevel > lowBattery) {
                                lowBatteryRecovered = true;
                                lowBatteryTriggered = false;
                                BatteryProtectionUtils.applyBatteryMode(lowBatteryRecoveredModeId, AppContext.getInstance().getApplication());
                            }
                        }
                    }
                }
                levelChecked = powerLevel;
            }

            // BatteryInfo is rebuilt and posted only when the level or charging state changed
            // since the previous broadcast.
            if (powerLevel != lastLevel || isCharging != lastCharging) {
                if (batteryInfo == null) {
                    batteryInfo = new BatteryInfo();
                }

                // 当电量达到 100% 的时候，保存这个时间
                if (powerLevel == 100) {
                    // Only the first broadcast at 100% records the full-charge times and starts
                    // the countdown; dropping below 100 re-arms it.
                    if (!fullChargeHandled) {
                        PrefsManager.getInstance().putLong("last_time_full_charged", System.currentTimeMillis());
                        PrefsManager.getInstance().putLong("last_time_full_charged_for_record", System.currentTimeMillis());
                        fullChargeHandled = true;
                        // 开始充满 电了，开始计数
                        if (chargeCountDownTimer == null && PrefsManager.getInstance().getLong("charge_count_down", 10 * 60 * 1000) != -1) {
                            chargeCountDownTimer = new CountDownTimer(PrefsManager.getInstance().getLong("charge_count_down", 10 * 60 * 1000), 60 * 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Each one-minute tick stores what is left and posts it as
                                    // whole minutes, so 540000 ms becomes 9.
                                    PrefsManager.getInstance().putLong("charge_count_down", millisUntilFinished);
                                    BatteryStateReceiver.getBatteryInfo().setEstimatedCapacity((int) (millisUntilFinished / (60 * 1000)));
                                    RxBus.getInstance().post(new ChargeCountDownEvent(BatteryStateReceiver.getBatteryInfo().getEstimatedCapacity()));
                                }

                                @Override
                                public void onFinish() {
                                    BatteryStateReceiver.getBatteryInfo().setEstimatedCapacity(0);
                                    PrefsManager.getInstance().putLong("charge_count_down", -1);
                                    RxBus.getInstance().post(new ChargeCountDownEvent(BatteryStateReceiver.getBatteryInfo().getEstimatedCapacity()));
                                }
                            };
                            chargeCountDownTimer.start();
                        }
                    }
                } else {
                    PrefsManager.getInstance().putLong("charge_count_down", 10 * 60 * 1000);
                    fullChargeHandled = false;

                    if (chargeCountDownTimer != null) {
                        chargeCountDownTimer.cancel();
                        chargeCountDownTimer = null;
                    }
                }
                try {
                    int resId = BatteryProtectionUtils.getChargeStatusResId(health);
                    String s = context.getString(resId);
                    batteryInfo.setHealthText(context.getString(resId));
                    batteryInfo.setHealthText(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                batteryInfo.setCharging(isCharging);
                batteryInfo.setLevel(powerLevel);
                batteryInfo.setTechnology(technology);
                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                //保留一位小数
                batteryInfo.setVoltage(decimalFormat.format(voltage / 1000f));
                batteryInfo.setTemperature(decimalFormat.format(temp / 10f));
                // A fixed 1200 on AC and 700 otherwise, not a measured value.
                batteryInfo.setPower(plugged ? 1200 : 700);

                // Posted sticky so subscribers that register later still receive the latest state.
                RxBus.getInstance().postSticky(new BatteryHolder(batteryInfo));
            }
            // Within one minute of the last run, this block repeats on every broadcast, even
            // without a change.
            boolean update = System.currentTimeMillis() - lastChangeTime < TimeUnit.MINUTES.toMillis(1);
            if (powerLevel != lastLevel || isCharging != lastCharging || update) {
                lastChangeTime = System.currentTimeMillis();
                if (previousChargingState == null) {
                    previousChargingState = isCharging;
                }
                // chargeNotified latches true when this block sees charging start after a
                // non-charging run, and then stays true on later runs.
                if ((chargeNotified || previousChargingState != isCharging)
                        && (chargeNotified || isCharging)
                        && previousCharging) {
                    chargeNotified = true;
                }
                previousChargingState = isCharging;
            }
            previousCharging = isCharging;

            // These updates come last because every comparison above relies on the values from the
            // previous broadcast.
            lastLevel = powerLevel;
            lastCharging = isCharging;

            // Only an actual ACTION_BATTERY_CHANGED intent stores the health code in
            // BatteryConfig's max level.
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                BatteryConfig.INSTANCE.setMaxLevel(health);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }
}
