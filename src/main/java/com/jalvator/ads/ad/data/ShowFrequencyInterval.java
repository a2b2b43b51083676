/*
 * Plain holder for the impression frequency settings that Gson fills from the block_duration,
 * interval and limit keys, carried by OptAdInfoInner as showFrequencyInterval. It does no checks,
 * so unset keys stay 0.
 */
package com.jalvator.ads.ad.data;

import com.google.gson.annotations.SerializedName;

public class ShowFrequencyInterval {
    @SerializedName("block_duration")
    public int blockDuration;
    @SerializedName("interval")
    public int interval;
    @SerializedName("limit")
    public int limit;

    public int getBlockDuration() {
        return blockDuration;
    }

    public int getInterval() {
        return interval;
    }

    public int getLimit() {
        return limit;
    }

    public void setBlockDuration(int blockDuration) {
        this.blockDuration = blockDuration;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
