// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// activity_handle_over; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.activity_handle_over

import android.app.Activity
import android.widget.TextView
import com.honor.myclear.mysjql.R

val Activity.tvResult: TextView get() = findViewById(R.id.tvResult)
