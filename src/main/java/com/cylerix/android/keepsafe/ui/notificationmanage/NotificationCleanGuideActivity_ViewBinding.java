/*
 * Binds the guide activity's views with Butter Knife. The constructor looks up each view by id and
 * assigns it to the activity's fields, then wires the open button's click to open(). unbind
 * reverses this by clearing every field and detaching the click listener. It must run only once,
 * because the target reference is dropped on the first call and a second call throws.
 */
package com.cylerix.android.keepsafe.ui.notificationmanage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.honor.myclear.mysjql.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NotificationCleanGuideActivity_ViewBinding implements Unbinder {
    public NotificationCleanGuideActivity target;

    public View viewBtnOpen;

    public NotificationCleanGuideActivity_ViewBinding(final NotificationCleanGuideActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source. The string names the field in
        // that error, so a layout without any of these ids fails when the binding is built.
        target.mLayoutItem0 = Utils.findRequiredView(source, R.id.layout_item_0, "field 'mLayoutItem0'");
        target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mLayoutIcon = Utils.findRequiredView(source, R.id.layout_icon, "field 'mLayoutIcon'");
        target.mIvIcon1 = Utils.findRequiredView(source, R.id.iv_icon_1, "field 'mIvIcon1'");
        target.mIvIcon2 = Utils.findRequiredView(source, R.id.iv_icon_2, "field 'mIvIcon2'");
        target.mIvIcon3 = Utils.findRequiredView(source, R.id.iv_icon_3, "field 'mIvIcon3'");
        target.mIvItem1 = Utils.findRequiredView(source, R.id.iv_item_1, "field 'mIvItem1'");
        target.mIvItem2 = Utils.findRequiredView(source, R.id.iv_item_2, "field 'mIvItem2'");
        target.mIvItem3 = Utils.findRequiredView(source, R.id.iv_item_3, "field 'mIvItem3'");
        target.mIvStart00 = Utils.findRequiredView(source, R.id.iv_start_0_0, "field 'mIvStart00'");
        target.mIvStart01 = Utils.findRequiredView(source, R.id.iv_start_0_1, "field 'mIvStart01'");
        target.mIvStart02 = Utils.findRequiredView(source, R.id.iv_start_0_2, "field 'mIvStart02'");
        target.mIvStart10 = Utils.findRequiredView(source, R.id.iv_start_1_0, "field 'mIvStart10'");
        target.mIvStart11 = Utils.findRequiredView(source, R.id.iv_start_1_1, "field 'mIvStart11'");
        target.mIvStart12 = Utils.findRequiredView(source, R.id.iv_start_1_2, "field 'mIvStart12'");
        target.mIvStart13 = Utils.findRequiredView(source, R.id.iv_start_1_3, "field 'mIvStart13'");
        view = Utils.findRequiredView(source, R.id.btn_open, "method 'open'");
        viewBtnOpen = view;
        // A debouncing listener ignores taps that come in quick succession, so open() is not run
        // twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.open();
            }
        });
    }

    @Override
    public void unbind() {
        NotificationCleanGuideActivity target = this.target;
        // Guards against a second unbind, because the target was already cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutItem0 = null;
        target.mTvLabel = null;
        target.mTvCount = null;
        target.mLayoutIcon = null;
        target.mIvIcon1 = null;
        target.mIvIcon2 = null;
        target.mIvIcon3 = null;
        target.mIvItem1 = null;
        target.mIvItem2 = null;
        target.mIvItem3 = null;
        target.mIvStart00 = null;
        target.mIvStart01 = null;
        target.mIvStart02 = null;
        target.mIvStart10 = null;
        target.mIvStart11 = null;
        target.mIvStart12 = null;
        target.mIvStart13 = null;

        // Detaches the listener so the button no longer refers to the activity through the
        // closure.
        viewBtnOpen.setOnClickListener(null);
        viewBtnOpen = null;
    }
}
