package com.pelrivik.android.base.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.tencent.shadow.core.runtime.ShadowService;

import app.daemon.DaemonEnv;

/**
 * A service that keeps doing its work: each start binds the watch dog, which starts it again when
 * it is killed, and starts the work unless it runs already or is to stop.
 */
public abstract class AbsWorkService extends ShadowService {

    /** Set when the latest start asked the work and the service to stop. */
    private boolean mStopRequested;

    /** True to stop the work and the service; null or false to go on. */
    public abstract Boolean shouldStop(Intent intent, int flags, int startId);

    public abstract void onStartWork(Intent intent, int flags, int startId);

    public abstract void onStopWork(Intent intent, int flags, int startId);

    /** Whether the work runs already; null or false to start it. */
    public abstract Boolean isRunning(Intent intent, int flags, int startId);

    public abstract IBinder onBind(Intent intent, Void alwaysNull);

    /** The service is going away without having been asked to stop. */
    public abstract void onKilled(Intent intent);

    protected int onStart(Intent intent, int flags, int startId) {
        DaemonEnv.startServiceMayBind(WatchDogService.class, AbsWorkService.class.getName() + " -> onStart()");
        Boolean stop = shouldStop(intent, flags, startId);
        mStopRequested = stop != null && stop;
        if (stop != null && stop) {
            onStopWork(intent, flags, startId);
            stopSelf();
            return Service.START_NOT_STICKY;
        }
        Boolean running = isRunning(intent, flags, startId);
        if (running == null || !running) {
            onStartWork(intent, flags, startId);
        }
        return Service.START_STICKY;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return onStart(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        onStart(intent, 0, 0);
        return onBind(intent, null);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        onKilled(rootIntent);
    }

    @Override
    public void onDestroy() {
        if (!mStopRequested) {
            onKilled(null);
        }
        super.onDestroy();
    }
}
