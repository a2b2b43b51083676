// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// activity_auto_safe; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.activity_auto_safe

import android.app.Activity
import android.widget.CheckBox
import android.widget.TextView
import com.honor.myclear.mysjql.R

val Activity.tv_vip: TextView? get() = findViewById(R.id.tv_vip)
val Activity.cb_set: CheckBox? get() = findViewById(R.id.cb_set)
