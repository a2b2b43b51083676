package com.jalvator.ads.ad.data;

import com.google.gson.annotations.SerializedName;

/**
 * Consumption limit of one ad network and ad type: how many loads must succeed in a day before
 * the impression rate is checked, and the lowest rate allowed.
 */
public class ConsumptionConfig {
    @SerializedName("success_threshold")
    public int successThreshold;
    @SerializedName("scene_impr_rate")
    public double sceneImprRate;

    public int getSuccessThreshold() {
        return successThreshold;
    }

    public double getSceneImprRate() {
        return sceneImprRate;
    }
}
