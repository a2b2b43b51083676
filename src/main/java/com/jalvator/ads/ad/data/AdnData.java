package com.jalvator.ads.ad.data;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * One ad network of the config ("adns"): its id, SDK key, eCPM weights by ad type, and its own
 * limits, which stand before the global ones.
 */
public class AdnData {
    @SerializedName("adn_id")
    public int adnId;
    @SerializedName("sdk_key")
    public String sdkKey;
    @SerializedName("cpm_value_weights")
    public Map<String, Double> cpmValueWeights;
    @SerializedName("request_frequency_interval")
    public RequestFrequencyInterval requestFrequencyInterval;
    @SerializedName("request_retry_interval")
    public Map<String, Integer> requestRetryInterval;
    @SerializedName("impression_frequency_interval")
    public Map<String, ShowFrequencyInterval> showFrequencyIntervalMap;
    @SerializedName("consumption_config")
    public Map<String, ConsumptionConfig> consumptionConfig;

    public int getAdnId() {
        return adnId;
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public Map<String, Double> getCpmValueWeights() {
        return cpmValueWeights;
    }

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
}
