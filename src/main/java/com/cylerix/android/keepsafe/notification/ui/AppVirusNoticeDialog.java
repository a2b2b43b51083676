package com.cylerix.android.keepsafe.notification.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.cylerix.android.keepsafe.ui.base.BaseActivity;
import com.cylerix.android.keepsafe.data.ThreatInfo;
import com.cylerix.android.keepsafe.receiver.BannerNotificationReceiver;
import com.cylerix.android.keepsafe.ui.SplashActivity;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.utils.L;
import com.pelrivik.android.base.utils.PermissionsHelper;

import com.cylerix.android.keepsafe.receiver.AppInstallReceiver;
import app.push.PushNotificationShower;
import app.sys.stats.DeviceFlags;
import app.sys.stats.EventReporter;
import app.util2.BitmapUtil2;
import app.util2.ClickUtils;

import java.io.Serializable;

/**
 * Alerts the user to a detected threat, either an installed app or a file, as a notification and
 * as a dialog activity. showVirusNotification posts notification 1108 on the high-importance
 * "install_channel", filling custom RemoteViews through populateRemoteViews. When
 * DeviceFlags.isEnabled() is true, it also attaches a full-screen intent that opens this activity
 * with the threat, package name and app name as extras. setupViews reads those extras, fills the
 * dialog for the threat kind and routes clicks through onClick. The clean and cancel paths report
 * events through EventReporter before closing.
 */
public class AppVirusNoticeDialog extends BaseActivity implements View.OnClickListener {

    /** app图标 */
    public ImageView appIconView;
    /** 文案1 */
    public TextView descTitleView;
    /** 文案2 */
    public TextView descSubTitleView;
    /** 应用名或病毒名 */
    public TextView virusNameView;
    /** 建议文案或文件路径 */
    public TextView suggestTextView;
    /** 取消按钮 */
    public TextView cancelButton;
    /** 清理按钮 */
    public TextView cleanButton;

    /**
     * Both are read from extras in setupViews; appName is shown only for app threats.
     */
    public String pkgName;
    public String appName;

    /**
     * Stays null when the extra is absent, and setupViews then closes the dialog.
     */
    public ThreatInfo threatInfo;

