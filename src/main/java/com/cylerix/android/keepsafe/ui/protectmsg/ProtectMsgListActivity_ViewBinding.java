/*
 * Wires ProtectMsgListActivity to its layout: it looks up the recycler, empty and content views by
 * id into the activity's fields and sends clean-button clicks to onCleanClick. unbind reverses
 * this once, clearing those fields and the button listener; a second call throws
 * IllegalStateException.
 */
package com.cylerix.android.keepsafe.ui.protectmsg;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.honor.myclear.mysjql.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProtectMsgListActivity_ViewBinding implements Unbinder {

    public ProtectMsgListActivity target;

    /**
     * Kept so that unbind can detach the button's click listener.
     */
    public View cleanButton;

    public ProtectMsgListActivity_ViewBinding(ProtectMsgListActivity target, View source) {
        this.target = target;
        // The description string names the field in the exception thrown when the view is missing
        // from the layout.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mLayoutEmpty = Utils.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
        target.mLayoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
        View cleanButtonClickView;
        cleanButtonClickView = Utils.findRequiredView(source, R.id.btn_clean, "method 'onCleanClick'");
        cleanButton = cleanButtonClickView;
        // The debouncing listener ignores further clicks until it re-enables on a later
        // main-thread pass, so one quick double tap starts onCleanClick only once.
        cleanButtonClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCleanClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        ProtectMsgListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind call hits the exception above.
        this.target = null;

        target.mRecyclerView = null;
        target.mLayoutEmpty = null;
        target.mLayoutContent = null;

        cleanButton.setOnClickListener(null);
        cleanButton = null;
    }
}
