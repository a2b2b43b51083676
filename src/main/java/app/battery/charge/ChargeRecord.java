package app.battery.charge;

/**
 * One point of the charge chart: the level charged (percent) and the estimated capacity (mAh).
 */
public class ChargeRecord {
    public int level;
    public int capacity;

    public ChargeRecord(int level, int capacity) {
        this.level = level;
        this.capacity = capacity;
    }

    public int getLevel() {
        return level;
    }

    public int getCapacity() {
        return capacity;
    }
}
