// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// activity_safe_level; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.activity_safe_level

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.honor.myclear.mysjql.R

val Activity.constraintLayout: View get() = findViewById(R.id.constraintLayout)
val Activity.img_level: TextView get() = findViewById(R.id.img_level)
val Activity.rv: RecyclerView get() = findViewById(R.id.rv)
val Activity.toolbar_back: View get() = findViewById(R.id.toolbar_back)
val Activity.progress: ImageView get() = findViewById(R.id.progress)
