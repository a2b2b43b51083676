/*
 * Connects the Unity Ads SDK to the app's ad-platform abstraction. initPlatform calls
 * UnityAds.initialize with the stored game id and turns the SDK's completion or failure callbacks
 * into InitCallback reports. A thread-safe set shared by the three loaded-id methods tracks which
 * placement ids currently hold a loaded ad.
 */
package com.jalvator.ads.adapter.unity;

import com.jalvator.ads.optActualAd.impl.AbstractAdPlatform;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform.AdPlatFormId;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import app.ads.callback.InitCallback;
import app.ads.callback.InitError;
import app.util.CommonUtils;
import ads.unity.adapter.UnityAdsPlatform;
import app.ad.adapter.PlatformAdapter;
import app.ad.config.AdConfig2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UnityAdPlatform extends AbstractAdPlatform {

    public final String TAG = UnityAdPlatform.class.getSimpleName();

    /**
     * Synchronized so that add, remove and contains calls from different threads stay consistent;
     * duplicate ids collapse into one entry.
     */
    public Set<String> loadAdList = Collections.synchronizedSet(new HashSet<>());


    /**
     * Not final and replaceable through setUnityId; initPlatform reads it at call time, so a new
     * id must be set before initialisation to take effect.
     */
    public String unityId;

    public UnityAdPlatform(String unityId) {
        this.unityId = unityId;
    }

    @Override
    public void initPlatform(InitCallback callback) {
        try {
            UnityAds.initialize(AdConfig2.getInstance().getApplicationContext(), unityId,
                    (CommonUtils.isFeatureEnabled() || CommonUtils.isTestAdnId(getAdPlatformId())),
                    new IUnityAdsInitializationListener() {
                        @Override
                        public void onInitializationComplete() {
                            callback.onInitSuccess(getAdPlatformId());
                        }

                        @Override
                        public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError,
                                                           String s) {
                            // The error code passed on is the enum constant's ordinal, so it
                            // follows the SDK's declaration order of UnityAdsInitializationError
                            // rather than a fixed number.
                            callback.onInitFailure(getAdPlatformId(), InitError.createError(unityAdsInitializationError.ordinal(), s));
                        }
                    });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            callback.onInitFailure(getAdPlatformId(), InitError.createErrorMessage(getAdPlatformId() + " init fail:" + throwable.getMessage()));
        }
    }

    public String getUnityId() {
        return unityId;
    }

    public void setUnityId(String unityId) {
        this.unityId = unityId;
    }

    @Override
    public int getAdPlatformId() {
        return AdPlatFormId.UNITY_ADS;
    }

    @Override
    public Class<? extends PlatformAdapter> getShowAdapterClass() {
        return UnityAdsPlatform.class;
    }

    public void addLoadedAdId(String posId){
        loadAdList.add(posId);
    }

    public void removeLoadedAdId(String posId){
        loadAdList.remove(posId);
    }

    public boolean hasLoadedAdId(String posId){
        return loadAdList.contains(posId);
    }

}
