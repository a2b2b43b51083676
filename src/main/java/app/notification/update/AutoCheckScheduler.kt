/*
 * Shows the auto-check notification only when notification permission is granted; otherwise it
 * logs, tracks a skip event and returns. On the granted path it stores the current time under
 * last_auto_check_time before asking RemoteViewManager to show the notification.
 */
package app.notification.update

import app.base.ui.AppContext
import app.util2.PrefsManager
import app.util3.Logger
import com.cylerix.android.keepsafe.util.RemoteViewManager
import com.pelrivik.android.base.utils.PermissionsHelper
import analytics.event2.EventTracker

class AutoCheckScheduler {
    companion object

    fun runAutoCheck() {
        if (!PermissionsHelper.hasNotificationPermission(AppContext.getInstance().context)) {
            Logger.log("AlarmService", "3.9.0推送, 没有通知权限")
            EventTracker.trackEventDelayed("Push_Skip_For_Permission")
            return
        }
        Logger.log("AlarmService", "3.9.0推送, 触发开屏检查")
        val current = System.currentTimeMillis()
        val lastAutoCheckTime = PrefsManager.getInstance().getLong("last_auto_check_time", 0L)
        // The time is saved before the notification call, so it is already stored even if showing
        // the notification throws.
        PrefsManager.getInstance().saveLong("last_auto_check_time", System.currentTimeMillis())
        RemoteViewManager.showAutoCheckNotification()
    }

}
