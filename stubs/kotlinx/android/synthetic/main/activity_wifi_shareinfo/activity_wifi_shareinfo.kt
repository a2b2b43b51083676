// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// activity_wifi_shareinfo; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.activity_wifi_shareinfo

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.honor.myclear.mysjql.R

val Activity.rvWifiShareInfo: RecyclerView get() = findViewById(R.id.rvWifiShareInfo)
val Activity.btnSpeedTest: Button get() = findViewById(R.id.btnSpeedTest)
val Activity.tvDescription: TextView get() = findViewById(R.id.tvDescription)
