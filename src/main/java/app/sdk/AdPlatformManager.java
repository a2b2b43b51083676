/*
 * Lazily created singleton that holds the current ad platform configuration and initializes the
 * SDK of each configured platform through the adapter that AdapterRegistry returns for its ID.
 * start installs the configuration and runs that SDK setup once. addPlatform and removePlatforms
 * then edit the same configuration, and getPlatform looks entries up by platform ID.
 */
package app.sdk;

import app.ad.adapter.AdapterRegistry;
import app.ad.adapter.PlatformAdapter;
import app.ad.config.AdConfig2;
import app.ad.platform.AdPlatform;

import com.jalvator.ads.optAdApi.config.OptAdPlatformConfig;
import com.tencent.shadow.core.runtime.ShadowApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 保存平台配置信息、分发初始化。
 *
 */

public class AdPlatformManager {

    public OptAdPlatformConfig platformConfig;

    public final AtomicBoolean initialized = new AtomicBoolean(false);

    public static AdPlatformManager instance;

    public static AdPlatformManager getInstance() {
        if (instance == null) {
            synchronized (AdPlatformManager.class) {
                if (instance == null) {
                    instance = new AdPlatformManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when no configuration or platform map exists yet.
     */
    public AdPlatform getPlatform(int platform) {
        if (platformConfig != null && platformConfig.getAdPlatforms() != null) {
            return (AdPlatform) platformConfig.getAdPlatforms().get(platform);
        }
        return null;
    }

    /**
     * The configuration is replaced on every call, but the compare-and-set lets only the first
     * call walk the platforms and call initSdk. A null argument becomes an empty
     * OptAdPlatformConfig, and platforms with no registered adapter are skipped.
     */
    public void start(ShadowApplication context, OptAdPlatformConfig platformConfig) {
        this.platformConfig = platformConfig == null ? new OptAdPlatformConfig() : platformConfig;
        synchronized (initialized) {
            if (initialized.compareAndSet(false, true)) {
                for (int i = 0; i < this.platformConfig.getAdPlatforms().size(); i++) {
                    final int platform = this.platformConfig.getAdPlatforms().keyAt(i);
                    final PlatformAdapter adapter = AdapterRegistry.getAdapter(platform);
                    if (adapter != null) {
                        adapter.initSdk(context);
                    }
                }
            }
        }
    }

    /**
     * The new platform's SDK is initialized at once with the application from AdConfig2, whether
     * or not start has run.
     */
    public void addPlatform(AdPlatform adPlatform) {
        if (platformConfig == null) {
            platformConfig = new OptAdPlatformConfig();
        }
        platformConfig.addAdPlatform(adPlatform);
        PlatformAdapter adapter = AdapterRegistry.getAdapter(adPlatform.getAdPlatformId());
        if (adapter != null) {
            adapter.initSdk(AdConfig2.getInstance().getApplication());
        }
    }

    /**
     * Keeps only the platforms whose IDs appear in platformIds: with {1, 2, 3} configured and
     * platformIds [2], platforms 1 and 3 are removed. Removals are collected first so the map is
     * not changed while it is walked by index, and null or empty input leaves the configuration
     * unchanged.
     */
    public void removePlatforms(List<Integer> platformIds) {
        if (platformConfig == null) {
            return;
        }
        if (platformConfig.getAdPlatforms() == null || platformIds == null || platformIds.isEmpty()) {
            return;
        }
        List<Integer> idRemove = new ArrayList<>();
        for (int i = 0; i < platformConfig.getAdPlatforms().size(); i++) {
            int platform = platformConfig.getAdPlatforms().keyAt(i);
            if (!platformIds.contains(platform)) {
                idRemove.add(platform);
            }
        }

        for (Integer platformId : idRemove) {
            platformConfig.removeAdPlatform(platformId);
        }
    }
}
