// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// activity_scan; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.activity_scan

import android.app.Activity
import android.view.View
import com.honor.myclear.mysjql.R
import me.devilsen.czxing.view.ScanView

val Activity.mScanView: ScanView get() = findViewById(R.id.mScanView)
val Activity.vg_album: View get() = findViewById(R.id.vg_album)
