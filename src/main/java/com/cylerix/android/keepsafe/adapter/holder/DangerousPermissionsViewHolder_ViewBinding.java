/*
 * Connects a DangerousPermissionsViewHolder to its row view as a butterknife Unbinder. The
 * constructor fills iv_pic, tv_apk_name and tv_apk_size from the view by id; unbind nulls them.
 */
package com.cylerix.android.keepsafe.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honor.myclear.mysjql.R;

public class DangerousPermissionsViewHolder_ViewBinding implements Unbinder {

    public DangerousPermissionsViewHolder holder;

    /**
     * Typed required lookups make a layout without one of these ids, or with the wrong view class,
     * fail during construction.
     */
    public DangerousPermissionsViewHolder_ViewBinding(DangerousPermissionsViewHolder holder, View view) {
        this.holder = holder;
        holder.iv_pic = Utils.findRequiredViewAsType(view, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
        holder.tv_apk_name = Utils.findRequiredViewAsType(view, R.id.tv_apk_name, "field 'tv_apk_name'", TextView.class);
        holder.tv_apk_size = Utils.findRequiredViewAsType(view, R.id.tv_apk_size, "field 'tv_apk_size'", TextView.class);
    }

    @Override
    public void unbind() {
        DangerousPermissionsViewHolder holder = this.holder;
        // A null stored holder means unbind has already run, so the call throws.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The holder reference is cleared before its fields, which makes a repeated unbind hit
            // the check above.
            this.holder = null;
            holder.iv_pic = null;
            holder.tv_apk_name = null;
            holder.tv_apk_size = null;
        }
    }
}
