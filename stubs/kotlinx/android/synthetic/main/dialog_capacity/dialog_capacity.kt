// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// dialog_capacity; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.dialog_capacity

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.honor.myclear.mysjql.R

val Fragment.dialog_edit: EditText get() = view!!.findViewById(R.id.dialog_edit)
val Fragment.btnConfirm: TextView get() = view!!.findViewById(R.id.btnConfirm)
val Fragment.btnCancel: TextView get() = view!!.findViewById(R.id.btnCancel)
