/*
 * Gathers the fixed resource ids used to build notification remote views: layout choices,
 * backgrounds and strings keyed by RemoteType or grouped by topic. Every field is built when an
 * instance is created and never changes afterwards. The application context is read once in init.
 */
package app.util3

import android.content.Context
import app.base.ui.AppContext
import com.cylerix.android.keepsafe.util.RemoteType
import com.honor.myclear.mysjql.R

class RemoteViewResources {
    companion object {
    }


    private val context: Context

    val loadingLayoutArr: Array<Int> = arrayOf(R.layout.remoteview_action_big, R.layout.remoteview_action_normal)
    val bgArr: Array<Int> = arrayOf(R.drawable.bg_remote_1, R.drawable.bg_remote_2, R.drawable.bg_remote_3)

    /**
     * Only the five RemoteType values listed have entries; looking up any other returns null.
     */
    val infoResIdMap: Map<RemoteType, Int> =
        mapOf(
                RemoteType.SPEED_UP to R.string.Notification_txt_speedup_0,
                RemoteType.CPU to R.string.Notification_txt_cpu_0,
                RemoteType.BATTERY to R.string.Notification_txt_battery_0,
                RemoteType.SAFE to R.string.safety_txt_Virusscan,
                RemoteType.TRASH to R.string.Notification_txt_clean_0
        )

    /**
     * Keys match infoResIdMap, so a type with a message string also has a button string.
     */
    val btnResIdMap: Map<RemoteType, Int> =
        mapOf(
                RemoteType.SPEED_UP to R.string.Notificationbar_RemainingMemory_SpeedUp,
                RemoteType.CPU to R.string.home_txt_cooldown,
                RemoteType.BATTERY to R.string.PowerSaving_Save_Now,
                RemoteType.SAFE to R.string.Home_Ball_ButtonScan,
                RemoteType.TRASH to R.string.CleanRecords_lean_Rightnow
        )

    /**
     * The arrays differ in length (three, three, two), so an index must be bounded by each array's
     * own size.
     */
    val cleanTextResId: Array<Int> = arrayOf(R.string.Notification_txt_clean_2, R.string.Notification_txt_clean_3, R.string.Notification_txt_clean_4)
    val cpuTextResId: Array<Int> = arrayOf(R.string.Notification_txt_cpu_1, R.string.Notification_txt_cpu_2, R.string.Notification_txt_cpu_3)
    val batteryTextResId: Array<Int> = arrayOf(R.string.Notification_txt_battery_1, R.string.PowerSaving_Notification)

    init {
        // Takes the application context rather than an activity.
        context = AppContext.getInstance().application
    }
}
