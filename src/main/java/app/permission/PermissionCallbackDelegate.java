package app.permission;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The default steps of a permission request. Runtime permissions are asked for on the permission
 * screen and the answer goes to the callback; a special permission (all-files access, overlay,
 * install, settings) opens its settings screen, and the caller checks again when it resumes.
 */
public final class PermissionCallbackDelegate {

    public static void requestPermissions(final PermissionCallbacks callbacks, final FragmentActivity activity,
                                          final PermissionCallback callback, final List<String> permissions) {
        List<String> runtime = new ArrayList<>();
        for (String permission : permissions) {
            if (PermissionUtils.isSpecialPermission(permission)) {
                if (!PermissionUtils.isPermissionGranted(activity, permission)) {
                    openSpecialSettings(activity, permission);
                    return;
                }
            } else {
                runtime.add(permission);
            }
        }
        if (runtime.isEmpty()) {
            if (callback != null) callback.onGranted(permissions, true);
            return;
        }
        AndPermission.with(activity).requestCode(PermissionUtils.randomRequestCode())
                .permission(runtime.toArray(new String[0])).callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        if (callback != null) callback.onGranted(grantPermissions, true);
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        boolean never = AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions);
                        if (never) {
                            callbacks.showDeniedDialog(activity, callback, deniedPermissions, true);
                        } else if (callback != null) {
                            callback.onDenied(deniedPermissions, false);
                        }
                    }
                }).start();
    }

    public static void showRationale(PermissionCallbacks callbacks, FragmentActivity activity, PermissionCallback callback,
                                     List<String> permissions, boolean isApplyDeniedPermission) {
        requestPermissions(callbacks, activity, callback, permissions);
    }

    /**
     * Denied for good: tells the callback and offers the app's settings screen.
     */
    public static void showDeniedDialog(PermissionCallbacks callbacks, FragmentActivity activity, PermissionCallback callback,
                                        List<String> permissions, boolean isApplyDeniedPermission) {
        if (callback != null) callback.onDenied(permissions, true);
        if (isApplyDeniedPermission) {
            AndPermission.defaultSettingDialog(activity).show();
        }
    }

    private static void openSpecialSettings(FragmentActivity activity, String permission) {
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        String action;
        switch (permission) {
            case Permission.MANAGE_EXTERNAL_STORAGE:
                action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION;
                break;
            case "android.permission.SYSTEM_ALERT_WINDOW":
                action = Settings.ACTION_MANAGE_OVERLAY_PERMISSION;
                break;
            case "android.permission.REQUEST_INSTALL_PACKAGES":
                action = Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES;
                break;
            case "android.permission.WRITE_SETTINGS":
                action = Settings.ACTION_MANAGE_WRITE_SETTINGS;
                break;
            default:
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS;
                break;
        }
        Intent intent = new Intent(action, uri);
        if (Settings.ACTION_APP_NOTIFICATION_SETTINGS.equals(action)) {
            intent = new Intent(action).putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        }
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri));
        }
    }
}
