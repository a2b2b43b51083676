/*
 * Supplies shared behaviour for the app's activities on top of RxBaseActivity: a locale-wrapped
 * base context, title-bar defaults, one lazily created loading dialog, lifecycle logging and
 * analytics session calls, and a settings prompt when a permission request fails for good. The
 * loadingDialog field is the shared state: ensureLoadingDialog creates it, showLoadingDialog adds
 * it at most once, and dismissLoadingDialog or onDestroy dismiss it and clear the reference.
 * onFailed runs after a permission request is denied and builds a dialog whose text depends on the
 * first denied permission.
 */
package com.cylerix.android.keepsafe.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.pelrivik.baseui.CommonDialog;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.RxBaseActivity;
import com.pelrivik.android.base.utils.L;
import com.pelrivik.android.base.utils.Utils;

import app.base.ui.ActivityStack;
import app.base.ui.AppContext;
import app.util2.AppUtils;
import app.util2.ClickUtils;
import app.util2.EmptyUtils;
import app.util3.LanguageUtil;
import app.util3.Logger;
import app.util3.PermissionChecker;
import app.dialog3.LoadingDialog;
import app.perms.core.settings.PermissionSettings;
import analytics.event2.EventTracker;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends RxBaseActivity {
    /**
     * Runtime name of the concrete subclass, not of BaseActivity; used as the log tag and as the
     * loading dialog's fragment tag.
     */
    public final String className = this.getClass().getName();
    public LoadingDialog loadingDialog;
    /**
     * Read once in onCreate and logged; nothing here refreshes it later in the activity's life.
     */
    public boolean bgPopupPermission;
    /**
     * Replaced by each permanently denied failure that reaches onFailed's dialog branches, so it
     * holds the most recently built prompt.
     */
    public CommonDialog permissionDialog;

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // Skips the styling when no title bar has been set up, leaving the page title and back
        // icon as they are.
        if (titleBar != null) {
            titleBar.setSubPageTitle(getString(R.string.keep_safe_app_name));
            titleBar.setPageLeftBackDrawable(getApplicationContext(), R.drawable.ic_return);
        }

    }

    /**
     * Clearing the reference after dismissing makes the next show build a new dialog instance
     * instead of reusing a dismissed fragment.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    public final void ensureLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
    }

    /**
     * Uses className as the fragment tag; showLoadingDialog repeats the ensure and isFinishing
     * checks, so calling it directly behaves the same.
     */
    public void showLoading() {
        ensureLoadingDialog();
        if (!isFinishing()) {
            showLoadingDialog(className);
        }
    }

    public void reportEvent(String name) {
        EventTracker.trackEvent(name, this);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the incoming context so resources resolve in the locale the user selected;
        // exceptions from wrapping are printed and swallowed.
        try {
            super.attachBaseContext(LanguageUtil.wrapWithSelectedLocale(newBase));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLoadingDialog(String tag) {
        ensureLoadingDialog();
        // The isAdded check stops the same fragment instance from being added twice, and
        // isFinishing stops it being shown on an activity that is closing.
        if (!isFinishing() && !loadingDialog.isAdded()) {
            loadingDialog.show(getSupportFragmentManager(), tag);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set on the window before super.onCreate, so the screen stays on for as long as any
        // subclass is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        bgPopupPermission = PermissionChecker.INSTANCE.isBackgroundPopAllowed(this);
        Logger.INSTANCE.log(className, "后台弹出权限为:" + bgPopupPermission);
        System.out.println("this activity " + this.getClass().getName());
    }

    @Override
    public void onDestroy() {
        // Removes this activity from the app's activity stack before the rest of teardown runs.
        ActivityStack.getInstance().pop(this);
        EventTracker.startSession();
        super.onDestroy();

        // Dismisses with state loss allowed, because by destruction the activity's state may
        // already be saved; the field is cleared whether or not the dialog was added.
        if (loadingDialog != null) {
            if (loadingDialog.isAdded()) {
                loadingDialog.dismissAllowingStateLoss();
            }
            loadingDialog = null;
        }

        // Unregisters only when some subclass registered, so the bus keeps no reference to the
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        System.out.println("======================onDestroy");

    }

    @Override
    public void onRestart() {
        super.onRestart();
        L.d(getClass().getName() + "  onrestart");
    }

    @Override
    public void onResume() {
        super.onResume();
        AppContext.initialized = true;
        L.d("Upload Screen: ----- " + getClass().getSimpleName() + " -----");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Calls EventTracker.startSession only when the app as a whole is no longer in the
        // foreground, not on every stop.
        if (!AppUtils.isAppInForeground(getApplicationContext())) {
            EventTracker.startSession();
        }

    }

    @Override
    public void onBackPressedSafely() {
        try {
            // Runs the parent's handling and then onBackPressed; an exception from either is
            // printed and swallowed.
            super.onBackPressedSafely();
            onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
        L.d("onFailed requestCode " + requestCode);
        // Returns early when ClickUtils.isFastClick() is true or the denied list is empty, so no
        // dialog is built in those cases.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (EmptyUtils.isEmpty(deniedPermissions)) {
            return;
        }
        // 判断是否需要弹出去设置的提示
        boolean res = AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions);
        // A dialog is built only when a denied permission was refused permanently; otherwise the
        // failure is just logged. The text is chosen by the first element alone, e.g.
        // [WRITE_EXTERNAL_STORAGE, CAMERA] gives the storage prompt.
        if (res) {
            if (deniedPermissions.size() > 0) {
                L.d("deniedPermissions.get(0)  == "+deniedPermissions.get(0));
                if ("android.permission.CAMERA".equals(deniedPermissions.get(0))) {
                    // Camera prompt names the app; confirm opens the permission settings screen
                    // and cancel just closes it.
                    permissionDialog = new CommonDialog().setContent(getString(R.string.please_open_camera_permission, Utils.getAppName(this))).setConfirmTextRes(R.string.permission_setting).setCancelTextRes(R.string.permission_cancel).setListener(new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onConfirm(Integer callbackArg) {
                            PermissionSettings.open();
                        }

                        @Override
                        public void onCancel(Integer callbackArg) {
                        }
                    });

                } else if ("android.permission.READ_EXTERNAL_STORAGE".equals(deniedPermissions.get(0)) || "android.permission.WRITE_EXTERNAL_STORAGE".equals(deniedPermissions.get(0))) {
                    // Storage prompt, matched for either read or write permission, also tracks
                    // show, cancel and settings clicks as delayed events.
                    EventTracker.trackEventDelayed("StoragePermissionsDialogShow");
                    permissionDialog = new CommonDialog().setContent(getString(R.string.please_open_storage_permission, Utils.getAppName(this))).setConfirmTextRes(R.string.permission_setting).setCancelTextRes(R.string.permission_cancel).setListener(new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onCancel(Integer callbackArg) {
                            EventTracker.trackEventDelayed("StoragePermissionsDialogCancelClick");
                        }

                        @Override
                        public void onConfirm(Integer callbackArg) {
                            EventTracker.trackEventDelayed("StoragePermissionsDialogSetupClick");
                            PermissionSettings.open();
                        }
                    });
                } else {
                    // Any other permission gets a generic failure message with the same settings
                    // and cancel buttons.
                    permissionDialog = new CommonDialog().setContentRes(R.string.dialog_permisson_faile_desc).setConfirmTextRes(R.string.permission_setting).setCancelTextRes(R.string.permission_cancel).setListener(new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onConfirm(Integer callbackArg) {
                            PermissionSettings.open();
                        }

                        @Override
                        public void onCancel(Integer callbackArg) {

                        }
                    });
                }
            }
            // Shown with an empty fragment tag, and only while the activity is not finishing.
            if (permissionDialog != null) {
                if (!isFinishing()) {
                    permissionDialog.show(getSupportFragmentManager(), "");
                }
            }
        }
    }

}
