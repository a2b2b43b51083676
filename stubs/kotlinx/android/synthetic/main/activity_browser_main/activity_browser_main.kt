// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// activity_browser_main; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.activity_browser_main

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.honor.myclear.mysjql.R

val Activity.edt_url: TextView get() = findViewById(R.id.edt_url)
val Activity.recyclerview: RecyclerView get() = findViewById(R.id.recyclerview)
val Activity.rl_mid: RelativeLayout get() = findViewById(R.id.rl_mid)
