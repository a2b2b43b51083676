package com.cylerix.android.battery;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.cylerix.android.keepsafe.ScreenKit;
import com.cylerix.android.keepsafe.command.BatteryCommand;
import com.cylerix.android.keepsafe.receiver.BatteryReceiver;

import app.appinstall.scan.BatteryEntry;
import app.base.ui.RxBus;
import app.battery.config.BatteryConfig;
import app.battery.database.manager.BatteryDbManager;
import app.battery.holder.BatteryHolder;
import app.battery.permission.BatteryStateReceiver;

/** The battery tests' broadcast, as the system sends it, and the process-wide battery state. */
public final class BatteryKit {
    private BatteryKit() {
    }

    /** ACTION_BATTERY_CHANGED with level of 100, status, temperature (tenths of a degree), voltage (mV). */
    public static Intent batteryChanged(int level, int status, int plugged, int temperature, int voltage) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, voltage)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
    }

    public static Intent discharging(int level) {
        return batteryChanged(level, BatteryManager.BATTERY_STATUS_DISCHARGING, 0, 312, 4215);
    }

    public static Intent charging(int level) {
        return batteryChanged(level, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC, 356, 4350);
    }

    /** Delivers the broadcast to the app's battery receiver, as the system does (KeepLiveService registers it). */
    public static void send(Context context, Intent intent) {
        ScreenKit.forgetTaps();
        new BatteryReceiver().onReceive(context, intent);
        ScreenKit.idle(100);
    }

    /**
     * The battery state that the receivers keep in statics goes back to a fresh process's, and
     * the battery database is opened anew for this test's application.
     */
    public static void reset(Context context) {
        reset();
        BatteryDbManager.getInstance().init(context);
    }

    public static void reset() {
        BatteryDbManager.instance = null;
        BatteryDbManager.daoMaster = null;
        BatteryDbManager.daoSession = null;
        BatteryStateReceiver.batteryInfo = null;
        BatteryStateReceiver.lastCharging = false;
        BatteryStateReceiver.lastLevel = 0;
        BatteryStateReceiver.previousCharging = false;
        BatteryStateReceiver.chargeStarted = false;
        BatteryStateReceiver.healthRecord = null;
        BatteryStateReceiver.healthRecordStore = null;
        BatteryStateReceiver.resetLowBatteryFlags();
        if (BatteryStateReceiver.chargeCountDownTimer != null) {
            BatteryStateReceiver.chargeCountDownTimer.cancel();
            BatteryStateReceiver.chargeCountDownTimer = null;
        }
        BatteryStateReceiver.fullChargeHandled = false;
        BatteryStateReceiver.chargeNotified = false;
        BatteryStateReceiver.lastChangeTime = 0;
        BatteryStateReceiver.lastChargingState = false;
        BatteryStateReceiver.levelChecked = 0;
        BatteryStateReceiver.plugged = false;
        BatteryStateReceiver.previousChargingState = null;
        BatteryConfig.INSTANCE.setMinLevel(0);
        BatteryConfig.INSTANCE.setMaxLevel(0);
        BatteryConfig.INSTANCE.setTimeMillis(0);
        BatteryConfig.INSTANCE.setMode(0);
        BatteryConfig.INSTANCE.setEnabled(true);
        RxBus.getInstance().removeStickyEvent(BatteryHolder.class);
        RxBus.getInstance().removeStickyEvent(BatteryCommand.class);
        RxBus.getInstance().removeStickyEvent(BatteryEntry.class);
    }
}
