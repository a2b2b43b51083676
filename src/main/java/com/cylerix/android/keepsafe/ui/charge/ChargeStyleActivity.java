/*
 * Lets the user pick one of two charge popup styles, stored in the choose_style1 preference. When
 * background popups are already allowed, a tap applies the choice at once. Otherwise the choice is
 * held in selectedStyle and a permission dialog sends the user to system settings. On return,
 * either a manual confirm dialog or a one-second permission poll continues the flow, and
 * applyStyleChoice, also called from onResume, commits the held choice. The poll timer is disposed
 * before each new poll, once permission is seen, and in onDestroy.
 */
package com.cylerix.android.keepsafe.ui.charge;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.cylerix.android.keepsafe.ui.base.BaseActivity;
import com.cylerix.android.keepsafe.ui.dialog.PermissionUserConfirmDialog;
import com.cylerix.android.keepsafe.ui.dialog.PermissonSingleDialog;
import com.cylerix.android.keepsafe.widget.FloatWindow;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.utils.PermissionsHelper;

import app.base.ui.AppContext;
import app.dimens.DensityUtils;
import app.util2.PreferenceHelper;
import analytics.event2.EventTracker;
import common.app.module.main.ui.charge.DelayedTask;
import app.util3.PermissionChecker;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ChargeStyleActivity extends BaseActivity {
    public ImageView style1;
    public ImageView style2;
    public PermissonSingleDialog singleDialog;
    public PermissionUserConfirmDialog confirmDialog;

    /**
     * Pending choice while permission is missing: 1 or 2, and 0 when nothing is pending.
     * applyStyleChoice resets it to 0, so a choice is applied only once.
     */
    public int selectedStyle = 0;

    public Disposable timerDisposable;

    /**
     * Can be called repeatedly: it disposes any live subscription and clears the field.
     */
    public final void disposeTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        timerDisposable = null;
    }

    public final void startPermissionPolling() {
        disposeTimer();
        // interval emits on RxJava's computation scheduler, so this check runs every second off
        // the main thread until it succeeds or the timer is disposed; the error handler does
        // nothing.
        timerDisposable = Observable.interval(1L, TimeUnit.SECONDS).subscribe(aLong -> {
            // onNext
            if (PermissionsHelper.hasBackgroundPermission(AppContext.getInstance().getApplication())) {
                reportEvent("BatteryProtection_HoutaiPermission_Opened");

                // Starts this activity again once permission appears, then disposes the timer so
                // this fires only once.
                startActivityByClass(ChargeStyleActivity.class);

                disposeTimer();
            }
        }, throwable -> {
            // onError
        });
    }

    public final void applyStyleChoice() {
        if (selectedStyle == 1){
            style1.setImageResource(R.drawable.ic_choose);
            style2.setImageResource(R.drawable.ic_un_choose);

            // true selects style 1 and false selects style 2; setupViews reads it back with style
            // 1 as the default.
            PreferenceHelper.getInstance().putBoolean("choose_style1", true);

            EventTracker.trackCustomEvent("function_desk_popup_style1", "Y");
            EventTracker.trackCustomEvent("function_desk_popup_style2", "N");

            selectedStyle = 0;
        } else if (selectedStyle == 2){
            style2.setImageResource(R.drawable.ic_choose);
            style1.setImageResource(R.drawable.ic_un_choose);

            PreferenceHelper.getInstance().putBoolean("choose_style1", false);

            EventTracker.trackCustomEvent("function_desk_popup_style1", "N");
            EventTracker.trackCustomEvent("function_desk_popup_style2", "Y");

            selectedStyle = 0;
        }
    }

    public final void showConfirmDialog() {
        // The dialog and its click handlers are built on the first call and reused on later calls.
        if (confirmDialog == null) {
            confirmDialog = new PermissionUserConfirmDialog();
            confirmDialog.applyConfirmDescription();
            confirmDialog.setNotSureClick(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // The not-sure button opens the permission settings again.
                    PermissionChecker.INSTANCE.openPermissionSettings(AppContext.getInstance().getApplication());
                    return null;
                }
            });
            confirmDialog.setConfirmClick(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // Confirm records the permission flag and applies the pending style without
                    // querying the permission itself.
                    confirmDialog.dismissAllowingStateLoss();
                    PreferenceHelper.getInstance().putBoolean("open_background_pop_permission", true);

                    reportEvent("BatteryProtection_HoutaiPermission_Opened");
                    applyStyleChoice();

                    return null;
                }
            });
        }
        // The dialog is not shown while the activity is finishing.
        if (!isFinishing()) {
            confirmDialog.showDialog(getSupportFragmentManager());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge_style;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initExtras() {

    }

    @Override
    public void setupViews(Bundle bundle) {
        setDefaultBackground();
        titleBar.setSubPageTitle(R.string.ChargeProtection_Title);

        // Icons are set only when the permission is allowed; otherwise they are left as inflated.
        if (PermissionChecker.INSTANCE.isBackgroundPopAllowed(this)) {
            boolean style1Chosen = PreferenceHelper.getInstance().getBoolean("choose_style1", true);
            if (style1Chosen){
                style1.setImageResource(R.drawable.ic_choose);
                style2.setImageResource(R.drawable.ic_un_choose);
            } else {
                style2.setImageResource(R.drawable.ic_choose);
                style1.setImageResource(R.drawable.ic_un_choose);
            }
            PreferenceHelper.getInstance().getBoolean("choose_style1", true);
        }
    }

    /**
     * Each case either applies the choice at once when permission is allowed, or stores 1 or 2 in
     * selectedStyle and asks for permission.
     */
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.style1_choose:{
                if (PermissionChecker.INSTANCE.isBackgroundPopAllowed(this)) {
                    style1.setImageResource(R.drawable.ic_choose);
                    style2.setImageResource(R.drawable.ic_un_choose);

                    PreferenceHelper.getInstance().putBoolean("choose_style1", true);

                    EventTracker.trackCustomEvent("function_desk_popup_style1", "Y");
                    EventTracker.trackCustomEvent("function_desk_popup_style2", "N");
                } else {
                    selectedStyle = 1;
                    requestPermission();
                }
            } break;
            case R.id.style2_choose:{
                if (PermissionChecker.INSTANCE.isBackgroundPopAllowed(this)) {
                    style2.setImageResource(R.drawable.ic_choose);
                    style1.setImageResource(R.drawable.ic_un_choose);

                    PreferenceHelper.getInstance().putBoolean("choose_style1", false);

                    EventTracker.trackCustomEvent("function_desk_popup_style1", "N");
                    EventTracker.trackCustomEvent("function_desk_popup_style2", "Y");
                } else {
                    selectedStyle = 2;
                    requestPermission();
                }
            } break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the settings screen lands here, so a choice held in selectedStyle is
        // committed if permission was granted in the meantime; with nothing pending,
        // applyStyleChoice does nothing.
        if (PermissionChecker.INSTANCE.isBackgroundPopAllowed(this)) {
            applyStyleChoice();
        }

        FloatWindow.INSTANCE.dismissBackPopWithCancel(AppContext.getInstance().getApplication());
    }

    public final void requestPermission() {
        if (singleDialog == null) {
            singleDialog = new PermissonSingleDialog();
            singleDialog.setPermission(PermissionChecker.INSTANCE.getBackgroundPopLabel(this));
            singleDialog.setOriginId(R.string.ChargeProtection_Permission);
            // Confirm reports a click, closes the dialog, opens settings and posts a DelayedTask
            // after 500 ms, then picks how to detect the user's return.
            singleDialog.setConfirmClick(() -> {
                reportEvent("BatteryProtection_HoutaiPermission_Click");
                singleDialog.dismissAllowingStateLoss();
                PermissionChecker.INSTANCE.openPermissionSettings(this);
                AppContext.postDelayed(new DelayedTask(this), 500L);
                // Legacy-confirm ROMs below API 21 and manual-confirm ROMs get the confirm dialog;
                // all other devices are polled every second.
                if ((DensityUtils.isLegacyConfirmRom() && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) || DensityUtils.isManualConfirmRom()){
                    // 部分机型需要用户手动确认授权
                    showConfirmDialog();
                } else {
                    startPermissionPolling();
                }
                return null;
            });
        }
        // The show event is reported only when the dialog is actually shown.
        if (!isFinishing()) {
            singleDialog.showDialog(getSupportFragmentManager());
            reportEvent("BatteryProtection_HoutaiPermission_Show");
        }
    }
}
