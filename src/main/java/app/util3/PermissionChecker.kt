/*
 * Answers whether the app holds the permissions its boost, alarm and notification features rely
 * on, returns brand-specific label strings for them, and opens vendor permission pages. Nearly
 * every method falls back to the application context from AppContext when given null, then
 * delegates to PermissionsHelper. isBackgroundPopAllowed, which calls getBackgroundPermission on
 * Xiaomi devices, feeds most of the missing-permission lists. Those lists hold permission strings
 * plus the marker BACKGROUND_POP, in the order they are checked, and are empty when nothing is
 * missing. getPermissionTypeCount and collectPermissionTypes reduce a package's requested
 * permissions to distinct PermissionRegistry indexes, which getPermissionTitleRes maps to string
 * resources.
 */
package app.util3

import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import app.base.ui.AppContext
import app.config2.PermissionRegistry
import app.dimens.DensityUtils
import app.util2.PreferenceHelper
import com.cylerix.android.keepsafe.service.AccelerationService
import com.cylerix.android.keepsafe.util.BackgroundPermission
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.utils.L
import com.pelrivik.android.base.utils.PermissionsHelper
import com.pelrivik.android.base.utils.RomUtils
import com.tencent.shadow.core.runtime.PackageManagerInvokeRedirect
import com.tencent.shadow.core.runtime.ShadowActivity

/**
 * 权限检测工具类
 * 负责检测各类系统权限的授予状态
 */
object PermissionChecker {

    /**
     * Decides in three tiers. A MIUI code time below the first threshold gives YES, API levels
     * below 21 give CANNOT_JUDGE, and otherwise PermissionsHelper decides. Because the code-time
     * test runs first, an old code time gives YES even below API 21. The comparison is strict, so
     * a code time of exactly 1471449600 does not take the first return.
     */
    fun getBackgroundPermission(context: Context?): BackgroundPermission {
        val ctx = context ?: AppContext.getInstance().application
        val miuiCodeTime = DensityUtils.checkMiUiCodeTime()
        if (miuiCodeTime < 1471449600L) {
            return BackgroundPermission.YES
        }
        if (Build.VERSION.SDK_INT < 21) {
            return BackgroundPermission.CANNOT_JUDGE
        }
        // Only API 23 gets the second, inclusive threshold; every other level goes straight to
        // PermissionsHelper.hasBackgroundPermission.
        if (Build.VERSION.SDK_INT == 23) {
            // The code time is read a second time here instead of reusing miuiCodeTime. On API 23,
            // any value up to and including this threshold returns YES before PermissionsHelper is
            // consulted.
            val codeTime = DensityUtils.checkMiUiCodeTime()
            if (codeTime <= 1516204800L) {
                return BackgroundPermission.YES
            }
        }
        // This is reached on API 21 and above. The Boolean collapses to YES or NO, so in this
        // method CANNOT_JUDGE comes only from the API-level check above.
        return if (PermissionsHelper.hasBackgroundPermission(ctx)) BackgroundPermission.YES else BackgroundPermission.NO
    }

    /**
     * Checks usage access, then the overlay permission, then background pop. It stops at the first
     * gap and logs which check failed. It tests SYSTEM_ALERT_WINDOW, whereas
     * getDeepAccelerateMissingPermissions tests the accessibility service in that slot.
     */
    fun isDeepAcceleratePermissionAllowed(activity: ShadowActivity): Boolean {
        // From API 21 on, usage access counts as missing only when the usage-access settings
        // screen exists. Without that screen the check passes.
        if (Build.VERSION.SDK_INT >= 21 && !PermissionsHelper.hasUsageStatsPermission(activity) && PermissionsHelper.isUsageAccessSettingsAvailable(activity)) {
            L.d("Permission", "没开启使用记录权限")
            return false
        }
        if (Build.VERSION.SDK_INT >= 21 && !PermissionsHelper.hasPermission(activity, "android.permission.SYSTEM_ALERT_WINDOW")) {
            L.d("Permission", "没开启辅助设置权限")
            return false
        }
        // Runs on every API level, after the two API-gated checks have passed.
        if (!isBackgroundPopAllowed(activity)) {
            L.d("Permission", "没开后台弹出权限")
            return false
        }
        Log.i("Permission", "isDeepAcceleratePermissionAllowed，全部权限都有了")
        return true
    }

