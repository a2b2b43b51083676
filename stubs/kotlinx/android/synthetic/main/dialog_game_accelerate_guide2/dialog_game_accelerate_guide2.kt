// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// dialog_game_accelerate_guide2; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.dialog_game_accelerate_guide2

import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.honor.myclear.mysjql.R

val Fragment.btn_cancel: TextView get() = view!!.findViewById(R.id.btn_cancel)
val Fragment.btn_confirm: TextView get() = view!!.findViewById(R.id.btn_confirm)
val Fragment.vgWhole: RelativeLayout get() = view!!.findViewById(R.id.vgWhole)
