/*
 * Decides whether the app counts as being in the background. It finds its own process among the
 * running processes and checks foreground importance, keyguard state and screen power. A missing
 * service, a null process list or a thrown exception all yield false.
 */
package app.screen.state

import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.Context
import android.os.PowerManager
import android.os.Process
import app.base.ui.AppContext

object ScreenChecker {

    fun isAppInBackground(): Boolean {
        return kotlin.runCatching {
            val application = AppContext.getInstance().application ?: return false
            val activityManager =
                application.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val keyguardManager =
                application.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
            if (activityManager == null || keyguardManager == null) return false
            val appProcesses = activityManager.runningAppProcesses ?: return false
            // PowerManager is fetched only once a matching foreground process outside the keyguard
            // is found.
            var pm: PowerManager? = null
            for (appProcess in appProcesses) {
                if (Process.myPid() == appProcess.pid) {
                    if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && !keyguardManager.inKeyguardRestrictedInputMode()
                    ) {
                        if (pm == null) pm =
                            application.getSystemService(Context.POWER_SERVICE) as PowerManager
                        if (pm.isScreenOn) {
                            // 前台有界面activity，且亮屏显示，则返回
                            return false
                        }
                    }
                }
            }
            // Reached when the own process is absent, not foreground, behind the keyguard, or on a
            // dark screen; for example, a foreground app with the screen off returns true.
            return true
        }.getOrElse { false }
    }
}
