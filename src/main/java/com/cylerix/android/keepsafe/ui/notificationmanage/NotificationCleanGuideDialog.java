/*
 * Dialog fragment that shows the notification-access guide as a circular reveal. bindViews logs
 * the show event and posts the step-one animation. That animation makes the step layout visible
 * and, on the reveal view's first draw, starts the reveal at a point 100dp in from the end edge
 * and 112dp from the top. gotit logs the click and dismisses.
 */
package com.cylerix.android.keepsafe.ui.notificationmanage;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import app.dialog2.BaseDialogFragment;

import com.cylerix.android.keepsafe.ui.special.view.GuideRevealView;
import com.honor.myclear.mysjql.R;

import app.util.ScreenUtils;

public class NotificationCleanGuideDialog extends BaseDialogFragment {
    public View mLayoutStep1;
    public GuideRevealView mStep1AniView;

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_notification_clean_guide;
    }

    @Override
    public void bindViews(View view) {
        logEvent("Notificationbarcleanup_NotifyaccessGuide_Show");

        // The no-argument Handler uses the calling thread's looper. Posting defers the animation
        // until after binding returns, and it is skipped if the fragment is no longer attached.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                startStep1Animation();
            }
        });
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void initData() {

    }

    public void gotit() {
        logEvent("Notificationbarcleanup_NotifyaccessGuide_Light_Click");
        dismiss();
    }

    public final void startStep1Animation() {
        mLayoutStep1.setVisibility(View.VISIBLE);

        // Reveal center: 100dp from the end edge, 112dp from the top
        int[] point = new int[2];
        // In right-to-left layouts the end edge is on the left, so x is measured from the left
        // edge. Example: on a 1080 px screen at density 3, left-to-right gives x = 1080 - 300 =
        // 780, and both directions give y = 336.
        if (mLayoutStep1.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            point[0] = ScreenUtils.dp2px(100f);
            point[1] = ScreenUtils.dp2px(112f);
        } else {
            point[0] = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(100f);
            point[1] = ScreenUtils.dp2px(112f);
        }

        // Waits until the reveal view is measured before starting. The listener removes itself so
        // the reveal starts once, and returning true lets the frame draw.
        mStep1AniView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (mStep1AniView != null) {
                    mStep1AniView.getViewTreeObserver().removeOnPreDrawListener(this);

                    mStep1AniView.setFillPaintColor(getResources().getColor(R.color.c3));
                    mStep1AniView.startReveal(point);
                }
                return true;
            }
        });
    }
}