    /**
     * Always uses the application context and ignores any caller context. It returns true when the
     * usage-access list has one entry.
     */
    fun isUsageStatsPermissionMissing(): Boolean {
        val missing = getUsageStatsMissingPermissions(AppContext.getInstance().application)
        return missing.size > 0
    }

    /**
     * Picks the string for the first DensityUtils brand check that matches, in the order OPPO,
     * vivo, Huawei, Xiaomi, Samsung. Any other brand also gets the Samsung string.
     */
    fun getNotificationAccessLabel(context: Context?): String {
        val ctx = context ?: AppContext.getInstance().application
        return when {
            DensityUtils.isOppo() -> ctx.getString(R.string.Permissionmanagement_Accessnotifications_OPPO)
            DensityUtils.isVivo() -> ctx.getString(R.string.Permissionmanagement_Accessnotifications_VIVO)
            DensityUtils.isHuawei() -> ctx.getString(R.string.Permissionmanagement_Accessnotifications_Huawei)
            DensityUtils.isMi() -> ctx.getString(R.string.Permissionmanagement_Accessnotifications_MI)
            DensityUtils.isSamsung() -> ctx.getString(R.string.Permissionmanagement_Accessnotifications_Samsung)
            else -> ctx.getString(R.string.Permissionmanagement_Accessnotifications_Samsung)
        }
    }

    /**
     * Uses the same brand order and Samsung fallback as getNotificationAccessLabel, but for the
     * app-usage permission label.
     */
    fun getAppUsageLabel(context: Context?): String {
        val ctx = context ?: AppContext.getInstance().application
        return when {
            DensityUtils.isOppo() -> ctx.getString(R.string.PhoneBoost_AppUsePermission_OPPO)
            DensityUtils.isVivo() -> ctx.getString(R.string.PhoneBoost_AppUsePermission_VIVO)
            DensityUtils.isHuawei() -> ctx.getString(R.string.PhoneBoost_AppUsePermission_Huawei)
            DensityUtils.isMi() -> ctx.getString(R.string.PhoneBoost_AppUsePermission_MI)
            DensityUtils.isSamsung() -> ctx.getString(R.string.PhoneBoost_AppUsePermission_Samsung)
            else -> ctx.getString(R.string.PhoneBoost_AppUsePermission_Samsung)
        }
    }

    @JvmStatic
    fun getBackgroundPopLabel(context: Context?): String {
        val ctx = context ?: AppContext.getInstance().application
        return ctx.getString(R.string.PhoneBoost_HouTaiPermission)
    }

    /**
     * Builds the list in the order background pop, usage access, accessibility. Example: a vivo
     * device with the saved switch off, usage access not granted and AccelerationService enabled
     * gives [BACKGROUND_POP, android.permission.PACKAGE_USAGE_STATS].
     */
    fun getDeepAccelerateMissingPermissions(context: Context?): ArrayList<String> {
        val ctx = context ?: AppContext.getInstance().application
        val missing = ArrayList<String>()
        if (!isBackgroundPopAllowed(ctx)) {
            missing.add("BACKGROUND_POP")
        }
        // Usage access counts as missing only when PermissionsHelper.hasUsageStatsPermission is false and
        // PermissionsHelper.isUsageAccessSettingsAvailable is true. isUsageStatsGranted is the exact negation of this test.
        if (Build.VERSION.SDK_INT >= 21 && !PermissionsHelper.hasUsageStatsPermission(ctx) && PermissionsHelper.isUsageAccessSettingsAvailable(ctx)) {
            missing.add("android.permission.PACKAGE_USAGE_STATS")
        }
        // The accessibility check looks up AccelerationService by its fully qualified class name.
        // Below API 21 this entry is never added.
        if (Build.VERSION.SDK_INT >= 21 && !PermissionsHelper.isAccessibilityEnabled(AccelerationService::class.java.name, ctx)) {
            missing.add("android.permission.BIND_ACCESSIBILITY_SERVICE")
        }
        return missing
    }

