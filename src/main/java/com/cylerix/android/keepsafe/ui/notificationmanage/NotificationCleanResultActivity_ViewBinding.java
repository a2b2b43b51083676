/*
 * Connects NotificationCleanResultActivity to its inflated layout and later releases it. The
 * constructor looks up each of the three views by id and type and fails with a message naming the
 * field if one is missing or of another type. unbind nulls those fields again and may be called
 * only once.
 */
package com.cylerix.android.keepsafe.ui.notificationmanage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.honor.myclear.mysjql.R;

import butterknife.internal.Utils;

public class NotificationCleanResultActivity_ViewBinding implements Unbinder {
    public NotificationCleanResultActivity target;

    public NotificationCleanResultActivity_ViewBinding(NotificationCleanResultActivity target, View source) {
        this.target = target;

        target.ivCleanIcon = Utils.findRequiredViewAsType(source, R.id.clean_icon, "field 'ivCleanIcon'", ImageView.class);
        target.tvCleanedSize = Utils.findRequiredViewAsType(source, R.id.trash_size, "field 'tvCleanedSize'", TextView.class);
        target.commonNativeAdView = Utils.findRequiredViewAsType(source, R.id.common_native_ad, "field 'commonNativeAdView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        NotificationCleanResultActivity target = this.target;
        if (target == null) {
            // The first unbind clears target, so a second call fails here instead of silently
            // doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivCleanIcon = null;
        target.tvCleanedSize = null;
        target.commonNativeAdView = null;
    }
}
