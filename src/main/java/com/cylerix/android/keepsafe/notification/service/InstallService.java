/*
 * Reacts to a newly installed or replaced package passed in the start intent. Unless the user has
 * turned install scanning off, it scans the package first, then either raises a threat
 * notification or goes on to the install reminder. The reminder is a custom notification posted
 * under id 1108 on the high-importance "install_channel" channel. It is built from a compact
 * layout, used for the collapsed and heads-up views, and a full layout for the expanded view, both
 * filled by bindInstallRemoteViews. Permission checks, the optional full-screen intent and push
 * reporting wrap the notification call, and failures are reported instead of thrown.
 */
package com.cylerix.android.keepsafe.notification.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.cylerix.android.keepsafe.SafeApplication;
import com.cylerix.android.keepsafe.data.ThreatInfo;
import com.cylerix.android.keepsafe.notification.receiver.NotificationCleanReceiver;
import com.cylerix.android.keepsafe.notification.ui.AppInstallActivity;
import com.cylerix.android.keepsafe.notification.ui.NotifySplashActivity;
import com.cylerix.android.keepsafe.ui.security.ScanEngineUtils;
import com.cylerix.android.keepsafe.ui.security.SecurityScanAppView;
import com.cylerix.android.keepsafe.util.RemoteViewManager;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.utils.L;
import com.pelrivik.android.base.utils.PermissionsHelper;
import com.tencent.shadow.core.runtime.ShadowService;

import app.util2.PreferenceHelper;
import app.locale.LanguageUtil;
import app.sys.stats.DeviceFlags;
import app.sys.stats.EventReporter;
import app.util3.AutoStartPermissions;
import app.util3.RemoteViewHelper;
import app.util3.InstallRiskStore;

import java.io.File;

public class InstallService extends ShadowService {

    /**
     * Set to the service itself in onCreate and read by every other method, so none of them may
     * run before onCreate.
     */
    private Context serviceContext;

    @Override public void onCreate() {
        super.onCreate();
        serviceContext = this;
    }

    /**
     * Builds and posts the install reminder. The earlier notification under id 1108 is cancelled
     * first, and the new one is posted under that same id.
     */
    private void showInstallNotification(final PackageInfo info) {
        Intent intent = new Intent(serviceContext, AppInstallActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("install_pkg_info", info);

        NotificationManager notificationManager = (NotificationManager) serviceContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(1108);
        }


        // Opens AppInstallActivity with the package info. It is attached only as the full-screen
        // intent, and only when DeviceFlags is enabled.
        PendingIntent pendingIntent =
                PendingIntent.getActivities(serviceContext, 100, new Intent[]{intent}, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        DeviceFlags.isEnabled();

        int layoutResId;
        RemoteViews remoteViews;
        layoutResId = R.layout.notification_remind_window;
        remoteViews = new RemoteViews(serviceContext.getPackageName(), layoutResId);
        // Clears any click handler on the outer layout of the full view, so only its buttons react
        // to taps there.
        remoteViews.setOnClickPendingIntent(R.id.remind_notification_layout, null);
        bindInstallRemoteViews(serviceContext, remoteViews, info, false);

        String id = "install_channel";
        // Channels exist only from API 26 on. Re-creating an existing channel with the same id
        // does not reset the importance the user may have changed.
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
        // API 31 and newer get their own compact layout. The full view was already built above
        // from the other layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            layoutResId = R.layout.notification_remind_window_simple31;
        } else {
            layoutResId = R.layout.notification_remind_window_simple;
        }
        RemoteViews simpleRemoteViews = new RemoteViews(serviceContext.getPackageName(), layoutResId);
        bindInstallRemoteViews(serviceContext, simpleRemoteViews, info, true);

        NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(serviceContext, id)
                .setSmallIcon(R.mipmap.ic_clean_launcher)
                //提升应用权级 (系统在处理Notification时，会通过其优先级来决定是否打断当前Activity,优先级默认为0)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        // The compact views serve both the heads-up and collapsed display, and the full view the
        // expanded one.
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

    /**
     * Without notification permission it reports the miss and posts nothing. Any exception while
     * building or posting is caught and reported as a push failure, so callers such as the scan
     * callback never see it.
     */
    private void handleInstallPush(PackageInfo info) {
        try {
            if (!PermissionsHelper.isNotificationEnabled(this)) {
                EventReporter.reportPushEvent(serviceContext, "notice_no_permission");
                EventReporter.reportPushFailure();
                return;
            }
            showInstallNotification(info);
            if (DeviceFlags.isEnabled()) {
                EventReporter.reportFlaggedPush("install1");
            } else {
                EventReporter.reportPush("install1");
            }
        } catch (Exception e) {
            e.printStackTrace();
            EventReporter.reportPushFailure();
        }
    }

    /**
     * Only intents carrying a PackageInfo under "install_pkg_info" lead to a scan. A null intent
     * or a missing extra falls through, and the superclass result is returned in every case.
     */
    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            PackageInfo info = intent.getParcelableExtra("install_pkg_info");
            if (info == null) {
                return super.onStartCommand(intent, flags, startId);
            }
            final boolean isReplace = intent.getBooleanExtra("is_replace", false);
            L.log("onPush:Push install", new Object[0]);
            scanInstalledPackage(info, isReplace);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Returns the app's display label, or an empty string when info is null or loading fails (for
     * example a null applicationInfo). The title formatting below therefore never receives null.
     */
    private String getAppLabel(PackageInfo info) {
        String string = "";
        try {
            if (null == info) {
                return string;
            }
            PackageManager pm = SafeApplication.instance.getPackageManager();
            ApplicationInfo ai = info.applicationInfo;
            string = ai.loadLabel(pm).toString();
        } catch (Exception e) {
            // to nothing.
        }
        return string;
    }

