/*
 * Connects AppInstallNoticeDialog's fields and click handlers to views found by id in the given
 * root view. Each required lookup throws with the field or method named in its message when the id
 * is missing from the layout. The remind row, cancel view and clean view get debouncing listeners
 * that forward to onLayoutNoLongerRemindClick, onCancel and onClean. The binder keeps those three
 * views so unbind can detach them. unbind clears the dialog's view fields and listeners and can
 * run only once; a second call throws IllegalStateException.
 */
package com.cylerix.android.keepsafe.ui.appmanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.honor.myclear.mysjql.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AppInstallNoticeDialog_ViewBinding implements Unbinder {
    public AppInstallNoticeDialog target;

    public View cleanView;
    public View layoutNoLongerRemindView;
    public View cancelView;

    public AppInstallNoticeDialog_ViewBinding(final AppInstallNoticeDialog target, View source) {
        this.target = target;

        View view;
        target.mIvNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'mIvNotice'", ImageView.class);
        target.mTvCleanNotice = Utils.findRequiredViewAsType(source, R.id.tv_clean_notice, "field 'mTvCleanNotice'", TextView.class);
        target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
        // The remind row is both a field and a click target, so the same view is stored in the
        // dialog and in this binder.
        view = Utils.findRequiredView(source, R.id.layout_no_longer_remind, "field 'mLayoutNoLongerRemind' and method 'onLayoutNoLongerRemindClick'");
        target.mLayoutNoLongerRemind = view;
        layoutNoLongerRemindView = view;
        // The debouncing listener drops further clicks until the main thread runs a posted reset,
        // so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLayoutNoLongerRemindClick();
            }
        });
        target.mIvNoLongerRemind = Utils.findRequiredViewAsType(source, R.id.iv_no_longer_remind, "field 'mIvNoLongerRemind'", ImageView.class);
        target.mTvNoLongerRemind = Utils.findRequiredViewAsType(source, R.id.tv_no_longer_remind, "field 'mTvNoLongerRemind'", TextView.class);
        // Cancel and clean are only click targets and have no field in the dialog.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clean, "method 'onClean'");
        cleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClean();
            }
        });
    }

    @Override
    public void unbind() {
        AppInstallNoticeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so a repeated call stops at the check above
        // without touching the dialog again.
        this.target = null;

        target.mIvNotice = null;
        target.mTvCleanNotice = null;
        target.mIvAppIcon = null;
        target.mLayoutNoLongerRemind = null;
        target.mIvNoLongerRemind = null;
        target.mTvNoLongerRemind = null;

        // The listeners are detached through the binder's own references, because the dialog has
        // no fields for these three views.
        layoutNoLongerRemindView.setOnClickListener(null);
        layoutNoLongerRemindView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        cleanView.setOnClickListener(null);
        cleanView = null;
    }
}
