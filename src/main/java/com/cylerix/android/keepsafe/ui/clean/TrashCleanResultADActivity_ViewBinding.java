/*
 * Binds the activity's view fields to views in its layout by id. It also hooks two clicks, sending
 * the "more" text to toAppManager and the delete text to deleteApkOrApp through debouncing
 * listeners. Each lookup is required, so a missing or wrongly typed view fails at bind time with
 * the quoted field description. unbind reverses all of this once and throws if called a second
 * time.
 */
package com.cylerix.android.keepsafe.ui.clean;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honor.myclear.mysjql.R;

public class TrashCleanResultADActivity_ViewBinding implements Unbinder {
    public TrashCleanResultADActivity target;

    /**
     * The two clickable views are kept so that unbind can detach their listeners after the
     * target's fields are cleared.
     */
    public View appCleanMoreView;
    public View appCleanDeleteView;

    public TrashCleanResultADActivity_ViewBinding(TrashCleanResultADActivity target, View source) {
        this.target = target;

        target.mTvTrashSize = Utils.findRequiredViewAsType(source, R.id.tv_trash_size, "field 'mTvTrashSize'", TextView.class);
        target.mTvTrashSizeSuffix = Utils.findRequiredViewAsType(source, R.id.tv_trash_size_suffix, "field 'mTvTrashSizeSuffix'", TextView.class);
        target.mLayoutAppTrash = Utils.findRequiredView(source, R.id.layout_app_trash, "field 'mLayoutAppTrash'");
        target.mTvAppCleanTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_clean_title, "field 'mTvAppCleanTitle'", TextView.class);
        target.mLayoutAppCleanList = Utils.findRequiredViewAsType(source, R.id.layout_app_clean_list, "field 'mLayoutAppCleanList'", ViewGroup.class);
        // One lookup serves both the field and the click handler, so the error description names
        // both.
        View viewSource = Utils.findRequiredView(source, R.id.tv_app_clean_more, "field 'mTvAppCleanMore' and method 'toAppManager'");
        target.mTvAppCleanMore = Utils.castView(viewSource, R.id.tv_app_clean_more, "field 'mTvAppCleanMore'", TextView.class);
        appCleanMoreView = viewSource;
        // DebouncingOnClickListener drops rapid repeated taps, so toAppManager is not launched
        // twice for one gesture.
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {
                target.toAppManager();
            }
        });
        target.mTvAppCleanSize = Utils.findRequiredViewAsType(source, R.id.tv_app_clean_size, "field 'mTvAppCleanSize'", TextView.class);
        target.mVgImageClean = Utils.findRequiredViewAsType(source, R.id.vgImageClean, "field 'mVgImageClean'", ViewGroup.class);
        target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layoutAd'", RelativeLayout.class);
        // viewSource is reused for the second clickable view. The "more" view is already stored in
        // appCleanMoreView.
        viewSource = Utils.findRequiredView(source, R.id.tv_app_clean_delete, "field 'mTvDelete' and method 'deleteApkOrApp'");
        target.mTvDelete = Utils.castView(viewSource, R.id.tv_app_clean_delete, "field 'mTvDelete'", TextView.class);
        appCleanDeleteView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {
                target.deleteApkOrApp();
            }
        });
    }

    @Override
    public void unbind() {
        TrashCleanResultADActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTrashSize = null;
        target.mTvTrashSizeSuffix = null;
        target.mLayoutAppTrash = null;
        target.mTvAppCleanTitle = null;
        target.mLayoutAppCleanList = null;
        target.mTvAppCleanMore = null;
        target.mTvAppCleanSize = null;
        target.mVgImageClean = null;
        target.layoutAd = null;
        target.mTvDelete = null;

        // Removing the listeners drops the anonymous classes' references to the target activity.
        appCleanMoreView.setOnClickListener(null);
        appCleanMoreView = null;
        appCleanDeleteView.setOnClickListener(null);
        appCleanDeleteView = null;
    }
}