    /**
     * Same shape as the deep-accelerate list, but with the overlay permission second and usage
     * access last. Below API 21, only BACKGROUND_POP can appear.
     */
    fun getAlertWindowMissingPermissions(context: Context?): ArrayList<String> {
        val ctx = context ?: AppContext.getInstance().application
        val missing = ArrayList<String>()
        if (!isBackgroundPopAllowed(ctx)) {
            missing.add("BACKGROUND_POP")
        }
        if (Build.VERSION.SDK_INT >= 21 && !PermissionsHelper.hasPermission(ctx, "android.permission.SYSTEM_ALERT_WINDOW")) {
            missing.add("android.permission.SYSTEM_ALERT_WINDOW")
        }
        if (Build.VERSION.SDK_INT >= 21 && !PermissionsHelper.hasUsageStatsPermission(ctx) && PermissionsHelper.isUsageAccessSettingsAvailable(ctx)) {
            missing.add("android.permission.PACKAGE_USAGE_STATS")
        }
        return missing
    }

    /**
     * Returns at most one entry. Its test is identical to getUsageStatsMissingPermissions,
     * getUsageStatsMissingPermissionsAlt and getUsageStatsMissingPermissionsBoot, so all four give
     * the same list for the same context.
     */
    fun getUsageStatsOnlyMissingPermissions(context: Context?): ArrayList<String> {
        val ctx = context ?: AppContext.getInstance().application
        val missing = ArrayList<String>()
        if (Build.VERSION.SDK_INT >= 21 && !PermissionsHelper.hasUsageStatsPermission(ctx) && PermissionsHelper.isUsageAccessSettingsAvailable(ctx)) {
            missing.add("android.permission.PACKAGE_USAGE_STATS")
        }
        return missing
    }

