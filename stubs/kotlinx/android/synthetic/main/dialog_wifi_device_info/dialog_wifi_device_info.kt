// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// dialog_wifi_device_info; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.dialog_wifi_device_info

import androidx.fragment.app.Fragment
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.honor.myclear.mysjql.R

val Fragment.etDeviceNickname: EditText get() = view!!.findViewById(R.id.etDeviceNickname)
val Fragment.tvBrand: TextView get() = view!!.findViewById(R.id.tvBrand)
val Fragment.tvIp: TextView get() = view!!.findViewById(R.id.tvIp)
val Fragment.tvMac: TextView get() = view!!.findViewById(R.id.tvMac)
val Fragment.ivEdit: ImageView get() = view!!.findViewById(R.id.ivEdit)
val Fragment.tvConfirm: TextView get() = view!!.findViewById(R.id.tvConfirm)
val Fragment.vgRoot: View get() = view!!.findViewById(R.id.vgRoot)
val Fragment.vgCenter: View get() = view!!.findViewById(R.id.vgCenter)
