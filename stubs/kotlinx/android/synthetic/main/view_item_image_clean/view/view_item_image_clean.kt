// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// view_item_image_clean; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.view_item_image_clean.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.honor.myclear.mysjql.R

val View.tvName: TextView get() = findViewById(R.id.tvName)
val View.tvSize: TextView get() = findViewById(R.id.tvSize)
val View.vgContainer: LinearLayout get() = findViewById(R.id.vgContainer)
