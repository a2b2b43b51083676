package com.pelrivik.android.base;

import android.os.Bundle;

import com.tencent.shadow.core.runtime.ShadowActivity;

/**
 * Root of the app's activities; a non-zero layout id is set as the content view on create.
 */
public class BaseActivity extends ShadowActivity {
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
}
