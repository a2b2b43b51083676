// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// activity_trash; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.activity_trash

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.honor.myclear.mysjql.R

val Activity.bottomBar: View get() = findViewById(R.id.bottomBar)
val Activity.btnDelete: TextView get() = findViewById(R.id.btnDelete)
val Activity.btnRecover: TextView get() = findViewById(R.id.btnRecover)
val Activity.rvTrash: RecyclerView get() = findViewById(R.id.rvTrash)
val Activity.viewEmpty: View get() = findViewById(R.id.viewEmpty)
