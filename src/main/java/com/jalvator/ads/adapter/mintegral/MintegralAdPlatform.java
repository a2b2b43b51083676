/*
 * Connects the Mintegral (MBridge) SDK to the ad framework. The constructor fixes the app id and
 * key, replacing them with built-in values when CommonUtils marks this platform id as a test
 * network. initPlatform then runs SDK setup as a task on TaskExecutor and reports to the
 * InitCallback from there. Like the MAX platform, it keeps a synchronized set of ad ids that hold
 * a loaded ad.
 */
package com.jalvator.ads.adapter.mintegral;

import android.content.Context;

import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.jalvator.ads.optActualAd.impl.AbstractAdPlatform;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform.AdPlatFormId;

import app.ad.adapter.PlatformAdapter;
import app.ad.config.AdConfig2;
import app.ads.callback.InitCallback;
import app.ads.callback.InitError;
import app.task.TaskExecutor;
import app.util.CommonUtils;
import ads.mintegral.MintegralAdFactory;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MintegralAdPlatform extends AbstractAdPlatform {
    public static final String TAG = "MintegralAdPlatform";

    public String mAdAppKey = "";
    public String mAppId = "";

    /**
     * When isTestAdnId is true the arguments are ignored entirely and the hardcoded strings are
     * used instead.
     */
    public MintegralAdPlatform(String appId,String adAppKey) {
        if (CommonUtils.isTestAdnId(getAdPlatformId()))
        {
            mAppId = "YOUR_MINTEGRAL_TEST_APP_ID";
            mAdAppKey = "YOUR_MINTEGRAL_TEST_APP_KEY";
        }else {
            mAppId = appId;
            mAdAppKey = adAppKey;
        }
    }

    @Override
    public int getAdPlatformId() {
        return AdPlatFormId.MINTEGRAL;
    }

    @Override
    public Class<? extends PlatformAdapter> getShowAdapterClass() {
        return MintegralAdFactory.class;
    }

    public Set<String> loadAdList = Collections.synchronizedSet(new HashSet<String>());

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
        if (CommonUtils.isFeatureEnabled() || CommonUtils.isTestAdnId(getAdPlatformId())) {
        }

        // The context is read on the calling thread; everything inside the lambda runs on the
        // executor, so callbacks arrive from the executor rather than the caller.
        Context context = AdConfig2.getInstance().getApplicationContext();
        TaskExecutor.getInstance().execute(() ->
        {
            try {


                MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
                // The configuration map is built from the credentials chosen in the constructor,
                // and the consent and private-info settings are applied before init is called.
                Map<String, String> map = sdk.getMBConfigurationMap(mAppId, mAdAppKey);

                sdk.setConsentStatus(context, 1);
                sdk.setUserPrivateInfoType(context, "authority_all_info", 1);

                sdk.init(map, context);
                // Success is reported as soon as init returns; no SDK completion callback is
                // awaited.
                callback.onInitSuccess(getAdPlatformId());
            } catch (Exception e) {

                // Only Exception is caught here, so an Error thrown inside the task does not reach
                // the callback.
                callback.onInitFailure(getAdPlatformId(),InitError.createErrorMessage(getAdPlatformId() +" init fail:" + e.getMessage()));
            }
        });
    }

}
