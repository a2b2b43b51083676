/*
 * A dialog fragment that shows a content text with confirm and cancel buttons, using the layout
 * from getLayoutId. Callers set the text fields, cancelVisibility and listeners on the instance.
 * initData copies the non-empty texts onto the views, and initListeners wires the buttons, each of
 * which notifies its listener and then closes the dialog. onKey can route the back key to
 * keyCallback.
 */
package com.cylerix.android.keepsafe.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.honor.myclear.mysjql.R;

import app.base.ui.BaseDialogFragment;
import app.util2.StringUtils;

public class UpDownCommonDialog extends BaseDialogFragment {

    /**
     * When true, a click on the fragment's root view closes the dialog; it is off by default.
     */
    public boolean dismissOnTouchOutside = false;

    public interface ConfirmListener {
        void onConfirm(View view);
    }

    public interface CancelListener {
        void onCancel(View view);
    }

    public interface KeyCallback{
        void call();
    }

    public TextView mTxtContent;
    public Button mBtnConfirm;
    public Button mBtnCancle;

    public ConfirmListener confirmListener;
    public CancelListener cancelListener;

    public String contentText;
    public String confirmText;
    public String cancelText;
    public int cancelVisibility = View.VISIBLE;

    public KeyCallback keyCallback;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_common_layout_up_down;
    }

    @Override
    public void initViews(View parent) {

    }


    @Override
    public void initData() {
        // A null or empty text leaves whatever the layout defines.
        if(!StringUtils.isEmpty(contentText)) {
            mTxtContent.setText(contentText);
        }

        if(!StringUtils.isEmpty(confirmText)) {
            mBtnConfirm.setText(confirmText);
        }

        if(!StringUtils.isEmpty(cancelText)) {
            mBtnCancle.setText(cancelText);
        }

        mBtnCancle.setVisibility(cancelVisibility);
    }

    @Override
    public void initListeners() {
        mBtnConfirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm(v);
            }
            // dismissAllowingStateLoss lets the dialog close even after the host has saved its
            // state, and it runs whether or not a listener is set.
            dismissAllowingStateLoss();
        });
        this.mBtnCancle.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel(v);
            }
            dismissAllowingStateLoss();
        });
        // Only clicks that land on the root view itself, not on the buttons, reach this handler.
        getView().setOnClickListener(v -> {
            if (dismissOnTouchOutside) {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the back key is consumed, and only when a callback is set: the callback runs, the
        // dialog closes, and returning true stops default handling. All other keys return false,
        // so the dialog handles them as usual.
        if (keyCallback != null && keyCode == KeyEvent.KEYCODE_BACK){
            //按返回键，走这个接口
            keyCallback.call();
            dismiss();
            return true;
        }
        return false;
    }
}
