/*
 * Connects TrashChildItemViewHolder to its layout. The constructor finds each required view by
 * resource id and stores it in the holder's matching field; the field name is passed along for the
 * error message if a view is missing or of the wrong type. unbind sets every one of those fields
 * back to null.
 */
package com.cylerix.android.keepsafe.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.honor.myclear.mysjql.R;

import butterknife.internal.Utils;

public class TrashChildItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind call throw.
     */
    public TrashChildItemViewHolder target;

    public TrashChildItemViewHolder_ViewBinding(TrashChildItemViewHolder target, View source) {
        this.target = target;

        target.ivTypeIcon = Utils.findRequiredViewAsType(source, R.id.item_file_icon, "field 'ivTypeIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.item_file_name, "field 'tvName'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.item_file_desc, "field 'tvDesc'", TextView.class);
        target.tvTotalSize = Utils.findRequiredViewAsType(source, R.id.item_file_size, "field 'tvTotalSize'", TextView.class);
        target.mCheckView = Utils.findRequiredViewAsType(source, R.id.item_select_media, "field 'mCheckView'", ImageView.class);
        target.moregarbage_icon = Utils.findRequiredViewAsType(source, R.id.moregarbage_icon, "field 'moregarbage_icon'", ImageView.class);
        target.recyclerViewDetails = Utils.findRequiredViewAsType(source, R.id.recyclerViewDetails, "field 'recyclerViewDetails'", RecyclerView.class);
        // The separator and the row layout are kept as plain View, so no type check is done on
        // them.
        target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
        target.layoutItem = Utils.findRequiredView(source, R.id.layout_item, "field 'layoutItem'");
    }

    @Override
    public void unbind() {
        TrashChildItemViewHolder target = this.target;
        // Unbinding twice is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTypeIcon = null;
        target.tvName = null;
        target.tvDesc = null;
        target.tvTotalSize = null;
        target.mCheckView = null;
        target.moregarbage_icon = null;
        target.recyclerViewDetails = null;
        target.separator = null;
        target.layoutItem = null;
    }
}
