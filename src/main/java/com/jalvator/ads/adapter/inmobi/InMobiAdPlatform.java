/*
 * Wraps the InMobi SDK as an ad platform identified by an account id. initPlatform sets the SDK
 * log level and builds a consent JSON object that marks GDPR consent as available. It then calls
 * InMobiSdk.init with the application context. The anonymous listener treats a null Error as
 * success and any other Error as a failure that carries its message.
 */
package com.jalvator.ads.adapter.inmobi;

import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.jalvator.ads.optActualAd.impl.AbstractAdPlatform;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform.AdPlatFormId;

import app.ad.adapter.PlatformAdapter;
import app.ad.config.AdConfig2;
import app.ads.callback.InitCallback;
import app.ads.callback.InitError;
import app.util.CommonUtils;
import ads.inmobi.InmobiAdFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class InMobiAdPlatform extends AbstractAdPlatform {
    public final static String TAG = "InMobiAdPlatform";

    public String accountId = "";


    public InMobiAdPlatform(String accountId) {
        this.accountId = accountId;
    }

    @Override
    public Class<? extends PlatformAdapter> getShowAdapterClass() {
        return InmobiAdFactory.class;
    }

    @Override
    public int getAdPlatformId() {
        return AdPlatFormId.IN_MOBI;
    }

    @Override
    public void initPlatform(final InitCallback callback) {
        // Logging is DEBUG when the feature flag is set or this platform id is a test network, and
        // NONE otherwise.
        InMobiSdk.setLogLevel(CommonUtils.isFeatureEnabled() || CommonUtils.isTestAdnId(getAdPlatformId()) ? InMobiSdk.LogLevel.DEBUG : InMobiSdk.LogLevel.NONE);
        JSONObject consentObject = new JSONObject();
        // put declares the checked JSONException. If it is thrown, the stack trace is printed and
        // init still proceeds with the object as it stands.
        try {
            consentObject.put("gdpr_consent_available", true);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        InMobiSdk.init(AdConfig2.getInstance().getApplicationContext(), accountId, consentObject, new SdkInitializationListener() {
            @Override
            public void onInitializationComplete(Error error) {
                // The SDK signals success with a null Error, so the null check decides which
                // callback method runs.
                if (null == error) {
                    callback.onInitSuccess(getAdPlatformId());
                } else {
                    callback.onInitFailure(getAdPlatformId(), InitError.createErrorMessage(error.getMessage()));
                }
            }
        });
    }
}
