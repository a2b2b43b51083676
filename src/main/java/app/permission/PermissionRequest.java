/*
 * Builds a permission request from a context and a list of permission names. request() checks the
 * activity and the list, runs extra DimenUtils checks only when the app is debuggable, and then
 * either reports an immediate grant or hands off to a shared PermissionCallbacks. That shared
 * object forwards each of its three methods to PermissionCallbackDelegate, passing itself along.
 * The cached debuggable flag, the enabled flag and the callbacks instance are static, so every
 * request in the process shares them.
 */
package app.permission;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionRequest {

    public final Context context;
    public List<String> permissions;

    public static PermissionCallbacks getCallback() {
        // Created on the first call and reused by every later request while callbackInstance stays
        // set.
        if (callbackInstance == null) {
            callbackInstance = new PermissionCallbacks() {
                @Override
                public void requestPermissions(final FragmentActivity activity, PermissionCallback callback,
                                               List<String> permissions) {
                    PermissionCallbackDelegate.requestPermissions(this, activity, callback, permissions);
                }

                @Override
                public void showRationale(final FragmentActivity activity, PermissionCallback callback,
                                          List<String> permissions, boolean isApplyDeniedPermission) {
                    PermissionCallbackDelegate.showRationale(this, activity, callback, permissions, isApplyDeniedPermission);
                }

                @Override
                public void showDeniedDialog(final FragmentActivity activity, PermissionCallback callback,
                                             List<String> permissions, boolean isApplyDeniedPermission) {
                    PermissionCallbackDelegate.showDeniedDialog(this, activity, callback, permissions, isApplyDeniedPermission);
                }
            };
        }
        return callbackInstance;
    }

    public PermissionRequest(Context ctx) {
        context = ctx;
    }

    public static PermissionRequest newRequest(Context context) {
        return new PermissionRequest(context);
    }


    public PermissionRequest addPermission(String permission) {
        // Keeps insertion order and duplicates. The list is created on the first add, so a request
        // with no adds reaches the list check in request() with null.
        if (permissions == null) {
            permissions = new ArrayList<>(1);
        }
        permissions.add(permission);

        return this;
    }


    public void request(PermissionCallback callback) {
        // Returns silently when the context is null or when the activity or list check fails; the
        // callback is not invoked in those cases.
        if (context == null) {
            return;
        }
        boolean debuggable = isDebuggable(context);
        FragmentActivity activity = PermissionUtils.getFragmentActivity(context);
        if (!DimenUtils.checkActivityState(activity, debuggable)) {
            return;
        }

        if (!DimenUtils.checkPermissionList(permissions, debuggable)) {
            return;
        }
        // Configuration, combination and context checks run only in debuggable builds.
        if (debuggable) {
            DimenUtils.checkRequestConfig(context, permissions, isEnabled());
            DimenUtils.checkPermissionCombination(permissions);
            DimenUtils.checkContextPermissions(context, permissions);
        }

        // Runs on every request, before the grant check, so any change it makes to the list is
        // what gets checked and passed on.
        DimenUtils.preparePermissions(permissions);
        if (debuggable) {
            DimenUtils.checkDeclaredPermissions(context, permissions);
        }

        // If everything is already granted, onGranted is called directly with true as its second
        // argument and no system request is made.
        if (PermissionUtils.areAllPermissionsGranted(context, permissions)) {
            if (callback != null) {
                callback.onGranted(permissions, true);
            }
        } else {
            getCallback().requestPermissions(activity, callback, permissions);
        }
    }


    public static boolean checkAllGranted(Context ctx, List<String> permissions) {
        return PermissionUtils.areAllPermissionsGranted(ctx, permissions);
    }

    /**
     * Null until isDebuggable first runs, then fixed for the process; the boxed Boolean type keeps
     * the unset state distinct.
     */
    public static Boolean debuggable;
    /**
     * Passed to checkRequestConfig; stays false unless assigned elsewhere.
     */
    public static boolean enabled = false;
    public static PermissionCallbacks callbackInstance;

    public static boolean isDebuggable(Context ctx) {
        // Reads FLAG_DEBUGGABLE from the first context passed in; later calls return the cached
        // answer and ignore ctx.
        if (debuggable == null) {
            int flags = ctx.getApplicationInfo().flags;
            debuggable = (flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        return debuggable;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean areAllGrantedArray(Context context, String[] permissions) {
        // Converts through asArrayList, which returns null for a null or empty array, and then
        // checks each permission.
        return checkAllGranted(context, PermissionUtils.asArrayList(permissions));
    }
}
