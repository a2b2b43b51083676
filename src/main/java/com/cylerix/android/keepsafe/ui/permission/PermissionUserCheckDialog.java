/*
 * Dialog fragment that asks the user to confirm whether the auto-start permission is on. Arguments
 * "extra_is_hw" and "extra_is_oppo" pick the guide: a static Huawei or OPPO image, or a looping
 * Lottie animation for all other devices. The confirm, cancel and close buttons each call their
 * optional listener and then dismiss. Back acts like close. Every resume also asks FloatWindow to
 * show its permission view.
 */
package com.cylerix.android.keepsafe.ui.permission;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.cylerix.android.keepsafe.widget.FloatWindow;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.common.dialog.CommonDialog;

import app.dialog2.BaseDialogFragment;

public class PermissionUserCheckDialog extends BaseDialogFragment {

    public ImageView mIvGuide;
    public LottieAnimationView mAniView;

    public CommonDialog.ConfirmListener confirmListener;
    public CommonDialog.CancelListener cancelListener;
    public CommonDialog.KeyListener closeListener;

    /**
     * All three listeners are replaced together; any may be null, and a null listener means that
     * button only dismisses.
     */
    public void setListeners(CommonDialog.ConfirmListener confirmListener,
                             CommonDialog.CancelListener cancelListener, CommonDialog.KeyListener closeListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.closeListener = closeListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_permission_user_check;
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void bindViews(View rootView) {
        // The flags come from onCreate's arguments; if both are true, the Huawei image wins.
        if (isHwGuide) {
            mIvGuide.setImageResource(R.drawable.ic_hw_auto_start_guide_3);
        } else if (isOppoGuide){
            mIvGuide.setImageResource(R.drawable.ic_oppo_auto_start_guide_1);
        } else {
            // Only the other-device branch hides the image and shows the animation, which matches
            // the isOtherGuide checks in the lifecycle methods.
            mIvGuide.setVisibility(View.GONE);
            mAniView.setVisibility(View.VISIBLE);
            mAniView.setImageAssetsFolder("auto_start_permission_images");
            mAniView.setAnimation("auto_start_permission.json");
            mAniView.loop(true);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Both default to false, so a dialog with no arguments shows the other-device animation.
     */
    public boolean isHwGuide = false;
    public boolean isOppoGuide = false;

    public boolean isOtherGuide = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        if (arg != null) {
            isHwGuide = arg.getBoolean("extra_is_hw");
            isOppoGuide = arg.getBoolean("extra_is_oppo");
        }
        // Derived once: with both flags false it is true, and the lifecycle methods then drive the
        // animation.
        isOtherGuide = !isHwGuide && !isOppoGuide;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the other-device guide uses the animation, so only it needs cancelling.
        if (isOtherGuide) {
            mAniView.cancelAnimation();
            mAniView = null;
        }
    }

    public void onConfirmClick() {
        if (confirmListener != null) {
            // The listener gets null for its click argument; the dialog is dismissed even when no
            // listener is set.
            confirmListener.onClick(null);
        }
        // dismissAllowingStateLoss still dismisses after the host's state has been saved instead
        // of throwing.
        dismissAllowingStateLoss();
    }

    public void onCancelClick() {
        if (cancelListener != null) {
            cancelListener.onClick(null);
        }
        dismissAllowingStateLoss();
    }

    public void onCloseClick() {
        if (closeListener != null) {
            closeListener.call();
        }
        dismissAllowingStateLoss();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the first ACTION_DOWN of back is handled; repeats from holding the key are ignored.
        // Other keys, and back's ACTION_UP, return false and pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            if (closeListener != null) {
                closeListener.call();
            }
            dismissAllowingStateLoss();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isOtherGuide) {
            // The animation is resumed here and paused in onPause, so it runs only while the
            // dialog is in the foreground.
            mAniView.resumeAnimation();
        }
        // Runs on every resume for every brand.
        FloatWindow.instance.showPermission(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isOtherGuide) {
            // Paused rather than cancelled, so onResume can continue from the same frame.
            mAniView.pauseAnimation();
        }
    }
}
