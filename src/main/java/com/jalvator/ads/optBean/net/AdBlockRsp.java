/*
 * Wraps a block response from the server: a status code, a success flag, the AdBlockData payload
 * and a timestamp, read by Gson and exposed through getters.
 */
package com.jalvator.ads.optBean.net;

import com.google.gson.annotations.SerializedName;

/**
 * @Package: com.jalvator.ads.optBean.net
 */
public class AdBlockRsp {
    public Long timestamp;

    @SerializedName("code")
    public int code;
    @SerializedName("data")
    public AdBlockData data;
    @SerializedName("success")
    public boolean success;

    public int getCode() {
        return code;
    }

    public AdBlockData getData() {
        return data;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(AdBlockData data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
