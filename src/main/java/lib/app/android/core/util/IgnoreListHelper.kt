package lib.app.android.core.util

import app.util3.CleanWhiteListHelper

/**
 * Packages that the phone boost leaves alone: the app white list.
 */
object IgnoreListHelper {
    fun isIgnored(packageName: String): Boolean {
        return CleanWhiteListHelper.getInstance().whiteList?.contains(packageName) == true
    }
}
