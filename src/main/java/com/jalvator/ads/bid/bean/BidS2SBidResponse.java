/*
 * Gson mapping for a single bid, holding its id, impression id, price, payload and three URL
 * strings read from "nurl", "lurl" and "burl". The class only stores these values; nothing here
 * sends requests to the URLs or checks the price. A missing price reads as 0.0.
 */
package com.jalvator.ads.bid.bean;

import com.google.gson.annotations.SerializedName;

public class BidS2SBidResponse {

    @SerializedName("id")
    public String id;
    @SerializedName("impid")
    public String impId;
    @SerializedName("price")
    public double price;
    @SerializedName("payload")
    public String payload;
    @SerializedName("nurl")
    public String nUrl;
    @SerializedName("lurl")
    public String lUrl;
    @SerializedName("burl")
    public String bUrl;


    public String getId() {
        return id;
    }

    public String getImpId() {
        return impId;
    }

    public String getPayload() {
        return payload;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Accessor names keep the field's lowercase first letter, as in getbUrl, so code calling them
     * must use that exact spelling.
     */
    public String getbUrl() {
        return bUrl;
    }

    public String getlUrl() {
        return lUrl;
    }

    public String getnUrl() {
        return nUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImpId(String impId) {
        this.impId = impId;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setbUrl(String bUrl) {
        this.bUrl = bUrl;
    }

    public void setlUrl(String lUrl) {
        this.lUrl = lUrl;
    }

    public void setnUrl(String nUrl) {
        this.nUrl = nUrl;
    }
}
