/*
 * On each time-tick broadcast, decides whether to start the push-checking service. Without the
 * permission, it reports the event once, guarded by a static flag, and stops. Otherwise every
 * condition in the outer check must hold. The service is then routed through KeepLiveService only
 * if the screen has been on for more than 3 seconds. After that, the check time is saved, which
 * holds off the next attempt.
 */
package com.cylerix.android.keepsafe.notification.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.cylerix.android.keepsafe.SafeApplication;
import com.cylerix.android.keepsafe.notification.service.TimeTickerService;
import com.cylerix.android.keepsafe.receiver.ScreenOnReceiver;
import com.cylerix.android.keepsafe.service.KeepLiveService;
import com.pelrivik.android.base.utils.L;
import com.pelrivik.android.base.utils.PermissionsHelper;

import app.util2.NetworkUtils;
import notification.push.ReminderNotifier;
import app.sys.stats.PushTimePrefs;
import app.sys.stats.EventReporter;

public class TimeTickerReceiver extends BroadcastReceiver {
    // minimum time between two push checks
    public static long checkIntervalMillis = 1199000L;
    public static boolean noPermissionNoticeShown = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
            L.logFormat("onPush:TimeTick");
            if (!PermissionsHelper.hasPermission(context)) {
                if (!noPermissionNoticeShown) {
                    noPermissionNoticeShown = true;
                    EventReporter.reportPushEvent(context, "notice_no_permission");
                }
                return;
            }
            // The interval test is strict. Example: if the last check was at 0, a tick at
            // 1,199,000 ms fails it and a tick at 1,200,000 ms passes.
            if (ReminderNotifier.getInstance().canShowToday()
                    && SafeApplication.orientation == Configuration.ORIENTATION_PORTRAIT
                    && !SafeApplication.isForeground
                    && (currentTimeMillis - PushTimePrefs.getLastCheckPushTime()) > checkIntervalMillis
                    && NetworkUtils.isNetworkAvailable(context)) {
                L.logFormat("onPush:enter checkPush");
                // The check time is saved only when the service is started. A tick that passes the
                // outer conditions but fails the screen test is therefore retried on the next
                // tick.
                if (ScreenOnReceiver.screenOn && (currentTimeMillis - ScreenOnReceiver.screenOnTime) > 3000L) {
                    KeepLiveService.routeIntent(context, new Intent(context, TimeTickerService.class));
                    PushTimePrefs.saveLastCheckPushTime();
                }
            }
        }
    }
}
