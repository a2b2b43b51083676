/*
 * Connects a FlowAppInfoViewHolder to its row view as a butterknife Unbinder. The constructor
 * finds the icon, two texts and the progress bar by id and writes them into the holder; unbind
 * nulls them once.
 */
package com.cylerix.android.keepsafe.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honor.myclear.mysjql.R;

public class FlowAppInfoViewHolder_ViewBinding implements Unbinder {

    public FlowAppInfoViewHolder holder;

    /**
     * All four lookups are required and typed, so a layout lacking any id, or using another view
     * class for it, fails here rather than later in bindData.
     */
    public FlowAppInfoViewHolder_ViewBinding(FlowAppInfoViewHolder holder, View view) {
        this.holder = holder;
        holder.iv_pic = Utils.findRequiredViewAsType(view, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
        holder.tv_apk_name = Utils.findRequiredViewAsType(view, R.id.tv_apk_name, "field 'tv_apk_name'", TextView.class);
        holder.tv_apk_size = Utils.findRequiredViewAsType(view, R.id.tv_apk_size, "field 'tv_apk_size'", TextView.class);
        // The progress bar looked up here is what bindData drives with the percentage of
        // totalFlow.
        holder.progress_bar_flow = Utils.findRequiredViewAsType(view, R.id.progress_bar_flow, "field 'progress_bar_flow'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        FlowAppInfoViewHolder holder = this.holder;
        // A repeated unbind finds the holder already null and throws.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the stored holder first is what lets the null check catch a second call.
            this.holder = null;
            holder.iv_pic = null;
            holder.tv_apk_name = null;
            holder.tv_apk_size = null;
            holder.progress_bar_flow = null;
        }
    }
}
