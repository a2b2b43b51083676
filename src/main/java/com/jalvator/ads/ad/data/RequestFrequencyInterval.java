package com.jalvator.ads.ad.data;

import com.google.gson.annotations.SerializedName;

/**
 * Request limits parsed by Gson from request_frequency_interval: at most limit loads within
 * interval seconds.
 */
public class RequestFrequencyInterval {
    @SerializedName("interval")
    public int interval;
    @SerializedName("limit")
    public int limit;

    public int getInterval() {
        return interval;
    }

    public int getLimit() {
        return limit;
    }
}
