/*
 * Estimates remaining charge in mAh. It multiplies the design capacity, read reflectively from the
 * hidden PowerProfile class, by the percentage BatteryManager reports, and getRemainingCapacity
 * calls the other two methods in turn. Either lookup yields 0 instead of throwing when it fails.
 */
package app.battery.permission;

import android.content.Context;
import android.os.BatteryManager;

public class BatteryCapacityHelper {

    // 获取电池的设计容量
    public static int getDesignCapacity(Context context) {
        double designCapacity = 0;

        try {
            Class<?> powerProfileClass = Class.forName("com.android.internal.os.PowerProfile");
            Object powerProfile = powerProfileClass.getConstructor(Context.class).newInstance(context);
            // The reflective result is unboxed to double; any reflection or cast failure is caught
            // and leaves designCapacity at 0.
            designCapacity = (double) Class
                    .forName("com.android.internal.os.PowerProfile")
                    .getMethod("getBatteryCapacity")
                    .invoke(powerProfile);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (int) designCapacity;
    }

    // 获取剩余电量百分比
    public static int getCapacityPercent(Context context) {
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        int capacityPercent = 0;
        if (batteryManager != null) {
            capacityPercent = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        }
        if (capacityPercent != 0 && capacityPercent != Integer.MIN_VALUE) {
            return capacityPercent;
        } else {
            return 0;
        }
    }

    // 获取实时剩余电量容量
    public static int getRemainingCapacity(Context context) {
        int designCapacity = getDesignCapacity(context);
        int capacityPercent = getCapacityPercent(context);
        // Integer math truncates: 4000 mAh at 57% gives 228000 / 100 = 2280, and a 0 from either
        // lookup gives 0.
        return (designCapacity * capacityPercent) / 100;
    }
}
