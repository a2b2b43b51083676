/*
 * Gson mapping for the "data" object of a bid response, holding success and total counts plus the
 * list of per-request results. The JSON keys come from the @SerializedName strings, so Java fields
 * can be renamed freely but the annotation values must match the server.
 */
package com.jalvator.ads.bid.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BidDataResponse {
    @SerializedName("success")
    public int success;
    @SerializedName("total")
    public int total;
    @SerializedName("results")
    public List<BidS2SResultResponse> results;

    public List<BidS2SResultResponse> getResults() {
        return results;
    }

    public int getSuccess() {
        return success;
    }

    public int getTotal() {
        return total;
    }

    public void setResults(List<BidS2SResultResponse> results) {
        this.results = results;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
