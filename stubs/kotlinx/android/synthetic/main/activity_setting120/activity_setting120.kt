// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// activity_setting120; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.activity_setting120

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.honor.myclear.mysjql.R

val Activity.cb_safe_scan: SwitchCompat get() = findViewById(R.id.cb_safe_scan)
val Activity.cb_apk: SwitchCompat get() = findViewById(R.id.cb_apk)
val Activity.cb_file: SwitchCompat get() = findViewById(R.id.cb_file)
val Activity.cb_scan: SwitchCompat get() = findViewById(R.id.cb_scan)
val Activity.cb_download: SwitchCompat get() = findViewById(R.id.cb_download)
val Activity.cb_wifi_safe: SwitchCompat get() = findViewById(R.id.cb_wifi_safe)
val Activity.cb_charge_notification: SwitchCompat get() = findViewById(R.id.cb_charge_notification)
val Activity.cb_junk_files: SwitchCompat get() = findViewById(R.id.cb_junk_files)
val Activity.cb_speed_up: SwitchCompat get() = findViewById(R.id.cb_speed_up)
val Activity.cb_CPU_alarm: SwitchCompat get() = findViewById(R.id.cb_CPU_alarm)
val Activity.cb_battery_error_alarm: SwitchCompat get() = findViewById(R.id.cb_battery_error_alarm)
val Activity.cb_battery_low_alarm: SwitchCompat get() = findViewById(R.id.cb_battery_low_alarm)
val Activity.layout_base_content: LinearLayout get() = findViewById(R.id.layout_base_content)
val Activity.tv_temperature_name: TextView get() = findViewById(R.id.tv_temperature_name)
val Activity.ll_temperature: LinearLayout get() = findViewById(R.id.ll_temperature)
val Activity.layout_about: LinearLayout get() = findViewById(R.id.layout_about)
val Activity.layout_language: LinearLayout get() = findViewById(R.id.layout_language)
val Activity.tvCurrentLanguage: TextView get() = findViewById(R.id.tvCurrentLanguage)
val Activity.layout_more_main: LinearLayout get() = findViewById(R.id.layout_more_main)
