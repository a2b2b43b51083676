/*
 * Helpers for the battery-protection screens. They map BatteryManager health codes and durations
 * to display strings, read and write system display, sound and radio settings, and translate
 * between power-mode ids and their localized names. applyBatteryMode is the main path: it writes a
 * fixed set of settings for ids 0 to 2, or the custom mode from readCurrentMode for id 3, then
 * stores the id in preferences and shows a toast. getUserCapacity supplies the capacity used by
 * the health estimate, and getTimingNotificationId maps timing notification tags to fixed ids.
 */
package app.battery.permission;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.provider.Settings;

import com.cylerix.android.battery.R;
import com.cylerix.android.battery.model.ModeModel;

import app.base.ui.AppContext;
import app.util2.PrefsManager;
import app.util2.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Charge protection utils
 *
 */
public class BatteryProtectionUtils {
    /**
     * 获取电池健康状态对应的字符串id
     */
    public static int getChargeStatusResId(int health) {
        // Cold health shares the Good string. Any code without a case, such as
        // BATTERY_HEALTH_UNKNOWN, falls through to the Unknown string.
        try {
            switch (health) {
                case BatteryManager.BATTERY_HEALTH_GOOD:
                    return R.string.ChargeProtection_Good;
                case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                    return R.string.ChargeProtection_Overheat;
                case BatteryManager.BATTERY_HEALTH_DEAD:
                    return R.string.ChargeProtection_Damage;
                case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                    return R.string.ChargeProtection_Overvoltage;
                case BatteryManager.BATTERY_HEALTH_COLD:
                    return R.string.ChargeProtection_Good;
            }
        } catch (Exception e) {
            return R.string.ChargeProtection_Unknow;
        }
        return R.string.ChargeProtection_Unknow;
    }

    public static String formatDurationHm(long value) {
        // Whole hours and leftover minutes, both truncated: 5,430,000 ms gives 1 hour and 30
        // minutes, so "1h30m".
        long hours = value / (60 * 60 * 1000);
        long minutes = value % (60 * 60 * 1000) / (60 * 1000);

        return hours + "h" + minutes + "m";
    }

    /**
     * 格式毫秒至 mm 的精度
     */
    public static String formatMinutes(long millis) {
        // Truncates to whole minutes, so 119,999 ms gives "1".
        int m = (int) (millis / (60 * 1000));
        return String.valueOf(m);
    }

    /**
     * 格式化时间
     * @return yyyy-MM-dd HH:mm 格式的时间
     */
    public static String formatDateTime(long time) {
        // A new formatter is built on each call, using the default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDateFormat.format(new Date(time));
    }

    /**
     * 格式化分钟数
     *
     * @return 超过一小时为 h 小时 m 分钟，否则为 m 分钟
     */
    public static String formatRemainingMinutes(int totalMinutes, Context context) {
        // 125 minutes gives h = 2 and m = 5 and the hour-and-minute string; 45 gives h = 0 and the
        // minutes-only string.
        float minutes = totalMinutes;
        int h = (int) (minutes / 60);
        int m = (int) (minutes % 60);
        if (h > 0) {
            return context.getResources().getString(R.string.PowerSaving_Estimate_Remain_Time, h, m);
        }
        return context.getResources().getString(R.string.BatteryProtection_Home_Remaining_Time, m);
    }
    /**
     * 格式化时间
     */
    public static String formatRemainingMillis(long timeMillis, Context context) {
        // For 5,400,000 ms, hours = 1 and minutes = 30. Under one minute in total, both are 0 and
        // an empty string is returned.
        long hours = timeMillis / 3600000;
        long minutes = (timeMillis - hours * 3600000) / 60000;
        if (hours > 0) {
            return context.getResources().getString(R.string.PowerSaving_Estimate_Remain_Time, hours, minutes);
        } else if (hours == 0 && minutes == 0) {
            return "";
        } else {
            // Here hours is 0, so the total millis / 60000 equals the minutes value computed
            // above.
            return context.getResources().getString(R.string.BatteryProtection_Home_Remaining_Time, timeMillis / 60000);
        }
    }

    public static void setBrightnessMode(int mode, Context context) {
        // Writing Settings.System values needs the write-settings permission; the receiver checks
        // PermissionHelper.canWriteSettings before it calls applyBatteryMode.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, mode);
    }

