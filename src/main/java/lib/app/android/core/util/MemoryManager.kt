package lib.app.android.core.util

import android.app.ActivityManager
import android.content.Context
import app.base.ui.AppContext

/**
 * Memory figures of the device for the phone boost.
 */
class MemoryManager {

    /**
     * The share of memory in use, in percent, as text ("63"). With withDecimal it keeps one
     * decimal ("63.4"); the system's threshold memory counts as used when includeThreshold is set.
     */
    fun getUsedPercent(withDecimal: Boolean, includeThreshold: Boolean): String {
        val activityManager = AppContext.getInstance().application
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(info)
        if (info.totalMem <= 0L) {
            return "0"
        }
        var free = info.availMem
        if (includeThreshold) {
            free = (free - info.threshold).coerceAtLeast(0L)
        }
        val percent = (info.totalMem - free) * 100.0 / info.totalMem
        return if (withDecimal) String.format(java.util.Locale.ENGLISH, "%.1f", percent) else percent.toInt().toString()
    }

    /**
     * Turns a freed amount in KB into the MB shown on the result screen.
     */
    fun recordCleanSize(freedKb: Int): Int {
        return (freedKb / 1024).coerceAtLeast(0)
    }

    companion object {
        private val instance = MemoryManager()

        @JvmStatic
        fun getInstance(): MemoryManager = instance
    }
}
