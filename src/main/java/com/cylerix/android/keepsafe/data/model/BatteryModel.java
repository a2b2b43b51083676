/*
 * Battery status snapshot with getters and setters. Capacity, health, temperature and voltage are
 * strings; current, parent and remainTime are ints; charging is a flag. Values are stored as
 * given, with no unit conversion or validation.
 */
package com.cylerix.android.keepsafe.data.model;

public class BatteryModel {
    /**
     * String fields stay null until set, while the int and boolean fields start at 0 and false.
     */
    public String capacity;
    public boolean isCharging;
    public int current;
    public String health;
    public String temperature;
    public int parent;
    public int remainTime;
    public String voltage;

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public boolean isCharging() {
        return isCharging;
    }

    public void setCharging(boolean charging) {
        isCharging = charging;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public String getHealth() {
        return health;
    }

    public void setHealth(String health) {
        this.health = health;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public int getParent() {
        return parent;
    }

    public void setParent(int parent) {
        this.parent = parent;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }
}
