// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// dialog_game_accelerate_guide1; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.dialog_game_accelerate_guide1

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.honor.myclear.mysjql.R

val Fragment.btn_confirm: View get() = view!!.findViewById(R.id.btn_confirm)
val Fragment.ivIcon: ImageView get() = view!!.findViewById(R.id.ivIcon)
val Fragment.vgWhole: View get() = view!!.findViewById(R.id.vgWhole)
