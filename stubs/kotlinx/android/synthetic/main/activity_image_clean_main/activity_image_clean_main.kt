// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// activity_image_clean_main; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.activity_image_clean_main

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.honor.myclear.mysjql.R

val Activity.vgContainer: LinearLayout get() = findViewById(R.id.vgContainer)
val Activity.viewEmpty: View get() = findViewById(R.id.viewEmpty)
