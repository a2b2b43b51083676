/*
 * No-op page launcher that BatteryManager2 returns when no launcher has been set; both calls do
 * nothing.
 */
package app.battery.empty;

import android.content.Context;

import app.base.net.config.NetConfig;

public class EmptyBatteryPageLauncher implements BatteryPageLauncher {
    @Override
    public void launchBatteryPage(Context context) {

    }

    @Override
    public void launchBatteryPage(Context context, NetConfig launcher) {

    }
}
