/*
 * Fallback status provider that BatteryManager2 returns when none is set: getBatteryLevel always
 * gives 0, and every other call is ignored.
 */
package app.battery.empty;

import android.content.Context;

public class EmptyBatteryStatusProvider implements BatteryStatusProvider {
    @Override
    public int getBatteryLevel() {
        return 0;
    }

    @Override
    public void register(Context context) {

    }

    @Override
    public void updateBatteryInfo(Context context, int innerHour, int innerMinute, int recoveryHour, int recoveryMinute) {

    }

    @Override
    public void setRefreshInterval(Context context, long interval) {

    }

    @Override
    public void unregister(Context context) {

    }
}
