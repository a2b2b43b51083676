/*
 * Connects the TradPlus SDK to the app's ad-platform abstraction. initPlatform starts the SDK at
 * most once per process and reports the outcome to the supplied InitCallback. The three loaded-id
 * methods share one thread-safe set that records which placement ids currently hold a loaded ad.
 */
package com.jalvator.ads.adapter.tradplus;

import android.util.Log;

import com.jalvator.ads.optActualAd.impl.AbstractAdPlatform;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform.AdPlatFormId;
import com.tradplus.ads.mobileads.util.TestDeviceUtil;
import com.tradplus.ads.open.TradPlusSdk;

import app.ads.callback.InitCallback;
import app.ads.callback.InitError;
import app.util.CommonUtils;
import ads.adapter.tradplus.TradplusAdFactory;
import app.ad.adapter.PlatformAdapter;
import app.ad.config.AdConfig2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class TradplusPlatform extends AbstractAdPlatform {
    public final String appId;
    /**
     * The set is synchronized so that load callbacks on different threads can add, remove and
     * query it without corrupting the underlying HashSet; adding the same id twice keeps one
     * entry, so a single remove clears it.
     */
    public Set<String> loadAdList = Collections.synchronizedSet(new HashSet<>());

    public TradplusPlatform(String appId) {
        this.appId = appId;
    }

    @Override
    public void initPlatform(InitCallback callback) {
        try {
            // An already initialised SDK gets an immediate success report, and neither the
            // listener is replaced nor initSdk called again.
            if (TradPlusSdk.getIsInit()) {
                Log.i("TradPlusLog", "TradPlusLog has success, return");
                callback.onInitSuccess(getAdPlatformId());
                return;
            }
            // 在初始化 SDK 之前调用
            if (CommonUtils.isFeatureEnabled() || CommonUtils.isTestAdnId(getAdPlatformId())) {
                TestDeviceUtil.getInstance().setNeedTestDevice(true);
            }
            // The listener is registered before initSdk so it is in place when initialisation
            // completes; it forwards only success, so the failure callback is reached only through
            // an exception thrown while these calls run.
            TradPlusSdk.setTradPlusInitListener(new TradPlusSdk.TradPlusInitListener() {
                @Override
                public void onInitSuccess() {
                    callback.onInitSuccess(getAdPlatformId());
                }
            });
            TradPlusSdk.initSdk(AdConfig2.getInstance().getApplicationContext(),appId);
        }catch (Exception e){
            // The message is the platform id followed by " init fail:" and the exception text.
            callback.onInitFailure(getAdPlatformId(), InitError.createErrorMessage(getAdPlatformId() + " init fail:" + e.getMessage()));
        }
    }

    @Override
    public int getAdPlatformId() {
        return AdPlatFormId.TRADPLUS;
    }

    @Override
    public Class<? extends PlatformAdapter> getShowAdapterClass() {
        return TradplusAdFactory.class;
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
