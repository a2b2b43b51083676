package com.pelrivik.android.base;

import com.tencent.shadow.core.runtime.ShadowApplication;

import app.base.ui.AppContext;

/**
 * Application of the app and of each sub-module: the app hands itself to each module's
 * onPreInit and onPostInit.
 */
public abstract class BaseApplication extends ShadowApplication {

    public abstract void onPreInit(ShadowApplication application);

    public abstract void onPostInit(ShadowApplication application);

    /**
     * Makes the application the one that the app context hands out.
     */
    public void onAttachApplication(ShadowApplication application) {
        AppContext.getInstance().setApplication(application);
    }
}
