// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// dialog_scan_permission; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.dialog_scan_permission

import android.widget.Button
import androidx.fragment.app.Fragment
import com.honor.myclear.mysjql.R

val Fragment.btn_confirm: Button get() = view!!.findViewById(R.id.btn_confirm)
