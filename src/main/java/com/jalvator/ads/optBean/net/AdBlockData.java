/*
 * Carries the data part of a block response: a list of instance ids read from the JSON key
 * "block_instances", or null if that key is absent.
 */
package com.jalvator.ads.optBean.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Package: com.jalvator.ads.optBean.net
 */
public class AdBlockData {
    @SerializedName("block_instances")
    public List<Long> blockInstances;

    public List<Long> getBlockInstances() {
        return blockInstances;
    }

    public void setBlockInstances(List<Long> blockInstances) {
        this.blockInstances = blockInstances;
    }
}
