/*
 * Describes one ad placement from the config: its id, ad type and rules. Each AdPlacementRule
 * bundles settings, matchers and groups of ads, along with abt, rule and version ids. Its two
 * transient fields are not part of the JSON and are filled through setters. AdConfigRsp.debugLog
 * walks placements, rules and groups through these getters.
 */
package com.jalvator.ads.optBean.net;

import com.google.gson.annotations.SerializedName;
import com.jalvator.ads.ad.data.GroupData;

import api.model.PlacementConfig;

import java.util.List;

/**
 * @Package: com.jalvator.ads.optBean.net
 * @Description: 广告位数据
 */
public class AdPlacementData {
    @SerializedName("placement_id")
    public String placementId;
    @SerializedName("ad_type")
    public int adType;
    /**
     * May be null or empty when the JSON has no rules, and AdConfigRsp.debugLog checks both cases.
     */
    @SerializedName("rules")
    public List<AdPlacementRule> rules;

    public int getAdType() {
        return adType;
    }

    public String getPlacementId() {
        return placementId;
    }

    public List<AdPlacementRule> getRules() {
        return rules;
    }

    /**
     * Per-rule settings whose Java names differ from the JSON keys: cacheCount is read from
     * "inventory_limit" and countInGroup from "concurrency_limit".
     */
    public static class AdPlacementSetting {
        @SerializedName("inventory_limit")
        public int cacheCount;
        @SerializedName("concurrency_limit")
        public int countInGroup;
        @SerializedName("floor_preload")
        public int floorPreload;
        @SerializedName("floor_preload_interval")
        public int floorPreloadInterval;
        @SerializedName("mode")
        public int strategyMode;
        @SerializedName("binary_config")
        public int binaryConfig;

        /**
         * Named values for strategyMode: 1 for waterfall and 2 for mix. strategyMode itself is not
         * checked against them in this class.
         */
        public static int STRATEGY_MODE_WATERFALL = 1;
        public static int STRATEGY_MODE_MIX = 2;

        public int getBinaryConfig() {
            return binaryConfig;
        }

        public int getCacheCount() {
            return cacheCount;
        }

        public int getCountInGroup() {
            return countInGroup;
        }

        public int getFloorPreload() {
            return floorPreload;
        }

        public int getFloorPreloadInterval() {
            return floorPreloadInterval;
        }

        public int getStrategyMode() {
            return strategyMode;
        }
    }

    public static class AdPlacementRule {
        @SerializedName("abt_id")
        public long abtId;
        @SerializedName("rule_id")
        public long ruleId;
        @SerializedName("settings")
        public AdPlacementSetting setting;
        @SerializedName("matcher")
        public List<AdPlacementMatcher> matchers;
        @SerializedName("version")
        public long version;
        /**
         * Groups of ads for this rule. Each GroupData holds an ad list whose entries carry
         * instance ids.
         */
        @SerializedName("groups")
        public List<GroupData> groups;

        /**
         * Because these are transient, Gson neither reads nor writes them. They are null after
         * parsing and are set at runtime through setInstanceIds and setAdExtraInfo.
         */
        public transient String instanceIds;
        public transient PlacementConfig adExtraInfo;

        public long getAbtId() {
            return abtId;
        }

        public PlacementConfig getAdExtraInfo() {
            return adExtraInfo;
        }

        public List<GroupData> getGroups() {
            return groups;
        }

        public String getInstanceIds() {
            return instanceIds;
        }

        public List<AdPlacementMatcher> getMatchers() {
            return matchers;
        }

        public long getRuleId() {
            return ruleId;
        }

        public AdPlacementSetting getSetting() {
            return setting;
        }

        public long getVersion() {
            return version;
        }

        public void setAdExtraInfo(PlacementConfig adExtraInfo) {
            this.adExtraInfo = adExtraInfo;
        }

        public void setInstanceIds(String instanceIds) {
            this.instanceIds = instanceIds;
        }
    }

    /**
     * 匹配规则
     */
    public static class AdPlacementMatcher {
        /**
         * A matcher names a dimension and an op, and it carries both a single value and a list of
         * values. Which of the two applies is not decided in this class.
         */
        @SerializedName("dimension")
        public String dimension;
        @SerializedName("op")
        public String op;
        @SerializedName("value")
        public String value;
        @SerializedName("values")
        public List<String> values;

        public String getDimension() {
            return dimension;
        }

        public String getOp() {
            return op;
        }

        public String getValue() {
            return value;
        }

        public List<String> getValues() {
            return values;
        }
    }
}
