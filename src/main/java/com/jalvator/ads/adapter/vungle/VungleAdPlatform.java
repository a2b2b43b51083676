/*
 * Connects the Vungle SDK to the app's ad-platform abstraction. initPlatform builds storage and
 * device-id settings, records an opted-in consent status, and then starts the SDK with the stored
 * app id, turning its success or error callbacks into InitCallback reports. A thread-safe set
 * shared by the three loaded-id methods tracks which placement ids currently hold a loaded ad.
 */
package com.jalvator.ads.adapter.vungle;

import android.content.Context;

import com.jalvator.ads.optActualAd.impl.AbstractAdPlatform;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform.AdPlatFormId;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import app.ads.callback.InitCallback;
import app.ads.callback.InitError;
import app.ads.vungle.VungleAdFactory;
import app.ad.adapter.PlatformAdapter;
import app.ad.config.AdConfig2;
import com.vungle.warren.VungleSettings;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class VungleAdPlatform extends AbstractAdPlatform {

    public static final String TAG = "VungleAdPlatform";

    /**
     * Synchronized so that concurrent add, remove and contains calls stay consistent; duplicate
     * ids collapse into one entry.
     */
    public Set<String> loadAdList = Collections.synchronizedSet(new HashSet<>());

    public final String mAppId;

    public VungleAdPlatform(String appId) {
        mAppId = appId;
    }

    @Override
    public void initPlatform(final InitCallback callback) {
        final VungleSettings.Builder builder = new VungleSettings.Builder();
        // Free-space thresholds in bytes: 20 * 1024 * 1024 = 20,971,520 for initialisation and 21
        // * 1024 * 1024 = 22,020,096 for ads; the L suffix makes the product a long, matching the
        // setter's parameter type.
        builder.setMinimumSpaceForInit(20 * 1024 * 1024L);
        builder.setMinimumSpaceForAd(21 * 1024 * 1024L);
        builder.setAndroidIdOptOut(false);
        final VungleSettings settings = builder.build();

        // Every initPlatform call records an opted-in consent under message version "1.0.0" before
        // the SDK is started.
        final Vungle.Consent consent = Vungle.Consent.OPTED_IN;
        final String version = "1.0.0";
        Vungle.updateConsentStatus(consent, version);

        //查询当前的 GDPR 授权状态
        final Vungle.Consent getConsent = Vungle.getConsentStatus();

        //检查信息版本
        final String getVersion = Vungle.getConsentMessageVersion();

        final Context context = AdConfig2.getInstance().getApplicationContext();
        // The application context from AdConfig2 is used rather than any activity context.
        Vungle.init(mAppId, context, new com.vungle.warren.InitCallback() {
            @Override
            public void onSuccess() {
                callback.onInitSuccess(getAdPlatformId());
            }

            @Override
            public void onError(VungleException e) {
                // A null exception is reported with the literal message "null", so callers always
                // get a message string.
                if (e != null) {
                    callback.onInitFailure(getAdPlatformId(), InitError.createErrorMessage(e.getMessage()));
                } else {
                    callback.onInitFailure(getAdPlatformId(), InitError.createErrorMessage("null"));
                }
            }

            @Override
            public void onAutoCacheAdAvailable(String placementReferenceId) {
            }
        }, settings);
    }

    @Override
    public int getAdPlatformId() {
        return AdPlatFormId.VUNGLE;
    }

    @Override
    public Class<? extends PlatformAdapter> getShowAdapterClass() {
        return VungleAdFactory.class;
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
