package lib.base.android.common.utils

import android.app.ActivityManager
import android.content.Context

object MemoryUtils {
    /**
     * Available memory in MB.
     */
    fun getAvailMemory(context: Context): Long {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(info)
        return info.availMem / (1024 * 1024)
    }
}
