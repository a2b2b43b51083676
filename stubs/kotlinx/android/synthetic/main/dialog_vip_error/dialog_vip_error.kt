// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// dialog_vip_error; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.dialog_vip_error

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.honor.myclear.mysjql.R

val Fragment.btn_go: TextView get() = view!!.findViewById(R.id.btn_go)
val Fragment.txv_title: TextView get() = view!!.findViewById(R.id.txv_title)
val Fragment.txv_content: TextView get() = view!!.findViewById(R.id.txv_content)
val Fragment.icon_top: ImageView get() = view!!.findViewById(R.id.icon_top)
val Fragment.img_error_tip: ImageView get() = view!!.findViewById(R.id.img_error_tip)
val Fragment.img_close: ImageView get() = view!!.findViewById(R.id.img_close)
