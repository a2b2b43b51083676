/*
 * Fallback starter that BatteryManager2 returns when none is set: the Context-only call writes an
 * error log entry and the Intent call does nothing.
 */
package app.battery.empty;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class EmptyBatteryStarter implements BatteryActivityStarter {
    @Override
    public void startBatteryActivity(Context context) {
        Log.e("EmptyBatteryProvider", "EmptyBatteryProvider  startBatteryActivity ");
    }

    @Override
    public void startBatteryActivity(Context context, Intent intent) {

    }
}