    @Override
    public void initExtras() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_virus_notice;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The default background is turned off. On API 26 exactly, a translucent or floating window
     * gets its orientation reset, because that release rejects a fixed orientation on such
     * windows.
     */
    @Override
    public void onPreCreate() {
        useDefaultBackground = false;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            resetScreenOrientation();
        }
    }


    /**
     * Posts nothing when threatInfo is null or notification permission is missing. threatInfo must
     * be non-null here, because populateRemoteViews dereferences it.
     */
    public static void showVirusNotification(Context context, String name, String pkgName, ThreatInfo threatInfo) {
        if (threatInfo == null) {
            return;
        }
        if (!PermissionsHelper.hasNotificationPermission(context)){
            L.log("未开启通知使用权限, 不弹");
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Created on Android 8.0 and later; calling this again with the same id does not make
            // a second channel.
            NotificationChannel channel = new NotificationChannel("install_channel", "install_channel", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(context.getString(R.string.Notification_Catalog_Important_Describe));
            channel.setShowBadge(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        // Removes any earlier notification 1108 before the new one is posted under the same id.
        notificationManager.cancel(1108);

        Intent baseIntent = new Intent(context, AppVirusNoticeDialog.class);
        baseIntent.putExtra("extra_threat_info", threatInfo);
        baseIntent.putExtra("extra_pkg_name", pkgName);
        baseIntent.putExtra("extra_app_name", name);
        // All four PendingIntents share request code 1108 but differ in kind (getActivities,
        // getActivity, broadcast) or in action. Matching ignores extras, so they stay distinct,
        // and FLAG_UPDATE_CURRENT refreshes the extras of an existing match.
        PendingIntent pendingDialog = PendingIntent.getActivities(context, 1108, new Intent[]{baseIntent}, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        //点击清理按钮事件-virus
        Intent intent = new Intent(context, NotifySplashActivity.class);
        // The clean action opens NotifySplashActivity with type 18 and the threat details.
        intent.setAction("com.cylerix.android.keepclean.virusreport");
        intent.putExtra("type", 18);
        intent.putExtra("notifyId", 1108);
        intent.putExtra("extra_threat_info", threatInfo);
        intent.putExtra("extra_pkg_name", pkgName);
        PendingIntent pendingClean = PendingIntent.getActivity(context, 1108, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


        //点击关闭按钮事件(virus)
        Intent finishIntent = new Intent(context, BannerNotificationReceiver.class);
        // The close icon broadcasts this action to BannerNotificationReceiver with the threat
        // details.
        finishIntent.setAction("com.cylerix.android.keepclean.virusreportcancel");
        finishIntent.putExtra("KEY_NOTIFY_ID", 1000008);
        finishIntent.putExtra("extra_threat_info", threatInfo);
        finishIntent.putExtra("extra_pkg_name", pkgName);
        PendingIntent pendingCancel = PendingIntent.getBroadcast(context, 1108, finishIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        //删除通知事件
        Intent intentCancel = new Intent(context, BannerNotificationReceiver.class);
        // Fired when the user swipes the notification away, through setDeleteIntent.
        intentCancel.setAction("com.cylerix.android.keepclean.bannernoti.cancel");
        intentCancel.putExtra("KEY_NOTIFY_ID", 1000008);
        PendingIntent pendingCancelNotify = PendingIntent.getBroadcast(context, 1108, intentCancel, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        DeviceFlags.isEnabled();
        RemoteViews customContentView = new RemoteViews(context.getPackageName(), R.layout.notify_app_virus_notice);
        // The compact layout is filled with isHeadsUp false, using the tv_desc_title and tv_clean
        // view ids.
        populateRemoteViews(context, customContentView, name, pkgName, threatInfo, pendingClean, pendingCancel, intentCancel,false);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "install_channel")
                .setSmallIcon(R.drawable.ic_clean_logo_notification)
                .setDeleteIntent(pendingCancelNotify)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCustomContentView(customContentView);

        // API 31 and later use a separate variant of the style 2 layout.
        int viewId =  R.layout.remoteview_style_2;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            viewId = R.layout.remoteview_style_2_31;
        }
        RemoteViews bigContentView = new RemoteViews(context.getPackageName(), viewId);
        populateRemoteViews(context, bigContentView, name, pkgName, threatInfo, pendingClean, pendingCancel, intentCancel,true);
        builder.setCustomHeadsUpContentView(bigContentView);
        builder.setCustomBigContentView(customContentView);

        // This replaces the content view set on the builder, so the collapsed and heads-up forms
        // both show bigContentView, while the expanded form shows customContentView.
        builder.setCustomContentView(bigContentView);
        builder.setBadgeIconType(NotificationCompat.BADGE_ICON_NONE);
        // The full-screen intent opens this activity directly and is attached only when the device
        // flag is on.
        if (DeviceFlags.isEnabled()) builder.setFullScreenIntent(pendingDialog, true);
        Notification notification = builder.build();
        notificationManager.notify(1108, notification);
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        // Cancelling the notification as the dialog appears keeps the two from showing at once;
        // any failure is only printed.
        try {
            NotificationManagerCompat notifyMgr = NotificationManagerCompat.from(this);
            notifyMgr.cancel(1108);
        }catch (Throwable e){
            e.printStackTrace();
        }

        appIconView = findViewById(R.id.iv_app);
        descTitleView = findViewById(R.id.tv_desc_title);
        descSubTitleView = findViewById(R.id.tv_desc_sub_title);
        virusNameView = findViewById(R.id.tv_virus_name);
        suggestTextView = findViewById(R.id.tv_suggest);
        cancelButton = findViewById(R.id.tv_cancel);
        cleanButton = findViewById(R.id.tv_clean);

        // 关闭顶部标题栏
        titleBar.setGone();
        // 半透明背景
        rootLayout.setBackgroundResource(R.color.translucent75);

        pkgName = getIntent().getStringExtra("extra_pkg_name");
        appName = getIntent().getStringExtra("extra_app_name");
        // The threat arrives as a Serializable extra and is cast back to ThreatInfo.
        Serializable extraInfo = getIntent().getSerializableExtra("extra_threat_info");
        if (extraInfo != null) {
            threatInfo = (ThreatInfo) extraInfo;
        }

        cleanButton.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        if (threatInfo != null) {
            // App threats show the app name, its icon and an uninstall label. File threats show
            // the virus name, the file path in the suggestion line and a delete label.
            if (threatInfo.isApplication()) {
                descTitleView.setText(R.string.DangerApk_content1);
                descSubTitleView.setVisibility(View.GONE);
                suggestTextView.setText(getString(R.string.virus_pop_app_suggest_txt));
                virusNameView.setText(appName);
                appIconView.setImageDrawable(AppInstallReceiver.getAppIcon(pkgName));
                cleanButton.setText(R.string.AD_uninstall);
            } else {
                descTitleView.setText(R.string.DangerFiles_content1);
                cleanButton.setText(R.string.WhatsAppCleaning_Time_Delete);
                descSubTitleView.setVisibility(View.VISIBLE);
                virusNameView.setText(threatInfo.getVirusName());
                suggestTextView.setText(threatInfo.getFileFullPath());
                appIconView.setImageResource(R.drawable.dangerous_push_icon);
            }
        } else {
            // Without threat details there is nothing to show, so the dialog closes.
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // No enter animation for the next screen, and anim_no for this one on exit.
        overridePendingTransition(0, R.anim.anim_no);
    }


    public void onCloseIcon() {
        // ClickUtils.isFastClick ignores rapid repeat taps.
        if (ClickUtils.isFastClick()) {
            return;
        }
        finish();
    }

    public void onCancel() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // A null threat is reported as a file event.
        if (threatInfo != null && threatInfo.isApplication()) {
            EventReporter.reportCoreEvent("Install_VirusApp_Ignore");
        } else {
            EventReporter.reportCoreEvent("Download_VirusFiles_Ignore");
        }
        finish();
    }

    public void onClean() {
        L.log("AppInstall click ok");
        // For an app, PushNotificationShower builds a package intent that is redirected to
        // SplashActivity. For a file, it builds a default-mode intent with mode 28.
        if (threatInfo != null && threatInfo.isApplication()) {
            EventReporter.reportCoreEvent("Install_VirusApp_Remove");
            Intent intent = PushNotificationShower.INSTANCE.createPackageIntent(this, pkgName);
            intent.setClass(this, SplashActivity.class);
            startActivity(intent);
        } else {
            Intent intent = PushNotificationShower.INSTANCE.createDefaultModeIntent(this, 28);
            intent.setClass(this, SplashActivity.class);
            startActivity(intent);
            EventReporter.reportCoreEvent("Download_VirusFiles_Delete");
        }
        finish();
    }


    @Override
    public void initListeners() {

    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id to the clean, close or cancel handler.
        switch (view.getId()) {
            case R.id.tv_clean: {
                onClean();
                break;
            }
            case R.id.iv_close: {
                onCloseIcon();
                break;
            }
            case R.id.tv_cancel: {
                onCancel();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Fills one of two layouts. isHeadsUp true uses the tv_title, tv_content, iv_icon and tv_state
     * ids; false uses the tv_desc_title, tv_virus_name, iv_app and tv_clean ids. threatInfo must
     * be non-null.
     */
    public static void populateRemoteViews(Context context, RemoteViews remoteViews,
                                            String name, String pkgName, ThreatInfo threatInfo,
                                            PendingIntent pendingClean, PendingIntent pendingCancel,
                                            Intent deleteIntent, boolean isHeadsUp) {

        if (isHeadsUp) {
            if (threatInfo.isApplication()) {
                remoteViews.setTextViewText(R.id.tv_title, context.getString(R.string.DangerApk_content1));
                remoteViews.setTextViewText(R.id.tv_content, name);
                Drawable appIcon = AppInstallReceiver.getAppIcon(pkgName);
                // Falls back to the launcher icon when no app icon is found, so setImageViewBitmap
                // always gets a drawable.
                if (appIcon == null) {
                    appIcon = ContextCompat.getDrawable(context, R.mipmap.ic_clean_launcher_square);
                }
                remoteViews.setImageViewBitmap(R.id.iv_icon, BitmapUtil2.drawableToBitmap(appIcon));
                remoteViews.setViewVisibility(R.id.tv_state, View.VISIBLE);
                remoteViews.setTextViewText(R.id.tv_state, context.getString(R.string.AD_uninstall));
            } else {
                remoteViews.setTextViewText(R.id.tv_title, context.getString(R.string.DangerFiles_content1));
                remoteViews.setTextViewText(R.id.tv_content, threatInfo.getVirusName());
                remoteViews.setImageViewResource(R.id.iv_icon, R.drawable.dangerous_push_icon);
                remoteViews.setViewVisibility(R.id.tv_state, View.VISIBLE);
                remoteViews.setTextViewText(R.id.tv_state, context.getString(R.string.WhatsAppCleaning_Time_Delete));
            }

            // The state label carries the clean action in the heads-up layout.
            remoteViews.setOnClickPendingIntent(R.id.tv_state, pendingClean);

            Intent intent = new Intent(context, NotifySplashActivity.class);
            intent.putExtra("type", 6);
            intent.putExtra("come_from", "notice");
            intent.putExtra("come_start_time", System.currentTimeMillis());
            intent.putExtra("notifyId", 1108);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 38428 keeps this PendingIntent apart from the ones built with 1108. A
            // tap on the body opens the splash screen with type 6.
            PendingIntent dismissIntent = PendingIntent.getActivity(context, 38428, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.layout_main, dismissIntent);

        } else {
            if (threatInfo.isApplication()) {
                remoteViews.setTextViewText(R.id.tv_desc_title, context.getString(R.string.DangerApk_content1));
                remoteViews.setTextViewText(R.id.tv_virus_name, name);
                Drawable appDrawable = AppInstallReceiver.getAppIcon(pkgName);
                if (appDrawable == null) {
                    appDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_clean_launcher_square);
                }
                remoteViews.setImageViewBitmap(R.id.iv_app, BitmapUtil2.drawableToBitmap(appDrawable));
                remoteViews.setTextViewText(R.id.tv_clean, context.getString(R.string.AD_uninstall));
            } else {
                remoteViews.setTextViewText(R.id.tv_desc_title, context.getString(R.string.DangerFiles_content1));
                remoteViews.setTextViewText(R.id.tv_virus_name, threatInfo.getVirusName());
                remoteViews.setImageViewResource(R.id.iv_app, R.drawable.dangerous_push_icon);
                remoteViews.setTextViewText(R.id.tv_clean, context.getString(R.string.WhatsAppCleaning_Time_Delete));
            }
            remoteViews.setOnClickPendingIntent(R.id.tv_clean, pendingClean);
            // In the compact layout, both the body and the clean button trigger cleaning, and the
            // close icon sends the cancel broadcast.
            remoteViews.setOnClickPendingIntent(R.id.layout_main, pendingClean);
            remoteViews.setOnClickPendingIntent(R.id.iv_close, pendingCancel);
        }
    }
}
