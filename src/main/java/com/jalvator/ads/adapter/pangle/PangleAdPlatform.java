/*
 * Initializes the Pangle SDK for the ad framework under the TT_TIK platform id and names
 * PangleAdapter as its show adapter. The app id given to the constructor is combined with the app
 * icon from AdConfig2 into a PAGConfig. PAGSdk.init then reports through an anonymous callback
 * that forwards success, or the SDK's error code and message, to InitCallback.
 */
package com.jalvator.ads.adapter.pangle;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.jalvator.ads.optActualAd.impl.AbstractAdPlatform;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform.AdPlatFormId;

import app.ad.adapter.PlatformAdapter;
import app.ad.config.AdConfig2;
import app.ads.callback.InitCallback;
import app.ads.callback.InitError;
import ads.pangle.PangleAdapter;

public class PangleAdPlatform extends AbstractAdPlatform {

    public final String TAG = "PangleAdPlatform";


    public final String AppId;

    public PangleAdPlatform(String appId) {
        AppId = appId;
    }

    @Override
    public int getAdPlatformId() {
        return AdPlatFormId.TT_TIK;
    }

    @Override
    public Class<? extends PlatformAdapter> getShowAdapterClass() {
        return PangleAdapter.class;
    }


    /**
     * Uses TextureView rendering and turns multi-process support off; the parameter shadows the
     * field, so the caller passes the id explicitly.
     */
    private PAGConfig buildConfig(String AppId, int appIconId) {
        PAGConfig pagConfig = new PAGConfig.Builder().appId(AppId)
                .appIcon(appIconId)
                .useTextureView(true)
                .supportMultiProcess(false)
                .build();
        return pagConfig;
    }


    @Override
    public void initPlatform(InitCallback callback) {
        try {
            PAGSdk.init(AdConfig2.getInstance().getApplicationContext(), buildConfig(AppId, AdConfig2.getInstance().getAppIconId()), new PAGSdk.PAGInitCallback() {
                @Override
                public void success() {
                    callback.onInitSuccess(getAdPlatformId());
                }

                @Override
                public void fail(int code, String msg) {
                    callback.onInitFailure(getAdPlatformId(),InitError.createError(code, msg));
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
            // Covers only exceptions thrown synchronously while building the config or calling
            // PAGSdk.init; asynchronous failures arrive through fail instead.
            callback.onInitFailure(getAdPlatformId(),InitError.createErrorMessage(getAdPlatformId() +" init fail:" + e.getMessage()));
        }
    }


}
