/*
 * Holds the header parameters used to sign and authorize ad requests. applyConfig turns the SDK
 * config into an AdHeadParam and stores it in config, where CommonHeaderInterceptor reads it. This
 * must happen before ApiClient is first created for signing to be enabled. The two builders fill
 * the same fields and differ only in where the URL comes from.
 */
package d.b.a.network;

import android.text.TextUtils;

import com.jalvator.ads.optAdApi.config.OptAdSdkConfig;

import app.ad.config.AdConfig2;
import app.sdk.AdSdkManager;
import app.util.CommonUtils;
import api.request.ApiSettings;
import ad.head.AdHeadParam;

public class SdkConfigManager {
    public static volatile SdkConfigManager instance;
    //包含广告信息
    public AdHeadParam config;

    public static SdkConfigManager getInstance() {
        if (instance == null) {
            synchronized (AdSdkManager.class) {
                if (instance == null) {
                    instance = new SdkConfigManager();
                }
            }
        }
        return instance;
    }

    public void applyConfig(OptAdSdkConfig param) {
        // App id, app key and language map to adAppId, key and appLang; the stored params take
        // their URL from AdConfig2.getAdUrl().
        config = buildGlobalConfig(param.getAppId(),param.getAppKey(),param.getLanguage(),param.isDebug());
        buildConfig(param.getAppId(),param.getAppKey(),param.getLanguage(),param.isDebug());
    }

    /**
     * Fills the fields from the given values and takes the URL from ApiSettings.baseUrl; a null or
     * empty language falls back to CommonUtils.getLanguageTag().
     */
    public final AdHeadParam buildConfig(String adAppId, String key, String appLang, boolean debug) {
        AdHeadParam config = new AdHeadParam();
        config.url = ApiSettings.baseUrl;
        // debug picks between the debug and the release app id constants.
        config.appId = debug ? "YOUR_DEBUG_APP_ID" : "YOUR_RELEASE_APP_ID";
        config.adAppId = adAppId;
        if (TextUtils.isEmpty(appLang)) {
            config.appLang = CommonUtils.getLanguageTag();
        } else {
            config.appLang = appLang;
        }
        config.key = key;
        return config;
    }

    public final AdHeadParam buildGlobalConfig(String adAppId, String key, String appLang, boolean debug) {
        AdHeadParam config = new AdHeadParam();
        config.url = AdConfig2.getInstance().getAdUrl();
        config.appId = debug ? "YOUR_DEBUG_APP_ID" : "YOUR_RELEASE_APP_ID";
        config.adAppId = adAppId;
        if (TextUtils.isEmpty(appLang)) {
            config.appLang = CommonUtils.getLanguageTag();
        } else {
            config.appLang = appLang;
        }
        config.key = key;
        return config;
    }
}
