// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// activity_browser_top_list; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.activity_browser_top_list

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.coustom.widget.web.BrowserWebView

val Activity.iv_refresh_or_del: ImageView get() = findViewById(R.id.iv_refresh_or_del)
val Activity.iv_refresh: ImageView get() = findViewById(R.id.iv_refresh)
val Activity.edt_url: EditText get() = findViewById(R.id.edt_url)
val Activity.iv_del_history: ImageView get() = findViewById(R.id.iv_del_history)
val Activity.rl_refresh: RelativeLayout get() = findViewById(R.id.rl_refresh)
val Activity.iv_url_icon: ImageView get() = findViewById(R.id.iv_url_icon)
val Activity.iv_menu: ImageView get() = findViewById(R.id.iv_menu)
val Activity.recyclerview: RecyclerView get() = findViewById(R.id.recyclerview)
val Activity.recyclerview_history: RecyclerView get() = findViewById(R.id.recyclerview_history)
val Activity.browser_webview: BrowserWebView get() = findViewById(R.id.browser_webview)
val Activity.browser_loadingBar: ProgressBar get() = findViewById(R.id.browser_loadingBar)
val Activity.tv_history_top: TextView get() = findViewById(R.id.tv_history_top)
val Activity.v_history_line: View get() = findViewById(R.id.v_history_line)
val Activity.nsv_web: NestedScrollView get() = findViewById(R.id.nsv_web)
val Activity.tv_today_top: TextView get() = findViewById(R.id.tv_today_top)
val Activity.v_top_line: View get() = findViewById(R.id.v_top_line)
val Activity.cl_main: ConstraintLayout get() = findViewById(R.id.cl_main)
