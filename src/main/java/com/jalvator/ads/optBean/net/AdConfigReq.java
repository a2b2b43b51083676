/*
 * Body of the remote config request: a list of tags plus a Dimensions object with install,
 * business, network and custom values. Gson writes each field under its annotated key, and callers
 * fill the object through the setters.
 */
package com.jalvator.ads.optBean.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * @Package: com.jalvator.ads.optBean.net
 * @Description: 远程配置请求参数
 */
public class AdConfigReq {

    @SerializedName("tags")
    public List<String> tags;

    @SerializedName("dimensions")
    public Dimensions dimensions;

    public Dimensions getDimensions() {
        return dimensions;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setDimensions(Dimensions dimensions) {
        this.dimensions = dimensions;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * Values the request is described by. Several JSON keys differ from the field names; for
     * example, customs is sent as "custom".
     */
    public static class Dimensions {
        @SerializedName("install_interval")
        public int installInterval;
        @SerializedName("business_level")
        public int businessLevel;
        /**
         * A double, unlike the other numeric dimensions, so fractional amounts are kept.
         */
        @SerializedName("business_consume_amount")
        public double businessConsumeAmount;
        @SerializedName("lmt")
        public int lmt;
        /**
         * Starts as an empty string rather than null, so getNetwork returns non-null unless
         * setNetwork is given null or the JSON carries null.
         */
        @SerializedName("network")
        public String network = "";
        @SerializedName("custom")
        public Map<String, String> customs;

        public String getNetwork() {
            return network;
        }

        public void setBusinessConsumeAmount(double businessConsumeAmount) {
            this.businessConsumeAmount = businessConsumeAmount;
        }

        public void setBusinessLevel(int businessLevel) {
            this.businessLevel = businessLevel;
        }

        public void setCustoms(Map<String, String> customs) {
            this.customs = customs;
        }

        public void setInstallInterval(int installInterval) {
            this.installInterval = installInterval;
        }

        public void setLmt(int lmt) {
            this.lmt = lmt;
        }

        public void setNetwork(String network) {
            this.network = network;
        }
    }
}
