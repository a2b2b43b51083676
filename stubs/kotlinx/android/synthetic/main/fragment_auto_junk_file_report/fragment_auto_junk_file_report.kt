// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// fragment_auto_junk_file_report; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.fragment_auto_junk_file_report

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.honor.myclear.mysjql.R

val Fragment.tv_size: TextView get() = view!!.findViewById(R.id.tv_size)
val Fragment.tv_unit: TextView get() = view!!.findViewById(R.id.tv_unit)
val Fragment.tv_desc: TextView? get() = view?.findViewById(R.id.tv_desc)
