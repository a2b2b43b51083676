/*
 * Finds the name, total-size and choose-all views of a group header by id and stores them in the
 * holder. unbind clears these fields and the target reference. A missing or wrongly typed view
 * makes Utils.findRequiredViewAsType throw when the binding is built.
 */
package com.cylerix.android.keepsafe.ui.appmanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.honor.myclear.mysjql.R;

import butterknife.internal.Utils;

public class ApkGroupItemViewHolder_ViewBinding implements Unbinder {
    public ApkGroupItemViewHolder target;

    public ApkGroupItemViewHolder_ViewBinding(ApkGroupItemViewHolder target, View source) {
        this.target = target;

        target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.trash_type, "field 'tvTypeName'", TextView.class);
        target.tvTotalSize = Utils.findRequiredViewAsType(source, R.id.total_size, "field 'tvTotalSize'", TextView.class);
        target.mChooseAll = Utils.findRequiredViewAsType(source, R.id.choose_all, "field 'mChooseAll'", ImageView.class);
    }

    @Override
    public void unbind() {
        ApkGroupItemViewHolder target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTypeName = null;
        target.tvTotalSize = null;
        target.mChooseAll = null;
    }
}
