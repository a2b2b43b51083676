// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// activity_dangerous_permissions; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.activity_dangerous_permissions

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.honor.myclear.mysjql.R

val Activity.iv_circle: ImageView get() = findViewById(R.id.iv_circle)
val Activity.iv_switch_pic: ImageView get() = findViewById(R.id.iv_switch_pic)
val Activity.rl_scan_permission: RelativeLayout get() = findViewById(R.id.rl_scan_permission)
val Activity.tabLayout: TabLayout get() = findViewById(R.id.tabLayout)
val Activity.viewPager: ViewPager2 get() = findViewById(R.id.viewPager)
