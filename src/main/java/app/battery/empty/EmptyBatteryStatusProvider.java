package app.battery.empty;

import android.content.Context;

/**
 * Used when no provider is set. Every call does nothing, and the level is always 0.
 */
public class EmptyBatteryStatusProvider implements BatteryStatusProvider {
    @Override
    public int getBatteryLevel() {
        return 0;
    }

    @Override
    public void register(Context context) {

    }

    @Override
    public void updateBatteryInfo(Context context, int status, int level, int plugged, int current) {

    }

    @Override
    public void setRefreshInterval(Context context, long interval) {

    }

    @Override
    public void unregister(Context context) {

    }
}
