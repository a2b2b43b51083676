// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// layout_security_scan3; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.layout_security_scan3.view

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.cylerix.android.keepsafe.widget.ImgRippleView
import com.cylerix.android.keepsafe.widget.ShieldScanView
import com.honor.myclear.mysjql.R

val View.img_ripple: ImgRippleView get() = findViewById(R.id.img_ripple)
val View.shield_scan_view: ShieldScanView get() = findViewById(R.id.shield_scan_view)
val View.tv_first: TextView get() = findViewById(R.id.tv_first)
val View.txv_risk: TextView get() = findViewById(R.id.txv_risk)
val View.txv_scan_path: TextView get() = findViewById(R.id.txv_scan_path)
val View.pb: ProgressBar get() = findViewById(R.id.pb)
val View.txv_percentage: TextView get() = findViewById(R.id.txv_percentage)
