// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// dialog_select; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.dialog_select

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cylerix.android.battery.widget.picker.WheelPicker
import com.honor.myclear.mysjql.R

val Fragment.selectPicker: WheelPicker<String> get() = view!!.findViewById(R.id.selectPicker)
val Fragment.btn_confirm: TextView get() = view!!.findViewById(R.id.btn_confirm)
val Fragment.btn_cancel: TextView get() = view!!.findViewById(R.id.btn_cancel)
val Fragment.ivClose: ImageView get() = view!!.findViewById(R.id.ivClose)
