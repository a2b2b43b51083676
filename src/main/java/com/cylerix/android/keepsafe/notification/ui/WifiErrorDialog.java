/*
 * Warns the user about a dangerous or fake WiFi network, both as a posted notification with id
 * 1108 and as a full-window activity. showNotification checks notification permission, on Android
 * 8.0 and later registers the high-importance "install_channel", cancels any earlier 1108, builds
 * the tap, full-screen and swipe-away intents, and fills two RemoteViews layouts through
 * populateRemoteViews. Tapping the notification goes through NotifySplashActivity, which routes
 * types 8 and 19 to SplashActivity mode 12. The activity reads the network name and status extras,
 * cancels 1108 and offers close, ok and scan buttons, where scan opens the same mode 12.
 */
package com.cylerix.android.keepsafe.notification.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.android.pelrivik.baseui.BaseActivity;
import com.cylerix.android.keepsafe.receiver.BannerNotificationReceiver;
import com.cylerix.android.keepsafe.ui.SplashActivity;
import com.cylerix.android.keepsafe.util.RemoteViewManager;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.utils.L;
import com.pelrivik.android.base.utils.PermissionsHelper;

import app.push.PushNotificationShower;
import app.sys.stats.DeviceFlags;
import app.sys.stats.EventReporter;
import app.util3.WifiHelper;
import app.util2.BitmapUtil2;
import app.util2.ClickUtils;
import app.util2.EmptyUtils;

/**
 * WIFI危险提示Activity
 */
