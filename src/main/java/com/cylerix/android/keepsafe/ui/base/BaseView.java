/*
 * FrameLayout base for custom views built from a layout chosen by the subclass: the constructor
 * asks getLayoutId for the resource, inflates it into this frame and binds annotated fields, while
 * getActivity walks the context-wrapper chain to find the hosting ShadowActivity.
 */
package com.cylerix.android.keepsafe.ui.base;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.tencent.shadow.core.runtime.ShadowActivity;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.subjects.BehaviorSubject;

public abstract class BaseView extends FrameLayout implements LifecycleProvider<View> {

    public BaseView(@NonNull Context context) {
        super(context);
        BehaviorSubject.create();
        // getLayoutId runs from the superclass constructor, before subclass field initializers, so
        // it must return a value that does not depend on subclass fields.
        setContentView(getLayoutId());
    }

    private void setContentView(@LayoutRes int layoutResID) {
        // Inflated with a null parent, so the root element's layout_ attributes are ignored and
        // the child gets the frame's default layout params.
        addView(LayoutInflater.from(getContext()).inflate(layoutResID, null));
        ButterKnife.bind(this, this);
    }

    /**
     * Retrieve the Activity context that this view is currently hosted in.
     *
     * @return the activity hosting this view
     */
    @SuppressWarnings("unused")
    public ShadowActivity getActivity() {
        Context context = getContext();

        // Unwraps ContextWrapper layers until a ShadowActivity appears; if the chain ends without
        // one, an IllegalStateException is thrown.
        while (context instanceof ContextWrapper) {
            if (context instanceof ShadowActivity) {
                return (ShadowActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        throw new IllegalStateException("The MediaRouteButton's Context is not an Activity.");
    }

    public abstract int getLayoutId();
}
