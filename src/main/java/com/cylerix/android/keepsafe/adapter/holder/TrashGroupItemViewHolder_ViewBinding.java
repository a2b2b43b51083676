/*
 * Connects TrashGroupItemViewHolder to its layout. The constructor finds each required view by
 * resource id and stores it in the matching holder field, and unbind sets those fields back to
 * null. Calling unbind a second time throws IllegalStateException.
 */
package com.cylerix.android.keepsafe.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.honor.myclear.mysjql.R;

import butterknife.internal.Utils;

public class TrashGroupItemViewHolder_ViewBinding implements Unbinder {
    /**
     * A null target means unbind has already run.
     */
    public TrashGroupItemViewHolder target;

    public TrashGroupItemViewHolder_ViewBinding(TrashGroupItemViewHolder target, View source) {
        this.target = target;

        target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.trash_type, "field 'tvTypeName'", TextView.class);
        target.tvTotalSize = Utils.findRequiredViewAsType(source, R.id.total_size, "field 'tvTotalSize'", TextView.class);
        target.mChooseAll = Utils.findRequiredViewAsType(source, R.id.choose_all, "field 'mChooseAll'", ImageView.class);
        target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RelativeLayout.class);
        // The container is the parent that detachStickyHeader checks the sticky header against.
        target.container = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'container'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TrashGroupItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTypeName = null;
        target.tvTotalSize = null;
        target.mChooseAll = null;
        target.group = null;
        target.container = null;
    }
}
