/*
 * Estimates remaining battery energy as design capacity times charge percent. The charge level
 * comes from BatteryManager's capacity property, and the design capacity from the platform
 * PowerProfile class through reflection. If either is unavailable it counts as 0, which makes the
 * estimate 0.
 */
package app.util3;

import android.content.Context;
import android.os.BatteryManager;

public class BatteryUtils {
    public static int getBatteryLevel(Context context) {
        int level;
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        level = batteryManager != null ? batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) : 0;
        if (level == 0 || level == Integer.MIN_VALUE) {
            return 0;
        }
        return level;
    }

    public static int getBatteryCapacity(Context context) {
        double capacity = 0.0d;
        try {
            Object powerProfile = Class.forName("com.android.internal.os.PowerProfile").getConstructor(Context.class).newInstance(context);
            capacity = (Double) Class.forName("com.android.internal.os.PowerProfile").getMethod("getBatteryCapacity", new Class[0]).invoke(powerProfile, new Object[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) capacity;
    }

    public static int getRemainingBatteryEnergy(Context context) {
        // Example: a capacity of 4000 at a level of 55 gives 4000 * 55 / 100 = 2200, in the
        // capacity's unit; integer division drops any fraction.
        return (getBatteryCapacity(context) * getBatteryLevel(context)) / 100;
    }
}
