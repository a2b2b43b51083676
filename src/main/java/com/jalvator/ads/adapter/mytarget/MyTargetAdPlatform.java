/*
 * Registers the myTarget network under the MY_TARGET id, with MyTargetAdapter as its show adapter.
 */
package com.jalvator.ads.adapter.mytarget;

import com.jalvator.ads.optActualAd.impl.AbstractAdPlatform;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform.AdPlatFormId;

import app.ad.adapter.PlatformAdapter;
import app.ads.callback.InitCallback;
import ads.adapter.mytarget.MyTargetAdapter;

public class MyTargetAdPlatform extends AbstractAdPlatform {
    public static final String TAG = "MyTargetAdPlatform";

    @Override
    public int getAdPlatformId() {
        return AdPlatFormId.MY_TARGET;
    }

    @Override
    public Class<? extends PlatformAdapter> getShowAdapterClass() {
        return MyTargetAdapter.class;
    }


    /**
     * Reports success synchronously without initializing any SDK, so the callback fires before
     * initPlatform returns.
     */
    @Override
    public void initPlatform(InitCallback callback) {
        callback.onInitSuccess(getAdPlatformId());
    }
}