    public static void setScreenOffTimeout(int timeout, Context context) {
        // Callers pass seconds, but the setting is stored in milliseconds, so 30 becomes 30000.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, timeout * 1000);
    }

    public static void setScreenBrightness(int brightness, Context context) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
    }

    public static void setWifiEnabled(Context context, boolean enable) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(enable);
    }

    public static void setBluetoothEnabled(Context context, boolean enable) {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // Nothing happens when the device has no Bluetooth service.
        if (bluetoothManager != null) {
            BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
            if (enable) {
                bluetoothAdapter.enable();
            } else {
                bluetoothAdapter.disable();
            }
        }
    }

    public static void setHapticFeedback(int mode, Context context) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, mode);
    }

    public static void setSoundEffects(int state, Context context) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED, state);
    }

    //设置铃声模式：正常或振动
    public static void setRingerNormal(boolean normal, Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            try {
                if (normal) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                } else {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                }
            } catch (Exception e) {

            }
        }
    }

    public static int getRingerMode(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Normal is reported when no AudioManager is available.
        int ringerMode = AudioManager.RINGER_MODE_NORMAL;
        if (audioManager != null) {
            ringerMode = audioManager.getRingerMode();
        }
        return ringerMode;
    }

    public static boolean isWifiEnabled(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            return wifiManager.isWifiEnabled();
        }
        // Without a WifiManager, Wi-Fi is reported as on, while isBluetoothEnabled reports off in
        // the matching case.
        return true;
    }

    public static boolean isBluetoothEnabled(Context context) {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
        if (bluetoothAdapter != null) {
            return bluetoothAdapter.isEnabled();
        }
        return false;
    }

    /**
     * Compares against the localized mode names, so the name must be in the current app language.
     * Any unmatched name, including the bed-mode name, maps to 2.
     */
    public static int getModeIdFromName(String name) {
        if (name.equals(AppContext.getInstance().getApplication().getString(R.string.BatteryProtection_Mode_Smart))) {
            return 0;
        } else {
            if (name.equals(AppContext.getInstance().getApplication().getString(R.string.BatteryProtection_Mode_Long_Standby))) {
                return 1;
            } else {
                if (name.equals(AppContext.getInstance().getApplication().getString(R.string.BatteryProtection_Mode_MyMode))) {
                    return 3;
                } else {
                    return 2;
                }
            }
        }
    }

    /**
     * Inverse of getModeIdFromName: 2 and every other id outside 0, 1 and 3 get the bed-mode name.
     */
    public static String getModeName(int id) {
        if (id == 0) {
            return AppContext.getInstance().getApplication().getString(R.string.BatteryProtection_Mode_Smart);
        } else {
            if (id == 1) {
                return AppContext.getInstance().getApplication().getString(R.string.BatteryProtection_Mode_Long_Standby);
            } else {
                if (id == 3) {
                    return AppContext.getInstance().getApplication().getString(R.string.BatteryProtection_Mode_MyMode);
                } else {
                    return AppContext.getInstance().getApplication().getString(R.string.PowerSaving_Bed_Mode);
                }
            }
        }
    }

    public static void applyBatteryMode(int id, Context context) {
        // The preference is saved once every setting is written. A throwing write leaves the
        // previous id saved, and the toast is skipped.
        try {
            // Id 0 sets manual brightness at 128, a 30-second timeout, Bluetooth off, touch sounds
            // and haptics off, and the ringer to normal. Wi-Fi is left as it is.
            if (id == 0) {
                setBrightnessMode(0, context);
                setScreenOffTimeout(30, context);
                setScreenBrightness(128, context);
                setBluetoothEnabled(context, false);
                setSoundEffects(0, context);
                setHapticFeedback(0, context);
                setRingerNormal(true, context);
            } else if (id == 1) {
                // Id 1 is like id 0 but dimmer (77), and it also turns Wi-Fi off.
                setBrightnessMode(0, context);
                setScreenOffTimeout(30, context);
                setScreenBrightness(77, context);
                setWifiEnabled(context, false);
                setBluetoothEnabled(context, false);
                setSoundEffects(0, context);
                setHapticFeedback(0, context);
                setRingerNormal(true, context);
            } else if (id == 2) {
                // Id 2 applies exactly the same settings as id 1.
                setBrightnessMode(0, context);
                setScreenOffTimeout(30, context);
                setScreenBrightness(77, context);
                setWifiEnabled(context, false);
                setBluetoothEnabled(context, false);
                setSoundEffects(0, context);
                setHapticFeedback(0, context);
                setRingerNormal(true, context);
            } else if (id == 3) {
                //我的模式
                ModeModel modeState = readCurrentMode(context);
                // Brightness mode is set to manual here whatever light type the mode holds, so the
                // saved level is the one written.
                setBrightnessMode(0, context);
                setScreenBrightness(modeState.getLight(), context);
                // In the fallback built by readCurrentMode, getSleep holds milliseconds read from
                // SCREEN_OFF_TIMEOUT. It is divided to seconds because setScreenOffTimeout
                // multiplies by 1000 again, so 60000 round-trips to 60000.
                setScreenOffTimeout(modeState.getSleep() / 1000, context);
                setWifiEnabled(context, modeState.isWifi());
                setBluetoothEnabled(context, modeState.isBluetooth());
                setHapticFeedback(modeState.isTouchVibrate() ? 1 : 0, context);
                setSoundEffects(modeState.isTouchVoice() ? 1 : 0, context);
                setRingerNormal(modeState.isVoice(), context);
            }
            // Reached only if every setting call above returned. An id outside 0 to 3 writes no
            // settings but is still saved and announced.
            PrefsManager.getInstance().putInt("battery_mode", id);
            PrefsManager.getInstance().putBoolean("is_first_set_mode", false);
            ToastUtils.showLongToast(context.getString(R.string.BatteryProtection_Change1,
                    getModeName(id)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ModeModel readCurrentMode(Context context) {

        // A saved custom mode wins; the live device settings are read only when none is stored.
        ModeModel state = PrefsManager.getInstance().getObject("battery_mode_mine", ModeModel.class);
        if (state != null) {
            return state;
        }
        ModeModel result = new ModeModel();
        // If one of these three settings is missing, it and the ones after it keep their ModeModel
        // defaults.
        try {
            result.setLightType(Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE));
            result.setLight(Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
            result.setSleep(Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT));
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        result.setAutoSyn(true);
        // Vibrate is set true in both branches; only voice depends on the ringer being normal.
        if (getRingerMode(context) == AudioManager.RINGER_MODE_NORMAL) {
            result.setVoice(true);
            result.setVibrate(true);
        } else {
            result.setVoice(false);
            result.setVibrate(true);
        }
        // Missing touch-sound or haptic settings default to 1, meaning enabled.
        result.setTouchVoice(Settings.System.getInt(context.getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED, 1) == 1);
        result.setTouchVibrate(Settings.System.getInt(context.getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, 1) == 1);
        result.setWifi(isWifiEnabled(context));
        result.setBluetooth(isBluetoothEnabled(context));
        return result;
    }

    /**
     * Pads single digits only: 7 gives "07", while 12 and -3 are returned unchanged.
     */
    public static String padTwoDigits(int i) {
        if (i >= 0 && i < 10) {
            return "0" + i;
        }
        return String.valueOf(i);
    }

    public static double getUserCapacity(Context context) {
        // A non-zero user_capacity preference overrides the device value.
        int userCapacity = PrefsManager.getInstance().getInt("user_capacity", 0);
        if (userCapacity != 0) {
            return userCapacity;
        }

        // If construction fails, powerProfile stays null, the invoke below throws, and the 3000
        // mAh default is returned.
        Object powerProfile = null;
        try {
            powerProfile = Class.forName("com.android.internal.os.PowerProfile")
                    .getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Asks PowerProfile for its battery.capacity value. A null or non-Double result also
            // ends in the catch and falls to 3000.
            return (Double) Class
                    .forName("com.android.internal.os.PowerProfile")
                    .getMethod("getAveragePower", java.lang.String.class)
                    .invoke(powerProfile, "battery.capacity");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 3000;
    }

    /**
     * Each known tag maps to its own id from 10001 to 10003; any other tag gives 0.
     */
    public static int getTimingNotificationId(String notificationTag) {
        if (notificationTag.equals("battery_timing")) {
            return 10000 + 0x01;
        } else {
            if (notificationTag.equals("battery_timing_inner")) {
                return 10000 + 0x02;
            } else {
                if (notificationTag.equals("battery_timing_recovery")) {
                    return 10000 + 0x03;
                }
            }
        }
        return 0;
    }
}
