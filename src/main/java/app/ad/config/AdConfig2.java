/*
 * Process-wide ad configuration singleton holding the app id and key, ad and event URLs, app name
 * and icon, session id, and the current application and activity. initFromConfig copies URLs from
 * an OptAdSdkConfig into AdUrls and then calls initWithDebugFlag. initWithDebugFlag takes the
 * debug or release id, key and URLs from those AdUrls fields, so it depends on them being set
 * first. The application is held through a soft reference and looked up again by reflection when
 * that reference is empty.
 */
package app.ad.config;

import android.content.Context;

import com.jalvator.ads.optAdApi.config.OptAdSdkConfig;
import com.tencent.shadow.core.runtime.ShadowActivity;
import com.tencent.shadow.core.runtime.ShadowApplication;

import app.util.DeviceInfo;
import app.lifecycle.ForegroundTracker;
import app.core.ReportLog;
import lib.base.common.url.AdUrls;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;

public class AdConfig2 {

    /**
     * Volatile, so the double-checked lock in getInstance publishes a fully built object to other
     * threads.
     */
    public volatile static AdConfig2 instance;

    public static AdConfig2 getInstance() {
        if (null == instance) {
            synchronized (AdConfig2.class) {
                if (null == instance) {
                    instance = new AdConfig2();
                }
            }
        }
        return instance;
    }

    public int    appId;
    public String appKey         = "";
    public String sessionId;
    public String adEventUrl     = "";
    public String activeAdUrl = "";
    public int appIconId = -1;
    public String appName = "";
    public String adUrl = "";

    /**
     * Soft reference, so the garbage collector may clear it under memory pressure; getApplication
     * and getApplicationContext then look the application up again.
     */
    public SoftReference<ShadowApplication> applicationRef = null;
    public ShadowActivity activity = null;

    public ShadowActivity getActivity() {
        // An activity set through setActivity takes priority; otherwise the foreground tracker's
        // current top activity is returned.
        return null == activity ? ForegroundTracker.getInstance().getTopActivity() : activity;
    }

    public void setActivity(ShadowActivity activity) {
        this.activity = activity;
    }

    public void setApplication(ShadowApplication application) {
        this.applicationRef = new SoftReference<>(application);
    }

    public void initFromConfig(ShadowApplication application, OptAdSdkConfig optAdSdkConfig) {
        // If either argument is null, nothing is set, not even the debug or release values.
        if (null == application || null == optAdSdkConfig) return;
        adUrl = optAdSdkConfig.getAdUrl();
        activeAdUrl = AdUrls.serverUrl(optAdSdkConfig.getAdUrl());
        adEventUrl = AdUrls.serverUrl(optAdSdkConfig.getAdEventUrl());
        // The same URL goes into both the release and debug slots, so either branch of
        // initWithDebugFlag reads back these values. For an ad URL u, activeAdUrl becomes
        // AdUrls.serverUrl(u), and initWithDebugFlag then overwrites adUrl with that same value
        // instead of u.
        AdUrls.releaseAdUrl = AdUrls.debugAdUrl = activeAdUrl;
        AdUrls.releaseEventUrl = AdUrls.debugEventUrl = adEventUrl;
        appIconId = optAdSdkConfig.getAppIconId();
        appName = optAdSdkConfig.getAppName();
        initWithDebugFlag(application, optAdSdkConfig.isDebug());
    }

    public void initWithDebugFlag(ShadowApplication application, boolean isDebug) {
        if (null == application) return;
        setApplication(application);
        // When called on its own, this uses whatever URLs AdUrls already holds for the chosen
        // mode.
        if (isDebug) {
            appId = 10075;
            appKey = "DEBUG_APP_KEY_PLACEHOLDER";
            activeAdUrl = adUrl = AdUrls.debugAdUrl;
            adEventUrl = AdUrls.debugEventUrl;
        } else {
            appId = 20085;
            appKey = "RELEASE_APP_KEY_PLACEHOLDER";
            activeAdUrl = adUrl = AdUrls.releaseAdUrl;
            adEventUrl = AdUrls.releaseEventUrl;
        }
        DeviceInfo.cacheMnc(application.getApplicationContext());
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    // ad platform ids accepted here
    public boolean isSupportedPlatform(int platform) {
        // True for these eight ids only; any other value, including the -1 an AdEventProxy holds
        // before setPlatformId, gives false.
        return platform == 6
                || platform == 20
                || platform == 24
                || platform == 2
                || platform == 22
                || platform == 19
                || platform == 26
                || platform == 23;
    }

    public int getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAdEventUrl() {
        return adEventUrl;
    }

    public String getActiveAdUrl() {
        return activeAdUrl;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public int getAppIconId() {
        return appIconId;
    }

    public String getAppName() {
        return appName;
    }

    public ShadowApplication getApplication() {
        // The current-application lookup is tried first and the initial application second. The
        // result is wrapped in a new soft reference even when it is null, so a failed lookup
        // returns null and is tried again on the next call.
        if (null == applicationRef || null == applicationRef.get()) {
            ShadowApplication application = findCurrentApplication();
            if (null == application) {
                application = findInitialApplication();
            }
            applicationRef = new SoftReference<>(application);
        }
        return applicationRef.get();
    }

    public Context getApplicationContext() {
        // Same recovery as getApplication, then returns that application's context.
        if (null == applicationRef || null == applicationRef.get()) {
            ShadowApplication application = findCurrentApplication();
            if (null == application) {
                application = findInitialApplication();
            }
            applicationRef = new SoftReference<>(application);
        }
        return applicationRef.get().getApplicationContext();
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * 通过反射ActivityThread获取CurrentApplication
     *
     * @return 通过反射ActivityThread获取到的Application对象
     */
    public final ShadowApplication findCurrentApplication() {
        ShadowApplication app = null;
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method method = activityThread.getMethod("currentApplication");
            // Reflective static call; any exception, including a failed cast to ShadowApplication,
            // is logged and null is returned.
            app = (ShadowApplication) method.invoke(null);
        } catch (Exception e) {
            ReportLog.logErrorWithThrowable("RuntimeUtil:currentApplication:", e);
        }
        return app;
    }

    public final ShadowApplication findInitialApplication() {
        ShadowApplication app = null;
        try {
            // Fallback lookup through AppGlobals, with the same error handling as
            // findCurrentApplication.
            Class<?> activityThread = Class.forName("android.app.AppGlobals");
            Method method = activityThread.getMethod("getInitialApplication");
            app = (ShadowApplication) method.invoke(null);
        } catch (Exception e) {
            ReportLog.logErrorWithThrowable("RuntimeUtil:getInitialApplication:", e);
        }
        return app;
    }
}
