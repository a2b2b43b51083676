// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// activity_information_protection; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.activity_information_protection

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.honor.myclear.mysjql.R

val Activity.recycler_view: RecyclerView get() = findViewById(R.id.recycler_view)
