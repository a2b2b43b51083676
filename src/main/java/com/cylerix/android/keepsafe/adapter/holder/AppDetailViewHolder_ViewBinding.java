/*
 * Connects an AppDetailViewHolder to its inflated row view as a butterknife Unbinder. The
 * constructor looks up tv_title and tv_bom by id and stores them in the holder's public fields,
 * and unbind nulls them again.
 */
package com.cylerix.android.keepsafe.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honor.myclear.mysjql.R;

public class AppDetailViewHolder_ViewBinding implements Unbinder {

    public AppDetailViewHolder holder;

    /**
     * findRequiredViewAsType fails at construction if either id is missing from the layout or is
     * not a TextView, so a bad layout surfaces here rather than in bindData.
     */
    public AppDetailViewHolder_ViewBinding(AppDetailViewHolder holder, View view) {
        this.holder = holder;
        holder.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        holder.tv_bom = Utils.findRequiredViewAsType(view, R.id.tv_bom, "field 'tv_bom'", TextView.class);
    }

    @Override
    public void unbind() {
        AppDetailViewHolder holder = this.holder;
        // this.holder is nulled on the first unbind, so a second call finds null and throws.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;
            holder.tv_title = null;
            holder.tv_bom = null;
        }
    }
}
