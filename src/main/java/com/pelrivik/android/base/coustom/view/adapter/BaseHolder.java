/*
 * Inflates a layout named by the subclass straight into this RelativeLayout and binds ButterKnife
 * fields against it, leaving subclasses to fill the views through bindData; getActivity finds the
 * hosting ShadowActivity through the context chain.
 */
package com.pelrivik.android.base.coustom.view.adapter;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tencent.shadow.core.runtime.ShadowActivity;

public abstract class BaseHolder<T> extends RelativeLayout {

    public abstract int getLayoutId();

    public abstract void bindData(T data);

    /**
     * getLayoutId runs here before subclass fields are initialized, so it must not rely on them.
     */
    public BaseHolder(Context context) {
        super(context);
        setContentView(getLayoutId());
        new SparseArray<>();
    }

    private void setContentView(int layoutResID) {
        // Inflation errors are printed and swallowed, so ButterKnife still binds against whatever
        // views exist.
        try {
            LayoutInflater.from(getContext()).inflate(layoutResID, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ButterKnife.bind(this, this);
    }

    public ShadowActivity getActivity() {
        Context appContext = getContext();
        while (appContext instanceof ContextWrapper) {
            if (appContext instanceof ShadowActivity) {
                return (ShadowActivity) appContext;
            }
            appContext = ((ContextWrapper) appContext).getBaseContext();
        }
        throw new IllegalStateException("The MediaRouteButton's Context is not an Activity.");
    }
}
