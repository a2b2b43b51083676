// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// activity_view_image; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.activity_view_image

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.honor.myclear.mysjql.R

val Activity.btnDelete: TextView get() = findViewById(R.id.btnDelete)
val Activity.btnRecover: View get() = findViewById(R.id.btnRecover)
val Activity.ivPic: ImageView get() = findViewById(R.id.ivPic)
