package com.pelrivik.android.base;

import android.os.Bundle;

import com.tencent.shadow.core.runtime.ShadowActivity;

import app.widget.base.view.titlebar.listener.TitleBarListener;

/**
 * Root of the app's activities; a non-zero layout id is set as the content view on create, and
 * the title bar's back button goes to onBackPressedSafely.
 */
public class BaseActivity extends ShadowActivity implements TitleBarListener {
    private int contentLayoutId;

    public BaseActivity() {
    }

    public BaseActivity(int contentLayoutId) {
        this.contentLayoutId = contentLayoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (contentLayoutId != 0) {
            setContentView(contentLayoutId);
        }
    }

    @Override
    public void onBackClick() {
        onBackPressedSafely();
    }

    /**
     * The title bar's back handler; the app's screens go back from here.
     */
    public void onBackPressedSafely() {
    }
}
