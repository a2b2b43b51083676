/*
 * Drives the auto-start (background launch) permission flow on vendor ROMs. It detects MIUI,
 * Huawei, Vivo or Oppo through helper checks, opens the matching settings screen or guide
 * activity, records results in PrefsManager and reports events through EventTracker.
 * showAutoStartCheckDialog is the main entry: it requests the confirmation dialog, then launches
 * showAutoStartGuide, and the dialog buttons store "background_auto_start_is_allowed" and notify
 * the callback. hasAutoStartPermission only returns a meaningful value after
 * saveAutoStartPermission has run. Several openers also schedule a floating hint 500 ms later.
 */
package app.util3;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.cylerix.android.keepsafe.ui.permission.HWAutoStartGuideActivity;
import com.cylerix.android.keepsafe.ui.permission.OppoAutoStartGuideActivity;
import com.cylerix.android.keepsafe.ui.permission.PermissionUserCheckDialog;
import com.cylerix.android.keepsafe.widget.FloatWindow;
import com.pelrivik.android.base.utils.PermissionsHelper;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.base.ui.AppContext;
import app.dimens.DensityUtils;
import app.util2.PrefsManager;
import app.util2.VivoPermissionHelper;
import analytics.event2.EventTracker;
import com.pelrivik.android.base.utils.RomUtils;

public class AutoStartPermissions {

    /**
     * Held only in memory, so it starts false again in each new process; only
     * markAutoStartRequested sets it.
     */
    public static boolean autoStartRequested = false;

    /**
     * 保存获取到的权限
     */
    public static void saveAutoStartPermission() {
        // The value comes from ROM checks alone: true on MIUI, on Huawei with a usable startup
        // manager, on Oppo, or on Vivo with ROM version above 3.1. Because && binds tighter than
        // ||, the version test applies only to Vivo; a Vivo ROM at 3.0 stores false unless another
        // clause matches.
        PrefsManager.getInstance().putBoolean("has_auto_start_permission",
                RomUtils.isMiui()
                        || isHuaweiAutoStartAvailable()
                        || DensityUtils.isVivo() && DensityUtils.getRomVersion() > 3.1
                        || DensityUtils.isOppo());
    }

