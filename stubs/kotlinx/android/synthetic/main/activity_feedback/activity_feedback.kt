// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// activity_feedback; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.activity_feedback

import android.app.Activity
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.honor.myclear.mysjql.R

val Activity.rvImage: RecyclerView get() = findViewById(R.id.rvImage)
val Activity.etContent: EditText get() = findViewById(R.id.etContent)
val Activity.tvQuestionNum: TextView get() = findViewById(R.id.tvQuestionNum)
val Activity.etEmailInput: EditText get() = findViewById(R.id.etEmailInput)
val Activity.btnCommit: Button get() = findViewById(R.id.btnCommit)
val Activity.cbBoost: CheckBox get() = findViewById(R.id.cbBoost)
val Activity.cbClean: CheckBox get() = findViewById(R.id.cbClean)
val Activity.cbWhatsApp: CheckBox get() = findViewById(R.id.cbWhatsApp)
val Activity.cbSettle: CheckBox get() = findViewById(R.id.cbSettle)
val Activity.cbOthers: CheckBox get() = findViewById(R.id.cbOthers)
val Activity.tvEmailErrorTip: TextView get() = findViewById(R.id.tvEmailErrorTip)
val Activity.tvPhotoNum: TextView get() = findViewById(R.id.tvPhotoNum)
