/*
 * Gson mapping for the top-level bid reply, carrying a numeric code, country and ip strings, a
 * success flag and the nested data object. Keys absent from the JSON leave the fields at their
 * Java defaults: 0, false or null.
 */
package com.jalvator.ads.bid.bean;

import com.google.gson.annotations.SerializedName;

public class BidResponse {
    /**
     * 返回码
     */
    @SerializedName("code")
    public int code;
    @SerializedName("country")
    public String country;
    @SerializedName("data")
    public BidDataResponse data;
    @SerializedName("ip")
    public String ip;
    /**
     * This success is a boolean, while the nested BidDataResponse uses an int field with the same
     * key.
     */
    @SerializedName("success")
    public boolean success;

    public int getCode() {
        return code;
    }

    public String getCountry() {
        return country;
    }

    public BidDataResponse getData() {
        return data;
    }

    public String getIp() {
        return ip;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setData(BidDataResponse data) {
        this.data = data;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
