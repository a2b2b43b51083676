/*
 * Sets up the PubNative HyBid SDK under the PUB_NATIVE id, with PubNativeAdFactory as its show
 * adapter. initPlatform posts an InitRunnable to the main thread. That runnable applies test mode
 * and mute state, then calls HyBid.initialize with an InitListener that reports success.
 */
package com.jalvator.ads.adapter.pubnative;

import android.os.Handler;
import android.os.Looper;

import com.jalvator.ads.optActualAd.impl.AbstractAdPlatform;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform.AdPlatFormId;

import app.ad.adapter.PlatformAdapter;
import app.ads.callback.InitCallback;
import app.ads.callback.InitError;
import adapters.pubnative.PubNativeAdFactory;

public class PubNativeAdPlatform extends AbstractAdPlatform {
    public final String TAG = PubNativeAdPlatform.class.getSimpleName();

    public String appToken = "";

    public final Handler handler = new Handler(Looper.getMainLooper());

    public PubNativeAdPlatform(String appToken) {
        this.appToken = appToken;
    }



    @Override
    public int getAdPlatformId() {
        return AdPlatFormId.PUB_NATIVE;
    }

    @Override
    public Class<? extends PlatformAdapter> getShowAdapterClass() {
        return PubNativeAdFactory.class;
    }


    @Override
    public void initPlatform(InitCallback callback) {
        try {

            // post returns at once, so exceptions thrown later inside InitRunnable.run are not
            // caught by this try block.
            handler.post(new InitRunnable(this,callback));

        } catch (Throwable e) {
            e.printStackTrace();
            callback.onInitFailure(getAdPlatformId(),InitError.createErrorMessage(getAdPlatformId() +" init fail:" + e.getMessage()));
        }
    }
}
