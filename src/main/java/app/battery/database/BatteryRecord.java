/*
 * Holds one battery sample as a mutable row object for the record table. The DAO reads and writes
 * it through public fields and matching accessors. BatteryRecordManager sorts and expires these by
 * time.
 */
package app.battery.database;

public class BatteryRecord {
    /**
     * Boxed Long so a record can exist with no id yet.
     */
    public Long    recordId;
    public int     level;
    /**
     * Compared with System.currentTimeMillis() and sorted newest-first, so it holds epoch
     * milliseconds.
     */
    public long    time;
    public int     temperature;
    public int     voltage;
    public int     status;

    public BatteryRecord(Long recordId, int level, long time, int temperature, int voltage, int status) {
        this.recordId = recordId;
        this.level = level;
        this.time = time;
        this.temperature = temperature;
        this.voltage = voltage;
        this.status = status;
    }
    /**
     * Leaves recordId null and every numeric field at zero.
     */
    public BatteryRecord() {
    }
    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }
    public int getVoltage() {
        return this.voltage;
    }
    public int getLevel() {
        return this.level;
    }
    public Long getRecordId() {
        return this.recordId;
    }
    public int getTemperature() {
        return this.temperature;
    }
    public long getTime() {
        return this.time;
    }
    public void setTime(long time) {
        this.time = time;
    }
    public void setVoltage(int voltage) {
        this.voltage = voltage;
    }
    public void setLevel(int level) {
        this.level = level;
    }
    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }
    public int getStatus() {
        return this.status;
    }
    public void setStatus(int status) {
        this.status = status;
    }
}
