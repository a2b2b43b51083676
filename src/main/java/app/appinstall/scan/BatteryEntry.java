package app.appinstall.scan;

import com.cylerix.android.keepsafe.data.model.BatteryModel;

public class BatteryEntry {
    public BatteryModel battery;

    /**
     * Keeps the given BatteryModel reference as passed, including null.
     */
    public BatteryEntry(BatteryModel battery) {
        this.battery = battery;
    }
}
