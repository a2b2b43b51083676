package app.permission;

import java.util.List;

/**
 * Result of a PermissionRequest: the granted ones, and whether all were granted; the denied ones,
 * and whether any of them was denied for good.
 */
public interface PermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
