/*
 * Answers permission questions for the battery screens: whether the app may change system
 * settings, which brand-specific explanation text to show for app usage access, and which usage
 * permission is still missing. Each function is @JvmStatic, so Java callers reach it without going
 * through the object instance. The two context-taking helpers fall back to the application context
 * from AppContext when they are given null.
 */
package app.battery.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import app.base.ui.AppContext
import app.dimens.DensityUtils
import com.cylerix.android.battery.R
import com.pelrivik.android.base.utils.PermissionsHelper

object PermissionHelper{
        /**
         * 检测权限
         * api 大于等于23检查WRITE_SETTINGS
         */
    @JvmStatic
    fun canWriteSettings(context: Context): Boolean {
            var hasAccess: Boolean
            // From API 23 the WRITE_SETTINGS grant is read through Settings.System.canWrite; below
            // that the ordinary runtime permission check is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                hasAccess = Settings.System.canWrite(context)
            } else {
                hasAccess = (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_SETTINGS)
                        == PackageManager.PERMISSION_GRANTED)
            }

            return hasAccess
        }
        @JvmStatic
        fun getAppUsePermissionText(context : Context? = AppContext.getInstance().getApplication()) : String {
            // Shadows the parameter so the rest of the function works with a non-null context.
            var context : Context = context ?: AppContext.getInstance().getApplication()
            var msg : String
            // Brands are tested in this order and the first match picks the string, so a device
            // reported as more than one brand gets the earliest match.
            if (DensityUtils.isOppo()) {
                msg = context.getString(R.string.PhoneBoost_AppUsePermission_OPPO)
            } else if (DensityUtils.isVivo()) {
                msg = context.getString(R.string.PhoneBoost_AppUsePermission_VIVO)
            } else if (DensityUtils.isHuawei()) {
                msg = context.getString(R.string.PhoneBoost_AppUsePermission_Huawei)
            } else if (DensityUtils.isXiaomi()) {
                msg = context.getString(R.string.PhoneBoost_AppUsePermission_MI)
            } else if (DensityUtils.isSamsung()) {
                msg = context.getString(R.string.PhoneBoost_AppUsePermission_Samsung)
            } else {
                msg = context.getString(R.string.PhoneBoost_AppUsePermission_Samsung)
            }
            return msg
        }
        @JvmStatic
        fun getMissingPermissions(context : Context? = AppContext.getInstance().getApplication()): ArrayList<String> {
            var context : Context = context ?: AppContext.getInstance().getApplication()
            var list = ArrayList<String>()
            // The list holds at most one entry. PACKAGE_USAGE_STATS is added on API 21 and above
            // only when usage access is not granted and the usage access settings screen is
            // available, so an empty list means nothing needs to be requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (!PermissionsHelper.hasUsageAccess(context)) {
                    if (PermissionsHelper.isUsageAccessSettingsAvailable(context)) {
                        list.add("android.permission.PACKAGE_USAGE_STATS")
                    }
                }
            }
            return list
        }
}
