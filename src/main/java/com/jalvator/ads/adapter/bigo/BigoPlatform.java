/*
 * Sets up the Bigo ads SDK with the app id given at construction and names the adapter class used
 * to show its ads.
 */
package com.jalvator.ads.adapter.bigo;

import com.jalvator.ads.optActualAd.impl.AbstractAdPlatform;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform.AdPlatFormId;

import ad.adapter.bigo.BigoAdFactory;
import app.ads.callback.InitCallback;
import app.ads.callback.InitError;
import app.util.CommonUtils;
import app.ad.config.AdConfig2;
import app.ad.adapter.PlatformAdapter;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.api.AdConfig;

public class BigoPlatform extends AbstractAdPlatform {

    public final String appId;

    public BigoPlatform(String appId) {
        this.appId = appId;
    }

    @Override
    public Class<? extends PlatformAdapter> getShowAdapterClass() {
        return BigoAdFactory.class;
    }

    @Override
    public void initPlatform(InitCallback callback) {
        try {
            // Debug mode uses the same feature-flag or test-id check that the AdMob platform uses
            // for test devices. Success is reported only from the SDK's onInitialized callback,
            // and failure only when initialize throws here. If the SDK never calls back, the
            // callback receives neither outcome.
            BigoAdSdk.initialize(
                    AdConfig2.getInstance().getApplicationContext(),
                    new AdConfig.Builder()
                            .setAppId(appId)
                            .setDebug(CommonUtils.isFeatureEnabled() || CommonUtils.isTestAdnId(getAdPlatformId()))
                            .build(), new BigoAdSdk.InitListener() {
                        @Override
                        public void onInitialized() {
                            callback.onInitSuccess(getAdPlatformId());
                        }
                    });
        } catch (Exception e) {
            callback.onInitFailure(getAdPlatformId(), InitError.createErrorMessage(getAdPlatformId() + " init fail:" + e.getMessage()));
        }
    }

    @Override
    public int getAdPlatformId() {
        return AdPlatFormId.BIGO;
    }
}
