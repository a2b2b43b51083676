package com.android.pelrivik.baseui;

import android.os.Bundle;

/**
 * Base of the notice screens: getLayoutId, then onBackgroundReset before the window is set up,
 * then initView, initData, initListener and afterInit in that order.
 */
public abstract class BaseActivity extends com.cylerix.android.keepsafe.ui.base.BaseActivity {

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initListener();

    public void afterInit() {
    }

    public void onBackgroundReset() {
    }

    @Override
    public void onPreCreate() {
        super.onPreCreate();
        onBackgroundReset();
    }

    @Override
    public void initExtras() {
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        initView(savedInstanceState);
    }

    @Override
    public void initListeners() {
        initListener();
        afterInit();
    }
}
