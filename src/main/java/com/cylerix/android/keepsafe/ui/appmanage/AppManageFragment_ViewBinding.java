/*
 * Connects AppManageFragment's fields and click handlers to views found by id in the given root
 * view. The choose-all icon and the uninstall button are both fields and click targets. Each is
 * found once, cast to its type, and given a debouncing listener that calls chooseAll or
 * onUninstallClick. The count, size, list, content, loading, empty and ad views are plain fields.
 * unbind nulls every fragment field and detaches both listeners, and a second call throws
 * IllegalStateException.
 */
package com.cylerix.android.keepsafe.ui.appmanage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.honor.myclear.mysjql.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AppManageFragment_ViewBinding implements Unbinder {
    public AppManageFragment target;

    public View chooseAllView;
    public View uninstallView;

    public AppManageFragment_ViewBinding(final AppManageFragment target, View source) {
        this.target = target;

        View view;
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mTvSize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_choose_all, "field 'mIvChooseAll' and method 'chooseAll'");
        // castView checks the type of the view already found, so the field and the listener share
        // one view object; a wrong type throws with the field named in the message.
        target.mIvChooseAll = Utils.castView(view, R.id.iv_choose_all, "field 'mIvChooseAll'", ImageView.class);
        chooseAllView = view;
        // Further clicks are dropped until the main thread runs a posted reset, so a quick double
        // tap starts the uninstall chain only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseAll();
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_uninstall, "field 'mBtnUninstall' and method 'onUninstallClick'");
        target.mBtnUninstall = Utils.castView(view, R.id.btn_uninstall, "field 'mBtnUninstall'", Button.class);
        uninstallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUninstallClick();
            }
        });
        target.mLayoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
        target.mLayoutLoading = Utils.findRequiredView(source, R.id.layout_loading, "field 'mLayoutLoading'");
        target.mLayoutEmpty = Utils.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
        target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layoutAd'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AppManageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeated call stops at the check above without
        // touching the fragment.
        this.target = null;

        target.mTvCount = null;
        target.mTvSize = null;
        target.mIvChooseAll = null;
        target.mRecyclerView = null;
        target.mBtnUninstall = null;
        target.mLayoutContent = null;
        target.mLayoutLoading = null;
        target.mLayoutEmpty = null;
        target.layoutAd = null;

        // The listeners are detached through the binder's own references, because the matching
        // fragment fields were already nulled above.
        chooseAllView.setOnClickListener(null);
        chooseAllView = null;
        uninstallView.setOnClickListener(null);
        uninstallView = null;
    }
}
