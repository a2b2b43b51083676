/*
 * Sets the launcher icon badge to a count by lowercasing Build.BRAND and dispatching to a
 * per-vendor routine, while unlisted brands get nothing and false. The routines work through
 * content provider calls made with UriConverter, through broadcasts, or, for Xiaomi, through
 * reflection on a Notification. Most of them need the app's launcher activity, which
 * getLauncherActivityName resolves through the Shadow runtime redirect. The returned flag means
 * the request was sent without an exception, and for Lenovo also that the provider returned a
 * result. It does not confirm that the launcher showed the badge.
 */
package app.util3

import android.app.Notification
import android.content.AsyncQueryHandler
import android.content.ComponentName
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.pelrivik.android.base.utils.L
import com.tencent.shadow.core.runtime.PackageManagerInvokeRedirect
import com.tencent.shadow.core.runtime.UriConverter
import java.util.Locale

/**
 * 按手机品牌设置桌面角标数量
 */
object BadgeManager {

    fun updateBadge(count: Int, context: Context?, notification: Notification?): Boolean {
        // A negative count or a missing context is rejected up front, while zero is passed through
        // to the vendor routine.
        if (count < 0 || context == null) {
            return false
        }
        var success = false
        try {
            L.info("BRAND " + Build.BRAND)
            // Matching uses the default-locale lowercase of Build.BRAND, so only these exact
            // lowercase names reach a routine.
            when (Build.BRAND.lowercase(Locale.getDefault())) {
                "xiaomi" -> {
                    success = setBadgeXiaomi(context, count, notification)
                }
                "lenovo" -> {
                    success = setBadgeLenovo(count, context)
                }
                "oppo" -> {
                    success = setBadgeOppo(count, context)
                }
                "samsung" -> {
                    success = setBadgeSamsung(count, context)
                }
                "sony" -> {
                    success = setBadgeSony(count, context)
                }
                "zte" -> {
                    success = setBadgeZte(count, context)
                }
                "vivo" -> {
                    success = setBadgeVivo(count, context)
                }
                "htc" -> {
                    success = setBadgeHtc(count, context)
                }
                "huawei", "honor" -> {
                    // Huawei and Honor brands share one provider-based routine.
                    success = setBadgeHuawei(count, context)
                }
                else -> {
                }
            }
        } catch (e: Exception) {
        }
        // Any exception thrown by a vendor routine is swallowed above, leaving success false.
        return success
    }

    private fun setBadgeHuawei(count: Int, context: Context): Boolean {
        var success = false
        try {
            // Without a resolvable launcher activity, the Huawei provider call is not attempted
            // and false is returned.
            val launcherClassName = getLauncherActivityName(context)
            if (TextUtils.isEmpty(launcherClassName)) {
                return false
            }
            val bundle = Bundle()
            bundle.putString("package", context.packageName)
            bundle.putString("class", launcherClassName)
            bundle.putInt("badgenumber", count)
            val uri = UriConverter.parse("content://com.huawei.android.launcher.settings/badge/")
            UriConverter.call(
                context.contentResolver, uri, "change_badge", null, bundle
            )
            // Success here only means the provider call returned without throwing, because its
            // result is not checked.
            success = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return success
    }

    private fun setBadgeOppo(count: Int, context: Context): Boolean {
        // HONEYCOMB is API 11, so any newer device takes the provider path and only older ones use
        // the broadcast path.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setBadgeOppoCount(count, context)
        } else {
            setBadgeOppoBroadcast(count, context)
        }
    }

