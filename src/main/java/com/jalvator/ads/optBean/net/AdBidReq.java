/*
 * Holds the body of a bid request that Gson turns into JSON: one Metadata object describing the
 * placement, the app and the device, plus a list of BidData entries, one per instance being bid
 * on. Each field carries a @SerializedName, so the JSON keys are fixed by the annotations and
 * renaming a Java field leaves the wire format unchanged. Callers fill both parts through the
 * setters. Nothing is checked or defaulted here, so unset strings stay null and unset numbers stay
 * 0.
 */
package com.jalvator.ads.optBean.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Package: com.jalvator.ads.optBean.net
 */
public class AdBidReq {
    /**
     * Shared context for every entry in bids, sent under the key "metadata".
     */
    @SerializedName("metadata")
    public Metadata metadata;
    /**
     * Serialized under "bids". setBids stores the caller's list as given, so later changes to that
     * list show up in the request.
     */
    @SerializedName("bids")
    public List<BidData> bids;

    public List<BidData> getBids() {
        return bids;
    }

    public void setBids(List<BidData> bids) {
        this.bids = bids;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    /**
     * Request-wide fields. The numeric ones are primitives, so a field that is never set is sent
     * as 0 rather than left out.
     */
    public static class Metadata {
        @SerializedName("placement_id")
        public String placementId;
        @SerializedName("abt_id")
        public long abtId;
        @SerializedName("rule_id")
        public long ruleId;
        @SerializedName("carrier")
        public String carrier;
        @SerializedName("mccmnc")
        public String mccmnc;
        @SerializedName("ifa")
        public String ifa;
        @SerializedName("connectiontype")
        public String connectiontype;
        @SerializedName("bundle")
        public String bundle;
        @SerializedName("appv")
        public String appv;
        /**
         * test and coppa are plain ints passed through unchanged, and nothing here limits them to
         * 0 or 1.
         */
        @SerializedName("test")
        public int test;
        @SerializedName("coppa")
        public int coppa;
        @SerializedName("api_level")
        public int apiLevel;
        @SerializedName("make")
        public String make;
        @SerializedName("model")
        public String model;
        @SerializedName("osv")
        public String osv;
        @SerializedName("w")
        public int w;
        @SerializedName("h")
        public int h;

        public void setPlacementId(String placementId) {
            this.placementId = placementId;
        }

        public void setAbtId(long abtId) {
            this.abtId = abtId;
        }

        public void setRuleId(long ruleId) {
            this.ruleId = ruleId;
        }

        public void setCarrier(String carrier) {
            this.carrier = carrier;
        }

        public void setMccmnc(String mccmnc) {
            this.mccmnc = mccmnc;
        }

        public void setIfa(String ifa) {
            this.ifa = ifa;
        }

        public void setConnectiontype(String connectiontype) {
            this.connectiontype = connectiontype;
        }

        public void setBundle(String bundle) {
            this.bundle = bundle;
        }

        public void setAppv(String appv) {
            this.appv = appv;
        }

        public void setTest(int test) {
            this.test = test;
        }

        public void setCoppa(int coppa) {
            this.coppa = coppa;
        }

        public void setApiLevel(int apiLevel) {
            this.apiLevel = apiLevel;
        }

        public void setMake(String make) {
            this.make = make;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setOsv(String osv) {
            this.osv = osv;
        }

        public void setW(int w) {
            this.w = w;
        }

        public void setH(int h) {
            this.h = h;
        }
    }

    /**
     * Per-instance part of the request: instanceId and placementKey tie each entry to one
     * instance, with its own buyer uid and size.
     */
    public static class BidData {
        @SerializedName("buyeruid")
        public String buyerUid;
        @SerializedName("instance_id")
        public long instanceId;
        @SerializedName("placement_key")
        public String placementKey;
        /**
         * The Java names width and height differ from the JSON keys "w" and "h", which are the
         * same keys Metadata uses for its own w and h.
         */
        @SerializedName("w")
        public int width;
        @SerializedName("h")
        public int height;

        public void setBuyerUid(String buyerUid) {
            this.buyerUid = buyerUid;
        }

        public void setInstanceId(long instanceId) {
            this.instanceId = instanceId;
        }

        public void setPlacementKey(String placementKey) {
            this.placementKey = placementKey;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
