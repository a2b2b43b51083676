package com.jalvator.ads.ad.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * The "global" part of the config: limits that apply when an instance and its ad network have
 * none, keyed by ad type or "global", and the ad networks that run in test mode.
 */
public class GlobalConfig {
    @SerializedName("request_frequency_interval")
    public RequestFrequencyInterval requestFrequencyInterval;
    @SerializedName("request_retry_interval")
    public Map<String, Integer> requestRetryInterval;
    @SerializedName("impression_frequency_interval")
    public Map<String, ShowFrequencyInterval> showFrequencyIntervalMap;
    @SerializedName("consumption_config")
    public Map<String, ConsumptionConfig> consumptionConfig;
    @SerializedName("test_mode_adn_id")
    public List<Integer> testModeAdnId;

    public RequestFrequencyInterval getRequestFrequencyInterval() {
        return requestFrequencyInterval;
    }

    public Map<String, Integer> getRequestRetryInterval() {
        return requestRetryInterval;
    }

    public Map<String, ShowFrequencyInterval> getShowFrequencyIntervalMap() {
        return showFrequencyIntervalMap;
    }

    public Map<String, ConsumptionConfig> getConsumptionConfig() {
        return consumptionConfig;
    }

    public List<Integer> getTestModeAdnId() {
        return testModeAdnId;
    }
}
