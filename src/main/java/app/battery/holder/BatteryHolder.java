/*
 * Wraps a BatteryInfo in one public, mutable field for passing along.
 */
package app.battery.holder;

import battery.model.BatteryInfo;

public class BatteryHolder {
    public BatteryInfo battery;

    public BatteryHolder(BatteryInfo info) {
        this.battery = info;
    }
}