    public static boolean isHuaweiAutoStartAvailable() {
        // Needs API 26 or later and the startup-manager activity must resolve on this device, so
        // Huawei builds without that screen report false.
        return DensityUtils.isHuawei() && Build.VERSION.SDK_INT >= 26
                && DensityUtils.isActivityAvailable(AppContext.getInstance().getApplication(), "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
    }

    /**
     * 是否有权限
     */
    public static boolean hasAutoStartPermission() {
        // Returns false until saveAutoStartPermission has stored a value.
        return PrefsManager.getInstance().getBoolean("has_auto_start_permission", false);
    }

    public static boolean hasStoragePermission() {

        return PermissionsHelper.hasPermissions(AppContext.getInstance().getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static boolean getAutoStartRequested() {
        return autoStartRequested;
    }

    public static void markAutoStartRequested() {
        AutoStartPermissions.autoStartRequested = true;
    }

    public static void showFloatWindowDelayed() {
        // Runs 500 ms after the call, after the caller has already started the settings screen; it
        // passes the Application context rather than the activity.
        AppContext.postDelayed(() ->
                FloatWindow.INSTANCE.showAutoStartPermission(AppContext.getInstance().getApplication()), 500L);
    }

    /**
     * 打开权限设置
     */
    public static void openPermissionSettings(ShadowActivity context, int requestCode, boolean hasAutoStart) {
        try {
            // Both calls share one try, so an exception from the Vivo helper is logged and also
            // skips the floating hint.
            VivoPermissionHelper.applyVivoPermissionForResult(context, requestCode);
            showFloatWindowDelayed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openAppDetailsSettings(ShadowActivity context, int requestCode) {
        Intent localIntent = new Intent();
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package:" URI with this app's own package name opens its app-details page; the result
        // returns to the activity's onActivityResult under requestCode.
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivityForResult(localIntent, requestCode);
        showFloatWindowDelayed();
    }

    /**
     * 打开自启管理
     */
    public static void openAutoStartSettings(ShadowActivity context, int requestCode, boolean isXiaomi) {
        try {
            // Exceptions that escape the whole fallback chain in openAutoStartManager are caught
            // and logged here; only the Xiaomi path schedules the hint.
            openAutoStartManager(context, requestCode, isXiaomi);
            if (isXiaomi) {
                showFloatWindowDelayed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开通知监听
     */
    public static void openNotificationListenerSettings(ShadowActivity context, int requestCode) {
        // No try here, so on a device without this settings screen the ActivityNotFoundException
        // reaches the caller.
        context.startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), requestCode);
    }

    /**
     * 打开自启设置
     */
    public static void openAutoStartManager(ShadowActivity context, int requestCode, boolean isXiaomi) {
        Intent intent = new Intent();
        // The flag selects an explicit component: the MIUI security center's auto-start list or
        // the Huawei startup manager list.
        intent.setComponent(new ComponentName(
                isXiaomi ? "com.miui.securitycenter" : "com.huawei.systemmanager",
                isXiaomi ?
                        "com.miui.permcenter.autostart.AutoStartManagementActivity" :
                        "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"));
        // Fallback chain: if this start throws, an alternative Huawei startup-control activity is
        // tried, whatever the flag, then the general Settings screen. If that last start also
        // throws, the exception propagates to the caller.
        try {
            context.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            try {
                intent.setComponent(new ComponentName(
                        "com.huawei.systemmanager",
                        "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"));
                context.startActivityForResult(intent, requestCode);
            } catch (Exception ex) {
                context.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), requestCode);
            }
        }

    }

    /*
     * 自启动提示弹窗
     */
    public static void showAutoStartCheckDialog(FragmentActivity context, AutoStartCallback autoStartCallback) {
        // is_hw selects the event names for the show event and for every button.
        boolean is_hw = DensityUtils.isHuawei();
        PermissionUserCheckDialog dialog = new PermissionUserCheckDialog();
        if (is_hw) {
            EventTracker.trackEvent("PermissionManagement_Huawei_AtuoCheck_Show", context);
        } else {
            EventTracker.trackEvent("PermissionManagement_Atuo_AtuoCheck_Show", context);
        }
        // Listeners are, in order, opened, not opened and closed. Opened stores true and reports
        // onResult(true), not opened stores false and reports onResult(false), and close only
        // tracks and calls onCancel, leaving the stored preference unchanged.
        dialog.setListeners(v -> {
                    if (is_hw) {
                        EventTracker.trackEvent("PermissionManagement_Huawei_AtuoCheck_Opened_Click", context);
                    } else {
                        EventTracker.trackEvent("PermissionManagement_Atuo_AtuoCheck_Opened_Click", context);
                    }
                    EventTracker.trackCustomEvent("permission_autostart", "Y");
                    PrefsManager.getInstance().putBoolean("background_auto_start_is_allowed", true);
                    if (autoStartCallback != null){
                        autoStartCallback.onResult(true);
                    }
                },
                v -> {
                    if (is_hw) {
                        EventTracker.trackEvent("PermissionManagement_Huawei_AtuoCheck_Unopened_Click", context);
                    } else {
                        EventTracker.trackEvent("PermissionManagement_Atuo_AtuoCheck_Unopened_Click", context);
                    }
                    EventTracker.trackCustomEvent("permission_autostart", "N");
                    PrefsManager.getInstance().putBoolean("background_auto_start_is_allowed", false);
                    if (autoStartCallback != null){
                        autoStartCallback.onResult(false);
                    }
                },
                () -> {
                    if (is_hw) {
                        EventTracker.trackEvent("PermissionManagement_Huawei_AtuoCheck_Closed_Click", context);
                    } else {
                        EventTracker.trackEvent("PermissionManagement_Atuo_AtuoCheck_Closed_Click", context);
                    }
                    if (autoStartCallback != null){
                        autoStartCallback.onCancel();
                    }
                });
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_is_hw", false);

        dialog.setArguments(bundle);
        dialog.showDialog(context.getSupportFragmentManager());

        // The guide is started right after the dialog is requested. The context must be a
        // ShadowActivity at runtime, or this cast throws ClassCastException.
        AutoStartPermissions.showAutoStartGuide((ShadowActivity) context);
    }

    /**
     * onResult carries the button the user chose in the dialog; onCancel fires when it is closed.
     */
    public interface AutoStartCallback{
        void onResult(final boolean isPermission);
        void onCancel();
    }

    public static void showAutoStartGuide(ShadowActivity context){
        // Vendor checks run in priority order and the first match wins; other ROMs get nothing.
        // Settings screens use request code 1111 and the Huawei and Oppo guide activities use
        // 1112, so onActivityResult can tell them apart.
        if (RomUtils.isMiui()) {
            openAutoStartSettings(context, 1111, true);
        } else if (DensityUtils.isHuawei()) {
            EventTracker.trackEvent("PermissionManagement_Huawei_Guide_Show", context);
            Intent intentHw = new Intent(context, HWAutoStartGuideActivity.class);
            context.startActivityForResult(intentHw, 1112);
        } else if (DensityUtils.isVivo()) {
            AutoStartPermissions.openPermissionSettings(context, 1111, false);
        } else if (DensityUtils.isOppo()) {
            EventTracker.trackEvent("PermissionManagement_Oppo_Guide_Show", context);
            Intent intent = new Intent(context, OppoAutoStartGuideActivity.class);
            context.startActivityForResult(intent, 1112);
        }
    }


}
