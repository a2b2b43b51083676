/*
 * Binds the guide dialog's step layout and reveal view by id, and routes clicks on the got-it area
 * to gotit() through a debouncing listener. unbind clears both fields and the listener, and a
 * second call throws.
 */
package com.cylerix.android.keepsafe.ui.notificationmanage;

import android.view.View;

import butterknife.Unbinder;

import com.cylerix.android.keepsafe.ui.special.view.GuideRevealView;
import com.honor.myclear.mysjql.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NotificationCleanGuideDialog_ViewBinding implements Unbinder {
    public NotificationCleanGuideDialog target;

    public View viewClickGotit;

    public NotificationCleanGuideDialog_ViewBinding(final NotificationCleanGuideDialog target, View source) {
        this.target = target;

        View view;
        target.mLayoutStep1 = Utils.findRequiredView(source, R.id.layout_step1, "field 'mLayoutStep1'");
        // Checks that the view is a GuideRevealView as well as present, and fails at bind time
        // otherwise.
        target.mStep1AniView = Utils.findRequiredViewAsType(source, R.id.view_ani_step1, "field 'mStep1AniView'", GuideRevealView.class);
        view = Utils.findRequiredView(source, R.id.view_click_gotit, "method 'gotit'");
        viewClickGotit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotit();
            }
        });
    }

    @Override
    public void unbind() {
        NotificationCleanGuideDialog target = this.target;
        // The target is cleared on the first unbind, so a repeat call is rejected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutStep1 = null;
        target.mStep1AniView = null;

        viewClickGotit.setOnClickListener(null);
        viewClickGotit = null;
    }
}
