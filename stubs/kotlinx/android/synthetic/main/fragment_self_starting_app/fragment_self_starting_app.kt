// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// fragment_self_starting_app; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.fragment_self_starting_app

import androidx.fragment.app.Fragment
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.honor.myclear.mysjql.R

val Fragment.recyclerview: RecyclerView get() = view!!.findViewById(R.id.recyclerview)
val Fragment.tv_count: TextView get() = view!!.findViewById(R.id.tv_count)
