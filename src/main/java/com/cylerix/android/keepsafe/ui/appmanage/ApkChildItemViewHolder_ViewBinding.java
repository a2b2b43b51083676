/*
 * Looks up the five views of an APK child row by id and assigns them to the holder's fields, and
 * clears them again on unbind. Utils.findRequiredViewAsType throws when a view is missing or has
 * the wrong type, so a layout without one of these ids fails as soon as the binding is built.
 */
package com.cylerix.android.keepsafe.ui.appmanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.honor.myclear.mysjql.R;

import butterknife.internal.Utils;

public class ApkChildItemViewHolder_ViewBinding implements Unbinder {
    public ApkChildItemViewHolder target;

    public ApkChildItemViewHolder_ViewBinding(ApkChildItemViewHolder target, View source) {
        this.target = target;

        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
        target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mTvSize'", TextView.class);
        target.mIvChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'mIvChoose'", ImageView.class);
    }

    @Override
    public void unbind() {
        ApkChildItemViewHolder target = this.target;
        // Because target is set to null on the first call, a second unbind throws instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvIcon = null;
        target.mTvName = null;
        target.mTvVersion = null;
        target.mTvSize = null;
        target.mIvChoose = null;
    }
}
