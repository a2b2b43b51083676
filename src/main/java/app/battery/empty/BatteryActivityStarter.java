/*
 * Contract for opening a battery activity from a Context, with or without a caller-supplied
 * Intent.
 */
package app.battery.empty;

import android.content.Context;
import android.content.Intent;

public interface BatteryActivityStarter {
    void startBatteryActivity(Context context);

    void startBatteryActivity(Context context, Intent intent);
}
