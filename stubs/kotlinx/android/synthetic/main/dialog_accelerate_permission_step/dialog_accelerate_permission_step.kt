// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// dialog_accelerate_permission_step; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.dialog_accelerate_permission_step

import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.honor.myclear.mysjql.R

val Fragment.vgAccelerate: LinearLayout get() = view!!.findViewById(R.id.vgAccelerate)
val Fragment.ivClose: ImageView get() = view!!.findViewById(R.id.ivClose)
val Fragment.btnContinue: Button get() = view!!.findViewById(R.id.btnContinue)
val Fragment.vgStatus: LinearLayout get() = view!!.findViewById(R.id.vgStatus)
val Fragment.ivUsage: ImageView get() = view!!.findViewById(R.id.ivUsage)
val Fragment.vgAccessibility: LinearLayout get() = view!!.findViewById(R.id.vgAccessibility)
val Fragment.ivAccessibility: ImageView get() = view!!.findViewById(R.id.ivAccessibility)
val Fragment.vgBackground: LinearLayout get() = view!!.findViewById(R.id.vgBackground)
val Fragment.ivBackground: ImageView get() = view!!.findViewById(R.id.ivBackground)
val Fragment.tvAssist: TextView get() = view!!.findViewById(R.id.tvAssist)
val Fragment.cbAssist: CheckBox get() = view!!.findViewById(R.id.cbAssist)
val Fragment.tvUsage: TextView get() = view!!.findViewById(R.id.tvUsage)
val Fragment.cbUsage: CheckBox get() = view!!.findViewById(R.id.cbUsage)
val Fragment.tvBackground: TextView get() = view!!.findViewById(R.id.tvBackground)
val Fragment.cbBackground: CheckBox get() = view!!.findViewById(R.id.cbBackground)
val Fragment.tvStepTip: TextView get() = view!!.findViewById(R.id.tvStepTip)
