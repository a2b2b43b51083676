/*
 * Posts one app-update notification under a fixed id, so a repeated call replaces the earlier one
 * instead of adding another. It returns early when notifications are disabled. Otherwise it builds
 * a pending intent to the splash activity carrying the update type, creates the channel on Android
 * 8.0+, and posts the notification. On MIUI it sets a badge count by reflection, and then it logs
 * a show event. Any exception is printed and swallowed.
 */
package app.notification.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.cylerix.android.keepsafe.notification.ui.NotifySplashActivity;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.utils.L;
import com.pelrivik.android.base.utils.PermissionsHelper;

import app.base.ui.AppContext;
import app.dimens.DensityUtils;
import analytics.event2.EventTracker;

public class UpdateNotification {

    /**
     * ongoing acts as a flag: any nonzero value makes the notification sticky and turns off
     * auto-cancel, while 0 lets a tap dismiss it.
     */
    public static void showUpdateNotification(int updateType, int ongoing) {
        try {
            if (!PermissionsHelper.isNotificationEnabled(AppContext.getInstance().getApplication())) {
                L.log("未开启通知使用权限, 不弹");
                return;
            }
            Context context = AppContext.getInstance().getApplication();
            NotificationManagerCompat mNotificationManager = NotificationManagerCompat.from(context);
            Intent intent = new Intent(context, NotifySplashActivity.class);
            // The extras carry the notification type 23, the id 1000001 and the update type to the
            // opened activity.
            intent.putExtra("type", 23);
            intent.putExtra("notifyId", 1000001);
            intent.putExtra("extra_update_type", updateType);
            intent.setAction("com.cylerix.android.keepclean.action.UpdateNotificationClick");
            intent.setPackage(context.getPackageName());

            // The same request code plus FLAG_UPDATE_CURRENT makes later calls reuse this
            // PendingIntent with refreshed extras; apps targeting Android 12+ must give a
            // mutability flag such as FLAG_IMMUTABLE.
            PendingIntent pIntent = PendingIntent.getActivity(context, 1000001, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // 8.0 channel
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String name = context.getString(R.string.Notification_Catalog_Important);
                String description = context.getString(R.string.Notification_Catalog_Important_Describe);
                // Re-creating an existing channel id only updates its name and description, so
                // running this on every call is harmless; the sound is cleared so the update
                // arrives silently.
                NotificationChannel mChannel = new NotificationChannel("channel_id_update", name, NotificationManager.IMPORTANCE_DEFAULT);
                mChannel.setDescription(description);
                mChannel.setSound(null, null);
                mChannel.setShowBadge(true);
                mNotificationManager.createNotificationChannel(mChannel);
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel_id_update");
            builder.setContentTitle(context.getString(R.string.dialog_update_title))
                    .setSmallIcon(R.drawable.ic_clean_logo_notification)
                    .setOngoing(ongoing != 0)
                    .setAutoCancel(ongoing == 0)
                    .setContentIntent(pIntent)
                    .setNumber(1)
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                    .setSound(null);

            Notification notify = null;
            // Build and post have their own guard, so a failure here does not skip the show event
            // below.
            try {
                notify = builder.build();
                mNotificationManager.notify(1000001, notify);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (DensityUtils.isMiui()) {
                // 通过反射设置角标数量
                try {
                    // Reads the extraNotification field and calls its setMessageCount(1) by
                    // reflection; if either lookup fails, the exception is printed and the flow
                    // continues.
                    Object miuiNotification = notify.getClass().getDeclaredField("extraNotification").get(notify);
                    miuiNotification.getClass().getDeclaredMethod("setMessageCount", Integer.TYPE).invoke(miuiNotification, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Tracked even when posting above failed.
            EventTracker.trackEventDelayedWithContext("Notificationbar_Update_Show", context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
