package app.permission;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import java.util.List;

/**
 * Checks on a permission request before it is made. A request that can't be made is dropped; in a
 * debuggable build a mistake of the caller throws, so it is found early.
 */
public final class DimenUtils {

    public static boolean checkActivityState(Activity activity, boolean debuggable) {
        if (activity == null) {
            if (debuggable) throw new IllegalArgumentException("The context needs to be a FragmentActivity");
            return false;
        }
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean checkPermissionList(List<String> permissions, boolean debuggable) {
        if (permissions == null || permissions.isEmpty()) {
            if (debuggable) throw new IllegalArgumentException("No permission to request");
            return false;
        }
        return true;
    }

    /**
     * All-files access needs targetSdk 30; below it the old storage permissions are used.
     */
    public static void checkRequestConfig(Context context, List<String> permissions, boolean enabled) {
        if (permissions.contains(Permission.MANAGE_EXTERNAL_STORAGE)
                && context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.R) {
            throw new IllegalStateException("MANAGE_EXTERNAL_STORAGE needs targetSdkVersion 30");
        }
    }

    /**
     * Background location can only be asked for together with a foreground location permission.
     */
    public static void checkPermissionCombination(List<String> permissions) {
        if (permissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")
                && !permissions.contains("android.permission.ACCESS_FINE_LOCATION")
                && !permissions.contains("android.permission.ACCESS_COARSE_LOCATION")) {
            throw new IllegalArgumentException("ACCESS_BACKGROUND_LOCATION needs a foreground location permission");
        }
    }

    public static void checkContextPermissions(Context context, List<String> permissions) {
        if (!(context instanceof Activity) && PermissionUtils.getFragmentActivity(context) == null) {
            throw new IllegalArgumentException("Permissions are requested from an activity");
        }
    }

    /**
     * From Android 11, all-files access covers the old storage permissions, so they are not asked
     * for beside it.
     */
    public static void preparePermissions(List<String> permissions) {
        if (PermissionUtils.isAndroidROrAbove() && permissions.contains(Permission.MANAGE_EXTERNAL_STORAGE)) {
            permissions.remove(Permission.READ_EXTERNAL_STORAGE);
            permissions.remove(Permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    public static void checkDeclaredPermissions(Context context, List<String> permissions) {
        List<String> declared = PermissionUtils.getManifestPermissions(context);
        if (declared == null) return;
        for (String permission : permissions) {
            if (!PermissionUtils.isSpecialPermission(permission) && !declared.contains(permission)) {
                throw new IllegalStateException(permission + " is not declared in the manifest");
            }
        }
    }
}
