// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// activity_wifi_speed; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.activity_wifi_speed

import android.app.Activity
import android.widget.TextView
import com.cylerix.android.keepsafe.ui.wifi.WifiSpeedAniView
import com.honor.myclear.mysjql.R

val Activity.tv_ssid: TextView get() = findViewById(R.id.tv_ssid)
val Activity.tv_speed: TextView get() = findViewById(R.id.tv_speed)
val Activity.tv_speed_postfix: TextView get() = findViewById(R.id.tv_speed_postfix)
val Activity.aniView: WifiSpeedAniView get() = findViewById(R.id.aniView)
