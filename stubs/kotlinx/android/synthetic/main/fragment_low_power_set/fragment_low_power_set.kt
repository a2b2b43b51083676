// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// fragment_low_power_set; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.fragment_low_power_set

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.honor.myclear.mysjql.R

val Activity.seek_bar: SeekBar get() = findViewById(R.id.seek_bar)
val Activity.switch_low_power: TextView get() = findViewById(R.id.switch_low_power)
val Activity.switch_power_back: TextView get() = findViewById(R.id.switch_power_back)
val Activity.switch_recovery: SwitchCompat get() = findViewById(R.id.switch_recovery)
val Activity.seekBar_value: TextView get() = findViewById(R.id.seekBar_value)
val Activity.ll_low_level: LinearLayout get() = findViewById(R.id.ll_low_level)
val Activity.ll_timing: LinearLayout get() = findViewById(R.id.ll_timing)
val Activity.start_btn: Button get() = findViewById(R.id.start_btn)
