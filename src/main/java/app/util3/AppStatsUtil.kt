package app.util3

import android.content.Context
import android.provider.Settings
import com.cylerix.android.keepsafe.receiver.AppInstallReceiver

/**
 * Counts of the apps that the safety scan lists as risks.
 */
object AppStatsUtil {

    /**
     * Packages with an accessibility service turned on, other than the supported ones; a package
     * with two services counts twice.
     */
    @JvmStatic
    fun getAccessibilityServiceCount(context: Context): Int {
        val services = Settings.Secure.getString(context.contentResolver, "enabled_accessibility_services")
        if (services.isNullOrEmpty()) return 0
        return services.split(":").map { it.split("/")[0] }.count { !PackageNameChecker.isSupportedPackage(it) }
    }

    /** Installed apps that did not come from the Play Store. */
    @JvmStatic
    fun getNonPlayAppCount(): Int = AppInstallReceiver.getNonSystemApps().count { it.from != "com.android.vending" }
}