public class WifiErrorDialog extends BaseActivity implements View.OnClickListener {
    public TextView descTitleView;
    public TextView virusNameView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_error;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        descTitleView = findViewById(R.id.tv_desc_title);
        virusNameView = findViewById(R.id.tv_virus_name);
        // The cancel is wrapped so that a failure to reach the notification service never stops
        // the dialog from showing.
        try {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
            notificationManager.cancel(1108);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        this.titleBar.setGone();
        this.rootLayout.setBackgroundResource(R.color.translucent75);
        String ssid = getIntent().getStringExtra("extra_wifi_name");
        // A missing name, or the literal "<unknown ssid>" that Android gives when the SSID cannot
        // be read, hides the name row instead of showing it.
        if (EmptyUtils.isEmpty(ssid) || "<unknown ssid>".equals(ssid)) {
            virusNameView.setVisibility(View.GONE);
        } else {
            virusNameView.setVisibility(View.VISIBLE);
            virusNameView.setText(EmptyUtils.isEmpty(ssid) ? new WifiHelper(this).getSsid() : ssid);
        }
        // Status 1 selects the fake-WiFi text; any other value, including the default 0 when the
        // extra is missing, selects the general dangerous-WiFi text.
        int wif_status = getIntent().getIntExtra("extra_wifi_status", 0);
        RemoteViewManager.INSTANCE.saveWifiStatus(ssid, wif_status);
        if (wif_status != 1) {
            descTitleView.setText(R.string.Safety_WiFIDangerous);
        } else {//wifi诈骗警报
            descTitleView.setText(R.string.Push_V3_FakeWifi_txt);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                closeIfAllowed();
                break;
            case R.id.tv_ok:
                onCancel();
                break;
            case R.id.tv_wifi_scan:
                onClean();
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackgroundReset() {
        useDefaultBackground = false;
        // Only on API 26, and only for a translucent or floating window, the screen orientation is
        // reset; that platform level refuses a fixed orientation for such activities.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            resetScreenOrientation();
        }
    }

    public void closeIfAllowed() {
        // A tap that isFastDoubleClick reports as a repeat is ignored, so a double tap cannot run
        // finish twice.
        if (!ClickUtils.isFastDoubleClick()) {
            finish();
        }
    }

    public void onCancel() {
        if (!ClickUtils.isFastDoubleClick()) {
            finish();
        }
    }

    public void onClean() {
        EventReporter.reportCoreEvent("Wifi_Connect_Danger");
        final PushNotificationShower psn = PushNotificationShower.INSTANCE;
        // Mode 12 is the same destination that NotifySplashActivity picks for notification types 8
        // and 19, so the scan button and a notification tap lead to the same screen.
        final Intent intent = psn.createDefaultModeIntent(this, 12);
        intent.setClass(this, SplashActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so it replaces the closing animation: no enter animation and
        // anim_no for the exit.
        overridePendingTransition(0, R.anim.anim_no);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
        findViewById(R.id.tv_wifi_scan).setOnClickListener(this);
    }

    @Override
    public void afterInit() {

    }

    public static void showNotification(Context context, String wifiName, int status) {
        // With notifications turned off for the app nothing is built or posted.
        if (!PermissionsHelper.isNotificationEnabled(context)) {
            L.debug("未开启通知使用权限, 不弹");
            return;
        }
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // 8.0以上的版本需要NotificationChannel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL = "install_channel";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL, CHANNEL, importance);
            mChannel.setDescription(context.getString(R.string.Notification_Catalog_Important_Describe));
            mChannel.setShowBadge(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
        }
        //先取消之前的消息
        notificationManager.cancel(1108);
        // FLAG_UPDATE_CURRENT makes a matching pending intent take the latest extras, so the
        // full-screen dialog always shows the newest network name and status.
        PendingIntent pendingDialog = PendingIntent.getActivities(context,
                1108, new Intent[]{new Intent(context, WifiErrorDialog.class).putExtra("extra_wifi_name", wifiName).putExtra("extra_wifi_status", status)},
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Intent mainIntent = new Intent(context, NotifySplashActivity.class);
        mainIntent.setAction("com.cylerix.android.keepclean.wifierror");
        // Type 19 routes to SplashActivity mode 12, and "notifyId" 1108 makes NotifySplashActivity
        // cancel this notification when it is tapped.
        mainIntent.putExtra("type", 19);
        mainIntent.putExtra("notifyId", 1108);
        PendingIntent mainPendingIntent = PendingIntent.getActivity(context,
                1108, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder;
        // 滑走通知的意图
        Intent cancelIntent = new Intent(context, BannerNotificationReceiver.class);
        cancelIntent.setAction("com.cylerix.android.keepclean.bannernoti.cancel");
        cancelIntent.putExtra("KEY_NOTIFY_ID", 1108);
        PendingIntent deleteIntent = PendingIntent.getBroadcast(context,
                1108, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // 通用
        RemoteViews normal = new RemoteViews(context.getPackageName(), R.layout.noti_wifi_error);
        populateRemoteViews(normal, context, wifiName, status, mainPendingIntent, deleteIntent, cancelIntent, false);

        // 头条式通知
        int layoutId = R.layout.remoteview_style_2;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On API 31 and later a separate heads-up layout file is used.
            layoutId = R.layout.remoteview_style_2_31;
        }
        RemoteViews headsUpContent = new RemoteViews(context.getPackageName(), layoutId);
        populateRemoteViews(headsUpContent, context, wifiName, status, mainPendingIntent, deleteIntent, cancelIntent, true);

        builder = new NotificationCompat.Builder(context, "install_channel")
                .setSmallIcon(R.drawable.ic_clean_logo_notification)
                .setDeleteIntent(deleteIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCustomContentView(normal);
        builder.setCustomHeadsUpContentView(headsUpContent);
        builder.setCustomBigContentView(normal);
        // This later call replaces the collapsed view set in the builder chain. The collapsed and
        // heads-up views both show headsUpContent, and normal is left only as the expanded view.
        builder.setCustomContentView(headsUpContent);

        builder.setBadgeIconType(NotificationCompat.BADGE_ICON_NONE);
        // The full-screen dialog is attached only when DeviceFlags is enabled; otherwise only the
        // notification appears.
        if (DeviceFlags.isEnabled()) builder.setFullScreenIntent(pendingDialog, true);
        notificationManager.notify(1108, builder.build());
    }

    /**
     * A true isHistory fills the heads-up layout, and false fills the normal layout, whose texts
     * match the activity's. In the heads-up layout the state button opens the type-19 intent and
     * the body opens a type-8 intent. Both route to mode 12, but only type 8 has an event name,
     * "Wifi_Connect_Danger".
     */
    public static void populateRemoteViews(RemoteViews remoteView, Context context, String wifiName, int status, PendingIntent mainPendingIntent, PendingIntent closeIntent, Intent cancelIntent, boolean isHistory) {
        if (isHistory) {
            remoteView.setTextViewText(R.id.tv_title, context.getString(R.string.DangerWIFI_Push)); //设置标题
            remoteView.setTextViewText(R.id.tv_content, wifiName); //设置内容
            remoteView.setImageViewBitmap(R.id.iv_icon, BitmapUtil2.drawableToBitmap(ContextCompat.getDrawable(context, R.drawable.ic_wifi_error)));
            remoteView.setViewVisibility(R.id.tv_state, View.VISIBLE);
            remoteView.setTextViewText(R.id.tv_state, context.getString(R.string.Home_WhatsAppArrangement_View));
            remoteView.setTextViewCompoundDrawablesRelative(R.id.tv_content, R.drawable.component_ic_wifi_small, 0, 0, 0);
            remoteView.setOnClickPendingIntent(R.id.tv_state, mainPendingIntent);
            Intent intent = new Intent(context, NotifySplashActivity.class);
            intent.putExtra("type", 8);
            intent.putExtra("come_from", "notice");
            intent.putExtra("come_start_time", System.currentTimeMillis());
            intent.putExtra("notifyId", 1108);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 38428 keeps this pending intent apart from the 1108 ones built in
            // showNotification.
            remoteView.setOnClickPendingIntent(R.id.layout_main, PendingIntent.getActivity(context, 38428, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        } else {
            remoteView.setTextViewText(R.id.tv_virus_name, wifiName);
            remoteView.setTextViewText(R.id.tv_wifi_scan, context.getString(R.string.setting_nofity_wifi_title));
            // Uses the same status rule as the activity: 1 means the fake-WiFi text, anything else
            // the general dangerous text.
            if (status != 1) {
                remoteView.setTextViewText(R.id.tv_desc_title, context.getString(R.string.Safety_WiFIDangerous));
            } else {//wifi诈骗警报
                remoteView.setTextViewText(R.id.tv_desc_title, context.getString(R.string.Push_V3_FakeWifi_txt));
            }
            remoteView.setOnClickPendingIntent(R.id.tv_wifi_scan, mainPendingIntent);
            remoteView.setOnClickPendingIntent(R.id.layout_main, mainPendingIntent);
            remoteView.setOnClickPendingIntent(R.id.iv_close, closeIntent);
        }
    }
}
