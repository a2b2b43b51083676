/*
 * Registers the AppLovin MAX network with the ad framework. It reports the MAX platform id and
 * names MaxAdPlatform as the adapter used to show ads. It also initializes the AppLovin SDK with
 * "max" as the mediation provider and the global mute setting. initPlatform reports success from
 * the SDK's initialization listener, and reports failure only when setup throws. A synchronized
 * set lets loaders record which ad ids currently hold a loaded ad.
 */
package com.jalvator.ads.adapter.max;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;
import com.jalvator.ads.optActualAd.impl.AbstractAdPlatform;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform.AdPlatFormId;

import app.ad.adapter.PlatformAdapter;
import app.ad.config.AdConfig2;
import app.ads.callback.InitCallback;
import app.ads.callback.InitError;
import app.sdk.AdSdkManager;
import ads.max.adapter.MaxAdPlatform;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class MaxPlatform extends AbstractAdPlatform {
    public final String TAG = MaxPlatform.class.getSimpleName();

    /**
     * Thread-safe set, so an id added twice keeps one entry: after add("x"), add("x"),
     * remove("x"), hasLoadedAdId("x") is false.
     */
    public Set<String> loadAdList = Collections.synchronizedSet(new HashSet<String>());


    @Override
    public int getAdPlatformId() {
        return AdPlatFormId.MAX;
    }



    @Override
    public Class<? extends PlatformAdapter> getShowAdapterClass() {
        return MaxAdPlatform.class;
    }

    public void addLoadedAdId(String adId) {
        loadAdList.add(adId);
    }

    public boolean hasLoadedAdId(String adId) {
        return loadAdList.contains(adId);
    }

    public void removeLoadedAdId(String adId) {
        loadAdList.remove(adId);
    }


    @Override
    public void initPlatform(InitCallback callback) {
        try {

            Context context = AdConfig2.getInstance().getApplicationContext();
            AppLovinSdk.getInstance(context).setMediationProvider("max");
            final AppLovinSdkSettings appLovinSdkSettings = new AppLovinSdkSettings(context);
            // Mute state is read once, at init time; this method does not pass later changes in
            // AdSdkManager on to the SDK.
            appLovinSdkSettings.setMuted(AdSdkManager.getInstance().isMute());
            AppLovinSdk.getInstance(appLovinSdkSettings, context).initializeSdk(new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
                    callback.onInitSuccess(getAdPlatformId());
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
            // Catching Throwable means an Error thrown during setup is also reported as failure;
            // the message is the platform id, then " init fail:", then the exception text.
            callback.onInitFailure(getAdPlatformId(),InitError.createErrorMessage(getAdPlatformId() +" init fail:" + e.getMessage()));
        }
    }


}
