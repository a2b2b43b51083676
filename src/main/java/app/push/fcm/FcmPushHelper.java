/*
 * Handles Firebase Cloud Messaging for the app: fetching the device token, sending it to the
 * server, and turning incoming messages into one system notification. requestFcmToken checks for
 * Google Play services, asks FirebaseInstanceId for the token and passes it to uploadFcmToken.
 * uploadFcmToken needs a stored user with a user_id before it calls SafeWebApiClient.pushSetToken.
 * handleRemoteMessage prefers the data payload and falls back to the notification payload, and
 * both paths end in showPushNotification, which builds the click intent, the channel and the
 * notification. Most failures are printed or logged rather than thrown.
 */
package app.push.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.cylerix.android.keepsafe.data.model.SetTokenModel;
import com.cylerix.android.keepsafe.notification.ui.NotifySplashActivity;
import com.cylerix.android.keepsafe.ui.SplashActivity;
import com.cylerix.android.keepsafe.util.RemoteViewManager;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.honor.myclear.mysjql.R;
import com.igg.libs.statistics.CoreEvents;
import com.pelrivik.android.base.common.UserModel;
import com.pelrivik.android.base.utils.L;

import app.base.ui.AppContext;
import app.util2.PrefsManager;
import app.util3.AppLog;
import analytics.event2.LogThrottler;
import app.clean.model.SafeWebApiClient;

