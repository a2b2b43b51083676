// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// activity_auto_junk_file; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.activity_auto_junk_file

import android.app.Activity
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.honor.myclear.mysjql.R

val Activity.viewPager: ViewPager2 get() = findViewById(R.id.viewPager)
val Activity.tabLayout: TabLayout get() = findViewById(R.id.tabLayout)
val Activity.tv_vip: TextView? get() = findViewById(R.id.tv_vip)
