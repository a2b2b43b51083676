/*
 * Persists the last battery, cpu and accelerate times to PrefsManager under fixed keys. The Now
 * variants pass the current wall-clock milliseconds to the matching setter.
 */
package app.clean.model

import app.util2.PrefsManager
import java.util.concurrent.TimeUnit

object ScanTimeRecorder {
    /**
     * Five minutes expressed in milliseconds, which is 300000.
     */
    val intervalMillis = TimeUnit.MINUTES.toMillis(5L)

    fun setBatteryTimeNow() {
        setBatteryTime(System.currentTimeMillis())
    }

    fun setAccelerateTimeNow() {
        setAccelerateTime(System.currentTimeMillis())
    }

    fun setCpuTimeNow() {
        setCpuTime(System.currentTimeMillis())
    }

    fun setBatteryTime(time: Long) {
        PrefsManager.getInstance().putLong("battery_time", time)
    }

    fun setCpuTime(time: Long) {
        PrefsManager.getInstance().putLong("cpu_time", time)
    }

    fun setAccelerateTime(time: Long) {
        PrefsManager.getInstance().putLong("accelerate_time", time)
    }
}
