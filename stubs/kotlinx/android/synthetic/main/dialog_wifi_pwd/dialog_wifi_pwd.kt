// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// dialog_wifi_pwd; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.dialog_wifi_pwd

import androidx.fragment.app.Fragment
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.honor.myclear.mysjql.R

val Fragment.tv_wifi_name: TextView get() = view!!.findViewById(R.id.tv_wifi_name)
val Fragment.btn_submit: Button get() = view!!.findViewById(R.id.btn_submit)
val Fragment.rl_wifi_dialog: RelativeLayout get() = view!!.findViewById(R.id.rl_wifi_dialog)
val Fragment.edt_pwd: EditText get() = view!!.findViewById(R.id.edt_pwd)
