/*
 * Gson mapping for one entry in the results list, holding an error code, a status, an instance id,
 * the nested result data and an event id. The instance id is a long while the other numbers are
 * ints, and missing keys leave zeros or a null data object.
 */
package com.jalvator.ads.bid.bean;

import com.google.gson.annotations.SerializedName;

public class BidS2SResultResponse {
    @SerializedName("errorcode")
    public int errorCode;
    @SerializedName("status")
    public int status;
    @SerializedName("instance_id")
    public long instanceId;
    @SerializedName("data")
    public BidS2SResultDataResponse data;
    @SerializedName("eventid")
    public int eventId;

    public BidS2SResultDataResponse getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getEventId() {
        return eventId;
    }

    public long getInstanceId() {
        return instanceId;
    }

    public int getStatus() {
        return status;
    }

    public void setData(BidS2SResultDataResponse data) {
        this.data = data;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setInstanceId(long instanceId) {
        this.instanceId = instanceId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
