/*
 * Runs a platform's initialization one attempt at a time and passes the result to every caller
 * that asked. init answers at once when initStatus is SUCCEED; otherwise it queues the callback
 * and, if no initialization is in progress, marks INITIALIZING and calls initPlatform. The
 * subclass reports its result through notifyListener, which records SUCCEED or FAILED and drains
 * the queue. FAILED does not count as in progress, so a later init call starts a new attempt.
 */
package com.jalvator.ads.optActualAd.impl;

import app.ads.callback.InitCallback;
import app.ads.callback.InitError;
import app.ads.report.AdReporter;
import app.ad.platform.AdPlatform;

import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class AbstractAdPlatform implements AdPlatform {
    public volatile InitStatus initStatus = InitStatus.NONE;
    public final ConcurrentLinkedQueue<InitCallback> initListeners = new ConcurrentLinkedQueue<>();

    public enum InitStatus {
        NONE,
        INITIALIZING,
        SUCCEED,
        FAILED
    }

    private void notifyListener(boolean success, InitError initError) {
        // Status is written before the queue is drained, so an init call that arrives during a
        // successful drain answers directly instead of queuing.
        this.initStatus = success ? InitStatus.SUCCEED : InitStatus.FAILED;
        if (initError == null) {
            // A null error is replaced by one with an empty message, so onInitFailure here always
            // gets a non-null error.
            initError = InitError.createErrorMessage("");
        }
        while (true) {
            InitCallback poll = this.initListeners.poll();
            if (poll == null) {
                return;
            }
            int adPlatformId = getAdPlatformId();
            if (success) {
                poll.onInitSuccess(adPlatformId);
            } else {
                poll.onInitFailure(adPlatformId, initError);
            }
        }
    }

    public abstract void initPlatform(InitCallback initCallback);

    @Override
    public void init(InitCallback initCallback) {
        if (isInitSucceed()) {
            if (initCallback != null) {
                initCallback.onInitSuccess(getAdPlatformId());
                return;
            }
            return;
        }
        if (initCallback != null) {
            this.initListeners.add(initCallback);
        }
        boolean start;
        // The lock makes the check and the switch to INITIALIZING one step, so of two concurrent
        // callers only one calls initPlatform and the other's callback waits in the queue.
        synchronized (this) {
            start = this.initStatus != InitStatus.INITIALIZING;
            if (start) {
                this.initStatus = InitStatus.INITIALIZING;
            }
        }
        if (start) {
            try {
                initPlatform(new InitCallback() {
                    @Override
                    public void onInitSuccess(int platformId) {
                        AbstractAdPlatform.this.notifyListener(true, null);
                        AdReporter.reportFlag(platformId, true);
                    }

                    @Override
                    public void onInitFailure(int platformId, InitError initError) {
                        AbstractAdPlatform.this.notifyListener(false, initError);
                        AdReporter.reportFlag(platformId, false);
                    }
                });
            } catch (Throwable th) {
                th.printStackTrace();
                AdReporter.reportFlag(getAdPlatformId(), false);
                notifyListener(false, InitError.createErrorMessage(getAdPlatformId() + " init fail:" + th.getMessage()));
            }
        }
    }

    @Override
    public boolean isInitSucceed() {
        return this.initStatus == InitStatus.SUCCEED;
    }
}
