/*
 * Handles dismissal broadcasts for the banner notification. Both the virus-report-cancel action
 * and the banner-cancel action end by cancelling the same fixed notification id; any other action
 * is ignored.
 */
package com.cylerix.android.keepsafe.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cylerix.android.keepsafe.data.ThreatInfo;

import java.io.Serializable;

/**
 * Banner消息广播处理
 *
 */
public class BannerNotificationReceiver extends BroadcastReceiver {

    /**
     * The id is fixed at 1108, so this cancels only the notification posted under that id whatever
     * the intent holds; failures are only printed.
     */
    public final void cancelBannerNotification(Context context, Intent intent) {
        try{
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.cancel(1108);
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (action.equals("com.cylerix.android.keepclean.virusreportcancel")) {
            final Serializable serializable = intent.getSerializableExtra("extra_threat_info");
            if (null != serializable) {
                final ThreatInfo threat = (ThreatInfo) serializable;
            }
            cancelBannerNotification(context, intent);
        }else if (action.equals("com.cylerix.android.keepclean.bannernoti.cancel")) {
            cancelBannerNotification(context, intent);
        }
    }

}
