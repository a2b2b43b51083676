package app.daemon;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.pelrivik.android.base.service.AbsWorkService;
import com.pelrivik.android.base.service.WatchDogService;
import com.pelrivik.android.base.utils.L;
import com.tencent.shadow.core.runtime.ShadowService;

import app.util2.ClickUtils;

import java.util.HashMap;
import java.util.Map;

public final class DaemonEnv {

    /** service connections to WatchDogService, keyed by service class */
    public static final Map<Class<? extends ShadowService>, ServiceConnection> watchDogConnections = new HashMap<>();
    /** assigned when WatchDogService is bound */
    public static Messenger watchDogMessenger = null;
    /** receives replies from WatchDogService */
    public static Messenger localMessenger = new Messenger(new MessengerHandler());

    public static boolean enabled = false;

    public static Context context;

    /**
     * work service class
     */
    public static Class<? extends AbsWorkService> workServiceClass;

    /**
     * watch interval in ms, never read as less than 60000
     */
    public static int watchInterval = 3 * 60 * 1000; //default 3 mins

    public static Messenger getWatchDogMessenger() {
        return watchDogMessenger;
    }

    public static Messenger getLocalMessenger() {
        return localMessenger;
    }

    public static int getWatchInterval() {
        return Math.max(DaemonEnv.watchInterval, 60000);
    }

    public static Messenger setWatchDogMessenger(
            Messenger messenger) {
        watchDogMessenger = messenger;
        return watchDogMessenger;
    }

    public static void startServiceSafely(Intent intent) {

        if (!enabled) return;

        try {
            context.startService(intent);
        } catch (Exception e) {
        }
    }

    /**
     * init by user
     */
    public static void init(Context mContext, Class<? extends AbsWorkService> cls, Integer WatchInterval) {
        context = mContext;
        workServiceClass = cls;
        if (WatchInterval != null) {
            watchInterval = WatchInterval;
        }
        enabled = true;
    }

    /**
     * 启动目标服务；目标为 WatchDogService 时改为绑定该服务
     *
     * @param target WatchService
     * @param from   调用来源
     */
    public static void startServiceMayBind(final Class<? extends ShadowService> target, final String from) {
        if (!enabled) return;

        boolean isRuning = ClickUtils.isServiceRunning(context, target.getName());
        L.d("LockApplication >> DaemonEnv -> startServiceMayBind : " + target.getName() + " isRuning = " + isRuning);
        if (isRuning && (!target.equals(WatchDogService.class) || (AbsWorkService.class.getName() + " -> onStart()").equals(from))) {
            return;
        }

        try {
            final Intent intent = new Intent(context, target);
            if (target.equals(WatchDogService.class)) {
                ServiceConnection sc = watchDogConnections.get(target);

                if (sc == null) {
                    context.bindService(intent, new ServiceConnection() {

                        @Override
                        public void onBindingDied(ComponentName name) {
                            onServiceDisconnected(name);
                        }

                        @Override
                        public void onServiceConnected(ComponentName name, IBinder service) {
                            watchDogMessenger = new Messenger(service);
                            Message message = Message.obtain();
                            message.what = 100;
                            Bundle bundle = new Bundle();
                            bundle.putString("msg", "DaemonEnv > bindService WatchDogService from " + from);
                            message.setData(bundle);
                            message.replyTo = getLocalMessenger();
                            try {
                                getWatchDogMessenger().send(message);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                            watchDogConnections.put(target, this);
                        }

                        @Override
                        public void onServiceDisconnected(ComponentName name) {
                            watchDogConnections.remove(target);
                            if (!enabled) return;
                            try {
                                context.bindService(intent, this, Context.BIND_AUTO_CREATE);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }, Context.BIND_AUTO_CREATE);
                }
            } else {
                L.d("LockApplication  DaemonEnv -> startServiceMayBind -> startForegroundServiceSafely: " + target.getName());
                startForegroundServiceSafely(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public static void startForegroundServiceSafely(Intent intent) {
        if (!enabled) return;
        try {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                L.d("LockApplication DaemonEnv ->  startForegroundServiceSafely  ->  bindService : " + intent.getComponent());
                context.bindService(intent, new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName componentName) {

                    }
                }, Context.BIND_AUTO_CREATE);
            }else{
                startServiceSafely(intent);
            }
        } catch (Exception e) {

        }
    }

    public static class MessengerHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            //这里接收到信息~
            if (msg.what == 100) {
                L.d("Messengerreceive message from Watch procress log : " + msg.getData().getString("msg"));
            }
        }
    }
}
