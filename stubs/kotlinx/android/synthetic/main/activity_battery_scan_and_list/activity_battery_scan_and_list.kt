// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// activity_battery_scan_and_list; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.activity_battery_scan_and_list

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylerix.android.keepsafe.widget.BatteryScanView
import com.honor.myclear.mysjql.R

val Activity.tvCpuTemp: TextView get() = findViewById(R.id.tvCpuTemp)
val Activity.vgCpuScan: BatteryScanView get() = findViewById(R.id.vgCpuScan)
val Activity.btnAccelerate: Button get() = findViewById(R.id.btnAccelerate)
val Activity.vgResult: LinearLayout get() = findViewById(R.id.vgResult)
val Activity.battery_scan_root: LinearLayout get() = findViewById(R.id.battery_scan_root)
val Activity.tvTotalPrograme: TextView get() = findViewById(R.id.tvTotalPrograme)
val Activity.rvApps: RecyclerView get() = findViewById(R.id.rvApps)
val Activity.vgStatus: RelativeLayout get() = findViewById(R.id.vgStatus)
