/*
 * Static entry points that pass calls to the AdSdkManager singleton, except setBaseActivity, which
 * writes to AdConfig2. Initialization is judged only by whether an SDK config is present:
 * checkInitialize and isInitialize both return hasSdkConfig, and initializeForcibly calls init
 * only when that is false. activeMax is the one method with its own logic, loading a platform
 * class by name and initializing it.
 */
package com.jalvator.ads.optAdApi;

import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optAdApi.config.OptAdPlatformConfig;
import com.jalvator.ads.optAdApi.config.OptAdSdkConfig;
import com.tencent.shadow.core.runtime.ShadowActivity;
import com.tencent.shadow.core.runtime.ShadowApplication;

import app.ads.callback.InitCallback;
import app.ads.callback.InitError;
import app.ad.config.AdConfig2;
import app.ad.platform.AdPlatform;
import app.sdk.AdSdkManager;

/**
 * 商业广告SDK启动开关&初始化类，所有与商业SDK相关的操作都会由这个类直接向下分发
 */
public class OptAdSdk {

    public static void activeMax() {
        try {
            // Side effects: verbose logging is turned on and, when no SDK config is set yet, a
            // default OptAdSdkConfig is set.
            AdLog.setLoggingLevel(AdLog.LOG_LEVEL.verbose);
            if (!AdSdkManager.getInstance().hasSdkConfig()) {
                AdSdkManager.getInstance().setSdkConfig(new OptAdSdkConfig());
            }
            // Class.forName throws when the class is not on the classpath, and the catch below
            // then logs the same failure text as a failed init.
            Class<?> maxPlatform = Class.forName("com.jalvator.ads.adapter.max.MaxPlatform");
            if (maxPlatform != null) {
                // newInstance needs an accessible no-argument constructor, and an instance that
                // does not implement AdPlatform is dropped without any log.
                Object platform = maxPlatform.newInstance();
                if (platform instanceof AdPlatform) {
                    AdPlatform adPlatform = (AdPlatform) platform;
                    // The created platform is only initialized here through its own init call, not
                    // passed to addAdPlatform.
                    adPlatform.init(new InitCallback() {
                        @Override
                        public void onInitSuccess(int platformId) {
                            AdLog.d("framework", "激活Max成功");
                        }

                        @Override
                        public void onInitFailure(int platformId, InitError initError) {
                            AdLog.d("framework", "激活Max失败");
                        }
                    });
                }
            }
        } catch (Throwable e) {
            AdLog.d("framework", "激活Max失败");
            e.printStackTrace();
        }
    }

    public static void addAdPlatform(AdPlatform adPlatform) {
        AdSdkManager.getInstance().addAdPlatform(adPlatform);
    }

    // 检查广告平台是否初始化完成
    public static boolean checkInitialize() {
        return AdSdkManager.getInstance().hasSdkConfig();
    }

    public static void initialize(ShadowApplication application, OptAdSdkConfig adSdkConfig) {
        AdSdkManager.getInstance().init(application, adSdkConfig);
    }

    public static void initialize(ShadowApplication application, OptAdSdkConfig adSdkConfig, OptAdPlatformConfig optAdPlatformConfig) {
        // optAdPlatformConfig is not used, so this overload behaves the same as the two-argument
        // initialize.
        AdSdkManager.getInstance().init(application, adSdkConfig);// 暂不传入广告平台参数
    }

    public static boolean isDebug() {
        return AdSdkManager.getInstance().isDebug();
    }

    public static boolean isInitialize() {
        return AdSdkManager.getInstance().hasSdkConfig();
    }

    public static boolean isMute() {
        return AdSdkManager.getInstance().isMute();
    }

    public static void initializeForcibly(ShadowApplication application, OptAdSdkConfig adSdkConfig) {
        // A call made while a config already exists does nothing; only a call with no config
        // present reaches init.
        if (!AdSdkManager.getInstance().hasSdkConfig()) {// 当前未初始化
            AdSdkManager.getInstance().init(application, adSdkConfig);
        }
    }

    public static void loadConfig(String productId, String apiKey, String adApiUrl, String registerApiUrl, String eventLogApiUrl, boolean logAppInstallInfos, OptAdSdkConfig optAdSdkConfig, Runnable loadConfigSuccess) {
        AdSdkManager.getInstance().initWithParams(productId, apiKey, adApiUrl, registerApiUrl, eventLogApiUrl, logAppInstallInfos, optAdSdkConfig, loadConfigSuccess);
    }

    public static void removeCaches(int platformId) {
        // The platform id is handed to dispatchToModules unchanged, and no caching happens in this
        // class.
        AdSdkManager.getInstance().dispatchToModules(platformId);
    }

    public static void setBaseActivity(ShadowActivity shadowActivity) {
        // getApplication must return a ShadowApplication or the cast throws ClassCastException,
        // and the application is stored before the activity.
        ShadowApplication application = (ShadowApplication) shadowActivity.getApplication();
        AdConfig2.getInstance().setApplication(application);
        AdConfig2.getInstance().setActivity(shadowActivity);
    }

    public static void setBusinessConsumeAmount(double amount) {
        AdSdkManager.getInstance().setConsumeAmount(amount);
    }

    public static void setBusinessLevel(int businessLevel) {
        AdSdkManager.getInstance().setBusinessLevel(businessLevel);
    }

    public static void setCampaign(String campaign) {
        AdSdkManager.getInstance().setCampaign(campaign);
    }

    public static void setMediaSource(String mediaSource) {
        AdSdkManager.getInstance().setMediaSource(mediaSource);
    }
}