    /**
     * Wraps the base context in the app's chosen locale so every getString call in this service
     * resolves in that language.
     */
    @Override public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageUtil.wrapWithCurrentLocale(newBase));
    }

    /**
     * isSimple picks the short strings and wires taps on the whole layout and on the button to
     * NotifySplashActivity. The full form also gets an icon, a visible settings view, a close view
     * that broadcasts to NotificationCleanReceiver and a settings view that opens
     * NotifySplashActivity with a different type.
     */
    private void bindInstallRemoteViews(Context context, RemoteViews remoteViews, PackageInfo info, boolean isSimple) {
        int textResId = isSimple ? R.string.NewPush_InstallPush1_Short : R.string.NewPush_InstallPush1;
        // The label is formatted into the title string; an empty label still yields the rest of
        // the string.
        String mTitle = getString(textResId, getAppLabel(info));
        // Texts are set only for a non-empty title; otherwise the layout keeps its own default
        // texts. The click handlers below are attached either way.
        if (!TextUtils.isEmpty(mTitle)) {
            if (isSimple) {
                remoteViews.setTextViewText(R.id.reminder_text, mTitle);
                remoteViews.setTextViewText(R.id.reminder_button, getString(R.string.NewPush_InstallPush2_Short));
            } else {
                remoteViews.setTextViewText(R.id.reminder_text, mTitle);
                remoteViews.setTextViewText(R.id.reminder_button, getString(R.string.NewPush_InstallPush2));
                remoteViews.setTextViewText(R.id.reminder_close, getString(R.string.NewPush_BatteryPush3));
            }
        }
        Intent intentAction = new Intent(context, NotifySplashActivity.class);
        intentAction.setAction("install1");
        intentAction.putExtra("type", 9);
        intentAction.putExtra("notifyId", 1108);
        intentAction.putExtra("come_from", "notice");
        intentAction.putExtra("key_event_click", "install");
        intentAction.putExtra("install_pkg_info", info);
        intentAction.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT means the compact and full views end up sharing
        // one PendingIntent. UnInstallService builds the same action, target and request code, so
        // whichever was built last supplies the extras.
        PendingIntent pendingActionIntent = PendingIntent.getActivities(context, 0, new Intent[]{intentAction},
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (isSimple) {
            if (RemoteViewHelper.isStyleFixNeeded()) {
                RemoteViewHelper.getInstance(context).applyTextStyle(remoteViews, R.id.reminder_text);
            }

            remoteViews.setOnClickPendingIntent(R.id.reminder_button, pendingActionIntent);
            remoteViews.setOnClickPendingIntent(R.id.remind_notification_layout, pendingActionIntent);
        } else {
            remoteViews.setImageViewResource(R.id.reminder_image, R.drawable.ic_app_install);
            remoteViews.setViewVisibility(R.id.reminder_setting, View.VISIBLE);
            remoteViews.setOnClickPendingIntent(R.id.reminder_button, pendingActionIntent);
            Intent intentClose = new Intent(context, NotificationCleanReceiver.class);
            intentClose.putExtra("notifyId", 1108);
            intentClose.putExtra("key_event_click", "install");
            // FLAG_CANCEL_CURRENT drops any earlier close intent with request code 111 and creates
            // a new one, so the close view on an older notification no longer fires.
            PendingIntent pendingCloseIntent = PendingIntent.getBroadcast(context, 111, intentClose, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.reminder_close, pendingCloseIntent);

            Intent intentSetting = new Intent(context, NotifySplashActivity.class);
            intentSetting.putExtra("type", 10);
            intentSetting.putExtra("notifyId", 1108);
            intentSetting.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Same cancel-and-recreate rule for the settings tap, under request code 3.
            PendingIntent pendingSettingIntent = PendingIntent.getActivities(context, 3, new Intent[]{intentSetting},
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.reminder_setting, pendingSettingIntent);
        }
    }

    /**
     * With the "no longer remain" preference set, the reminder is shown without scanning.
     * Otherwise, with auto-start permission, the package is scanned. A non-empty threat name
     * stores the package and raises a threat notification, while an empty name or a finished scan
     * shows the reminder. Without that permission, a replaced package gets no reminder while a
     * fresh install does.
     */
    private void scanInstalledPackage(final PackageInfo info, final boolean isReplace) {
        boolean isNotShowTips = PreferenceHelper.getInstance().getBoolean("APP_INSTALL_SCAN_NO_LONGER_REMAIN", false);
        if (isNotShowTips) {
            handleInstallPush(info);
        } else {
            if (AutoStartPermissions.hasAutoStartPermission()) {
                try {
                    final String packageName = info.packageName;
                    // The label is read from the installed package, not from info. If the package
                    // is gone this throws, and the catch below reports a push failure without
                    // showing anything.
                    final String appName = getPackageManager().getApplicationInfo(packageName, 0).loadLabel(getPackageManager()).toString();
                    ScanEngineUtils scanEngineUtils = new ScanEngineUtils();
                    scanEngineUtils.scanPackage(packageName, new SecurityScanAppView.ScanCallback() {
                        @Override public void onVirusFound(String name) {
                            if (TextUtils.isEmpty(name)) {
                                handleInstallPush(info);
                            } else {
                                File apk = ScanEngineUtils.ApkLocator.findApkFile(packageName);
                                // The APK path falls back to an empty string when no file is
                                // found.
                                ThreatInfo threatInfo = new ThreatInfo(packageName, appName, apk == null ? "" : apk.getAbsolutePath(), name);
                                InstallRiskStore.INSTANCE.addPackage(packageName);
                                RemoteViewManager.Companion.showThreatNotification(InstallService.this, packageName, appName, threatInfo);
                            }
                        }

                        @Override public void onScanFinished() {
                            handleInstallPush(info);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    EventReporter.reportPushFailure();
                }
            } else if (!isReplace) {
                handleInstallPush(info);
            }
        }
    }

}
