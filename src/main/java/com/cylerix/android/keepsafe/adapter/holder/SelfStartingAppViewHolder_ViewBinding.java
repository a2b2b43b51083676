/*
 * Connects a SelfStartingAppViewHolder to its row view as a butterknife Unbinder. The constructor
 * assigns iv_pic and tv_apk_name by id, and unbind nulls them and the stored holder.
 */
package com.cylerix.android.keepsafe.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honor.myclear.mysjql.R;

public class SelfStartingAppViewHolder_ViewBinding implements Unbinder {

    public SelfStartingAppViewHolder holder;

    /**
     * Both lookups are required and typed, so a missing id or wrong view class fails at
     * construction.
     */
    public SelfStartingAppViewHolder_ViewBinding(SelfStartingAppViewHolder holder, View view) {
        this.holder = holder;
        holder.iv_pic = Utils.findRequiredViewAsType(view, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
        holder.tv_apk_name = Utils.findRequiredViewAsType(view, R.id.tv_apk_name, "field 'tv_apk_name'", TextView.class);
    }

    @Override
    public void unbind() {
        SelfStartingAppViewHolder holder = this.holder;
        // A repeated unbind sees the null holder and throws.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The holder reference is cleared first, then each view field, leaving the holder with
            // no views.
            this.holder = null;
            holder.iv_pic = null;
            holder.tv_apk_name = null;
        }
    }
}
