/*
 * Unless DaemonEnv.enabled is already true, each broadcast initializes DaemonEnv with
 * KeepLiveService and 60000 ms, then starts that service through startServiceMayBind with a caller
 * label. The nested WakeAutoStartReceiver has an empty onReceive.
 */
package com.cylerix.android.keepsafe.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cylerix.android.keepsafe.service.KeepLiveService;
import com.pelrivik.android.base.utils.L;

import app.daemon.DaemonEnv;

public class WakeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        L.d("LockApplication >>  WakeUpReceiver -> MAIN ");
        // This early return means later broadcasts skip init once the flag is set.
        if (DaemonEnv.enabled) {
            return;
        }
        L.d("LockApplication >> WakeUpReceiver -> onReceive ->  action = " + intent.getAction());
        // 1000 * 60 is 60000 milliseconds, one minute.
        DaemonEnv.init(context, KeepLiveService.class, 1000 * 60);
        DaemonEnv.startServiceMayBind(KeepLiveService.class, "WakeUpReceiver->onReceive");
    }

    public static class WakeAutoStartReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }
}
