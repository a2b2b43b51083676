/*
 * Inflates a layout named by the subclass into this RelativeLayout, binds ButterKnife fields
 * against it, and lets subclasses find the hosting ShadowActivity through the context chain.
 */
package com.pelrivik.android.base.coustom.view.adapter;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tencent.shadow.core.runtime.ShadowActivity;

public abstract class BaseClickHolder<T> extends RelativeLayout {

    /**
     * getLayoutId is called from this constructor before subclass field initializers run, so its
     * return value must not depend on subclass fields.
     */
    public BaseClickHolder(Context context) {
        super(context);
        setContentView(getLayoutId());
    }

    private void setContentView(int layoutResID) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootView = inflater.inflate(layoutResID, null);
        addView(rootView);
        ButterKnife.bind(this, this);
    }

    public ShadowActivity getActivity() {
        Context appContext = getContext();
        // Unwraps each ContextWrapper through getBaseContext until a ShadowActivity turns up;
        // reaching a context that is not a wrapper ends the loop and throws.
        while (appContext instanceof ContextWrapper) {
            if (appContext instanceof ShadowActivity) {
                return (ShadowActivity) appContext;
            }
            appContext = ((ContextWrapper) appContext).getBaseContext();
        }
        throw new IllegalStateException("The MediaRouteButton's Context is not an Activity.");
    }

    public abstract int getLayoutId();
}
