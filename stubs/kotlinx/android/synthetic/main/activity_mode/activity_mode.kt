// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// activity_mode; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.activity_mode

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.honor.myclear.mysjql.R

val Activity.view_pager: ViewPager get() = findViewById(R.id.view_pager)
val Activity.tab_layout: TabLayout get() = findViewById(R.id.tab_layout)
