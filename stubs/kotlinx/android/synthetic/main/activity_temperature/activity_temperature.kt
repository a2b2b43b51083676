// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// activity_temperature; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.activity_temperature

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import com.honor.myclear.mysjql.R

val Activity.img_c: ImageView get() = findViewById(R.id.img_c)
val Activity.img_f: ImageView get() = findViewById(R.id.img_f)
val Activity.ll_c: LinearLayout get() = findViewById(R.id.ll_c)
val Activity.ll_f: LinearLayout get() = findViewById(R.id.ll_f)
