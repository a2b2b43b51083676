/*
 * Process-wide mutable battery settings with zero defaults; enabled starts true.
 */
package app.battery.config

object BatteryConfig {
    var minLevel: Int = 0

    var maxLevel: Int = 0

    var timeMillis: Long = 0

    var mode: Int =0

    var ratio =0.0

    var enabled : Boolean = true
}
