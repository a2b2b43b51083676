/*
 * Contract for opening a battery page from a Context, optionally with a NetConfig.
 */
package app.battery.empty;

import android.content.Context;

import app.base.net.config.NetConfig;

public interface BatteryPageLauncher {
    void launchBatteryPage(Context context);

    void launchBatteryPage(Context context, NetConfig launcher);
}
