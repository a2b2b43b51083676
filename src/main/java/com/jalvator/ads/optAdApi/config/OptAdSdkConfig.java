/*
 * Holds the settings an app passes to the ad SDK: app identity, debug and log switches, targeting
 * strings, business figures, a callback and two endpoint URLs. Instances are filled by
 * OptAdSdkConfig.Builder, whose build() copies every builder field into a new config. After that,
 * the config offers getters for all fields but setters for only six of them. Lists, the map and
 * the callback are stored as the caller's own references, with no copy made, so the caller, the
 * builder and the config share those objects.
 */
package com.jalvator.ads.optAdApi.config;

import com.jalvator.ads.optAdApi.helper.AssistCallback;

import java.util.List;
import java.util.Map;

/**
 * Every field is public and mutable, so any holder of an instance can change values after build();
 * the getters only read the field.
 */
public class OptAdSdkConfig {
    public String appId;
    public String appKey;
    public String appName;
    public int appIconId;
    public String channel;
    public boolean debug;
    public boolean enableLog;
    /**
     * Built directly with new, this defaults to false, whereas the Builder starts it at true; the
     * same holds for disableAutoLoadInBackground.
     */
    public boolean mute;
    public String language;
    public String localConfig;
    public String useIp;
    public boolean disableAutoLoadInBackground;
    public String mediaSource;
    public String campaign;
    /**
     * The two lists and the map have no default here or in the Builder, so they stay null unless
     * set.
     */
    public List<String> filterForegroundActivity;
    public List<String> tags;
    public Map<String, String> customDimensions;

    /**
     * Both business values start at 0 here and in the Builder, so an unset value reads as zero
     * rather than as absent.
     */
    public int businessLevel = 0;
    public double businessConsumeAmount = 0;
    public AssistCallback assistCallback;
    /**
     * Unlike the other strings, the Builder gives adUrl and adEventUrl no default, so getAdUrl and
     * getAdEventUrl can return null even on a built config.
     */
    public String adUrl;
    public String adEventUrl;

    public String getAdEventUrl() {
        return adEventUrl;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public int getAppIconId() {
        return appIconId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppName() {
        return appName;
    }

    public AssistCallback getAssistCallback() {
        return assistCallback;
    }

    public double getBusinessConsumeAmount() {
        return businessConsumeAmount;
    }

    public int getBusinessLevel() {
        return businessLevel;
    }

    public String getCampaign() {
        return campaign;
    }

    public String getChannel() {
        return channel;
    }

    public Map<String, String> getCustomDimensions() {
        return customDimensions;
    }

    public List<String> getFilterForegroundActivity() {
        return filterForegroundActivity;
    }

    public String getLanguage() {
        return language;
    }

    public String getLocalConfig() {
        return localConfig;
    }

    public String getMediaSource() {
        return mediaSource;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getUseIp() {
        return useIp;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isDisableAutoLoadInBackground() {
        return disableAutoLoadInBackground;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    public boolean isMute() {
        return mute;
    }

    /**
     * Only businessConsumeAmount, businessLevel, campaign, debug, enableLog and mediaSource have
     * setters on the config; every other field is set through the Builder or by writing the public
     * field.
     */
    public void setBusinessConsumeAmount(double businessConsumeAmount) {
        this.businessConsumeAmount = businessConsumeAmount;
    }

    public void setBusinessLevel(int businessLevel) {
        this.businessLevel = businessLevel;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
    }

    public void setMediaSource(String mediaSource) {
        this.mediaSource = mediaSource;
    }

    /**
     * Defaults differ from a bare new OptAdSdkConfig(): most strings start as empty rather than
     * null, appIconId is -1 rather than 0, and mute and disableAutoLoadInBackground start true
     * rather than false. A config gets these defaults only when it comes from build().
     */
    public static class Builder {
        public String appId = "";
        public String appKey = "";
        public String appName = "";
        public int appIconId = -1;
        public boolean debug = false;
        public boolean enableLog = false;
        public String channel = "";
        public boolean mute = true;
        public String language = "";
        public String localConfig = "";
        public String useIp = "";
        public boolean disableAutoLoadInBackground = true;
        public String mediaSource = "";
        public String campaign = "";
        public List<String> filterForegroundActivity;
        public List<String> tags;
        public Map<String, String> customDimensions;

        public int businessLevel = 0;
        public double businessConsumeAmount = 0;
        public AssistCallback assistCallback;
        public String adUrl;
        public String adEventUrl;

        /**
         * Copies all 22 builder fields one to one into a fresh config. The builder is not reset,
         * so a second build() returns another config that shares the same lists, map and callback.
         * A field added to both classes but not copied here stays at the config's own default.
         */
        public OptAdSdkConfig build() {
            OptAdSdkConfig config = new OptAdSdkConfig();
            config.appId = appId;
            config.appKey = appKey;
            config.appName = appName;
            config.appIconId = appIconId;
            config.channel = channel;
            config.debug = debug;
            config.enableLog = enableLog;
            config.mute = mute;
            config.language = language;
            config.localConfig = localConfig;
            config.useIp = useIp;
            config.disableAutoLoadInBackground = disableAutoLoadInBackground;
            config.mediaSource = mediaSource;
            config.campaign = campaign;
            config.filterForegroundActivity = filterForegroundActivity;
            config.tags = tags;
            config.customDimensions = customDimensions;
            config.businessLevel = businessLevel;
            config.businessConsumeAmount = businessConsumeAmount;
            config.assistCallback = assistCallback;
            config.adUrl = adUrl;
            config.adEventUrl = adEventUrl;
            return config;
        }

        /**
         * Each setter stores its argument as given and returns this for chaining; passing null
         * replaces the default, so setAppId(null) leaves appId null instead of the empty default.
         */
        public Builder setAdEventUrl(String adEventUrl) {
            this.adEventUrl = adEventUrl;
            return this;
        }

        public Builder setAdUrl(String adUrl) {
            this.adUrl = adUrl;
            return this;
        }

        public Builder setAppIconId(int appIconId) {
            this.appIconId = appIconId;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAssistCallback(AssistCallback callback) {
            this.assistCallback = callback;
            return this;
        }

        public Builder setBusinessConsumeAmount(double businessConsumeAmount) {
            this.businessConsumeAmount = businessConsumeAmount;
            return this;
        }

        public Builder setBusinessLevel(int businessLevel) {
            this.businessLevel = businessLevel;
            return this;
        }

        public Builder setCampaign(String campaign) {
            this.campaign = campaign;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        /**
         * The map is stored by reference, so later changes the caller makes to it also show
         * through the built config.
         */
        public Builder setCustomDimensions(Map<String, String> customDime) {
            this.customDimensions = customDime;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setDisableAutoLoadInBackground(boolean disable) {
            this.disableAutoLoadInBackground = disable;
            return this;
        }

        public Builder setEnableLog(boolean enable) {
            this.enableLog = enable;
            return this;
        }

        public Builder setFilterForegroundActivity(List<String> filterForegroundActivity) {
            this.filterForegroundActivity = filterForegroundActivity;
            return this;
        }

        public Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        public Builder setLocalConfig(String config) {
            this.localConfig = config;
            return this;
        }

        public Builder setMediaSource(String mediaSource) {
            this.mediaSource = mediaSource;
            return this;
        }

        public Builder setMute(boolean mute) {
            this.mute = mute;
            return this;
        }

        public Builder setTags(List<String> tags) {
            this.tags = tags;
            return this;
        }

        /**
         * The value is stored in useIp as is, with no check of its format.
         */
        public Builder setUseIp(String ip) {
            this.useIp = ip;
            return this;
        }
    }
}
