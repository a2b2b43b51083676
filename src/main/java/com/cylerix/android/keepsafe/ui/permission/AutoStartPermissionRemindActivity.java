/*
 * Shows a reminder card over a dimmed backdrop that asks the user to turn on the auto-start
 * permission, with the message naming the permission in this device brand's own wording. Each time
 * data is initialised it writes false to the "need_check_auto_start_permission_remind_after_clean"
 * preference. Back and the close views play a shrink-and-fade animation and finish when it ends.
 * The open-settings view hides the card and hands off to AutoStartPermissions' check dialog, whose
 * result or cancel callback finishes the activity. The view fields start null and are filled by
 * the companion binding class.
 */
package com.cylerix.android.keepsafe.ui.permission;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cylerix.android.keepsafe.ui.base.BaseActivity;
import com.honor.myclear.mysjql.R;

import analytics.event2.EventTracker;
import app.dimens.DensityUtils;
import app.util2.PreferenceHelper;
import app.util3.AutoStartPermissions;

import com.pelrivik.android.base.utils.RomUtils;

/**
 * 清理后，自启动权限开启提醒
 */
public class AutoStartPermissionRemindActivity extends BaseActivity {
    //region view

    public View mLayoutRemind;
    public TextView mTvContent;

    //endregion

    @Override
    public void onPreCreate() {
        useDefaultBackground = false;
        // Android 8.0 且为透明或悬浮窗口时，重置屏幕方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                && isTranslucentOrFloating()) {
            // The check uses == so only Android 8.0 (API 26) is affected, and only when the window
            // is translucent or floating; 8.1 and every other level skip the reset.
            resetScreenOrientation();
        }
    }

    @Override
    public void initExtras() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auto_start_permission_remind;
    }

    @Override
    public void initData() {
        // Written on every open, so the flag is false from the first time this screen is shown
        // onward.
        PreferenceHelper.getInstance().putBoolean("need_check_auto_start_permission_remind_after_clean", false);
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        EventTracker.trackEventDelayed("Auto_bottom_Show");
        this.titleBar.setGone();
        // 设置蒙层背景
        rootLayout.setBackgroundResource(R.color.bg_dialog);
        // 设置内容
        String content = getString(R.string.Auto_content1, getBrandPermissionTitle());
        mTvContent.setText(content);
    }

    @Override
    public void initListeners() {

    }

    //region 动画

    public final void playCloseAnimation() {
        // The dim backdrop is dropped at once so that only the card appears to move while the
        // animation runs.
        rootLayout.setBackgroundResource(R.color.transparent);
        // The card slides right by half the screen width and up by the status bar height; on a
        // 1080 px wide screen it ends 540 px to the right.
        ObjectAnimator xtranslate = ObjectAnimator.ofFloat(mLayoutRemind, "translationX", 0f, DensityUtils.getScreenWidth(this) / 2);
        ObjectAnimator ytranslate = ObjectAnimator.ofFloat(mLayoutRemind, "translationY", 0f, -DensityUtils.getStatusBarHeight(this));

        // Both axes shrink to 10% of full size while alpha fades to 0, so the card ends almost
        // invisible.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mLayoutRemind, "scaleX", 1f, 0.1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mLayoutRemind, "scaleY", 1f, 0.1f);

        ObjectAnimator alpha = ObjectAnimator.ofFloat(mLayoutRemind, "alpha", 1f, 0f);
        AnimatorSet set = new AnimatorSet();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The activity finishes only here, after the animation. Android also calls
                // onAnimationEnd after a cancel, so a cancelled set still finishes.
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.playTogether(ytranslate, xtranslate, alpha, scaleX, scaleY);
        // All five animators share this one-second duration because playTogether runs them in
        // parallel.
        set.setDuration(1000);
        set.start();
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish to turn off the system exit transition; every finish
        // path in this class goes through here, so the close animation is not followed by a second
        // one.
        overridePendingTransition(0, 0);
    }

    //endregion

    //region click

    public void close() {
        playCloseAnimation();
    }

    @Override
    public void onBackPressed() {
        // Back does not finish straight away; it plays the close animation, and the activity ends
        // only when that animation ends.
        close();
    }

    public void toOpenSetting() {
        EventTracker.trackEventDelayed("Auto_bottom_Open_Click");
        AutoStartPermissions.showAutoStartCheckDialog(this, new AutoStartPermissions.AutoStartCallback() {
            @Override
            public void onResult(boolean opened) {
                finish();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        // The card is hidden at once while the check dialog is up; the activity stays open until
        // one of the two callbacks calls finish.
        mLayoutRemind.setVisibility(View.GONE);
    }

    //endregion

    public final String getBrandPermissionTitle() {
        // Checks run in order, MIUI, Huawei, OPPO, vivo, and the first match wins; any other
        // device gets the generic string.
        if (RomUtils.isMiui()) {
            return getString(R.string.Selfstarting_SelfstartingPermissionMI);
        }
        if (DensityUtils.isHuawei()) {
            return getString(R.string.Selfstarting_SelfstartingPermissionHuawei);
        }
        if (DensityUtils.isOppo()) {
            return getString(R.string.Selfstarting_SelfstartingPermissionOPPO);
        }
        if (DensityUtils.isVivo()) {
            return getString(R.string.Selfstarting_SelfstartingPermissionVIVO);
        }

        return getString(R.string.Selfstarting_SelfstartingPermissionSuming);
    }

}
