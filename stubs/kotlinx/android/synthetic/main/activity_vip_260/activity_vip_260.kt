// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// activity_vip_260; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.activity_vip_260

import android.app.Activity
import android.widget.ImageView
import com.cylerix.android.keepsafe.ui.vip.VipView
import com.honor.myclear.mysjql.R

val Activity.iv_close: ImageView? get() = findViewById(R.id.iv_close)
val Activity.vipview: VipView? get() = findViewById(R.id.vipview)
