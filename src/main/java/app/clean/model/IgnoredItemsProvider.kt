/*
 * Builds the list of Security entries for ignored checks by reading stored times from
 * PrefsManager, where a non-zero time means the category is included. getIgnoredItems runs the
 * categories in a fixed order: time, virus, root, adb, background, installed apps, then
 * accessibility services. Several of them also need a live device condition to still hold.
 * getIgnoredCount returns the size of that list. resetIgnoreTime writes zero under a key, which
 * removes the matching category from later results when the key is one of those read here.
 */
package app.clean.model

import android.content.Context
import android.provider.Settings
import app.config2.AppConfig
import app.dimens.DensityUtils
import app.util2.PrefsManager
import app.util3.PackageNameChecker
import app.util3.PermissionChecker
import app.util3.RootChecker
import com.cylerix.android.keepsafe.data.Security
import com.cylerix.android.keepsafe.data.model.AppInfo
import com.cylerix.android.keepsafe.receiver.AppInstallReceiver

class IgnoredItemsProvider {
    companion object {
        /**
         * Rebuilds the whole list just to count it, so it runs every preference and device query
         * that getIgnoredItems runs.
         */
        fun getIgnoredCount(context: Context): Int {
            return getIgnoredItems(context).size
        }

        /**
         * Keys are case-sensitive and not uniform, e.g. "VIRUS_ignore_time" versus
         * "APP_IGNORE_TIME", so the caller must pass the exact key read below.
         */
        fun resetIgnoreTime(type: String) {
            PrefsManager.getInstance().putLong(type, 0)
        }

        /**
         * 获取已忽略的项目
         */
        fun getIgnoredItems(context: Context, level: Int = 0): MutableList<Security> {
            // Entries are appended in the order the checks run, so list order is fixed by this
            // method and does not depend on any ranking.
            val array: MutableList<Security> = arrayListOf()
            // A missing key reads as the default 0, which is treated the same as a reset time and
            // leaves the category out.
            val timeIgnoreTime: Long = PrefsManager.getInstance().getLong("time_ignore_time", 0)
            if (timeIgnoreTime != 0L) {
                val timeSecurity = Security(-1, 1)
                array.add(timeSecurity)
            }
            val virusIgnoreTime = PrefsManager.getInstance().getLong("VIRUS_ignore_time", 0)
            if (virusIgnoreTime != 0L) {
                // The virus entry carries AppConfig.virusList as its list and is added whatever
                // that list contains.
                val virusSecurity = Security(10001, 0, 5, AppConfig.virusList)
                array.add(virusSecurity)
            }
            val rootIgnoreTime = PrefsManager.getInstance().getLong("root_ignore_time", 0)
            // Root and adb entries need both a non-zero time and the condition still true now, so
            // the entry disappears once the device no longer matches.
            if (RootChecker.isRooted() && rootIgnoreTime != 0L) {
                val rootSecurity = Security(0, 2)
                array.add(rootSecurity)
            }
            val adbIgnoreTime = PrefsManager.getInstance().getLong("adb_ignore_time", 0)
            if (DensityUtils.isAdbEnabled() && adbIgnoreTime != 0L) {
                val adbSecurity = Security(1, 3)
                array.add(adbSecurity)
            }
            val backgroundIgnoreTime = PrefsManager.getInstance().getLong("BACKGROUND_ignore_time", 0)
            // Included only when either background permission is needed and pop-ups are still not
            // allowed; granting that permission drops the entry.
            if ((DensityUtils.needsBackgroundPopPermission() || DensityUtils.needsBackgroundStartPermission())
                    && !PermissionChecker.isBackgroundPopAllowed(context)
                    && backgroundIgnoreTime != 0L) {
                val backgroundSecurity = Security(10003, 4)
                array.add(backgroundSecurity)
            }
            val appIgnoreTime = PrefsManager.getInstance().getLong("APP_IGNORE_TIME", 0)
            if (appIgnoreTime != 0L) {
                // Apps whose from equals com.android.vending are dropped; e.g. three non-system
                // apps with one from that store leave two, and no entry is added if none remain.
                val apps = AppInstallReceiver.getNonSystemApps()
                val filterApps = ArrayList<AppInfo>()
                apps.filter {
                    it.from != "com.android.vending"
                }.forEach {
                    filterApps.add(it)
                }
                if (filterApps.isNotEmpty()) {
                    val appSecurity = Security(10, 0, 5, filterApps)
                    array.add(appSecurity)
                }
            }
            val accessIgnoreTime = PrefsManager.getInstance().getLong("ACCESS_IGNORE_TIME", 0)
            if (accessIgnoreTime != 0L) {
                // The secure setting is a colon-separated list of package/class service names; a
                // null or empty value skips this category.
                val serviceString: String? = Settings.Secure.getString(context.contentResolver, "enabled_accessibility_services")
                if (!serviceString.isNullOrEmpty()) {
                    val accessServices = serviceString.split(":")
                    val accessPkgs = ArrayList<String>()
                    accessServices.forEach {
                        // Keeps the text before the first slash, e.g. "a.b/.Svc" gives "a.b"; an
                        // item without a slash is kept whole.
                        val packageName = it.split("/")[0]
                        accessPkgs.add(packageName)
                    }
                    if (accessPkgs.isNotEmpty()) {
                        val appInfos = ArrayList<AppInfo>()
                        // Packages accepted by isSupportedPackage are left out, and duplicates are
                        // not merged, so two services from one package yield two AppInfo items.
                        accessPkgs.filterNot {
                            PackageNameChecker.isSupportedPackage(it)
                        }.forEach {
                            appInfos.add(AppInstallReceiver.getAppInfo(it))
                        }
                        if (appInfos.size > 0) {
                            // Added only when at least one package is left after that exclusion.
                            val accessSecurity = Security(9, 0, 4, appInfos)
                            array.add(accessSecurity)
                        }
                    }
                }
            }
            return array
        }
    }
}
