package com.cylerix.android.keepsafe.command;

/**
 * Battery state posted on the RxBus: charging, percent, voltage in millivolts and temperature in
 * tenths of a degree Celsius.
 */
public class BatteryCommand {
    public final boolean isCharging;
    public final int percent;
    public final int voltage;
    public final int temperature;

    public BatteryCommand(boolean isCharging, int percent, int voltage, int temperature) {
        this.isCharging = isCharging;
        this.percent = percent;
        this.voltage = voltage;
        this.temperature = temperature;
    }
}
