/*
 * Contract for a battery status source: level reading, Context registration, refresh interval and
 * hour/minute updates.
 */
package app.battery.empty;

import android.content.Context;

public interface BatteryStatusProvider {
    int getBatteryLevel();

    void register(Context context);

    void setRefreshInterval(Context context, long interval);

    void unregister(Context context);

    void updateBatteryInfo(Context context, int innerHour, int innerMinute, int recoveryHour, int recoveryMinute);
}
