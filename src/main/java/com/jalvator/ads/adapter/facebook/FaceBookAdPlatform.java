/*
 * Registers the Audience Network SDK as one ad platform. It reports the platform id and the
 * adapter class that shows its ads, and initPlatform starts the SDK against the application held
 * by AdConfig2. Initialization runs asynchronously. The result reaches the caller's InitCallback
 * through the inner listener, which reports success or failure tagged with this platform's id.
 */
package com.jalvator.ads.adapter.facebook;

import android.content.Context;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.jalvator.ads.optActualAd.impl.AbstractAdPlatform;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform.AdPlatFormId;
import com.tencent.shadow.core.runtime.ShadowApplication;

import app.ad.adapter.PlatformAdapter;
import app.ad.config.AdConfig2;
import app.ads.callback.InitCallback;
import app.ads.callback.InitError;
import app.util.CommonUtils;
import ads.adapter.meta.MetaAdFactory;

public class FaceBookAdPlatform extends AbstractAdPlatform {
    public final static String TAG = "FaceBookAdPlatform";

    @Override
    public Class<? extends PlatformAdapter> getShowAdapterClass() {
        return MetaAdFactory.class;
    }

    @Override
    public int getAdPlatformId() {
        return AdPlatFormId.FACEBOOK;
    }

    @Override
    public void initPlatform(InitCallback callback) {
        initSdk(AdConfig2.getInstance().getApplication(), callback);

    }

    private void initSdk(ShadowApplication application, InitCallback callback) {
        // The SDK debugger is switched on before initialize is called, either when the feature
        // flag is set or when this platform's id is marked as a test network.
        if (CommonUtils.isFeatureEnabled() || CommonUtils.isTestAdnId(getAdPlatformId())) {
            AdSettings.turnOnSDKDebugger(application);
        }
        AudienceNetworkAds.buildInitSettings(application)
                .withInitListener(new FaceBookInitListener(application, callback))
                .initialize();
    }

    /**
     * Non-static so its callbacks can read the outer platform's id through getAdPlatformId; the
     * Context argument is accepted but not kept.
     */
    public class FaceBookInitListener implements AudienceNetworkAds.InitListener {
        public final InitCallback callback;

        public FaceBookInitListener(Context activity, InitCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onInitialized(AudienceNetworkAds.InitResult result) {
            try {
                if (result.isSuccess()) {
                    callback.onInitSuccess(getAdPlatformId());
                } else {
                    callback.onInitFailure(getAdPlatformId(), InitError.createErrorMessage(result.getMessage()));
                }
            } catch (Throwable e) {
                callback.onInitFailure(getAdPlatformId(), InitError.createErrorMessage(result.getMessage()));
            }
        }
    }
}
