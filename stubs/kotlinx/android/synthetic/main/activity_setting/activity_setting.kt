// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// activity_setting; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.activity_setting

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.honor.myclear.mysjql.R

val Activity.ivBack: ImageView get() = findViewById(R.id.ivBack)
val Activity.tvLanguage: TextView get() = findViewById(R.id.tvLanguage)
val Activity.tvShare: TextView get() = findViewById(R.id.tvShare)
val Activity.tvEvaluation: TextView get() = findViewById(R.id.tvEvaluation)
val Activity.tvFacebook: TextView get() = findViewById(R.id.tvFacebook)
val Activity.tvFeedBack: TextView get() = findViewById(R.id.tvFeedBack)
val Activity.tvAbout: TextView get() = findViewById(R.id.tvAbout)
val Activity.ivDownload: ImageView get() = findViewById(R.id.ivDownload)
val Activity.tvPolicy: TextView get() = findViewById(R.id.tvPolicy)
val Activity.tvService: TextView get() = findViewById(R.id.tvService)
val Activity.vgAll: LinearLayout get() = findViewById(R.id.vgAll)
val Activity.ivUpdateTipDot: ImageView get() = findViewById(R.id.ivUpdateTipDot)
