// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// dialog_common; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.dialog_common

import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.honor.myclear.mysjql.R

val Fragment.tv_title: TextView get() = view!!.findViewById(R.id.tv_title)
val Fragment.tv_content: TextView get() = view!!.findViewById(R.id.tv_content)
val Fragment.btn_cancel: TextView get() = view!!.findViewById(R.id.btn_cancel)
val Fragment.btn_confirm: TextView get() = view!!.findViewById(R.id.btn_confirm)
val Fragment.btn_normal: TextView get() = view!!.findViewById(R.id.btn_normal)
val Fragment.rl_common_dialog: RelativeLayout get() = view!!.findViewById(R.id.rl_common_dialog)
val Fragment.layoutView: FrameLayout get() = view!!.findViewById(R.id.layoutView)
