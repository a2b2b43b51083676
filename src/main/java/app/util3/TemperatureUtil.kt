package app.util3

import app.util2.PreferenceHelper
import java.util.Locale

/**
 * Temperatures in the unit the user picked in settings ("Temperature_setting"), Celsius by default.
 */
object TemperatureUtil {

    private fun isFahrenheit() =
        PreferenceHelper.getInstance().get("Temperature_setting", "Temperature_C") == "Temperature_F"

    @JvmStatic
    fun getTemperatureName(): String = if (isFahrenheit()) "°F" else "°C"

    @JvmStatic
    fun formatTemperature(celsius: Double): String {
        val value = if (isFahrenheit()) celsius * 9 / 5 + 32 else celsius
        return String.format(Locale.ENGLISH, "%.1f", value) + getTemperatureName()
    }

    @JvmStatic
    fun format(celsius: Float): String = formatTemperature(celsius.toDouble())
}
