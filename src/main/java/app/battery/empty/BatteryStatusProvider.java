package app.battery.empty;

import android.content.Context;

public interface BatteryStatusProvider {
    int getBatteryLevel();

    void register(Context context);

    void setRefreshInterval(Context context, long nowTimeMillis);

    void unregister(Context context);

    /**
     * Implementations match these arguments by position only.
     */
    void updateBatteryInfo(Context context, int plugged, int level, int scale, int status);
}
