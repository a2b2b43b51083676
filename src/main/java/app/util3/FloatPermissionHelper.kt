package app.util3

import android.app.Activity
import android.app.ActivityManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.ImageView
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import app.base.ui.AppContext
import com.honor.myclear.mysjql.R

/**
 * Overlay permission, installed, running and foreground packages, and stopping apps.
 */
object FloatPermissionHelper {
    private const val SIZE_CHANGE_DELAY = 500L
    private const val RECENT_TIME = 24 * 60 * 60 * 1000L
    private var packageInfos: List<PackageInfo>? = null

    @JvmStatic
    fun hasFloatPermission(): Boolean = Settings.canDrawOverlays(AppContext.getInstance().application)

    @JvmStatic
    fun isGranted(): Boolean = hasFloatPermission()

    @JvmStatic
    fun getDelay(): Long = SIZE_CHANGE_DELAY

    @JvmStatic
    fun getInstalledPackages(context: Context): List<PackageInfo> = context.packageManager.getInstalledPackages(0)

    /**
     * The installed packages, read once until refresh() is called.
     */
    @JvmStatic
    fun getPackageInfos(context: Context): List<PackageInfo> {
        return packageInfos ?: getInstalledPackages(context).also { packageInfos = it }
    }

    @JvmStatic
    fun refresh() {
        packageInfos = null
    }

    @JvmStatic
    fun isSystemApp(info: ApplicationInfo): Boolean = info.flags and ApplicationInfo.FLAG_SYSTEM != 0

    @JvmStatic
    fun isLaunchable(context: Context, packageName: String): Boolean =
        context.packageManager.getLaunchIntentForPackage(packageName) != null

    /**
     * Launchable apps that are not system apps, but for this one.
     */
    private fun userPackages(context: Context): List<String> =
        getInstalledPackages(context).filter {
            !isSystemApp(it.applicationInfo) && it.packageName != context.packageName && isLaunchable(context, it.packageName)
        }.map { it.packageName }

    /**
     * Apps used in the last day, read from usage stats; needs usage access.
     */
    private fun usedPackages(context: Context): List<String> {
        val manager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val now = System.currentTimeMillis()
        val user = userPackages(context)
        return manager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - RECENT_TIME, now)
            .filter { it.lastTimeUsed > now - RECENT_TIME && user.contains(it.packageName) }
            .map { it.packageName }.distinct()
    }

    @JvmStatic
    fun getPermittedPackages(context: Context): List<String> = usedPackages(context)

    @JvmStatic
    fun getPackagesWithPermission(context: Context): List<String> = usedPackages(context)

    @JvmStatic
    fun getUnpermittedPackages(context: Context): List<String> = userPackages(context)

    @JvmStatic
    fun getPackagesWithoutPermission(context: Context): List<String> = userPackages(context)

    @JvmStatic
    fun getRecentPackages(): List<String> {
        val context = AppContext.getInstance().application
        return if (PermissionChecker.isUsageStatsGranted(context)) usedPackages(context) else emptyList()
    }

    /**
     * The package in the foreground, from the usage events of the last minute; "" when unknown.
     */
    @JvmStatic
    fun getTopPackageName(context: Context): String {
        val manager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val now = System.currentTimeMillis()
        val events = manager.queryEvents(now - 60 * 1000L, now) ?: return ""
        val event = UsageEvents.Event()
        var top = ""
        while (events.hasNextEvent()) {
            events.getNextEvent(event)
            if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) top = event.packageName
        }
        return top
    }

    @JvmStatic
    fun getTopPackage(context: Context): String = getTopPackageName(context)

    @JvmStatic
    fun getLauncherPackages(context: Context): MutableList<String> {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        return context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            .map { it.activityInfo.packageName }.toMutableList()
    }

    /**
     * Packages that hold the overlay permission.
     */
    @JvmStatic
    fun getAllowedPackages(context: Context): List<String> =
        getInstalledPackages(context).map { it.packageName }.filter { isPermissionAllowed(context, it) }

    @JvmStatic
    fun isPermissionAllowed(context: Context, packageName: String?): Boolean =
        packageName != null && context.packageManager.checkPermission(
            "android.permission.SYSTEM_ALERT_WINDOW", packageName
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * The floating ball may show over the package when this app holds the overlay permission.
     */
    @JvmStatic
    fun isFloatBallAllowed(context: Context, packageName: String?): Boolean =
        packageName != null && Settings.canDrawOverlays(context)

    /**
     * True when the app is stopped already, so it needs no visit to its settings page.
     */
    @JvmStatic
    fun isAllowed(context: Context, packageName: String): Boolean = try {
        context.packageManager.getApplicationInfo(packageName, 0).flags and ApplicationInfo.FLAG_STOPPED != 0
    } catch (e: PackageManager.NameNotFoundException) {
        true
    }

    @JvmStatic
    fun hasPermission(context: Context, packageName: String): Boolean = isAllowed(context, packageName)

    @JvmStatic
    fun killBackgroundApp(context: Context, packageName: String) {
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).killBackgroundProcesses(packageName)
    }

    @JvmStatic
    fun killPackage(context: Context, packageName: String) = killBackgroundApp(context, packageName)

    @JvmStatic
    fun forceStop(context: Context, packageName: String) = killBackgroundApp(context, packageName)

    @JvmStatic
    fun forceStopApp(context: Context, packageName: String) = killBackgroundApp(context, packageName)

    @JvmStatic
    fun getWhiteList(): List<String> = AppWhitelist.whitelist

    /**
     * Opens the app of the package with the given extra intent flags.
     */
    @JvmStatic
    fun startFloatWindow(context: Context, packageName: String?, flags: Int) {
        val intent = context.packageManager.getLaunchIntentForPackage(packageName ?: return) ?: return
        intent.addFlags(flags)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Asks the launcher to pin a shortcut to the given screen; false when the launcher can't.
     */
    @JvmStatic
    fun canCreateShortcut(activity: Activity): Boolean {
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(activity)) return false
        val intent = Intent(activity, activity.javaClass).setAction(Intent.ACTION_VIEW)
        val info = ShortcutInfoCompat.Builder(activity, activity.javaClass.name)
            .setShortLabel(activity.title)
            .setIcon(IconCompat.createWithResource(activity, R.mipmap.ic_clean_launcher_square))
            .setIntent(intent)
            .build()
        return ShortcutManagerCompat.requestPinShortcut(activity, info, null)
    }

    @JvmStatic
    fun clearImage(imageView: ImageView?) {
        imageView?.setImageDrawable(null)
    }
}