import java.util.Map;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class FcmPushHelper {
    public static final String TAG = "d";
    /**
     * Created eagerly, so the null check in getInstance matters only if this public, non-final
     * field is set to null elsewhere.
     */
    public static FcmPushHelper instance = new FcmPushHelper();

    public static FcmPushHelper getInstance() {
        if (instance == null) {
            synchronized (FcmPushHelper.class) {
                if (instance == null) {
                    instance = new FcmPushHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 检查Google Play服务是否可用
     */
    public final boolean isGooglePlayAvailable(Context context) {
        try {
            // Only SUCCESS counts. Any other status, such as Play services being missing or out of
            // date, returns false, and so does a thrown error.
            return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == com.google.android.gms.common.ConnectionResult.SUCCESS;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 请求FCM Token
     */
    public void requestFcmToken() {
        // Without Play services no token is requested and nothing is logged.
        if (!isGooglePlayAvailable(AppContext.getInstance().getApplication())) {
            return;
        }
        try {
            // The listener runs when the task completes, not before this method returns. A success
            // with a non-null result uploads the token, and anything else only logs the exception.
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
                try {
                    if (task.isSuccessful() && task.getResult() != null) {
                        String token = task.getResult().getToken();
                        uploadFcmToken(token);
                        AppLog.INSTANCE.log(TAG, "FCM token received");
                    } else {
                        AppLog.INSTANCE.log(TAG, "FCM get token error:" + task.getException());
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传FCM token
     */
    public void uploadFcmToken(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // A missing user or an empty user_id ends the upload silently, so a token obtained before
        // login is not sent and push_token is not saved either.
        UserModel userModel = PrefsManager.getInstance().getObject("user_bean_key", UserModel.class);
        if (userModel == null || TextUtils.isEmpty(userModel.user_id)) {
            return;
        }
        AppLog.INSTANCE.log(TAG, "FCM upload token");
        SetTokenModel setTokenModel = new SetTokenModel();
        setTokenModel.platform = 1;
        setTokenModel.token = token;
        // push_token is written before the request, while key_fcm_token is written only when the
        // server reports success. The two keys therefore differ after a failed upload.
        PrefsManager.getInstance().putString("push_token", token);
        try {
            // The request runs on the io scheduler and the result is handled on the main thread.
            // The subscription is not kept, so it cannot be cancelled.
            SafeWebApiClient.getInstance().pushSetToken(setTokenModel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(verifyResponseModel -> {
                if (verifyResponseModel != null && verifyResponseModel.success) {
                    PrefsManager.getInstance().putString("key_fcm_token", token);
                }
            }, error ->
                AppLog.INSTANCE.log(TAG, "uploadFcmToken error: " + error.getMessage())
            );
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理Push消息
     */
    public void handleRemoteMessage(Context context, RemoteMessage remoteMessage) {
        Map<String, String> data;
        if (remoteMessage == null) {
            return;
        }
        try {
            data = remoteMessage.getData();
        } catch (Exception e) {
            e.printStackTrace();
            data = null;
        }
        // A non-empty data map settles the outcome on its own. msg_type "1" shows a notification
        // built from the map's fields, any other msg_type shows nothing, and the notification
        // payload is then ignored.
        if (data != null && !data.isEmpty()) {
            if (!TextUtils.isEmpty(data.get("msg_type")) && data.get("msg_type").equals("1")) {
                showPushNotification(context, data.get("title"), data.get("content"), data.get("redirect_type"),
                        data.get("redirect_page"), data.get("redirect_url"));
                return;
            }
            return;
        }
        // Reached only when the data map is absent or empty. A notification needs both a non-empty
        // title and a non-empty body, and it has no redirect fields, so a click opens
        // SplashActivity.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification != null) {
            String title = notification.getTitle();
            String body = notification.getBody();
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(body)) {
                showPushNotification(context, title, body, null, null, null);
            }
        }
    }

    /**
     * 显示Push消息
     */
    public final void showPushNotification(Context context, String title, String content, String redirectType, String redirectPage, String redirectUrl) {
        Intent intent;
        try {
            // The same id 1000000 serves for the block check, both request codes and the
            // notification id, so each new push replaces the one before it.
            if (RemoteViewManager.Companion.isNotificationBlocked(1000000)) {
                return;
            }
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            PendingIntent activity;
            // An empty or null redirectType opens SplashActivity flagged is_from_fcm. Otherwise
            // NotifySplashActivity receives the redirect fields plus type 22 and notifyId.
            if (TextUtils.isEmpty(redirectType)) {
                try {
                    intent = new Intent(context, SplashActivity.class);
                    intent.putExtra("is_from_fcm", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity = PendingIntent.getActivity(context, 1000000, intent, PendingIntent.FLAG_IMMUTABLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    // If building the intent fails, the notification is still posted, just with no
                    // click action.
                    activity = null;
                }
            } else {
                Intent notificationIntent = new Intent(context, NotifySplashActivity.class);
                notificationIntent.putExtra("type", 22);
                notificationIntent.putExtra("notifyId", 1000000);
                notificationIntent.putExtra("extra_redirect_type", redirectType);
                notificationIntent.putExtra("extra_redirect_page", redirectPage);
                notificationIntent.putExtra("extra_redirect_url", redirectUrl);
                notificationIntent.setAction("com.cylerix.android.keepsafe.action.PushNotificationClick");
                notificationIntent.setPackage(context.getPackageName());
                // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent already
                // held, so a click carries the latest push's redirect fields.
                activity = PendingIntent.getActivity(context, 1000000, notificationIntent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            }
            // Channels exist from API 26. Creating a channel whose id already exists keeps the
            // user's settings for it, so this step can run on every push.
            if (Build.VERSION.SDK_INT >= 26) {
                String channelName = context.getString(R.string.Notification_Catalog_Important);
                String channelDescription = context.getString(R.string.Notification_Catalog_Important_Describe);
                NotificationChannel notificationChannel = new NotificationChannel("channel_id_push", channelName, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setDescription(channelDescription);
                // A null sound makes the channel silent.
                notificationChannel.setSound(null, null);
                notificationChannel.setShowBadge(true);
                if (notificationManagerCompat != null) {
                    notificationManagerCompat.createNotificationChannel(notificationChannel);
                }
            }
            // The channel id is given on every API level; NotificationCompat ignores it below API
            // 26. The ticker repeats the content text.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel_id_push").setSmallIcon(R.drawable.ic_clean_logo_notification).setContentTitle(title).setAutoCancel(true).setContentText(content).setTicker(content);
            if (activity != null) {
                builder.setContentIntent(activity);
            }
            if (notificationManagerCompat != null) {
                try {
                    notificationManagerCompat.notify(1000000, builder.build());
                } catch (Throwable e) {
                    // A failed notify is sent to LogThrottler under "NotificationCrash" as well as
                    // printed.
                    LogThrottler.logThrottled(6, "NotificationCrash", "showNotification:" + L.getExceptionLog(e));
                    e.printStackTrace();
                }
            }
            // Reported even when notify threw, since that throw is caught just above. A blocked
            // notification returns earlier and reports nothing.
            CoreEvents.report("FCM");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
