/*
 * Reacts to a removed package by posting an uninstall reminder under the same id 1108 and
 * "install_channel" channel that InstallService uses, so either reminder replaces the other.
 * Nothing is posted while auto clean is on or while AppManageActivity is in the activity stack.
 * The compact layout serves the collapsed and heads-up views and the full layout the expanded
 * view, both filled by bindUninstallRemoteViews. Errors are caught and reported as push failures.
 */
package com.cylerix.android.keepsafe.notification.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.cylerix.android.keepsafe.notification.receiver.NotificationCleanReceiver;
import com.cylerix.android.keepsafe.notification.ui.AppUninstallActivity;
import com.cylerix.android.keepsafe.notification.ui.NotifySplashActivity;
import com.cylerix.android.keepsafe.ui.appmanage.AppManageActivity;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.utils.L;
import com.pelrivik.android.base.utils.PermissionsHelper;
import com.tencent.shadow.core.runtime.ShadowService;

import app.base.ui.ActivityStack;
import app.locale.LanguageUtil;
import app.sys.stats.DeviceFlags;
import app.sys.stats.EventReporter;
import app.util3.PrivacyUtil;
import app.util3.RemoteViewHelper;
import app.util3.InstallRiskStore;

public class UnInstallService extends ShadowService {

    /**
     * Set in onCreate and read by every other method.
     */
    private Context serviceContext;

    @Override public void onCreate() {
        super.onCreate();
        serviceContext = this;
    }

    /**
     * Every path returns the superclass result; the early returns only skip the work.
     */
    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        boolean isAutoClean = PrivacyUtil.isAutoCleanOn();
        if (isAutoClean) {
            return super.onStartCommand(intent, flags, startId);
        }
        if (ActivityStack.getInstance().isActivityExist(AppManageActivity.class.getName())) {
            return super.onStartCommand(intent, flags, startId);
        }
        L.log("onPush:Push uninstall", new Object[0]);
        if (null != intent) {
            // The package is removed from InstallRiskStore before the permission check, so it is
            // dropped even when no notification can be shown. pkg is null when the extra is
            // absent.
            String pkg = intent.getStringExtra("pkgName");
            InstallRiskStore.INSTANCE.removePackage(pkg);
            try {
                if (!PermissionsHelper.isNotificationEnabled(this)) {
                    EventReporter.reportPushEvent(serviceContext, "notice_no_permission");
                    EventReporter.reportPushFailure();
                    return super.onStartCommand(intent, flags, startId);
                }
                showUninstallNotification(pkg);
                if (DeviceFlags.isEnabled()) {
                    EventReporter.reportFlaggedPush("uninstall");
                } else {
                    EventReporter.reportPush("uninstall");
                }
            } catch (Exception e) {
                e.printStackTrace();
                EventReporter.reportPushFailure();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Unlike the install flow, no package info is attached. The full-screen intent opens
     * AppUninstallActivity as is, and only when DeviceFlags is enabled.
     */
    private void showUninstallNotification(final String pkgName) {
        Intent intent = new Intent(serviceContext, AppUninstallActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        NotificationManager notificationManager = (NotificationManager) serviceContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(1108);
        }
        PendingIntent pendingIntent =
                PendingIntent.getActivities(serviceContext, 100, new Intent[]{intent}, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        RemoteViews remoteViews;
        remoteViews = new RemoteViews(serviceContext.getPackageName(), R.layout.notification_remind_window);
        // Clears the outer layout's click handler here; only the compact form gets one, in
        // bindUninstallRemoteViews.
        remoteViews.setOnClickPendingIntent(R.id.remind_notification_layout, null);
        bindUninstallRemoteViews(serviceContext, remoteViews, pkgName, false);
        String id = "install_channel";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = "install_channel";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            mChannel.setDescription(getString(R.string.Notification_Catalog_Important_Describe));
            mChannel.setShowBadge(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
        }
        NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(serviceContext, id)
                .setSmallIcon(R.mipmap.ic_clean_launcher)
                //提升应用权级 (系统在处理Notification时，会通过其优先级来决定是否打断当前Activity,优先级默认为0)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        RemoteViews simpleRemoteViews;
        int remoteLayoutId;
        // API 31 and newer use their own compact layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            remoteLayoutId = R.layout.notification_remind_window_simple31;
        } else {
            remoteLayoutId = R.layout.notification_remind_window_simple;
        }
        simpleRemoteViews = new RemoteViews(serviceContext.getPackageName(), remoteLayoutId);
        bindUninstallRemoteViews(serviceContext, simpleRemoteViews, pkgName, true);
        notifyBuilder.setCustomHeadsUpContentView(simpleRemoteViews);
        notifyBuilder.setCustomBigContentView(remoteViews); //设置下拉
        notifyBuilder.setCustomContentView(simpleRemoteViews); //设置默认
        notifyBuilder.setBadgeIconType(NotificationCompat.BADGE_ICON_NONE);
        if (DeviceFlags.isEnabled()) notifyBuilder.setFullScreenIntent(pendingIntent, true);
        Notification notification = notifyBuilder.build();
        if (notificationManager != null) {
            notificationManager.notify(1108, notification);
        }
    }

    @Override public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageUtil.wrapWithCurrentLocale(newBase));
    }

    /**
     * The title is set without an emptiness check, unlike the install form. The button and close
     * view are wired in both forms, and the whole-layout tap only in the compact form.
     */
    private void bindUninstallRemoteViews(Context context, RemoteViews remoteViews, String pkgName, boolean isSimple) {
        int textResId = isSimple ? R.string.NewPush_UninstallPush1_Short : R.string.NewPush_UninstallPush1;
        String mTitle = getString(textResId);
        remoteViews.setTextViewText(R.id.reminder_text, mTitle);
        Intent intentAction = new Intent(context, NotifySplashActivity.class);
        intentAction.setAction("install1");
        intentAction.putExtra("type", 12);
        intentAction.putExtra("come_from", "notice");
        // Stamped when the views are built, so it holds the posting time, not the tap time.
        intentAction.putExtra("come_start_time", System.currentTimeMillis());
        intentAction.putExtra("notifyId", 1108);
        // The package name is added only when known. With FLAG_UPDATE_CURRENT the extras replace
        // the earlier ones, so a previous pkgName does not linger.
        if (!TextUtils.isEmpty(pkgName)) {
            intentAction.putExtra("pkgName", pkgName);
        }

        intentAction.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Same action, target and request code 0 as the install reminder's action intent, so both
        // services share this PendingIntent and the newest extras win.
        PendingIntent pendingActionIntent = PendingIntent.getActivities(context, 0, new Intent[]{intentAction},
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (isSimple) {
            if (RemoteViewHelper.isStyleFixNeeded()) {
                RemoteViewHelper.getInstance(context).applyTextStyle(remoteViews, R.id.reminder_text);
            }
            remoteViews.setOnClickPendingIntent(R.id.remind_notification_layout, pendingActionIntent);
        }
        remoteViews.setOnClickPendingIntent(R.id.reminder_button, pendingActionIntent);
        Intent intentClose = new Intent(context, NotificationCleanReceiver.class);
        intentClose.putExtra("notifyId", 1108);
        // Request code 110 keeps this close intent apart from the install reminder's one at 111,
        // since both target NotificationCleanReceiver with no action.
        PendingIntent pendingCloseIntent = PendingIntent.getBroadcast(context, 110, intentClose, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.reminder_close, pendingCloseIntent);
    }

}
