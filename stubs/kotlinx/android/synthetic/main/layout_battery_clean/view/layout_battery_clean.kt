// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// layout_battery_clean; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.layout_battery_clean.view

import android.view.View
import android.widget.RelativeLayout
import com.honor.myclear.mysjql.R

val View.rl_content: RelativeLayout get() = findViewById(R.id.rl_content)
