/*
 * Activity shown as a dialog that sends the user to the permission settings screen. onPreCreate
 * adds flags that show it over the lock screen, dismiss the keyguard and keep the screen on.
 * setupViews makes the root transparent and hides the title bar, and initData copies any non-empty
 * texts onto the views bound by SettingPermissonDialog_ViewBinding. Confirm opens settings through
 * PermissionsHelper, cancel calls cancelListener, and both then finish the activity.
 */
package com.pelrivik.android.base.common.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.pelrivik.android.base.R;
import com.pelrivik.android.base.RxBaseActivity;
import com.pelrivik.android.base.utils.PermissionsHelper;

import app.util2.ClickUtils;

public class SettingPermissonDialog extends RxBaseActivity {

    public interface CancelListener {
        void onClick(View v);
    }
    public CancelListener cancelListener;

    /**
     * A null or empty text keeps the string the layout already shows.
     */
    public String contentText;
    public String cancelText;
    public String confirmText;

    public Button mBtnConfirm;
    public Button mBtnCancle;
    public TextView mTxtContent;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_setting_permisson_layout;
    }


    @Override
    public void initExtras() {

    }

    @Override
    public void onPreCreate() {
        super.onPreCreate();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        rootLayout.setBackgroundResource(R.color.transparent);
        titleBar.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(contentText)) {
            mTxtContent.setText(contentText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            mBtnConfirm.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            mBtnCancle.setText(cancelText);
        }
    }

    @Override
    public void initListeners() {
        mBtnConfirm.setOnClickListener(view -> {
            if (ClickUtils.isFastClick()) return;
            try {
                // Reflection failures are printed, and the activity still finishes below.
                PermissionsHelper.gotoPermissionSetting(SettingPermissonDialog.this);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            finish();
        });
        mBtnCancle.setOnClickListener(view -> {
            if (ClickUtils.isFastClick()) return;
            if (cancelListener != null) {
                cancelListener.onClick(view);
            }
            finish();
        });
    }
}
