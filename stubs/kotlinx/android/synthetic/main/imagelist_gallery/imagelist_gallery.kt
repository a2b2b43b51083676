// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// imagelist_gallery; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.imagelist_gallery

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.honor.myclear.mysjql.R

val Activity.rvGallery: RecyclerView get() = findViewById(R.id.rvGallery)