    /**
     * Background pop is tested against ctx. The notification-listener permission is tested against
     * the application context from AppContext, whatever is passed in. Neither check is gated on
     * API level.
     */
    fun getNotificationListenerMissingPermissions(context: Context?): ArrayList<String> {
        val ctx = context ?: AppContext.getInstance().application
        val missing = ArrayList<String>()
        if (!isBackgroundPopAllowed(ctx)) {
            missing.add("BACKGROUND_POP")
        }
        if (!PermissionsHelper.hasPermission(AppContext.getInstance().application, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
            missing.add("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")
        }
        return missing
    }

    /**
     * The list is empty below API 21, when usage access is granted, or when the settings screen is
     * absent.
     */
    fun getUsageStatsMissingPermissions(context: Context?): ArrayList<String> {
        val ctx = context ?: AppContext.getInstance().application
        val missing = ArrayList<String>()
        if (Build.VERSION.SDK_INT >= 21 && !PermissionsHelper.hasUsageStatsPermission(ctx) && PermissionsHelper.isUsageAccessSettingsAvailable(ctx)) {
            missing.add("android.permission.PACKAGE_USAGE_STATS")
        }
        return missing
    }

    /**
     * MIUI is detected through RomUtils here, not through DensityUtils as in the other labels.
     */
    fun getSelfStartingLabel(context: Context?): String {
        // Checks in the order MIUI, Huawei, OPPO, vivo. Every other ROM gets the
        // Selfstarting_SelfstartingPermissionSuming string.
        val ctx = context ?: AppContext.getInstance().application
        return when {
            RomUtils.isMiui() -> ctx.getString(R.string.Selfstarting_SelfstartingPermissionMI)
            DensityUtils.isHuawei() -> ctx.getString(R.string.Selfstarting_SelfstartingPermissionHuawei)
            DensityUtils.isOppo() -> ctx.getString(R.string.Selfstarting_SelfstartingPermissionOPPO)
            DensityUtils.isVivo() -> ctx.getString(R.string.Selfstarting_SelfstartingPermissionVIVO)
            else -> ctx.getString(R.string.Selfstarting_SelfstartingPermissionSuming)
        }
    }

    /**
     * Uses the same test and gives the same result as getUsageStatsMissingPermissions.
     */
    fun getUsageStatsMissingPermissionsAlt(context: Context?): ArrayList<String> {
        val ctx = context ?: AppContext.getInstance().application
        val missing = ArrayList<String>()
        if (Build.VERSION.SDK_INT >= 21 && !PermissionsHelper.hasUsageStatsPermission(ctx) && PermissionsHelper.isUsageAccessSettingsAvailable(ctx)) {
            missing.add("android.permission.PACKAGE_USAGE_STATS")
        }
        return missing
    }

    /**
     * Returns zero to two entries, with BACKGROUND_POP first whenever it is present.
     */
    fun getBackgroundPopMissingPermissions(context: Context?): ArrayList<String> {
        val ctx = context ?: AppContext.getInstance().application
        val missing = ArrayList<String>()
        if (!isBackgroundPopAllowed(ctx)) {
            missing.add("BACKGROUND_POP")
        }
        if (Build.VERSION.SDK_INT >= 21 && !PermissionsHelper.hasUsageStatsPermission(ctx) && PermissionsHelper.isUsageAccessSettingsAvailable(ctx)) {
            missing.add("android.permission.PACKAGE_USAGE_STATS")
        }
        return missing
    }

    /**
     * Opens the system app-details page for this app's own package through a package: URI. It
     * starts the activity only when isIntentAvailable finds a handler; otherwise it just logs.
     */
    fun openAppDetailSettings(context: Context?) {
        val ctx = context ?: AppContext.getInstance().application
        val packageName = ctx.packageName
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.data = Uri.fromParts("package", packageName, null)
        // NEW_TASK | NO_HISTORY | EXCLUDE_FROM_RECENTS
        intent.flags = 1350565888
        if (isIntentAvailable(intent, ctx)) {
            ctx.startActivity(intent)
        } else {
            L.d("Permission", "intent is not available!")
        }
    }

    /**
     * Targets the security center's AppPermissionsEditorActivity by explicit component and passes
     * this app's package in extra_pkgname. If nothing resolves, it only logs.
     */
    fun openMiuiPermissionEditor(context: Context?) {
        val ctx = context ?: AppContext.getInstance().application
        val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity")
        intent.putExtra("extra_pkgname", ctx.packageName)
        intent.flags = 1350565888
        if (isIntentAvailable(intent, ctx)) {
            ctx.startActivity(intent)
        } else {
            L.d("Permission", "Intent is not available!")
        }
    }

    /**
     * Builds the same intent as openMiuiPermissionEditor and behaves the same way.
     * openMiuiPermissionPage sends MIUI version 7 here and version 6 there.
     */
    fun openMiuiPermissionEditorAlt(context: Context?) {
        val ctx = context ?: AppContext.getInstance().application
        val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity")
        intent.putExtra("extra_pkgname", ctx.packageName)
        intent.flags = 1350565888
        if (isIntentAvailable(intent, ctx)) {
            ctx.startActivity(intent)
        } else {
            L.d("Permission", "Intent is not available!")
        }
    }

    /**
     * Tries PermissionsEditorActivity first. If that does not resolve, it retries with only the
     * package set, so any security-center activity handling the action can match. It logs only
     * when both attempts fail.
     */
    fun openMiuiPermissionEditorFallback(context: Context?) {
        val ctx = context ?: AppContext.getInstance().application
        val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
        intent.putExtra("extra_pkgname", ctx.packageName)
        intent.flags = 1350565888
        if (isIntentAvailable(intent, ctx)) {
            ctx.startActivity(intent)
        } else {
            val fallbackIntent = Intent("miui.intent.action.APP_PERM_EDITOR")
            fallbackIntent.setPackage("com.miui.securitycenter")
            fallbackIntent.putExtra("extra_pkgname", ctx.packageName)
            fallbackIntent.flags = 1350565888
            if (isIntentAvailable(fallbackIntent, ctx)) {
                ctx.startActivity(fallbackIntent)
            } else {
                L.d("Permission", "Intent is not available!")
            }
        }
    }

    // MIUI 由系统判断；vivo 以保存的开关为准；其他机型视为已允许
    @JvmStatic
    fun isBackgroundPopAllowed(context: Context?): Boolean {
        // On Xiaomi, YES returns true and NO returns false, while CANNOT_JUDGE falls through to
        // the saved preference. An exception thrown inside the try yields true. The preference
        // defaults to false when it has never been written.
        val ctx = context ?: AppContext.getInstance().application
        // This read sits outside the try block, so a failure here propagates instead of returning
        // true. It also runs on brands whose result ignores it.
        val openBackgroundPop = PreferenceHelper.getInstance().getBoolean("open_background_pop_permission", false)
        try {
            if (DensityUtils.isMi()) {
                val permission = getBackgroundPermission(ctx)
                if (permission == BackgroundPermission.YES) {
                    return true
                }
                if (permission == BackgroundPermission.NO) {
                    return false
                }
            } else if (!DensityUtils.isVivo()) {
                return true
            }
            return openBackgroundPop
        } catch (e: Exception) {
            return true
        }
    }

    /**
     * Requires both usage access, as judged by isUsageStatsGranted, and READ_PHONE_STATE. Usage
     * access is checked first and short-circuits.
     */
    fun hasBasicPermissions(context: Context?): Boolean {
        val ctx = context ?: AppContext.getInstance().application
        if (!isUsageStatsGranted(ctx)) return false
        if (!hasPhoneStatePermission(ctx)) return false
        return true
    }

    fun hasPhoneStatePermission(context: Context?): Boolean {
        val ctx = context ?: AppContext.getInstance().application
        return PermissionsHelper.hasPermission(ctx, "android.permission.READ_PHONE_STATE")
    }

    /**
     * Returns true below API 21 and when the usage-access settings screen is absent. It returns
     * false only on API 21 or higher with the screen present and access not granted.
     */
    fun isUsageStatsGranted(context: Context?): Boolean {
        val ctx = context ?: AppContext.getInstance().application
        if (Build.VERSION.SDK_INT < 21) return true
        if (PermissionsHelper.hasUsageStatsPermission(ctx)) return true
        if (!PermissionsHelper.isUsageAccessSettingsAvailable(ctx)) return true
        return false
    }

    /**
     * Checks usage access, then background pop, with no overlay check. Each failure logs its
     * reason under the AlarmService tag before returning false.
     */
    fun isAlarmPermissionSatisfied(context: Context?): Boolean {
        val ctx = context ?: AppContext.getInstance().application
        if (Build.VERSION.SDK_INT >= 21 && !PermissionsHelper.hasUsageStatsPermission(ctx) && PermissionsHelper.isUsageAccessSettingsAvailable(ctx)) {
            Logger.log("AlarmService", "使用权限不满足")
            return false
        }
        if (!isBackgroundPopAllowed(ctx)) {
            Logger.log("AlarmService", "后台弹出权限不满足")
            return false
        }
        return true
    }

    /**
     * Ignores its argument and always returns false.
     */
    fun alwaysDenied(context: Context?): Boolean = false

    /**
     * Only Xiaomi and vivo get a page; on any other brand the call does nothing. Xiaomi is tested
     * first, so a device matching both checks takes the MIUI route.
     */
    @JvmStatic
    fun openPermissionSettings(context: Context?) {
        val ctx = context ?: AppContext.getInstance().application
        if (DensityUtils.isMi()) {
            openMiuiPermissionPage(ctx)
        } else if (DensityUtils.isVivo()) {
            openVivoPermissionPage(ctx)
        }
    }

    /**
     * Tries three components in order, each checked with resolveActivity: the vivo permission
     * manager's detail activity, then the com.iqoo.secure detail activity, then its MainActivity.
     * The same Intent is changed between attempts, so the packagename extra carries over.
     * startActivityIfAvailable checks again and replaces the flags before starting.
     */
    fun openVivoPermissionPage(context: Context?) {
        val ctx = context ?: AppContext.getInstance().application
        val localIntent = Intent()
        localIntent.putExtra("packagename", ctx.packageName)
        localIntent.action = "com.vivo.permissionmanager"
        localIntent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity")
        val componentName = localIntent.resolveActivity(ctx.packageManager)
        if (componentName != null) {
            L.d("applyVivoPermission  componentName1 ==> $componentName")
            startActivityIfAvailable(ctx, localIntent)
        } else {
            localIntent.action = "com.iqoo.secure"
            localIntent.setClassName("com.iqoo.secure", "com.iqoo.secure.safeguard.SoftPermissionDetailActivity")
            if (localIntent.resolveActivity(ctx.packageManager) != null) {
                L.d("applyVivoPermission  pkg ==> com.iqoo.secure;  componentName ==>> com.iqoo.secure.safeguard.SoftPermissionDetailActivity")
                startActivityIfAvailable(ctx, localIntent)
            } else {
                localIntent.action = "com.iqoo.secure"
                localIntent.setClassName("com.iqoo.secure", "com.iqoo.secure.MainActivity")
                if (localIntent.resolveActivity(ctx.packageManager) != null) {
                    L.d("applyVivoPermission  pkg ==> com.iqoo.secure;  componentName ==>> com.iqoo.secure.MainActivity")
                    startActivityIfAvailable(ctx, localIntent)
                } else {
                    L.d("applyVivoPermission  pkg ==> com.vivo.permissionmanager;  componentName ==>> com.vivo.permissionmanager.activity.SoftPermissionDetailActivity")
                    startActivityIfAvailable(ctx, localIntent)
                }
            }
        }
    }

    /**
     * Dispatches on getMiuiVersionCode. Version 5 opens app details, 6 and 7 open the
     * AppPermissionsEditorActivity intent, and 8 or higher opens the PermissionsEditorActivity
     * chain. -1 and values below 5 open nothing. Example: a version name of V12 parses to 12 and
     * takes the last route.
     */
    fun openMiuiPermissionPage(context: Context?) {
        val ctx = context ?: AppContext.getInstance().application
        val versionCode = getMiuiVersionCode()
        when {
            versionCode == 5 -> openAppDetailSettings(ctx)
            versionCode == 6 -> openMiuiPermissionEditor(ctx)
            versionCode == 7 -> openMiuiPermissionEditorAlt(ctx)
            versionCode >= 8 -> openMiuiPermissionEditorFallback(ctx)
        }
    }

    @JvmStatic
    fun getUsageStatsMissingPermissionsBoot(context: Context?): ArrayList<String> {
        val ctx = context ?: AppContext.getInstance().application
        val missing = ArrayList<String>()
        if (Build.VERSION.SDK_INT >= 21 && !PermissionsHelper.hasUsageStatsPermission(ctx) && PermissionsHelper.isUsageAccessSettingsAvailable(ctx)) {
            missing.add("android.permission.PACKAGE_USAGE_STATS")
        }
        return missing
    }

    /**
     * Scans the package's requested permissions, fetched through getPackageInfo_shadow with flags
     * 4096, for RECEIVE_BOOT_COMPLETED. It tells whether the permission is requested, not whether
     * it is granted. A null package name becomes the empty string, and a null PackageInfo throws
     * NullPointerException through !!.
     */
    fun hasBootCompletedPermission(context: Context?, packageName: String?): Boolean {
        val ctx = context ?: AppContext.getInstance().application
        val packageInfo = getPackageInfo_shadow(ctx.packageManager, packageName ?: "", 4096)!!
        val permissions = packageInfo.requestedPermissions
        if (permissions != null) {
            for (name in permissions) {
                if ("android.permission.RECEIVE_BOOT_COMPLETED" == name) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Accessibility label, with the same brand order and Samsung fallback as the other label
     * getters.
     */
    fun getPermissionLabel(context: Context?): String {
        val ctx = context ?: AppContext.getInstance().application
        return when {
            DensityUtils.isOppo() -> ctx.getString(R.string.PhoneBoost_AccessibilityPermission_OPPO)
            DensityUtils.isVivo() -> ctx.getString(R.string.PhoneBoost_AccessibilityPermission_VIVO)
            DensityUtils.isHuawei() -> ctx.getString(R.string.PhoneBoost_AccessibilityPermission_Huawei)
            DensityUtils.isMi() -> ctx.getString(R.string.PhoneBoost_AccessibilityPermission_MI)
            DensityUtils.isSamsung() -> ctx.getString(R.string.PhoneBoost_AccessibilityPermission_Samsung)
            else -> ctx.getString(R.string.PhoneBoost_AccessibilityPermission_Samsung)
        }
    }

    /**
     * Splits the enabled_accessibility_services secure setting on colons and keeps each entry's
     * text before the first slash. It returns true if any piece starts with serviceName. Example:
     * "com.a/com.a.Svc:com.b/.X" with serviceName "com.b" gives ["com.a", "com.b"] and returns
     * true. A null or empty name or setting gives false.
     */
    fun isAccessibilityServiceEnabled(context: Context?, serviceName: String?): Boolean {
        return if (serviceName.isNullOrEmpty()) {
            false
        } else {
            val secured = Settings.Secure.getString(context?.contentResolver, "enabled_accessibility_services")
            if (secured.isNullOrEmpty()) {
                false
            } else {
                val colonSplit = secured.split(":")
                val firstSlashSplit = colonSplit.map { it.split("/").first() }
                if (firstSlashSplit.isNotEmpty()) {
                    var found = false
                    for (content in firstSlashSplit) {
                        if (content.startsWith(serviceName)) {
                            found = true
                        }
                    }
                    found
                } else {
                    false
                }
            }
        }
    }

    /**
     * Returns true when any active device admin's package name contains packageName as a
     * substring. A null or empty packageName, or a null or empty admin list, gives false.
     */
    fun isDeviceAdminActive(context: Context?, packageName: String?): Boolean {
        return if (packageName.isNullOrEmpty()) {
            false
        } else {
            val dpm = context?.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
            val admins = dpm.activeAdmins
            if (admins.isNullOrEmpty()) {
                false
            } else {
                var found = false
                for (admin in admins) {
                    val adminPkg = admin.packageName
                    if (adminPkg.contains(packageName)) {
                        found = true
                    }
                }
                found
            }
        }
    }

    /**
     * Drops the first character of ro.miui.ui.version.name and parses the rest as an Int, so "V10"
     * gives 10. An absent property gives -1. A value that does not parse, such as "V12.5" or an
     * empty string, logs the error and gives -1.
     */
    fun getMiuiVersionCode(): Int {
        val version = RomUtils.getSystemProperty("ro.miui.ui.version.name")
        return if (version != null) {
            try {
                version.substring(1).toInt()
            } catch (e: Exception) {
                L.d("Permission", "get miui version code error, version : $version")
                L.d("Permission", Log.getStackTraceString(e))
                -1
            }
        } else {
            -1
        }
    }

    /**
     * Returns true only for a non-null intent that at least one activity resolves under
     * MATCH_DEFAULT_ONLY.
     */
    fun isIntentAvailable(intent: Intent?, context: Context?): Boolean {
        val ctx = context ?: AppContext.getInstance().application
        return intent != null && ctx.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size > 0
    }

    /**
     * Runs the same resolution check as isIntentAvailable, but replaces any earlier flags with
     * 268435456 before starting. It reports whether it started anything.
     */
    fun startActivityIfAvailable(context: Context?, intent: Intent): Boolean {
        val ctx = context ?: AppContext.getInstance().application
        return if (ctx.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size > 0) {
            intent.flags = 268435456
            ctx.startActivity(intent)
            true
        } else {
            false
        }
    }

    /**
     * 统计应用申请的权限类型数量
     */
    fun getPermissionTypeCount(context: Context?, packageName: String?): Int {
        // Counts distinct PermissionRegistry indexes among requested permissions whose
        // PermissionInfo name is registered. Indexes 6 and 7, titled AccessibilityPermission and
        // DevicemanagerPermissions in getPermissionTitleRes, are added from the accessibility and
        // device-admin checks. Example: two requested permissions mapping to one index other than
        // 7, plus an active device admin, give a count of 2.
        val ctx = context ?: AppContext.getInstance().application
        val types = ArrayList<Int>()
        val packageInfo = getPackageInfo_shadow(ctx.packageManager, packageName ?: "", 4096)!!
        val permissions = packageInfo.requestedPermissions
        if (null != permissions) {
            for (permission in permissions) {
                try {
                    // getPermissionInfo throws NameNotFoundException for permissions the system
                    // does not define. Only that exception is caught, once per permission, so the
                    // loop continues past it.
                    val info = ctx.packageManager.getPermissionInfo(permission, 0)
                    if (info.name in PermissionRegistry.permissionNames) {
                        val index = PermissionRegistry.indexOfPermission(info.name)
                        if (!types.contains(index)) {
                            types.add(index)
                        }
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
        if (isAccessibilityServiceEnabled(ctx, packageName) && !types.contains(6)) {
            types.add(6)
        }
        if (isDeviceAdminActive(ctx, packageName) && !types.contains(7)) {
            types.add(7)
        }
        return types.size
    }

    /**
     * 收集应用权限类型信息（带回调）
     */
    fun collectPermissionTypes(context: Context?, packageName: String?, callback: ListCallback) {
        // Unlike getPermissionTypeCount, it matches raw permission strings rather than
        // PermissionInfo names. It skips strings not starting with android.permission and counts
        // the unregistered rest as unknownCount. Every exception is swallowed, so a failed package
        // lookup leaves only what the accessibility and admin checks add. The callback is invoked
        // directly, on the caller's thread.
        val ctx = context ?: AppContext.getInstance().application
        val types = ArrayList<Int>()
        var unknownCount = 0
        val pm = ctx.packageManager
        try {
            val packageInfo = getPackageInfo_shadow(pm, packageName ?: "", 4096)
            val permissions = packageInfo?.requestedPermissions
            if (permissions != null) {
                // An exception here ends the loop early but keeps the indexes and unknown count
                // gathered so far.
                try {
                    for (permission in permissions) {
                        if (!permission.startsWith("android.permission")) continue
                        if (permission in PermissionRegistry.permissionNames) {
                            val index = PermissionRegistry.indexOfPermission(permission)
                            if (!types.contains(index)) {
                                types.add(index)
                            }
                        } else {
                            // Only android.permission names missing from the registry reach this
                            // count; names from other namespaces were already skipped.
                            unknownCount++
                        }
                    }
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
        }
        // Adds indexes 6 and 7 the same way getPermissionTypeCount does, even after a failed
        // package lookup.
        if (isAccessibilityServiceEnabled(ctx, packageName) && !types.contains(6)) {
            types.add(6)
        }
        if (isDeviceAdminActive(ctx, packageName) && !types.contains(7)) {
            types.add(7)
        }
        callback.onResult(types, unknownCount)
    }

    /**
     * 获取权限标题/描述的字符串资源ID
     * @param position 权限索引
     * @param isTitle true 返回标题资源ID，false 返回描述资源ID
     * @return 字符串资源ID
     */
    @JvmStatic
    fun getPermissionTitleRes(position: Int, isTitle: Boolean): Int {
        // Positions 0 through 7 each have a title and detail pair. Any other position, negative
        // ones included, falls to the READ_CALENDAR pair. Example: (6, false) returns
        // AccessibilityPermission_Detail.
        return when (position) {
            0 -> if (isTitle) R.string.READ_CONTACTS else R.string.READ_CONTACTS1
            1 -> if (isTitle) R.string.ACCESS_FINE_LOCATION else R.string.ACCESS_FINE_LOCATION1
            2 -> if (isTitle) R.string.READ_PHONE_STATE else R.string.READ_PHONE_STATE1
            3 -> if (isTitle) R.string.SEND_SMS else R.string.SEND_SMS1
            4 -> if (isTitle) R.string.Suspensionball_Permission2 else R.string.AppUsePermission_Detail
            5 -> if (isTitle) R.string.NotifyaccessPermission else R.string.NotifyaccessPermission_Detail
            6 -> if (isTitle) R.string.AccessibilityPermission else R.string.AccessibilityPermission_Detail
            7 -> if (isTitle) R.string.DevicemanagerPermissions else R.string.DevicemanagerPermissions_Detail
            else -> if (isTitle) R.string.READ_CALENDAR else R.string.READ_CALENDAR1
        }
    }

    // 经 Shadow 插件框架重定向获取 PackageInfo，manager 参数不被使用
    fun getPackageInfo_shadow(manager: PackageManager, packageName: String, flags: Int): PackageInfo? {
        // The lookup uses this object's class loader. Callers in this object pass flags 4096, and
        // an empty string when the package name is null.
        return PackageManagerInvokeRedirect.getPackageInfo(PermissionChecker::class.java.classLoader, packageName, flags)
    }
}
