// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// activity_accelerate_cleaning; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.activity_accelerate_cleaning

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import android.widget.TextView
import com.honor.myclear.mysjql.R

val Activity.ivPlane: View get() = findViewById(R.id.ivPlane)
val Activity.tvAccelerateStatus: TextView get() = findViewById(R.id.tvAccelerateStatus)
val Activity.tvNum: TextView get() = findViewById(R.id.tvNum)
val Activity.vgRoot: View get() = findViewById(R.id.vgRoot)
val Activity.animationViewPlain: LottieAnimationView get() = findViewById(R.id.animationViewPlain)
val Activity.vgAnimation: ViewGroup get() = findViewById(R.id.vgAnimation)
