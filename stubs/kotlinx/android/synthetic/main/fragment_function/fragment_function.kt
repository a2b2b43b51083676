// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// fragment_function; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.fragment_function

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.honor.myclear.mysjql.R

val Fragment.view_rocket_anim: LottieAnimationView get() = view!!.findViewById(R.id.view_rocket_anim)
val Fragment.layout_notification_manage: View get() = view!!.findViewById(R.id.layout_notification_manage)
val Fragment.ll_game_accelerate: View get() = view!!.findViewById(R.id.ll_game_accelerate)
val Fragment.ll_full_scan: View get() = view!!.findViewById(R.id.ll_full_scan)
val Fragment.ll_browser: View get() = view!!.findViewById(R.id.ll_browser)
val Fragment.ll_wifi: View get() = view!!.findViewById(R.id.ll_wifi)
val Fragment.ll_battery: View get() = view!!.findViewById(R.id.ll_battery)
val Fragment.ll_app_manager: View get() = view!!.findViewById(R.id.ll_app_manager)
val Fragment.layout_auto_safe: View get() = view!!.findViewById(R.id.layout_auto_safe)
val Fragment.ll_camera_check: View get() = view!!.findViewById(R.id.ll_camera_check)
val Fragment.layout_auto_trash: View get() = view!!.findViewById(R.id.layout_auto_trash)
val Fragment.layout_update_VIP: View? get() = view?.findViewById(R.id.layout_update_VIP)
val Fragment.ll_function_title: View? get() = view?.findViewById(R.id.ll_function_title)
val Fragment.tv_show_notice: TextView get() = view!!.findViewById(R.id.tv_show_notice)
