// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// dialog_wifi_permission_tip; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.dialog_wifi_permission_tip

import androidx.fragment.app.Fragment
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.honor.myclear.mysjql.R

val Fragment.vgPannel: View get() = view!!.findViewById(R.id.vgPannel)
val Fragment.ivClose: ImageView get() = view!!.findViewById(R.id.ivClose)
val Fragment.btnConfirm: Button get() = view!!.findViewById(R.id.btnConfirm)
