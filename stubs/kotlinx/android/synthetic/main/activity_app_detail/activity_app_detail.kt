// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// activity_app_detail; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.activity_app_detail

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.honor.myclear.mysjql.R

val Activity.iv_pic: ImageView get() = findViewById(R.id.iv_pic)
val Activity.tv_apk_name: TextView get() = findViewById(R.id.tv_apk_name)
val Activity.tv_apk_size: TextView get() = findViewById(R.id.tv_apk_size)
val Activity.btn_see_details: Button get() = findViewById(R.id.btn_see_details)
val Activity.tv_count_un: TextView get() = findViewById(R.id.tv_count_un)
val Activity.rl_1: RelativeLayout get() = findViewById(R.id.rl_1)
val Activity.rl_2: RelativeLayout get() = findViewById(R.id.rl_2)
val Activity.tv_count: TextView get() = findViewById(R.id.tv_count)
val Activity.nsv: NestedScrollView get() = findViewById(R.id.nsv)
val Activity.recyclerview: RecyclerView get() = findViewById(R.id.recyclerview)
