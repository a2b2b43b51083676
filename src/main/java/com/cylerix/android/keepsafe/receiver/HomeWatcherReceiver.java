/*
 * Handles ACTION_CLOSE_SYSTEM_DIALOGS by the "reason" extra it carries; other actions and reasons
 * do nothing. For "homekey" it posts SyncSession, sets first_main to false, cancels and dismisses
 * the floating windows, calls showPermission, dismisses the user report and tracks a
 * CrashReportEvent. For "recentapps" or "fs_gesture" it runs the same four FloatWindow calls and
 * then posts SyncLimit.
 */
package com.cylerix.android.keepsafe.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cylerix.android.keepsafe.widget.FloatWindow;
import com.pelrivik.android.base.utils.L;

import app.base.ui.RxBus;
import app.util2.ClickUtils;
import app.dimens.DensityUtils;
import app.util2.PrefsManager;
import app.appinstall.scan.SyncLimit;
import app.appinstall.scan.SyncSession;
import analytics.event2.EventTracker;
import stats.event.CrashReportEvent;

public class HomeWatcherReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String intentAction = intent.getAction();
        L.d("intentAction =" + intentAction);
        // TextUtils.equals accepts a null action or reason without throwing.
        if (TextUtils.equals(intentAction, Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            String reason = intent.getStringExtra("reason");
            L.d("reason =" + reason);
            if (TextUtils.equals("homekey", reason)) {
                //Home键
                RxBus.getInstance().post(new SyncSession());
                PrefsManager.getInstance().putBoolean("first_main", false);
                FloatWindow.INSTANCE.cancelDelayedShow(context);
                FloatWindow.INSTANCE.dismissBackPopWithCancel(context);
                FloatWindow.INSTANCE.dismissGuideFloat(context);
                FloatWindow.INSTANCE.showPermission(context);
                FloatWindow.INSTANCE.dismissUserReport();
                EventTracker.trackObject(new CrashReportEvent());
            } else if(TextUtils.equals("recentapps", reason) || TextUtils.equals("fs_gesture", reason)){//手势导航
                FloatWindow.INSTANCE.cancelDelayedShow(context);
                FloatWindow.INSTANCE.dismissBackPopWithCancel(context);
                FloatWindow.INSTANCE.dismissGuideFloat(context);
                FloatWindow.INSTANCE.showPermission(context);
                L.d(" RecentappsCommand  recentapps clicked");
                // SyncLimit is skipped only when both hold, so a fast click on a normal-size
                // screen still posts it.
                if(ClickUtils.isFastClick() && DensityUtils.isSmallScreen()){
                    return;
                }
                RxBus.getInstance().post(new SyncLimit());
            }
        }
    }
}
