// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// fragment_auto_junk_file_set; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.fragment_auto_junk_file_set

import android.widget.CheckBox
import androidx.fragment.app.Fragment
import com.honor.myclear.mysjql.R

val Fragment.cb_set: CheckBox? get() = view?.findViewById(R.id.cb_set)
