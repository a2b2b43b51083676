// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// activity_imagelist; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.activity_imagelist

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.honor.myclear.mysjql.R

val Activity.btnClean: TextView get() = findViewById(R.id.btnClean)
val Activity.rvGallery: RecyclerView get() = findViewById(R.id.rvGallery)
val Activity.vgClean: View get() = findViewById(R.id.vgClean)
val Activity.viewEmpty: View get() = findViewById(R.id.viewEmpty)
