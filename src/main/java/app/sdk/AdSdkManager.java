/*
 * Lazily created singleton that brings up the ad SDK and holds its runtime config (sdkConfig) and
 * its platform list (platformConfig). init stores the config, applies an optional local debug
 * file, and sets up key-value storage, connectivity listening, the ad ID and reporting. It then
 * loads the remote config, clears stale cache entries, builds platformConfig from that config and
 * hands it to AdPlatformManager. initWithParams is a separate path that builds SdkConfigManager's
 * configs and fetches the remote config without loading or starting platforms. Setters update
 * sdkConfig, and the campaign setters also persist changes to KvStore and report them.
 */
package app.sdk;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jalvator.ads.ad.data.AdnData;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.admanager.receiver.NetworkConnectChangedReceiver;
import com.jalvator.ads.optAdApi.config.OptAdLocalDebugConfig;
import com.jalvator.ads.optAdApi.config.OptAdPlatformConfig;
import com.jalvator.ads.optAdApi.config.OptAdSdkConfig;
import com.jalvator.ads.optUtils.AdIdUtil;
import com.tencent.shadow.core.runtime.ShadowActivity;
import com.tencent.shadow.core.runtime.ShadowApplication;

import ads.helper.AdHelper;
import ads.helper.SoftInstanceHolder;
import ads.manager.AppOpenAdCache;
import app.ads.config.AdConfigIndex;
import app.ads.loader.RewardedInterstitialAdCache;
import app.ads.report.AdReporter;
import app.ad.config.AdConfig2;
import app.ad.platform.AdPlatform;
import app.ad.rewarded.RewardedAdCache;
import app.cache.banner.BannerCache;
import app.cache.banner2.BannerAdCache;
import app.cache.interstitial.InterstitialAdCache;
import adsdk.core.ads.format.nativead.NativeAdCache;
import app.report.RemoteConfigManager;
import app.report.ReportManager;
import app.util.CommonUtils;
import d.b.a.network.SdkConfigManager;
import d.b.a.storage.KvStore;
import lib.ads.base.theme.ThemeConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdSdkManager {

    public static volatile AdSdkManager instance = null;

    public OptAdSdkConfig sdkConfig;

    public OptAdPlatformConfig platformConfig;

    public static AdSdkManager getInstance() {
        if (null == instance) {
            synchronized (AdSdkManager.class) {
                if (null == instance) {
                    instance = new AdSdkManager();
                }
            }
        }
        return instance;
    }

    // reads an optional debug config file from external storage
    public final void loadLocalDebugConfig() {
        // When the read permission is missing, it only requests it and returns, so the file is
        // read on a later call once the permission is granted. Any exception is printed and
        // ignored, and both streams are closed either way.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            if (sdcardDir != null) {
                String path = sdcardDir.getPath() + "/local_debug_config.json";
                File file = new File(path);
                if (file.exists()) {
                    FileInputStream inputStream = null;
                    InputStreamReader inReader = null;
                    try {
                        ShadowActivity activity = AdConfig2.getInstance().getActivity();
                        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                        } else {
                            inputStream = new FileInputStream(file);
                            inReader = new InputStreamReader(inputStream);
                            OptAdLocalDebugConfig config = SoftInstanceHolder.getInstance().fromJson(inReader, OptAdLocalDebugConfig.class);
                            if (config != null) {
                                // Debug and log flags from the file override sdkConfig, so
                                // sdkConfig has to be assigned before this runs.
                                if (sdkConfig != null) {
                                    sdkConfig.setDebug(config.isDebug());
                                    sdkConfig.setEnableLog(config.isEnableLog());
                                }
                                // ad platform enable config.
                                if (platformConfig != null) {
                                    // Only items marked disabled remove their platform ID;
                                    // platforms that are absent from the file stay.
                                    List<Integer> idRemove = new ArrayList<>();
                                    for (OptAdLocalDebugConfig.ItemConfig itemConfig : config.getItemConfigs()) {
                                        if (!itemConfig.isEnable()) {
                                            idRemove.add(itemConfig.getAdPlatformId());
                                        }
                                    }
                                    for (Integer platformId : idRemove) {
                                        platformConfig.getAdPlatforms().remove(platformId);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        CommonUtils.closeQuietly(inputStream);
                        CommonUtils.closeQuietly(inReader);
                    }
                }
            }
        }
    }

    /**
     * Requires sdkConfig to be set by init, initWithParams or setSdkConfig; otherwise this throws
     * NullPointerException.
     */
    public boolean isDebug() {
        return sdkConfig.isDebug();
    }

    /**
     * Nothing happens when both values are empty. Each value that differs from storage is written
     * under its key, and one report is sent if either changed. For example, stored campaign "a",
     * new campaign "b" and an unchanged media source write key_campaign and report once.
     */
    public void saveCampaignInfo() {

        if (sdkConfig != null) {
            final String mediaSource = sdkConfig.getMediaSource();
            final String campaign = sdkConfig.getCampaign();
            if (!TextUtils.isEmpty(mediaSource) || !TextUtils.isEmpty(campaign)) {
                boolean last = false;
                if (!KvStore.getString("key_campaign", "").equals(campaign)) {
                    last = true;
                    KvStore.putString("key_campaign", campaign);

                }
                if (!KvStore.getString("key_media_source", "").equals(mediaSource)) {
                    last = true;
                    KvStore.putString("key_media_source", mediaSource);

                }

                if (last) {
                    AdReporter.reportAdInitStatus(mediaSource, campaign);
                }
            }
        }
    }

    public OptAdSdkConfig getSdkConfig() {
        return sdkConfig;
    }

    /**
     * Calls clearInvalid on each of the seven ad caches; init runs this before platforms are
     * loaded.
     */
    public final void initModules() {
        AppOpenAdCache.getInstance().clearInvalid();
        BannerCache.getInstance().clearInvalid();
        InterstitialAdCache.getInstance().clearInvalid();
        NativeAdCache.getInstance().clearInvalid();
        RewardedAdCache.getInstance().clearInvalid();
        RewardedInterstitialAdCache.getInstance().clearInvalid();
        BannerAdCache.getInstance().clearInvalid();
    }

    /**
     * Rebuilds platformConfig from the remote AdConfigIndex, and returns early with the old value
     * kept if that config or either map is null. A platform is built only when its ID is a key in
     * platformEnabled and its AdnData is non-null; the Boolean value itself is not read here. For
     * example, adnsById {1, 2} with platformEnabled {1: false} yields only platform 1.
     */
    public final void loadPlatforms() {
        AdnData adnData;
        AdConfigIndex config = RemoteConfigManager.getInstance().config;
        if (config == null) return;
        HashMap<Integer, AdnData> adnMap = config.adnsById;
        HashMap<Integer, Boolean> platformEnableMap = config.platformEnabled;
        if (adnMap == null || platformEnableMap == null) return;
        SparseArray<AdPlatform> adPlatformMap = new SparseArray<>();
        for (Map.Entry<Integer, AdnData> entry : adnMap.entrySet()) {
            Integer adPlatformId = entry.getKey();

            //No key in enable platform,continue!
            if (!platformEnableMap.containsKey(adPlatformId)) {
                continue;
            }
            if ((adnData = entry.getValue()) == null) {
                continue;
            }

            String appId = adnData.getSdkKey();
            // The SDK key becomes the platform's app ID; createAdPlatform may return null, which
            // skips the entry.
            AdPlatform adPlatform = AdHelper.createAdPlatform(adPlatformId, appId);
            if (adPlatform != null) {
                int platformCode = adPlatform.getAdPlatformId();
                // Entries are keyed by the created platform's own ID, and when two entries map to
                // the same ID the first one kept wins, with HashMap iteration order deciding which
                // comes first.
                if (adPlatformMap.get(platformCode) == null) {
                    adPlatformMap.put(platformCode, adPlatform);
                }
            }
        }
        OptAdPlatformConfig platformConfig = new OptAdPlatformConfig();
        platformConfig.setAdPlatforms(adPlatformMap);
        this.platformConfig = platformConfig;
    }

    /**
     * Stores the current time under key_install_interval only while AdHelper.getInstallInterval()
     * returns 0; otherwise nothing is written.
     */
    public final void recordInstallInterval() {
        if (0L == AdHelper.getInstallInterval()) {
            KvStore.putLong("key_install_interval", System.currentTimeMillis());
        }
    }

    /**
     * Every cache drops its entries of the given platform.
     */
    public void dispatchToModules(int mainPlatformId) {
        AppOpenAdCache.getInstance().removePlatform(mainPlatformId);
        BannerCache.getInstance().removePlatform(mainPlatformId);
        InterstitialAdCache.getInstance().removePlatform(mainPlatformId);
        NativeAdCache.getInstance().removePlatform(mainPlatformId);
        RewardedAdCache.getInstance().removePlatform(mainPlatformId);
        RewardedInterstitialAdCache.getInstance().removePlatform(mainPlatformId);
        BannerAdCache.getInstance().removePlatform(mainPlatformId);
    }

    /**
     * Compares the API level, the OS release, the value from CommonUtils.getNetworkOperatorName
     * and a fixed SDK version string with KvStore. It writes each one that differs and calls
     * AdReporter.reportAppBackground once if any was written. On a first run with empty storage,
     * all four are written and one report is sent.
     */
    public final void saveDeviceInfo(Context context) {
        final int apiLevel = Build.VERSION.SDK_INT;
        final String systemVersion = Build.VERSION.RELEASE;
        final String appVersion = CommonUtils.getNetworkOperatorName(context);
        boolean last = false;
        if (apiLevel != KvStore.getInt("key_api_level", 0)) {
            last = true;
            KvStore.putInt("key_api_level", apiLevel);
        }
        if (KvStore.getString("key_system_version", "").equals(systemVersion)) {
        } else {
            last = true;
            KvStore.putString("key_system_version", systemVersion);
        }
        if (KvStore.getString("key_app_version", "").equals(appVersion)) {
        } else {
            last = true;
            KvStore.putString("key_app_version", appVersion);
        }
        if (KvStore.getString("key_sdk_version", "").equals("2.5.9.1")) {
        } else {
            last = true;
            KvStore.putString("key_sdk_version", "2.5.9.1");
        }
        //only if it has changed
        if (last) {
            AdReporter.reportAppBackground();
        }
    }

    public boolean hasSdkConfig() {
        return (null != sdkConfig);
    }

    /**
     * config must be non-null, because isEnableLog is read right after the debug file is applied.
     */
    public void init(final ShadowApplication application, OptAdSdkConfig config) {
        this.sdkConfig = config;
        final Context applicationContext = application.getApplicationContext();
        loadLocalDebugConfig();

        if (this.sdkConfig.isEnableLog()) {
            AdLog.setLoggingLevel(AdLog.LOG_LEVEL.verbose);
        }
        /// kv
        KvStore.init(applicationContext);
        // KvStore has just been initialized, and recordInstallInterval and saveDeviceInfo below
        // read and write it.
        AdConfig2.getInstance().initFromConfig(application, sdkConfig);
        NetworkConnectChangedReceiver connectivityReceiver = new NetworkConnectChangedReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        applicationContext.registerReceiver(connectivityReceiver, filter);
        SdkConfigManager.getInstance().applyConfig(this.sdkConfig);
        //ad id.
        AdIdUtil.init(application.getApplicationContext(), new AdIdUtil.InitListener() {
            @Override
            public void onInitEnd() {
                ReportManager.getInstance().init(applicationContext, sdkConfig.isDebug());
            }
        });
        // The local config path is assigned before loadConfig is called. loadPlatforms below reads
        // the config this manager holds, so if that is still null then, platformConfig keeps its
        // earlier value.
        RemoteConfigManager manager = RemoteConfigManager.getInstance();
        manager.localConfigPath = sdkConfig.getLocalConfig();
        manager.loadConfig(applicationContext, "999", null);
        recordInstallInterval();
        initModules();
        loadPlatforms();
        // Inside start, a null platformConfig is replaced by an empty OptAdPlatformConfig, and
        // only the first start call initializes platform SDKs.
        AdPlatformManager.getInstance().start(application, this.platformConfig);
        saveDeviceInfo(applicationContext);
    }

    /**
     * AdConfig2 must already hold an application, since KvStore.init and initWithDebugFlag read
     * it. The app name and icon fill both the primary and alternate theme fields, and
     * configLoadListener is handed to fetchRemoteConfig.
     */
    public void initWithParams(String appId,
                               String appKey,
                               String appName,
                               String appIconRes,
                               String androidId,
                               boolean gpPolicyEnabled,
                               OptAdSdkConfig sdkConfig, Runnable configLoadListener) {
        ThemeConfig.appName = appName;
        ThemeConfig.appNameAlt = appName;
        ThemeConfig.appIcon = appIconRes;
        ThemeConfig.appIconAlt = appIconRes;
        KvStore.init(AdConfig2.getInstance().getApplicationContext());
        SdkConfigManager sdkConfigManager = SdkConfigManager.getInstance();
        // The global config is built and stored before buildConfig runs with the same arguments.
        sdkConfigManager.config = sdkConfigManager.buildGlobalConfig(appId, appKey, androidId, gpPolicyEnabled);
        sdkConfigManager.buildConfig(appId, appKey, androidId, gpPolicyEnabled);
        AdConfig2.getInstance().initWithDebugFlag(AdConfig2.getInstance().getApplication(), gpPolicyEnabled);
        this.sdkConfig = sdkConfig;
        RemoteConfigManager configManager = RemoteConfigManager.getInstance();
        configManager.fetchRemoteConfig(configLoadListener);
    }

    public void setSdkConfig(OptAdSdkConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
    }

    /**
     * No-op when sdkConfig is null; otherwise the new value is persisted through saveCampaignInfo,
     * which reports only if the value differs from storage.
     */
    public void setMediaSource(String mediaSource) {
        if (sdkConfig != null) {
            sdkConfig.setMediaSource(mediaSource);
            saveCampaignInfo();
        }
    }

    /**
     * Same flow as setMediaSource, for the campaign value.
     */
    public void setCampaign(String campaign) {
        if (sdkConfig != null) {
            sdkConfig.setCampaign(campaign);
            saveCampaignInfo();
        }
    }

    /**
     * Updates only the in-memory config; nothing is stored or reported.
     */
    public void setBusinessLevel(int businessLevel) {
        if (sdkConfig != null) {
            sdkConfig.setBusinessLevel(businessLevel);
        }
    }

    public void setConsumeAmount(double amount) {
        if (sdkConfig != null) {
            sdkConfig.setBusinessConsumeAmount(amount);
        }
    }

    /**
     * Like isDebug, this requires sdkConfig to be set.
     */
    public boolean isMute() {
        return sdkConfig.isMute();
    }

    /**
     * Unlike AdPlatformManager.addPlatform, this does not initialize the platform's SDK, and it
     * does nothing before platformConfig exists.
     */
    public void addAdPlatform(AdPlatform platform) {
        if (platformConfig != null) {
            platformConfig.addAdPlatform(platform);
        }
    }

    /**
     * Asks AdPlatformManager rather than this class's platformConfig, and returns false when the
     * ID is unknown there or its init did not succeed.
     */
    public boolean isPlatformReady(int platformId) {
        AdPlatform platform = AdPlatformManager.getInstance().getPlatform(platformId);
        return platform != null && platform.isInitSucceed();
    }
}
