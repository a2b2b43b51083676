package com.jalvator.ads.optAdApi.config;

import java.util.List;

/**
 * Contents of local_debug_config.json: debug and log switches, and which ad platforms are on.
 */
public class OptAdLocalDebugConfig {
    public boolean debug;
    public boolean enableLog;
    public List<ItemConfig> itemConfigs;

    public boolean isDebug() {
        return debug;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    public List<ItemConfig> getItemConfigs() {
        return itemConfigs;
    }

    public static class ItemConfig {
        public int adPlatformId;
        public boolean enable;

        public int getAdPlatformId() {
            return adPlatformId;
        }

        public boolean isEnable() {
            return enable;
        }
    }
}
