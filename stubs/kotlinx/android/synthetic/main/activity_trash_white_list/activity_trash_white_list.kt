// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// activity_trash_white_list; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.activity_trash_white_list

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.honor.myclear.mysjql.R

val Activity.btnRemove: View get() = findViewById(R.id.btnRemove)
val Activity.emptyView: View get() = findViewById(R.id.emptyView)
val Activity.iv_select_all: ImageView get() = findViewById(R.id.iv_select_all)
val Activity.layout_select: View get() = findViewById(R.id.layout_select)
val Activity.trashRecyclerView: RecyclerView get() = findViewById(R.id.trashRecyclerView)
