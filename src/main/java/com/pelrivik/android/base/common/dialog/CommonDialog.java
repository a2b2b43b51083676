/*
 * Confirmation dialog fragment with a content text plus confirm and cancel buttons; its view
 * fields are the ones CommonDialog_ViewBinding assigns. Callers set the public text, resource id
 * and listener fields before showing it. initData applies them and prefers a non-empty string over
 * its resource id. Each button runs its callback and then dismisses; a tap on the root dismisses
 * only when cancelOnTouchOutside is set, and back dismisses only when keyListener is set.
 */
package com.pelrivik.android.base.common.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelrivik.android.base.R;

import app.base.ui.BaseDialogFragment;
import app.util2.ClickUtils;
import app.util2.EmptyUtils;

@Deprecated
public class CommonDialog extends BaseDialogFragment {

    /**
     * keyCode为{@link KeyEvent#KEYCODE_BACK}时回调
     */
    public interface KeyListener {
        void call();
    }

    /**
     * confirm按钮点击回调
     */
    public interface ConfirmListener {
        void onClick(View v);
    }
    public interface CancelListener {
        void onClick(View v);
    }

    public ConfirmListener confirmListener;
    public CancelListener cancelListener;
    public KeyListener keyListener;
    /**
     * False by default, so taps on the dialog's root view are ignored.
     */
    public boolean cancelOnTouchOutside = false;
    public CharSequence content;
    /**
     * A resource id of 0 means unset; a non-empty string in the matching text field wins over it.
     */
    public int contentResId = 0;
    public String confirmText;
    public String cancelText;
    public int confirmResId = 0;
    public int cancelResId = 0;


    public Button mBtnConfirm;
    public Button mBtnCancle;
    public TextView mTxtContent;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_common_layout;
    }

    @Override
    public void initViews(View view) {

    }

    @Override
    public void initData() {

        if (!EmptyUtils.isEmpty(content)) {
            mTxtContent.setText(content);
        } else if (contentResId != 0) {
            mTxtContent.setText(contentResId);
        }
        if (!EmptyUtils.isEmpty(confirmText)) {
            mBtnConfirm.setText(confirmText);
        } else if (confirmResId != 0) {
            mBtnConfirm.setText(confirmResId);
        }
        if (!EmptyUtils.isEmpty(cancelText)) {
            mBtnCancle.setText(cancelText);
        } else if (cancelResId != 0) {
            mBtnCancle.setText(cancelResId);
        }
    }

    @Override
    public void initListeners() {
        mBtnConfirm.setOnClickListener(view -> {
            // Fast repeat taps are dropped before the callback. The dialog dismisses even when no
            // listener is set, and allowing state loss keeps the dismiss from failing after the
            // host has saved its state.
            if (ClickUtils.isFastClick()) return;
            if (confirmListener != null) {
                confirmListener.onClick(view);
            }
            dismissAllowingStateLoss();

        });
        mBtnCancle.setOnClickListener(view -> {
            if (ClickUtils.isFastClick()) return;
            if (cancelListener != null) {
                cancelListener.onClick(view);
            }
            dismissAllowingStateLoss();
        });
        // getView is the dialog's whole layout, so any tap on it that no child consumes counts
        // here.
        getView().setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) return;
            if (cancelOnTouchOutside) {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the back key with a keyListener set is consumed, calling the listener and then
        // dismiss; returning false leaves every other key to normal handling.
        if (keyListener != null && keyCode == KeyEvent.KEYCODE_BACK) {
            keyListener.call();
            dismiss();
            return true;
        }
        return false;
    }

}
