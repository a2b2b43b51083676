/*
 * Handles timer-driven intents on the IntentService worker thread and decides whether to push a
 * junk-clean or a security-scan reminder. A "watch" action passes extra throttling before it
 * records the check time and calls pushDueNotification. That throttling covers permission, the
 * daily limit, portrait orientation, being in the background, the check interval, network and the
 * screen being on for over three seconds. Any other action, or none, calls pushDueNotification
 * directly, which only pushes while auto clean is off and shouldShowSplash allows it.
 */
package com.cylerix.android.keepsafe.notification.service;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

import com.cylerix.android.keepsafe.SafeApplication;
import com.cylerix.android.keepsafe.notification.receiver.TimeTickerReceiver;
import com.cylerix.android.keepsafe.receiver.ScreenOnReceiver;
import com.pelrivik.android.base.utils.L;
import com.pelrivik.android.base.utils.PermissionsHelper;
import com.tencent.shadow.core.runtime.ShadowIntentService;

import app.util2.NetworkUtils;
import app.locale.LanguageUtil;
import notification.push.ReminderNotifier;
import app.sys.stats.DeviceFlags;
import app.sys.stats.EventReporter;
import app.sys.stats.PushTimePrefs;
import app.util3.PrivacyUtil;

public class TimeTickerService extends ShadowIntentService {

    //每天的秒数 86400 = 24*60*60
    private static int secondsPerDay = 86400;

    private Context serviceContext;

    public TimeTickerService() {
        super("TimeTickService"); //调用父类的有参构造函数
    }

    /**
     * Reminders are pushed only when this returns false, that is, when auto clean is off.
     */
    private boolean isAutoCleanEnabled(Context context) {
        boolean isAutoClean = PrivacyUtil.isAutoCleanOn();
        if (!isAutoClean) {
            L.log("onPush:autoClean", new Object[0]);
            return false;
        }
        return true;
    }

    @Override public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageUtil.wrapWithCurrentLocale(newBase));
    }

    @Override public void onCreate() {
        super.onCreate();
        serviceContext = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override protected void onHandleIntent(Intent intent) {
        if (null != intent && intent.getAction() != null) {
            if (intent.getAction().equals("watch")) {
                L.log("onPush:oppo watch", new Object[0]);
                // Without notification permission the miss is reported only once, guarded by the
                // static flag on TimeTickerReceiver, and nothing else is checked.
                if (!PermissionsHelper.isNotificationEnabled(this)) {
                    if (!TimeTickerReceiver.noPermissionNoticeShown) {
                        TimeTickerReceiver.noPermissionNoticeShown = true;
                        EventReporter.reportPushEvent(this, "notice_no_permission");
                    }
                    return;
                }
                long now = System.currentTimeMillis();
                // All conditions must hold. The interval check works in milliseconds, since
                // neither the current time nor the stored check time is converted.
                if (ReminderNotifier.getInstance().canShowToday() && SafeApplication.orientation == Configuration.ORIENTATION_PORTRAIT && !SafeApplication.isForeground &&
                        now - PushTimePrefs.getLastCheckPushTime() > TimeTickerReceiver.checkIntervalMillis && NetworkUtils.isNetworkAvailable(serviceContext)) {
                    L.log("onPush:enter checkPush", new Object[0]);
                    // The screen must have been on for more than 3000 ms. Only then is the check
                    // time saved, so a skipped attempt does not restart the interval.
                    if (ScreenOnReceiver.screenOn && now - ScreenOnReceiver.screenOnTime > 3000) {
                        PushTimePrefs.saveLastCheckPushTime();
                        pushDueNotification();
                    }
                }
            } else {
                pushDueNotification();
            }
        } else {
            pushDueNotification();
        }
    }

    /**
     * 检查是否需要推送清理或安全提醒
     */
    private void pushDueNotification() {
        // Times here are seconds. Stored last-run times are divided by 1000, while the cooldown
        // times are compared as stored, so those must already be in seconds.
        long nowTime;

        L.log("onPush:checkPush", new Object[0]);
        boolean isAutoClean = isAutoCleanEnabled(serviceContext);
        if (!isAutoClean) {
            if (!SafeApplication.shouldShowSplash()) return;

            nowTime = System.currentTimeMillis() / 1000;

            boolean isEnableClean = PushTimePrefs.isJunkFileReminderEnabled(serviceContext);

            // The clean reminder takes precedence. For example, a last clean 50 hours ago gives
            // 180000 ≥ 172800; if the cooldown is also at least 10800 s (3 h) old, the clean
            // reminder is pushed and the security check is skipped.
            if (isEnableClean && nowTime - (PushTimePrefs.getLastCleanTrashTime(serviceContext) / 1000) >= secondsPerDay * 2 &&
                    nowTime - PushTimePrefs.getCleanCooldown2Time(serviceContext) >= 3 * 60 * 60) {
                L.log("onPush:Push clean", new Object[0]);
                try {
                    if (!PermissionsHelper.isNotificationEnabled(this)) {
                        EventReporter.reportPushEvent(serviceContext, "notice_no_permission");
                        EventReporter.reportPushFailure();
                        return;
                    }
                    ReminderNotifier.getInstance().showReminderNotification(serviceContext, 6);

                    if (DeviceFlags.isEnabled()) {
                        EventReporter.reportFlaggedPush("Clean");
                    } else {
                        EventReporter.reportPush("Clean");
                    }
                    // incrementShowCount runs only if showReminderNotification returned without throwing.
                    ReminderNotifier.getInstance().incrementShowCount();
                } catch (Exception e) {
                    e.printStackTrace();
                    EventReporter.reportPushFailure();
                }
            } else {
                // Reached only when the clean reminder is disabled or not due. The same two-day
                // and three-hour rules apply, against the security timestamps.
                boolean isEnableSecurity = PushTimePrefs.isSafeScanReminderEnabled(serviceContext);
                if (isEnableSecurity && nowTime - (PushTimePrefs.getSecurityActivityLastFinishTime(serviceContext) / 1000) >= secondsPerDay * 2 &&
                        nowTime - PushTimePrefs.getSecurityCooldownTime(serviceContext) >= 3 * 60 * 60) {
                    L.log("onPush:Push security", new Object[0]);
                    try {
                        if (!PermissionsHelper.isNotificationEnabled(this)) {
                            EventReporter.reportPushEvent(serviceContext, "notice_no_permission");
                            EventReporter.reportPushFailure();
                            return;
                        }

                        ReminderNotifier.getInstance().showReminderNotification(serviceContext, 7);
                        if (DeviceFlags.isEnabled()) {
                            EventReporter.reportFlaggedPush("Security");
                        } else {
                            EventReporter.reportPush("Security");
                        }
                        ReminderNotifier.getInstance().incrementShowCount();
                    } catch (Exception e) {
                        e.printStackTrace();
                        EventReporter.reportPushFailure();
                    }
                }
            }
        }
    }

    @Override public IBinder onBind(Intent intent) {
        return null;
    }

}
