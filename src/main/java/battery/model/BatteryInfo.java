/*
 * Mutable holder for the battery state that BatteryStateReceiver fills and posts on RxBus. Its
 * fields are public and also reachable through accessors.
 */
package battery.model;

public class BatteryInfo {
    public int level;
    public boolean charging;
    /**
     * Set by the receiver to 1200 on AC power and 700 otherwise.
     */
    public int power;
    public String technology;
    public String healthText;
    /**
     * Temperature and voltage are preformatted one-decimal strings: 312 tenths of a degree become
     * "31.2", and 4123 mV become "4.1".
     */
    public String temperature;
    public String voltage;
    /**
     * Whole minutes left in the post-full-charge countdown, 0 when it finishes.
     */
    public int estimatedCapacity;

    public void setHealthText(String healthText) {
        this.healthText = healthText;
    }


    public void setTechnology(String technology) {
        this.technology = technology;
    }

    public String getHealthText() {
        return healthText;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public String getTechnology() {
        return technology;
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

    public boolean isCharging() {
        return charging;
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public int getEstimatedCapacity() {
        return estimatedCapacity;
    }

    public void setEstimatedCapacity(int estimatedCapacity) {
        this.estimatedCapacity = estimatedCapacity;
    }
}
