package com.jalvator.ads.ad.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One group of a placement rule: its instances, loaded together, and the group's settings.
 */
public class GroupData {
    @SerializedName("group_id")
    public long groupId;
    @SerializedName("ads")
    public List<OptAdInfoInner> adList;
    @SerializedName("settings")
    public AdGroupSetting adGroupSetting;

    public long getGroupId() {
        return groupId;
    }

    public List<OptAdInfoInner> getAdList() {
        return adList;
    }

    public AdGroupSetting getAdGroupSetting() {
        return adGroupSetting;
    }

    /**
     * Try layers (1 = on) pick one instance per listed layer; detection is on at 1. Out of
     * requestThreshold requests, promoteThreshold and demoteThreshold successes move an instance
     * between layers.
     */
    public static class AdGroupSetting {
        @SerializedName("try_layer_enable")
        public int tryLayerEnable;
        @SerializedName("try_layer_indices")
        public List<Integer> tryLayerIndices;
        @SerializedName("enable_detection")
        public int enableDetection;
        @SerializedName("request_threshold")
        public int requestThreshold;
        @SerializedName("promote_threshold")
        public int promoteThreshold;
        @SerializedName("demote_threshold")
        public int demoteThreshold;

        public int getTryLayerEnable() {
            return tryLayerEnable;
        }

        public List<Integer> getTryLayerIndices() {
            return tryLayerIndices;
        }

        public int getEnableDetection() {
            return enableDetection;
        }

        public int getRequestThreshold() {
            return requestThreshold;
        }

        public int getPromoteThreshold() {
            return promoteThreshold;
        }

        public int getDemoteThreshold() {
            return demoteThreshold;
        }
    }
}
