/*
 * Static helpers that answer whether permissions are granted on the running Android release. The
 * special permissions named by isSpecialPermission go to dedicated system checks. Permissions
 * added in later releases are treated as granted, or mapped to an older permission, on earlier
 * ones, and shouldShowRationale mirrors the same mapping. The remaining helpers split grant-result
 * arrays, find the FragmentActivity behind a context, convert arrays to lists and wrap reflective
 * calls on AppOpsManager and AssetManager.
 */
package app.permission;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.tencent.shadow.core.runtime.PackageManagerInvokeRedirect;
import com.tencent.shadow.core.runtime.ShadowActivity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class PermissionUtils {
    /**
     * Each version helper compares SDK_INT with a release code; the checks below branch on them to
     * pick rules per release.
     */
    public static boolean isAndroidQOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isAndroidROrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isAndroidMOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isAndroidNOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isAndroidOreoOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isAndroidPOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /**
     * Return whether the draw overlays are granted.
     *
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean canDrawOverlays(Context context) {
        // Before M the overlay setting is not checked and true is returned.
        return isAndroidMOrAbove() ? Settings.canDrawOverlays(context) : true;
    }

    /**
     * Return whether the permissions are granted.
     *
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isPermissionGranted(Context context, String permission) {
        // Below M every permission counts as granted, since runtime grants start with that
        // release.
        if (!isAndroidMOrAbove()) {
            return true;
        }
        // The five special names go to their own system checks before any version mapping, so
        // checkSelfPermission is never used for them.
        if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission)) {
            return hasAllFilesAccess(context);
        }
        if ("android.permission.REQUEST_INSTALL_PACKAGES".equals(permission)) {
            return canInstallPackages(context);
        }
        if ("android.permission.SYSTEM_ALERT_WINDOW".equals(permission)) {
            return canDrawOverlays(context);
        }
        if ("android.permission.NOTIFICATION_SERVICE".equals(permission)) {
            return isNotificationEnabled(context);
        }
        if ("android.permission.WRITE_SETTINGS".equals(permission)) {
            return canWriteSettings(context);
        }
        // Before Q, background and media location count as granted and ACTIVITY_RECOGNITION
        // follows BODY_SENSORS. For example, on API 28 ACTIVITY_RECOGNITION is granted exactly
        // when BODY_SENSORS is.
        if (!isAndroidQOrAbove()) {
            if ("android.permission.ACCESS_BACKGROUND_LOCATION".equals(permission) || "android.permission.ACCESS_MEDIA_LOCATION".equals(permission)) {
                return true;
            }
            if ("android.permission.ACTIVITY_RECOGNITION".equals(permission)) {
                return context.checkSelfPermission("android.permission.BODY_SENSORS") == PackageManager.PERMISSION_GRANTED;
            }
        }
        // ACCEPT_HANDOVER is treated as granted before P.
        if (!isAndroidPOrAbove() && "android.permission.ACCEPT_HANDOVER".equals(permission)) {
            return true;
        }
        // Before O, ANSWER_PHONE_CALLS counts as granted and READ_PHONE_NUMBERS follows
        // READ_PHONE_STATE.
        if (!isAndroidOreoOrAbove()) {
            if ("android.permission.ANSWER_PHONE_CALLS".equals(permission)) {
                return true;
            }
            if ("android.permission.READ_PHONE_NUMBERS".equals(permission)) {
                return context.checkSelfPermission("android.permission.READ_PHONE_STATE")
                        == PackageManager.PERMISSION_GRANTED;
            }
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 获取 AndroidManifest 中申请的权限
     */
    public static List<String> getManifestPermissions(Context context) {
        final String packageName = context.getPackageName();
        try {
            final PackageManager pm = context.getPackageManager();
            // pm is passed along, but getPackageInfo_shadow looks the package up through this
            // class's class loader instead. The result is null when the package is not found and,
            // through asArrayList, when no permissions are requested.
            final PackageInfo packageInfo = getPackageInfo_shadow(pm, packageName, PackageManager.GET_PERMISSIONS);
            return asArrayList(packageInfo.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean canInstallPackages(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? context.getPackageManager().canRequestPackageInstalls() : true;
    }

    public static boolean isNotificationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return ((NotificationManager) context.getSystemService(NotificationManager.class)).areNotificationsEnabled();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From M up to N, the app-op is read by reflection. The OP_POST_NOTIFICATION constant
            // is fetched from AppOpsManager and passed to checkOpNoThrow with the app's uid and
            // package, and only MODE_ALLOWED counts as enabled.
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(
                    Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            try {
                Class appOpsClass = mAppOps.getClass();
                Method checkOpMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                // The argument to get is ignored for a static field.
                int value = (Integer) opPostNotificationValue.get(Integer.class);
                return (Integer) (checkOpMethod.invoke(mAppOps, value, appInfo.uid, context.getPackageName()))
                        == AppOpsManager.MODE_ALLOWED;
            } catch (NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException
                    | RuntimeException e) {
                e.printStackTrace();
            }
        }
        // Reached below M and whenever the reflection fails, so both cases report notifications as
        // enabled.
        return true;
    }

    public static boolean canWriteSettings(Context context) {
        return isAndroidMOrAbove() ? Settings.System.canWrite(context) : true;
    }

    public static boolean hasAllFilesAccess(Context context) {
        // Before R, all-files access is approximated by every permission in
        // Permission.Group.STORAGE being granted.
        return isAndroidROrAbove() ? Environment.isExternalStorageManager() :
                PermissionRequest.areAllGrantedArray(context, Permission.Group.STORAGE);
    }

    /**
     * 是否包含特殊权限
     */
    public static boolean containsSpecialPermission(List<String> permissions) {
        // A null or empty list contains no special permission.
        if (permissions == null || permissions.isEmpty()) {
            return false;
        }
        for (String p : permissions) {
            if (isSpecialPermission(p)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Return whether the permissions are special.
     *
     * @param permission 权限
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isSpecialPermission(String permission) {
        // The same five names that isPermissionGranted routes to dedicated checks;
        // shouldShowRationale returns false for them.
        return "android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission)
                || "android.permission.REQUEST_INSTALL_PACKAGES".equals(permission)
                || "android.permission.SYSTEM_ALERT_WINDOW".equals(permission)
                || "android.permission.NOTIFICATION_SERVICE".equals(permission)
                || "android.permission.WRITE_SETTINGS".equals(permission);
    }

    /**
     * 所有的权限是否都授权
     */
    public static boolean areAllPermissionsGranted(Context context, List<String> permissions) {
        // Below M this returns true without reading the list; otherwise it stops at the first
        // permission that isPermissionGranted rejects.
        if (!isAndroidMOrAbove()) {
            return true;
        }
        for (String permission : permissions) {
            if (!PermissionUtils.isPermissionGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static int checkPermissionResult(Context context, String permission) {
        // Turns isPermissionGranted into PackageManager constants, so special and remapped
        // permissions get the same answers there.
        return isPermissionGranted(context, permission) ? PackageManager.PERMISSION_GRANTED
                : PackageManager.PERMISSION_DENIED;
    }

    public static boolean anyShouldShowRationale(ShadowActivity activity, List<String> permissions) {
        // True as soon as one permission yields true from shouldShowRationale; an empty list gives
        // false.
        for (String permission : permissions) {
            if (shouldShowRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 解释成需要去设置 true 不需要去设置 false  其他需要多种权限组合 如地平流权限和后台权限组合: 被拒绝任何一个就需要去设置
     */
    public static boolean shouldShowRationale(ShadowActivity activity, String permission) {
        // True only for a denied permission whose rationale the system would no longer show.
        // Special permissions always give false, and so does any permission below M.
        if (!isAndroidMOrAbove()) {
            return false;
        }
        if (PermissionUtils.isSpecialPermission(permission)) {
            return false;
        }
        // On Q and later, a denied background location defers to the foreground ones: it is true
        // if coarse or fine location yields true. For example, fine location denied with no
        // rationale makes background location true as well.
        if (isAndroidQOrAbove() && "android.permission.ACCESS_BACKGROUND_LOCATION".equals(permission)
                && PermissionUtils.checkPermissionResult(activity, "android.permission.ACCESS_BACKGROUND_LOCATION")
                == PackageManager.PERMISSION_DENIED) {
            return shouldShowRationale(activity, "android.permission.ACCESS_COARSE_LOCATION")
                    || shouldShowRationale(activity, "android.permission.ACCESS_FINE_LOCATION");
        }
        // Below Q the same remapping as in isPermissionGranted applies, with BODY_SENSORS checked
        // in place of ACTIVITY_RECOGNITION.
        if (!isAndroidQOrAbove()) {
            if ("android.permission.ACCESS_BACKGROUND_LOCATION".equals(permission) || "android.permission.ACCESS_MEDIA_LOCATION".equals(permission)) {
                return false;
            }
            if ("android.permission.ACTIVITY_RECOGNITION".equals(permission)) {
                return activity.checkSelfPermission("android.permission.BODY_SENSORS") == PackageManager.PERMISSION_DENIED
                        && !activity.shouldShowRequestPermissionRationale("android.permission.BODY_SENSORS");
            }
        }
        if (!isAndroidPOrAbove() && "android.permission.ACCEPT_HANDOVER".equals(permission)) {
            return false;
        }
        if (!isAndroidOreoOrAbove()) {
            if ("android.permission.ANSWER_PHONE_CALLS".equals(permission)) {
                return false;
            }
            if ("android.permission.READ_PHONE_NUMBERS".equals(permission)) {
                return activity.checkSelfPermission("android.permission.READ_PHONE_STATE")
                        == PackageManager.PERMISSION_DENIED && !activity.shouldShowRequestPermissionRationale("android.permission.READ_PHONE_STATE");
            }
        }
        // General case: the permission is denied and shouldShowRequestPermissionRationale returns
        // false.
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED
                && !activity.shouldShowRequestPermissionRationale(permission);
    }


    public static List<String> getGrantedPermissions(String[] permissions, @NonNull int[] grantResults) {
        List<String> grantedPermissions = new ArrayList<>();
        // grantResults drives the loop, so permissions must hold at least as many items; matching
        // indexes pair a name with its result.
        for (int i = 0; i < grantResults.length; i++) {
            int grantResult = grantResults[i];
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                grantedPermissions.add(permissions[i]);
            }
        }
        return grantedPermissions;
    }

    @Nullable
    public static FragmentActivity getFragmentActivity(Context context) {
        // Walks getBaseContext through ContextWrapper layers until a FragmentActivity turns up; a
        // context that is neither ends the walk with null.
        Context ctx = context;
        while (ctx != null) {
            if (ctx instanceof FragmentActivity) {
                return (FragmentActivity) ctx;
            } else if (ctx instanceof ContextWrapper) {
                ctx = ((ContextWrapper) ctx).getBaseContext();
            } else {
                return null;
            }
        }
        return null;
    }

    public static List<String> getDeniedPermissions(String[] permissions, int[] grantResults) {
        List<String> deniedPermissions = new ArrayList<>();
        // Mirror of getGrantedPermissions that keeps PERMISSION_DENIED entries, with the same
        // index pairing.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                deniedPermissions.add(permissions[i]);
            }
        }
        return deniedPermissions;
    }

    // 数组转换成 ArrayList
    @SuppressWarnings({"unchecked", "varargs"})
    public static <T> ArrayList<T> asArrayList(@Nullable T... varArgs) {
        // Returns null rather than an empty list for a null or empty array, so callers must handle
        // null.
        if (varArgs == null || varArgs.length == 0) {
            return null;
        }
        final ArrayList<T> typeArrayList = new ArrayList<>(varArgs.length);
        for (T model : varArgs) {
            typeArrayList.add(model);
        }
        return typeArrayList;
    }


    // 生成随机数
    public static int randomRequestCode() {
        Random rand = new Random();
        // 2 to the power 8 gives a bound of 256, so codes range from 0 to 255. Each call uses a
        // new Random, and codes may repeat.
        float max = ((Double) Math.pow(2d, 8d)).floatValue();
        return rand.nextInt((int) max);
    }

    /**
     * Returns an AssetManager cookie for the app's own sourceDir, or 0 when none can be found.
     */
    public static int addOverlayAssetPath(Context context) {
        final int INVALID_COOKIE = 0;
        AssetManager assets = context.getAssets();
        String path = context.getApplicationInfo().sourceDir;
        try {
            // The first attempt calls addOverlayPath by reflection and returns its Integer cookie.
            // Any failure, including a missing method, switches to the lookup in the catch block.
            Method addAssetPath = assets.getClass().getDeclaredMethod("addOverlayPath", new Class[]{String.class});
            return (Integer) addAssetPath.invoke(assets, new Object[]{path});
        } catch (Exception e) {
            try {
                e.printStackTrace();
                // 查找已加载的路径, 找到返回下标 + 1, 否则返回 0
                Method getApkPaths = assets.getClass().getDeclaredMethod("getApkPaths", new Class[0]);
                String[] apkPaths = (String[]) getApkPaths.invoke(assets, new Object[0]);
                // Without a path list there is no cookie; with one, a match at index 2 returns 3.
                if (apkPaths == null) return INVALID_COOKIE;
                for (int i = 0; i < apkPaths.length; i++) {
                    if (apkPaths[i].equals(path)) {
                        return i + 1;
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                return INVALID_COOKIE;
            }
            return INVALID_COOKIE;
        }
    }

    public static PackageInfo getPackageInfo_shadow(PackageManager thiz, String packageName, int flags) throws PackageManager.NameNotFoundException {
        // thiz is unused. The redirect call takes this class's class loader with the package name
        // and flags, and any NameNotFoundException it throws is handled by getManifestPermissions.
        return PackageManagerInvokeRedirect.getPackageInfo(PermissionUtils.class.getClassLoader(), packageName, flags);
    }
}
