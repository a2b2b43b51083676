// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// activity_accelerate_detail; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.activity_accelerate_detail

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.cylerix.android.keepsafe.widget.GradeView
import android.widget.TextView
import com.honor.myclear.mysjql.R

val Activity.imgResult: ImageView get() = findViewById(R.id.imgResult)
val Activity.tvResult: TextView get() = findViewById(R.id.tvResult)
val Activity.common_native_ad: ViewGroup get() = findViewById(R.id.common_native_ad)
val Activity.vgResult: View get() = findViewById(R.id.vgResult)
val Activity.gradeview: GradeView get() = findViewById(R.id.gradeview)
