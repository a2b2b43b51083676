/*
 * Keeps the single current ad configuration index and decides where it comes from: the MMKV-cached
 * response first, then a JSON asset at localConfigPath, then a POST to the init endpoint through
 * ApiClient. A cached config is refreshed once 3 hours have passed since the stored request time,
 * or when the stored loaded-version string no longer matches. Callers that need the config enqueue
 * a PendingTask through loadConfig. Tasks run at once when a config exists; otherwise they wait
 * until a request's callback executes or skips them. The config field, the loading flag and the
 * pendingTasks queue are shared with RemoteConfigCallback and with the inner callback of
 * fetchRemoteConfig.
 */
package app.report;

import lib.net.http.error.api.ApiException;

import android.content.Context;
import android.text.TextUtils;

import com.jalvator.ads.ad.common.NetWorkTypeUtils;
import com.jalvator.ads.ad.data.AdnData;
import com.jalvator.ads.ad.data.GlobalConfig;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optAdApi.helper.OptLoaderHelper;
import com.jalvator.ads.optBean.net.AdConfigReq;
import com.jalvator.ads.optBean.net.AdConfigRsp;
import com.jalvator.ads.optBean.net.AdPlacementData;
import com.jalvator.ads.optUtils.AdIdUtil;

import app.ad.config.AdConfig2;
import app.ad.platform.AdPlatform;
import app.sdk.AdPlatformManager;
import app.sdk.AdSdkManager;
import app.util.CommonUtils;
import app.ads.report.AdReporter;
import io.reactivex.Observable;
import ad.state.AdLoadUtils;
import ads.helper.AdHelper;
import ads.helper.SoftInstanceHolder;
import app.ads.config.AdConfigIndex;
import d.b.a.network.ApiClient;
import d.b.a.callback.ResultCallback;
import d.b.a.storage.KvStore;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class RemoteConfigManager {


    /**
     * Asset path of a bundled config, used only when the cache is empty; null or empty disables
     * that fallback.
     */
    public String localConfigPath;

    /**
     * Stays null until a cache, asset or remote load succeeds; the getters read it without
     * locking.
     */
    public AdConfigIndex config = null;

    public static volatile RemoteConfigManager instance;

    /**
     * True while a config request is in flight; compareAndSet(false, true) lets at most one
     * request start until a callback resets it.
     */
    public volatile AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Tasks waiting for a config; it is also the lock that keeps loadConfig and flushPendingTasks
     * from interleaving.
     */
    public final ConcurrentLinkedQueue<PendingTask> pendingTasks;

    /**
     * Double-checked locking on the class; the volatile instance field makes the published object
     * visible to other threads.
     */
    public static RemoteConfigManager getInstance() {
        if (instance == null) {
            synchronized (RemoteConfigManager.class) {
                if (instance == null) {
                    instance = new RemoteConfigManager();
                }
            }
        }
        return instance;
    }

    public RemoteConfigManager() {
        new ArrayList<>();
        this.pendingTasks = new ConcurrentLinkedQueue<>();
    }

    /**
     * Returns the rule for a placement under the current network type. It loads the cache first
     * and starts a remote request when there is still no config. Because the request is only
     * started here, null is returned whenever config is still null afterwards.
     */
    public AdPlacementData.AdPlacementRule getPlacementRule(Context context, String placementId) {
        if (config == null) {
            loadCachedConfig(context);
        }
        if (config == null) {
            fetchRemoteConfig(null);
        }

        if (config != null) {
            // A present config may still be stale; the refresh is only started, and the rule is
            // looked up from config as it stands after the call.
            if (needsRefresh(context)) {
                fetchRemoteConfig(null);
            }
            return config.findRule(placementId, NetWorkTypeUtils.getNetworkTypeName(context));
        }
        return null;
    }

    public GlobalConfig getGlobalConfig() {
        if (config != null) {
            return config.globalConfig;
        }
        return null;
    }

    /**
     * Stale means the stored string differs from the value CommonUtils.getNetworkOperatorName
     * returns, or more than 10 800 000 ms (3 h) have passed since key_ad_request_time. A missing
     * time reads as 0, so a first run always counts as stale.
     */
    public final boolean needsRefresh(Context context) {
        String appVersion = CommonUtils.getNetworkOperatorName(context);
        boolean versionChanged = !KvStore.getString("key_config_loaded_app_version", "").equals(appVersion);
        long lastRequestTime = KvStore.getLong("key_ad_request_time", 0L);
        return versionChanged || System.currentTimeMillis() - lastRequestTime > 10800000L;
    }

    /**
     * Queues the task if one is given. It then either starts the first remote request or, when a
     * config already exists, runs every queued task right away while holding the queue lock.
     */
    public void loadConfig(Context context, String placementId, PendingTask task) {
        synchronized (pendingTasks) {
            if (task != null) {
                pendingTasks.add(task);
            }

            if (config == null) {
                loadCachedConfig(context);
            }

            /* local config is null, need fetch remote config */
            if (config == null) {
                // If a request is already in flight, nothing starts here and the task waits in the
                // queue for that request's callback.
                if (loading.compareAndSet(false, true)) {
                    AdLog.d("framework", "开始加载远程配置");
                    Observable<AdConfigRsp> request = ApiClient.getInstance().api.initAdConfig(buildRequest());
                    // Passing true makes the callback execute or skip the queued tasks once this
                    // request ends.
                    AdHelper.subscribeWithLifecycle(request, null, new RemoteConfigCallback(this, true));
                }
            } else { // local config is not null, maybe need refresh
                if (needsRefresh(context)) {
                    fetchRemoteConfig(null);
                }
                // local config is not null, execute pending tasks
                for (PendingTask pendingTask = pendingTasks.poll(); pendingTask != null; pendingTask = pendingTasks.poll()) {
                    pendingTask.execute();
                }
            }

        }
    }

    /**
     * Fills config from the cached response under key_ad_request_data, or failing that from the
     * asset at localConfigPath. The asset-built index is created with true and the cached one with
     * false. Any read or parse error leaves config as it was.
     */
    public final void loadCachedConfig(Context context) {
        // 加载当前本地缓存的配置
        AdConfigRsp adRequestData = KvStore.getObject("key_ad_request_data", AdConfigRsp.class);
        AdLog.d("framework", "读取缓存配置");
        if (adRequestData == null) {
            AdLog.d("framework", "无缓存配置");
            if (TextUtils.isEmpty(localConfigPath)) {
                AdLog.d("framework", "无本地配置");
            } else {
                InputStreamReader inputStreamReader = null;
                try {
                    inputStreamReader = new InputStreamReader(context.getAssets().open(localConfigPath));
                    AdConfigRsp fromJson = SoftInstanceHolder.getInstance().fromJson(inputStreamReader, AdConfigRsp.class);
                    config = new AdConfigIndex(fromJson, true);
                    AdLog.d("framework", "读取本地配置成功");
                } catch (Exception e) {
                    AdLog.d("framework", "读取本地配置失败");
                } finally {
                    // Closes the reader on both the success and the error path; it may still be
                    // null if opening the asset threw.
                    CommonUtils.closeQuietly(inputStreamReader);
                }
            }
        } else {
            AdLog.d("framework", "读取缓存配置成功");
            config = new AdConfigIndex(adRequestData, false);
        }
    }

    /**
     * Registers a platform for each ADN that has a key in the enabled map, a non-null AdnData, no
     * platform yet, and a platform AdHelper can create. Presence of the key is enough, whatever
     * Boolean it maps to.
     */
    public static void registerAdnAdapters(RemoteConfigManager info) {
        if (info.config == null) {
            return;
        }

        HashMap<Integer, AdnData> adnsById = info.config.adnsById;
        HashMap<Integer, Boolean> platformEnabled = info.config.getPlatformEnabled();

        if (adnsById == null || platformEnabled == null) {
            return;
        }

        for (Map.Entry<Integer, AdnData> entry : adnsById.entrySet()) {
            Integer adn = entry.getKey();
            if (!platformEnabled.containsKey(adn)) {
                continue;
            }
            AdnData adnData = entry.getValue();
            if (adnData == null) {
                continue;
            }

            String clz = adnData.getSdkKey();
            // An ADN that already has a platform is left untouched, so calling this after every
            // config load never duplicates platforms.
            if (AdPlatformManager.getInstance().getPlatform(adn) != null) {
                continue;
            }
            AdPlatform platform = AdHelper.createAdPlatform(adn, clz);
            if (platform == null) {
                continue;
            }

            AdPlatformManager.getInstance().addPlatform(platform);
        }

        // Reads the global config from the singleton rather than from info; platforms for the
        // test-mode ADN ids are removed after registration.
        GlobalConfig globalConfig = RemoteConfigManager.getInstance().getGlobalConfig();
        if (globalConfig != null && globalConfig.getTestModeAdnId() != null) {
            AdPlatformManager.getInstance().removePlatforms(globalConfig.getTestModeAdnId());
        }
    }

    /**
     * Builds the init request body from SDK settings; null custom dimensions and tags become empty
     * collections, so neither is sent as null.
     */
    public final AdConfigReq buildRequest() {
        AdConfigReq req = new AdConfigReq();
        AdConfigReq.Dimensions dimensions = new AdConfigReq.Dimensions();
        req.setDimensions(dimensions);
        Map<String, String> customDimensions = AdSdkManager.getInstance().getSdkConfig().getCustomDimensions();
        if (customDimensions == null) {
            customDimensions = new HashMap<>(0);
        }
        dimensions.setCustoms(customDimensions);
        List<String> tags = AdSdkManager.getInstance().getSdkConfig().getTags();
        if (tags == null) {
            tags = Collections.emptyList();
        }
        req.setTags(tags);
        dimensions.setNetwork(NetWorkTypeUtils.getNetworkTypeName(AdConfig2.getInstance().getApplicationContext()));
        if (AdHelper.getInstallInterval() > 0) {
            // Whole days since the stored install time, truncated: 200 000 000 ms divided by 86
            // 400 000 gives 2. Skipped when the stored value is 0 or below.
            dimensions.setInstallInterval((int) ((System.currentTimeMillis() - AdHelper.getInstallInterval()) / TimeUnit.DAYS.toMillis(1)));
        }
        dimensions.setLmt(AdIdUtil.lmt);
        dimensions.setBusinessLevel(AdSdkManager.getInstance().getSdkConfig().getBusinessLevel());
        dimensions.setBusinessConsumeAmount(AdSdkManager.getInstance().getSdkConfig().getBusinessConsumeAmount());
        return req;
    }


    /**
     * Returns null when no config is loaded or the ADN id has no entry.
     */
    public AdnData getAdnData(int adn) {
        if (config != null) {
            return config.adnsById.get(adn);
        }
        return null;
    }

    /**
     * Work that needs a config: execute runs it once one is available, and skip is called when
     * none could be obtained.
     */
    public interface PendingTask {
        void execute();

        void skip();
    }

    /**
     * Starts a remote request unless one is already in flight, in which case this call never runs
     * onComplete. Unlike RemoteConfigCallback, both outcomes clear loading before flushing, and
     * the flush executes queued tasks whenever any config exists.
     */
    public void fetchRemoteConfig(Runnable onComplete) {
        if (loading.compareAndSet(false, true)) {
            AdLog.d("framework", "开始加载远程配置");
            Observable<AdConfigRsp> request = ApiClient.getInstance().api.initAdConfig(buildRequest());
            AdHelper.subscribeWithLifecycle(request, null, new ResultCallback<AdConfigRsp>() {
                @Override
                public void onSuccess(AdConfigRsp data) {
                    if (data != null && data.getCode() == 10004) {
                        AdLog.d("framework", "加载远程配置10004");
                        // 回拨上次请求时间，使 60~90 秒后重新请求配置
                        long requestDelay = 10800000L;
                        requestDelay -= AdHelper.randomInt(60 * 1000, 90 * 1000);
                        KvStore.putLong("key_ad_request_time", System.currentTimeMillis() - requestDelay);
                    } else if (data != null && data.isSuccess() && data.getAdConfigData() != null && data.getAdConfigData().getPlacements() != null && !data.getAdConfigData().getPlacements().isEmpty()) {
                        AdLog.d("framework", "加载远程配置成功");
                        setConfig(RemoteConfigManager.this, new AdConfigIndex(data, false));
                        AdHelper.saveAdConfigRsp(data);
                        KvStore.putLong("key_ad_request_time", System.currentTimeMillis());
                        Context context = AdConfig2.getInstance().getApplicationContext();
                        AdLoadUtils.removeStaleFrequencyPrefs(context, config);
                        AdHelper.saveConfigLoadedAppVersion(CommonUtils.getNetworkOperatorName(context));
                        AdReporter.reportSessionEnd();
                        OptLoaderHelper.resetAllAutoLoader();
                        // 配置加载完毕后，重新创建目前没有 adapter 的 ADN 的 platform
                        RemoteConfigManager.registerAdnAdapters(RemoteConfigManager.this);
                    }
                    if(onComplete != null){
                        onComplete.run();
                    }
                    // Cleared before the flush, so a task that calls loadConfig or
                    // fetchRemoteConfig can start a new request.
                    loading.set(false);
                    flushPendingTasks();
                }

                @Override
                public void onFailure(ApiException e) {
                    AdLog.d("framework", "加载远程配置失败：" + e.toString());
                    if(onComplete != null){
                        onComplete.run();
                    }
                    loading.set(false);
                    flushPendingTasks();
                }
            });
        }
    }

    /** Runs every queued task when a config exists, else skips them all. */
    void flushPendingTasks() {
        // Holding the queue lock keeps loadConfig from adding or running tasks while this drain is
        // in progress.
        synchronized (pendingTasks) {
            for (PendingTask pendingTask = pendingTasks.poll(); pendingTask != null; pendingTask = pendingTasks.poll()) {
                if (config != null) {
                    pendingTask.execute();
                } else {
                    pendingTask.skip();
                }
            }
        }
    }

    /**
     * Static setter used by both callbacks; returns the config it stored.
     */
    public static AdConfigIndex setConfig(RemoteConfigManager manager, AdConfigIndex config) {
        manager.config = config;
        return config;
    }
}
