package com.pelrivik.android.base.utils;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.RationaleListener;

import java.lang.reflect.Method;
import app.permission.PermissionUtils;

/**
 * Runtime and special permissions: checks, requests and the settings screens that grant them.
 */
public class PermissionsHelper {
    private static final String NOTIFICATION_LISTENER = "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE";
    private static final String USAGE_STATS = "android.permission.PACKAGE_USAGE_STATS";
    /** The MIUI app-op that allows starting activities from the background. */
    private static final int OP_BACKGROUND_START_ACTIVITY = 10021;

    public static boolean hasPermission(Context context, String permission) {
        if (NOTIFICATION_LISTENER.equals(permission)) {
            return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
        }
        if (USAGE_STATS.equals(permission)) {
            return hasUsageStatsPermission(context);
        }
        return PermissionUtils.isPermissionGranted(context, permission);
    }

    public static boolean checkPermission(Context context, String permission) {
        return hasPermission(context, permission);
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) return false;
        }
        return true;
    }

    public static boolean hasPermissions(Context context, String permission1, String permission2) {
        return hasPermission(context, permission1) && hasPermission(context, permission2);
    }

    public static boolean checkPermissions(Context context, String... permissions) {
        return hasPermissions(context, permissions);
    }

    /**
     * Whether the notification listener of this app is enabled.
     */
    public static boolean checkPermissionState(Context context) {
        return hasPermission(context, NOTIFICATION_LISTENER);
    }

    public static boolean hasNotificationPermission(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean isNotificationEnabled(Context context) {
        return hasNotificationPermission(context);
    }

    /**
     * Whether the app may post notifications.
     */
    public static boolean hasPermission(Context context) {
        return hasNotificationPermission(context);
    }

    public static boolean hasUsageStatsPermission(Context context) {
        return app.util2.PermissionUtils.hasUsageStatsPermission(context);
    }

    public static boolean hasUsageAccess(Context context) {
        return hasUsageStatsPermission(context);
    }

    /**
     * Whether the system has a usage access settings screen to grant it in.
     */
    public static boolean isUsageAccessSettingsAvailable(Context context) {
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    public static boolean hasStorageAccess(Context context) {
        return hasPermissions(context, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Whether the app may open screens from the background. Only MIUI guards this with an
     * app-op; elsewhere it is allowed.
     */
    public static boolean hasBackgroundPermission(Context context) {
        if (!RomUtils.isMiui()) return true;
        try {
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method method = ops.getClass().getMethod("checkOpNoThrow", int.class, int.class, String.class);
            int result = (Integer) method.invoke(ops, OP_BACKGROUND_START_ACTIVITY, android.os.Process.myUid(), context.getPackageName());
            return result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    public static boolean hasBackgroundPopPermission(Context context) {
        return hasBackgroundPermission(context);
    }

    public static boolean isAccessibilityEnabled(String serviceName, Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(enabled)) return false;
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        splitter.setString(enabled);
        while (splitter.hasNext()) {
            String service = splitter.next();
            if (service.equalsIgnoreCase(context.getPackageName() + "/" + serviceName)) return true;
        }
        return false;
    }

    public static boolean isLocationServiceEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return false;
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static boolean isServiceEnabled(Context context) {
        return isLocationServiceEnabled(context);
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void requestPermissions(Activity activity, PermissionListener listener, String[] permissions) {
        requestPermissions(activity, listener, 0, activity instanceof RationaleListener ? (RationaleListener) activity : null, permissions);
    }

    public static void requestPermissions(Activity activity, PermissionListener listener, int requestCode,
                                          RationaleListener rationaleListener, String[] permissions) {
        AndPermission.with(activity).requestCode(requestCode).permission(permissions)
                .rationale(rationaleListener).callback(listener).start();
    }

    /**
     * The host is the activity or fragment that asks; a host that is a RationaleListener is asked
     * to explain before the request is shown again.
     */
    public static void requestPermissions(Activity activity, Object host, int requestCode, PermissionListener listener,
                                          String... permissions) {
        RationaleListener rationaleListener = host instanceof RationaleListener ? (RationaleListener) host : null;
        if (host instanceof Fragment) {
            AndPermission.with((Fragment) host).requestCode(requestCode).permission(permissions)
                    .rationale(rationaleListener).callback(listener).start();
        } else {
            requestPermissions(activity, listener, requestCode, rationaleListener, permissions);
        }
    }

    public static void requestPermissionsFromFragment(Activity activity, Fragment fragment, int requestCode,
                                                      PermissionListener listener, String... permissions) {
        requestPermissions(activity, fragment, requestCode, listener, permissions);
    }

    private static void startSettings(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            activity.startActivityForResult(appDetailsIntent(activity.getPackageName()), requestCode);
        }
    }

    private static void startSettings(Context context, Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Intent appDetailsIntent(String packageName) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
    }

    public static void openAppSettings(Activity activity, int requestCode, String packageName) {
        startSettings(activity, appDetailsIntent(packageName), requestCode);
    }

    public static void openPermissionSettings(Activity activity, int requestCode) {
        openAppSettings(activity, requestCode, activity.getPackageName());
    }

    public static void gotoPermissionSetting(Activity activity) throws NoSuchFieldException, IllegalAccessException {
        startSettings(activity, appDetailsIntent(activity.getPackageName()));
    }

    public static void openUsageAccessSettings(Activity activity, int requestCode) {
        startSettings(activity, new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), requestCode);
    }

    public static void requestUsageStatsPermission(Activity activity, int requestCode) {
        openUsageAccessSettings(activity, requestCode);
    }

    public static void requestUsageAccess(Activity activity, int requestCode) {
        openUsageAccessSettings(activity, requestCode);
    }

    public static void openAccessibilitySettings(Activity activity, int requestCode) {
        startSettings(activity, new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), requestCode);
    }

    public static void requestAccessibilityPermission(Activity activity, int requestCode) {
        openAccessibilitySettings(activity, requestCode);
    }

    /**
     * newTask opens the overlay settings in a task of their own.
     */
    public static void requestAlertWindowPermission(Activity activity, int requestCode, boolean newTask) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startSettings(activity, intent);
        } else {
            startSettings(activity, intent, requestCode);
        }
    }

    public static void requestFloatWindowPermission(Activity activity, int requestCode, boolean newTask) {
        requestAlertWindowPermission(activity, requestCode, newTask);
    }

    public static void openLocationSettings(Activity activity, int requestCode) {
        startSettings(activity, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
    }

    public static void openLocationSettings(Context context) {
        startSettings(context, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public static void openServiceSettings(Context context) {
        openLocationSettings(context);
    }

    public static void openNetworkSettings(Context context) {
        startSettings(context, new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    public static void openWifiSettings(Context context) {
        startSettings(context, new Intent(Settings.ACTION_WIFI_SETTINGS));
    }
}