    private fun setBadgeOppoCount(count: Int, context: Context): Boolean {
        var success = false
        try {
            val bundle = Bundle()
            // The count is sent twice: as the call's string argument and inside the bundle.
            bundle.putInt("app_badge_count", count)
            UriConverter.call(
                context.contentResolver,
                UriConverter.parse("content://com.android.badge/badge"),
                "setAppBadgeCount",
                count.toString(),
                bundle
            )
            success = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return success
    }

    private fun setBadgeOppoBroadcast(count: Int, context: Context): Boolean {
        var success = false
        try {
            val intent = Intent("com.oppo.unsettledevent")
            intent.putExtra("packageName", context.packageName)
            intent.putExtra("number", count)
            intent.putExtra("upgradeNumber", count)
            // If any receiver answers the unsettled-event action, the broadcast is used. Otherwise
            // the same provider call as setBadgeOppoCount is made, but with a null argument.
            val broadcasts = context.packageManager.queryBroadcastReceivers(intent, 0)
            if (broadcasts.size > 0) {
                if (Build.VERSION.SDK_INT >= 26) {
                    // From API 26 the intent is pinned to this app's own package via setPackage.
                    // The Samsung, Sony, Vivo, Xiaomi and HTC broadcasts do the same.
                    intent.setPackage(context.packageName)
                }
                // A failure to broadcast is caught by this inner handler, so success still becomes
                // true afterwards.
                try {
                    context.sendBroadcast(intent)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            } else {
                val bundle = Bundle()
                bundle.putInt("app_badge_count", count)
                UriConverter.call(
                    context.contentResolver,
                    UriConverter.parse("content://com.android.badge/badge"),
                    "setAppBadgeCount",
                    null,
                    bundle
                )
            }
            success = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return success
    }

    private fun setBadgeSamsung(count: Int, context: Context): Boolean {
        var success = false
        try {
            val launcherClassName = getLauncherActivityName(context)
            if (TextUtils.isEmpty(launcherClassName)) {
                return false
            }
            val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
            intent.putExtra("badge_count", count)
            intent.putExtra("badge_count_package_name", context.packageName)
            intent.putExtra("badge_count_class_name", launcherClassName)
            //8.0需设置包名
            if (Build.VERSION.SDK_INT >= 26) {
                intent.setPackage(context.packageName)
            }
            context.sendBroadcast(intent)
            // Any Throwable is caught here, not only Exception, so errors of either kind yield
            // false.
            success = true
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return success
    }

    private fun setBadgeSony(count: Int, context: Context): Boolean {
        // The lookup sits outside the try. getLauncherActivityName catches its own errors and
        // returns null, which gives false here.
        val launcherClassName = getLauncherActivityName(context)
        if (TextUtils.isEmpty(launcherClassName)) {
            return false
        }
        var success = false
        try {
            val values = ContentValues()
            values.put("badge_count", count)
            values.put("package_name", context.packageName)
            values.put("activity_name", launcherClassName)
            // AsyncQueryHandler builds its Handler on the calling thread. On a thread without a
            // Looper that throws, and the catch below falls back to the broadcast.
            val queryHandler = SonyBadgeQueryHandler(context.contentResolver)
            queryHandler.startInsert(
                0,
                null,
                UriConverter.parse("content://com.sonymobile.home.resourceprovider/badge"),
                values
            )
            // The insert runs later on a worker thread, so true only means it was queued. Failures
            // during the insert itself never reach this catch.
            success = true
        } catch (e1: Exception) {
            try {
                val intent = Intent("com.sonyericsson.home.action.UPDATE_BADGE")
                // SHOW_MESSAGE is true only for a positive count. For example, count 0 sends
                // false, and count 3 sends true with message text 3.
                intent.putExtra(
                    "com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE",
                    count > 0
                )
                intent.putExtra(
                    "com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME",
                    launcherClassName
                )
                intent.putExtra("com.sonyericsson.home.intent.extra.badge.MESSAGE", count.toString())
                intent.putExtra(
                    "com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME",
                    context.packageName
                )
                if (Build.VERSION.SDK_INT >= 26) {
                    intent.setPackage(context.packageName)
                }
                context.sendBroadcast(intent)
                success = true
            } catch (e2: Throwable) {
                e2.printStackTrace()
            }
        }
        return success
    }

    /**
     * An empty subclass with no completion callbacks, so the outcome of the Sony insert is never
     * observed.
     */
    private class SonyBadgeQueryHandler(cr: ContentResolver?) : AsyncQueryHandler(cr)
    private fun setBadgeVivo(count: Int, context: Context): Boolean {
        var success = false
        try {
            val launcherClassName = getLauncherActivityName(context)
            if (TextUtils.isEmpty(launcherClassName)) {
                return false
            }
            val intent = Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM")
            intent.putExtra("packageName", context.packageName)
            intent.putExtra("className", launcherClassName)
            intent.putExtra("notificationNum", count)
            if (Build.VERSION.SDK_INT >= 26) {
                intent.setPackage(context.packageName)
            }
            context.sendBroadcast(intent)
            success = true
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return success
    }

    private fun setBadgeZte(count: Int, context: Context): Boolean {
        val launcherClassName = getLauncherActivityName(context)
        if (TextUtils.isEmpty(launcherClassName)) {
            return false
        }
        var success = false
        try {
            val extra = Bundle()
            extra.putInt("app_badge_count", count)
            // The component extra carries only the launcher class name, not a package/class pair.
            extra.putString("app_badge_component_name", launcherClassName)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                UriConverter.call(
                    context.contentResolver,
                    UriConverter.parse("content://com.android.launcher3.cornermark.unreadbadge"),
                    "setAppUnreadCount",
                    null,
                    extra
                )
            }
            success = true
        } catch (ignored: Exception) {
        }
        // Exceptions from the ZTE provider are ignored without logging, leaving false.
        return success
    }

    private fun setBadgeLenovo(count: Int, context: Context): Boolean {
        var success = false
        try {
            val appIds = ArrayList<String>()
            val bundleNull = Bundle()
            // An empty shortcut-id list goes with the count, so the request names no shortcut ids.
            bundleNull.putStringArrayList("app_shortcut_custom_id", appIds)
            bundleNull.putInt("app_badge_count", count)
            val uri = UriConverter.parse("content://com.android.badge/badge")
            val extra: Any? = UriConverter.call(
                context.contentResolver, uri, "setAppBadgeCount", null, bundleNull
            )
            // Unlike the other provider paths, Lenovo counts as successful only when the call
            // returns a non-null result.
            if (extra != null) {
                success = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return success
    }

    private fun getLauncherComponent(context: Context): ComponentName? {
        // Returns null when the package has no launch intent or that intent has no component, and
        // setBadgeHtc then gives up.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        return intent?.component
    }

    private fun setBadgeXiaomi(
        context: Context, count: Int, notification: Notification?
    ): Boolean {
        // Success starts true and turns false only when both the reflection path and the broadcast
        // fallback throw.
        var success = true
        try {
            // Reflection sets messageCount on a new MiuiNotification. Any failure, such as the
            // class being absent, jumps to the broadcast fallback.
            val miuiNotificationClass = Class.forName("android.app.MiuiNotification")
            val miuiNotification = miuiNotificationClass.newInstance()
            val field = miuiNotification.javaClass.getDeclaredField("messageCount")
            field.isAccessible = true
            field[miuiNotification] = count
            // With a null notification, the MiuiNotification is built but attached nowhere and
            // true is still returned. This method only changes the passed object and never posts
            // it.
            if (notification != null) {
                val field2 = notification.javaClass.getField("extraNotification")
                field2.isAccessible = true
                field2[notification] = miuiNotification
            }
        } catch (e1: Exception) {
            e1.printStackTrace()
            try {
                val activityName = getLauncherActivityName(context)
                val intent1 = Intent("android.intent.action.APPLICATION_MESSAGE_UPDATE")
                // The component extra is the package name and the launcher activity joined by a
                // slash, and the count travels as text.
                intent1.putExtra(
                    "android.intent.extra.update_application_component_name",
                    context.packageName + "/" + activityName
                )
                intent1.putExtra(
                    "android.intent.extra.update_application_message_text", count.toString()
                )
                //8.0需设置包名
                if (Build.VERSION.SDK_INT >= 26) {
                    intent1.setPackage(context.packageName)
                }
                context.sendBroadcast(intent1)
            } catch (e: Throwable) {
                e.printStackTrace()
                success = false
            }
        }
        return success
    }

    private fun setBadgeHtc(count: Int, context: Context): Boolean {
        var success = false
        try {
            val launcherComponent = getLauncherComponent(context)
            if (launcherComponent == null) {
                return false
            }
            val intent = Intent("com.htc.launcher.action.SET_NOTIFICATION")
            // flattenToShortString abbreviates a class inside the same package, for example
            // com.example/.Main for com.example.Main.
            intent.putExtra(
                "com.htc.launcher.extra.COMPONENT", launcherComponent.flattenToShortString()
            )
            intent.putExtra("com.htc.launcher.extra.COUNT", count)
            if (Build.VERSION.SDK_INT >= 26) {
                intent.setPackage(context.packageName)
            }
            context.sendBroadcast(intent)
            // A second broadcast carries just the package name and the count for the shortcut
            // update.
            val intent2 = Intent("com.htc.launcher.action.UPDATE_SHORTCUT")
            intent2.putExtra("packagename", launcherComponent.packageName)
            intent2.putExtra("count", count)
            if (Build.VERSION.SDK_INT >= 26) {
                intent2.setPackage(context.packageName)
            }
            context.sendBroadcast(intent2)
            success = true
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return success
    }

    private fun getLauncherActivityName(context: Context): String? {
        val pm = context.packageManager
        val launcherIntent = Intent(Intent.ACTION_MAIN)
        // Limiting the MAIN/LAUNCHER intent to this package makes it resolve to the app's own
        // launcher activity.
        launcherIntent.setPackage(context.packageName)
        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        var resolveInfo: ResolveInfo? = null
        try {
            // MATCH_DEFAULT_ONLY is tried first, and if nothing matches, flags 0 retry without
            // requiring CATEGORY_DEFAULT.
            resolveInfo = resolveActivity_shadow(pm, launcherIntent, PackageManager.MATCH_DEFAULT_ONLY)
            if (resolveInfo == null) {
                resolveInfo = resolveActivity_shadow(pm, launcherIntent, 0)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Null when resolution threw, found nothing or gave no activityInfo, and most callers then
        // return false.
        return if (resolveInfo?.activityInfo != null) resolveInfo.activityInfo.name else null
    }

    // 经由Shadow插件运行时解析Activity
    @JvmStatic
    fun resolveActivity_shadow(manager: PackageManager, intent: Intent, i: Int): ResolveInfo? {
        // The result depends on which class loader loaded BadgeManager, because that loader is
        // what the redirect receives along with the intent and flags.
        return PackageManagerInvokeRedirect.resolveActivity(
            BadgeManager::class.java.classLoader,
            intent,
            i
        )
    }
}
