package app.base.ui.permission.callback;

import java.util.List;

/**
 * Per-request result of a runtime permission request, by request code.
 */
public interface PermissionCallbacks {
    default void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    default void onPermissionsDenied(int requestCode, List<String> perms) {
    }
}
