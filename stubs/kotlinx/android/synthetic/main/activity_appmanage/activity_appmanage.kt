// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// activity_appmanage; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.activity_appmanage

import android.app.Activity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.honor.myclear.mysjql.R

val Activity.tab_layout: TabLayout get() = findViewById(R.id.tab_layout)
val Activity.view_pager: ViewPager2 get() = findViewById(R.id.view_pager)
