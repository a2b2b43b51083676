/*
 * Wraps the Helium SDK as an ad platform keyed by an app id and app signature. initPlatform hands
 * a HeliumStartTask to TaskScheduler, and the task starts the SDK. The SDK's listener then routes
 * back into onInitFailed or onInitSuccess on this platform. On success the privacy flags are set,
 * and debug and test modes may be switched on, before the caller is told. A synchronized set
 * records which ad unit ids currently have a loaded ad.
 */
package com.jalvator.ads.adapter.helium;

import com.chartboost.heliumsdk.HeliumSdk;
import com.jalvator.ads.optActualAd.impl.AbstractAdPlatform;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform.AdPlatFormId;

import app.ad.adapter.PlatformAdapter;
import app.ad.config.AdConfig2;
import app.ads.callback.InitCallback;
import app.ads.callback.InitError;
import app.lifecycle.TaskScheduler;
import app.util.CommonUtils;
import ads.adapter.helium.HeliumAdFactory;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class HeliumPlatform extends AbstractAdPlatform {

    public final String appId;

    public final String appSignature;
    /**
     * Ad unit ids that have a loaded ad. The synchronizedSet wrapper makes each single add, remove
     * and contains call atomic across threads.
     */
    public Set<String> loadAdList = Collections.synchronizedSet(new HashSet<>());
    public HeliumPlatform(String appId, String appSignature ){
        this.appId = appId;
        this.appSignature = appSignature;
    }
    @Override
    public Class<? extends PlatformAdapter> getShowAdapterClass() {
        return HeliumAdFactory.class;
    }

    @Override
    public int getAdPlatformId() {
        return AdPlatFormId.HELIUM;
    }

    @Override
    public void initPlatform(InitCallback callback) {
            // Starting goes through TaskScheduler rather than the calling thread, so this returns
            // at once and the callback fires later from the SDK listener.
            TaskScheduler.execute(new HeliumStartTask(this,callback));
    }

    /**
     * A null callback is skipped, so initialization can run with no one listening for the result.
     */
    final void onInitFailed(InitCallback callback, String msg) {
        if (null != callback) {
            callback.onInitFailure(getAdPlatformId(), InitError.createErrorMessage(msg));
        }
    }

    /**
     * Sets the consent state (not subject to COPPA, subject to GDPR with consent given, CCPA
     * consent granted), then enables debug and test mode under the feature flag or a test platform
     * id, and only then reports success.
     */
    final void onInitSuccess(InitCallback callback) {
        HeliumSdk.setSubjectToCoppa(false);
        HeliumSdk.setSubjectToGDPR(true);
        HeliumSdk.setUserHasGivenConsent(true);
        HeliumSdk.setCCPAConsent(true);
        if (CommonUtils.isFeatureEnabled() || CommonUtils.isTestAdnId(getAdPlatformId())) {
            HeliumSdk.setDebugMode(true);
            HeliumSdk.setTestMode(true);
        }

        if (null != callback) {
            callback.onInitSuccess(getAdPlatformId());
        }
    }

    public boolean hasLoadedAdId(String adUnitId) {
        return loadAdList.contains(adUnitId);
    }

    public void addLoadedAdId(String adUnitId) {
            loadAdList.add(adUnitId);
    }

    public void removeLoadedAdId(String adUnitId) {
            loadAdList.remove(adUnitId);
    }

    /**
     * Keeps the platform and callback so that the nested listener can reach both once the SDK
     * finishes starting.
     */
    public class HeliumStartTask implements Runnable {
        private final InitCallback callback;

        private final HeliumPlatform platform;

        public HeliumStartTask(HeliumPlatform platform, InitCallback callback){
            this.platform = platform;
            this.callback = callback;
        }

        @Override
        public void run() {
            HeliumSdk.start(AdConfig2.getInstance().getApplicationContext(),platform.appId,platform.appSignature, new HeliumInitListener(this));
        }
        public class HeliumInitListener implements HeliumSdk.HeliumSdkListener {
            private final HeliumStartTask startTask;
            public HeliumInitListener(HeliumStartTask startTask) {
                this.startTask = startTask;
            }

            @Override
            public void didInitialize(Error error) {
                if (error != null) {
                    startTask.platform.onInitFailed(startTask.callback, error.getMessage());
                } else {
                    // The bare callback here resolves to the enclosing task's field, the same
                    // object as startTask.callback.
                    startTask.platform.onInitSuccess(callback);
                }
            }
        }
    }
}
