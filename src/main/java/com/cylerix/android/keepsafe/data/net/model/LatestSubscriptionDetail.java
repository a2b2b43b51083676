/*
 * Holds the newest subscription record. Each field is bound to its JSON key through SerializedName
 * and has a getter and setter. UserLevelModel holds it as a nested field.
 */
package com.cylerix.android.keepsafe.data.net.model;

import com.google.gson.annotations.SerializedName;
import com.pelrivik.android.base.BaseLocalModel;

public class LatestSubscriptionDetail extends BaseLocalModel {

    @SerializedName("exist")
    public boolean exist;
    @SerializedName("status")
    public int status;
    /**
     * Stays 0 when the key is absent; this class does not fix its time unit.
     */
    @SerializedName("expire_time")
    public long expire_time;
    @SerializedName("item_id")
    public String item_id;

    public boolean getExist() {
        return exist;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public String getItem_id() {
        return item_id;
    }

    public int getStatus() {
        return status;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
