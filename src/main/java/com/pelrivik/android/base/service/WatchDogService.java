package com.pelrivik.android.base.service;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.pelrivik.android.base.utils.L;
import com.tencent.shadow.core.runtime.ShadowService;

import app.daemon.DaemonEnv;

/**
 * Bound by the work service; every watch interval it starts the work service again, so the work
 * goes on after the system killed it. It answers the binder's hello (what 100) with its own.
 */
public class WatchDogService extends ShadowService {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable watch = new Runnable() {
        @Override
        public void run() {
            if (DaemonEnv.workServiceClass != null) {
                DaemonEnv.startServiceMayBind(DaemonEnv.workServiceClass, "WatchDogService");
            }
            handler.postDelayed(this, DaemonEnv.getWatchInterval());
        }
    };

    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 100) return;
            L.d("WatchDogService receive : " + msg.getData().getString("msg"));
            if (msg.replyTo != null) {
                Message reply = Message.obtain();
                reply.what = 100;
                Bundle bundle = new Bundle();
                bundle.putString("msg", "WatchDogService is watching");
                reply.setData(bundle);
                try {
                    msg.replyTo.send(reply);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    });

    @Override
    public void onCreate() {
        super.onCreate();
        handler.postDelayed(watch, DaemonEnv.getWatchInterval());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(watch);
        super.onDestroy();
    }

    /**
     * The foreground notification's own service; it has no work of its own.
     */
    public static class WatchDogNotificationService extends ShadowService {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            stopSelf();
            return START_NOT_STICKY;
        }
    }
}
