package app.permission;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * The steps of a permission request: asking, explaining why, and pointing to the settings after a
 * denial.
 */
public interface PermissionCallbacks {
    void requestPermissions(FragmentActivity activity, PermissionCallback callback, List<String> permissions);

    void showRationale(FragmentActivity activity, PermissionCallback callback, List<String> permissions, boolean isApplyDeniedPermission);

    void showDeniedDialog(FragmentActivity activity, PermissionCallback callback, List<String> permissions, boolean isApplyDeniedPermission);
}
