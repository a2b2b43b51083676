// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// activity_bookmark; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.activity_bookmark

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylerix.android.browser.widget.EmptyView
import com.honor.myclear.mysjql.R

val Activity.emptyview: EmptyView get() = findViewById(R.id.emptyview)
val Activity.tv_del: TextView get() = findViewById(R.id.tv_del)
val Activity.tv_cancel: TextView get() = findViewById(R.id.tv_cancel)
val Activity.ll_edt: LinearLayout get() = findViewById(R.id.ll_edt)
val Activity.recyclerview: RecyclerView get() = findViewById(R.id.recyclerview)
