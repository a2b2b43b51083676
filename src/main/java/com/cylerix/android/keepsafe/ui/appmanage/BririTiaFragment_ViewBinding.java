/*
 * Finds the list, the delete button, the content, loading and empty layouts and the ad container
 * by id and stores them in the fragment. It routes delete-button clicks to onDeleteClick through a
 * DebouncingOnClickListener, which filters out rapid repeat clicks. unbind clears these fields and
 * removes the click listener. Utils throws when a required view is missing or has the wrong type.
 */
package com.cylerix.android.keepsafe.ui.appmanage;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.honor.myclear.mysjql.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BririTiaFragment_ViewBinding implements Unbinder {
    public BririTiaFragment target;

    /**
     * Holds a reference to the delete button so that unbind can remove its listener after the
     * fragment's fields are cleared.
     */
    public View deleteView;

    public BririTiaFragment_ViewBinding(final BririTiaFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        // One lookup serves both the field and the click method, so the description string names
        // both.
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onDeleteClick'");
        target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeleteClick();
            }
        });
        target.mLayoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
        target.mLayoutLoading = Utils.findRequiredView(source, R.id.layout_loading, "field 'mLayoutLoading'");
        target.mLayoutEmpty = Utils.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
        target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layoutAd'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BririTiaFragment target = this.target;
        // A second unbind throws, because target is already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mBtnDelete = null;
        target.mLayoutContent = null;
        target.mLayoutLoading = null;
        target.mLayoutEmpty = null;
        target.layoutAd = null;

        // Removes the listener so the button no longer calls into the fragment after unbind.
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
