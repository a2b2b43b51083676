package app.util3

import android.content.Context
import android.preference.PreferenceManager
import app.storage.UserSession
import app.util2.DateUtils2
import app.util2.PrefsManager

/**
 * The user's VIP state and the switches and daily marks that depend on it.
 */
object PrivacyUtil {

    /** A user with a user level is a VIP. */
    @JvmStatic
    fun isVip(): Boolean = UserSession.hasUserLevel()

    /** Whether the user has subscribed: the VIP screens and the automatic clean and check gate on it. */
    @JvmStatic
    fun isAgreed(): Boolean = isVip()

    /** Automatic junk cleaning runs for a VIP who turned it on. */
    @JvmStatic
    fun isAutoCleanOn(): Boolean = isVip() && PrefsManager.getInstance().getBoolean("auto_junk_file", false)

    /** True when the date stored under the key is not today's. */
    @JvmStatic
    fun isNewDay(key: String): Boolean = PrefsManager.getInstance().getString(key, "") != DateUtils2.getCurrentDate()

    /**
     * Drops a policy agreement that an older version kept in the default preferences, so the
     * policy is asked for again.
     */
    @JvmStatic
    fun clearOldPrivacyFlag(context: Context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove("is_agreed_privacy_policy").apply()
    }
}
