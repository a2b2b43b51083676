// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// activity_browser_clear; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.activity_browser_clear

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.honor.myclear.mysjql.R

val Activity.tv_top: TextView get() = findViewById(R.id.tv_top)
val Activity.rl_browser_clear: RelativeLayout get() = findViewById(R.id.rl_browser_clear)
val Activity.iv_bom2: ImageView get() = findViewById(R.id.iv_bom2)
