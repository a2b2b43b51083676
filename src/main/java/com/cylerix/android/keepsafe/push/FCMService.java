/*
 * Receives Firebase Cloud Messaging callbacks and passes messages and refreshed tokens on to the
 * app's push helper.
 */
package com.cylerix.android.keepsafe.push;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.push.fcm.FcmPushHelper;

public class FCMService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        FcmPushHelper.getInstance().handleRemoteMessage(this, message);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // A new token goes both to the push helper for upload and to AppsFlyer for uninstall
        // measurement.
        FcmPushHelper.getInstance().uploadFcmToken(token);
        AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), token);
    }
}
