/*
 * Singleton holding cpu and battery levels and an enabled flag; setting batteryLevel puts the old
 * and new values into buckets and refreshes the remote views only when the bucket changes.
 */
package app.clean.model

import com.cylerix.android.keepsafe.util.RemoteViewManager

object ScanLevelMonitor {

    var cpuLevel: Int = 0

    var enabled: Boolean = false

    var batteryLevel: Int = 0
        set(value) {
            // Refresh the remote views only when the level bucket changes
            val currentLevel = classifyLevel(field)
            val level = classifyLevel(value)
            if (currentLevel != level) {
                RemoteViewManager.updateRemoteViews()
            }
            field = value
        }

    /**
     * 0 or at least 50 gives 2, 20 to 49 gives 1, and below 20 gives 0; e.g. going from 60 to 45
     * moves from 2 to 1 and triggers a refresh.
     */
    fun classifyLevel(level: Int): Int {
        return when {
            level == 0 || level >= 50 -> 2
            level >= 20 -> 1
            else -> 0
        }
    }
}
