package com.jalvator.ads.bid.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson mapping for the data of one server-to-server result: an id, a bid id, a currency string and
 * a single nested bid object. The bid is held as one object, not a list, so a JSON array under
 * "bid" would not map onto this field.
 */
public class BidS2SResultDataResponse {

    @SerializedName("id")
    public String id;
    @SerializedName("bidid")
    public String bidId;
    @SerializedName("cur")
    public String cur;
    @SerializedName("bid")
    public BidS2SBidResponse bid;

    public BidS2SBidResponse getBid() {
        return bid;
    }

    public String getBidId() {
        return bidId;
    }

    public String getCur() {
        return cur;
    }

    public String getId() {
        return id;
    }


    public void setBid(BidS2SBidResponse bid) {
        this.bid = bid;
    }

    public void setBidId(String bidId) {
        this.bidId = bidId;
    }

    public void setCur(String cur) {
        this.cur = cur;
    }

    public void setId(String id) {
        this.id = id;
    }
}
