/*
 * Sets up the Google Mobile Ads SDK as one ad platform and names the adapter class used to show
 * its ads. initPlatform runs the whole setup as one task through TaskScheduler. It initializes the
 * SDK, schedules the app-wide mute, applies test-device settings and then reports success, and any
 * Throwable along the way becomes a failure callback instead.
 */
package com.jalvator.ads.adapter.admob;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.jalvator.ads.optActualAd.impl.AbstractAdPlatform;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform.AdPlatFormId;

import ads.admob.AdmobAdFactory;
import ads.admob.AdmobHelper;
import app.ads.callback.InitCallback;
import app.ads.callback.InitError;
import app.util.CommonUtils;
import app.ad.config.AdConfig2;
import app.sdk.AdSdkManager;
import app.ad.adapter.PlatformAdapter;
import app.lifecycle.TaskScheduler;

import java.util.Arrays;

public class AdMobAdPlatform extends AbstractAdPlatform {

    /**
     * Posts to the main looper 100 ms later. It only ever mutes and never unmutes, and its
     * exceptions are printed rather than passed on, so a mute problem cannot turn initialization
     * into a failure.
     */
    private void initAppMuted() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    //设置全局静音
                    boolean isMute = AdSdkManager.getInstance().isMute();
                    if (isMute) {
                        MobileAds.setAppMuted(true);
                        MobileAds.setAppVolume(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 100L);
    }

    //测试设备
    private void initializeExtras(Context context) {
        // Test devices are registered only when the feature flag is on or this platform id counts
        // as a test id. Otherwise the SDK request configuration is left as it is.
        if (!CommonUtils.isFeatureEnabled() && !CommonUtils.isTestAdnId(getAdPlatformId())) {
            return;
        }
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList(AdmobHelper.getDeviceId(context)))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);
    }

    @Override
    public Class<? extends PlatformAdapter> getShowAdapterClass() {
        return AdmobAdFactory.class;
    }

    @Override
    public void initPlatform(InitCallback callback) {
        Context context = AdConfig2.getInstance().getApplicationContext();
        TaskScheduler.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // initialize is called without a completion listener, so success is reported
                    // as soon as the call returns, not when the SDK finishes its own startup.
                    MobileAds.initialize(context);
                    initAppMuted();
                    initializeExtras(context);
                    callback.onInitSuccess(getAdPlatformId());
                } catch (Throwable e) {
                    callback.onInitFailure(getAdPlatformId(), InitError.createErrorMessage(getAdPlatformId() + " init fail:" + e.getMessage()));
                }
            }
        });
    }

    @Override
    public int getAdPlatformId() {
        return AdPlatFormId.AD_MOB;
    }
}
