/*
 * Holds a shared set of three battery hooks (activity starter, status provider, page launcher),
 * reached through getInstance. Other code installs them through the setters and reads them through
 * the getters. Each getter puts a no-op implementation from the empty package into the field when
 * nothing was set, and keeps it there until a setter replaces it.
 */
package app.battery;

import app.battery.empty.BatteryActivityStarter;
import app.battery.empty.BatteryPageLauncher;
import app.battery.empty.BatteryStatusProvider;
import app.battery.empty.EmptyBatteryPageLauncher;
import app.battery.empty.EmptyBatteryStarter;
import app.battery.empty.EmptyBatteryStatusProvider;

public class BatteryManager2 {

    /**
     * The holder class creates the instance when it is first initialized, which happens on the
     * first getInstance call rather than when BatteryManager2 loads.
     */
    public static class Holder {
        public static BatteryManager2 instance = new BatteryManager2();

        public static BatteryManager2 getInstance() {
            return instance;
        }
    }

    public static BatteryManager2 getInstance() {
        return Holder.getInstance();
    }

    public BatteryManager2() {

    }

    public BatteryActivityStarter batteryStarter;
    public BatteryStatusProvider statusProvider;
    public BatteryPageLauncher pageLauncher;

    public void setBatteryStarter(BatteryActivityStarter provider) {
        this.batteryStarter = provider;
    }

    public void setStatusProvider(BatteryStatusProvider provider) {
        this.statusProvider = provider;
    }

    public void setPageLauncher(BatteryPageLauncher provider) {
        this.pageLauncher = provider;
    }

    /**
     * Never returns null, even after setBatteryStarter(null), so callers need no null check; the
     * same holds for the other two getters.
     */
    public BatteryActivityStarter getBatteryStarter() {
        if (batteryStarter == null) {
            batteryStarter = new EmptyBatteryStarter();
        }
        return batteryStarter;
    }

    public BatteryPageLauncher getPageLauncher() {
        if (pageLauncher == null) {
            pageLauncher = new EmptyBatteryPageLauncher();
        }
        return pageLauncher;
    }

    public BatteryStatusProvider getStatusProvider() {
        if (statusProvider == null) {
            statusProvider = new EmptyBatteryStatusProvider();
        }
        return statusProvider;
    }
}
