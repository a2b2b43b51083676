// Stand-in for the permission library's entry point (not served by Maven Central): runtime
// requests through PermissionActivity, the always-denied test and the settings prompt.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class AndPermission {

    public static void request(final Context context, final int requestCode, final String[] permissions,
                               final PermissionListener listener, RationaleListener rationaleListener) {
        final List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            if (listener != null) {
                List<String> granted = new ArrayList<>();
                for (String permission : permissions) granted.add(permission);
                listener.onSucceed(requestCode, granted);
            }
            return;
        }
        boolean showRationale = false;
        if (context instanceof Activity) {
            for (String permission : denied) {
                showRationale |= ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission);
            }
        }
        if (showRationale && rationaleListener != null) {
            rationaleListener.showRequestPermissionRationale(requestCode, new Rationale() {
                @Override
                public void resume() {
                    PermissionActivity.start(context, requestCode, permissions, listener);
                }

                @Override
                public void cancel() {
                    if (listener != null) listener.onFailed(requestCode, denied);
                }
            });
        } else {
            PermissionActivity.start(context, requestCode, permissions, listener);
        }
    }

    public static boolean hasAlwaysDeniedPermission(Activity activity, List<String> deniedPermissions) {
        for (String permission : deniedPermissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasAlwaysDeniedPermission(Fragment fragment, List<String> deniedPermissions) {
        for (String permission : deniedPermissions) {
            if (!fragment.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    public static SettingDialog defaultSettingDialog(Activity activity) {
        return new SettingDialog(activity);
    }

    public static class SettingDialog {
        private final Activity activity;

        SettingDialog(Activity activity) {
            this.activity = activity;
        }

        public void show() {
            new AlertDialog.Builder(activity)
                    .setMessage(android.R.string.dialog_alert_title)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.startActivity(
                            new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", activity.getPackageName(), null))))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
    }
}
