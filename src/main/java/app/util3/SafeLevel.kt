/*
 * Scores three settings at 30 points each and maps the total to a low, middle or high safety
 * label.
 */
package app.util3

import android.content.Context
import app.base.ui.AppContext
import app.util2.PreferenceHelper
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.utils.PermissionsHelper

class SafeLevel {
    companion object {
        fun getSafeLevelText(context: Context): String {
            // Each passing check adds this weight, so sec is 0, 30, 60 or 90: 0 or 30 give low, 60
            // middle and 90 high.
            val scoreWeight = 30
            var sec = 0
            val hasListenerPermission = PermissionsHelper.hasPermission(AppContext.getInstance().application, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")

            if (hasListenerPermission && PreferenceHelper.getInstance()
                .getBoolean("notification_clean_switch_on", false)) {
                sec += scoreWeight
            }
            val hasPermission = PreferenceHelper.getInstance().getBoolean("background_auto_start_is_allowed", false)
            // Passes when hasAutoStartPermission() returns false or the stored
            // background_auto_start_is_allowed flag is true.
            if (!AutoStartPermissions.hasAutoStartPermission() ||
                            hasPermission) {
                sec += scoreWeight
            }
            // Passes while the flag is unset or false.
            if (!PreferenceHelper.getInstance().getBoolean(
                    "FILE_DOWNLOAD_NO_LONGER_REMAIN",
                    false
                )) {
                sec += scoreWeight
            }

            var levelText: String = context.getString(R.string.safelevel_txt_low)
            // For example, the listener and auto-start checks pass but
            // FILE_DOWNLOAD_NO_LONGER_REMAIN is true: sec is 60, inside 31..60, so the middle
            // label is returned.
            levelText = when (sec) {
                in 0..scoreWeight -> context.getString(R.string.safelevel_txt_low)
                in scoreWeight + 1..scoreWeight * 2 -> context.getString(R.string.safelevel_txt_middle)
                in scoreWeight * 2 + 1..scoreWeight * 4 -> context.getString(R.string.safelevel_txt_high)
                else -> context.getString(R.string.safelevel_txt_low)
            }
            return levelText
        }
    }
}
