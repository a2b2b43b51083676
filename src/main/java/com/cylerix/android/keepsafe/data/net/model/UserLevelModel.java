/*
 * Holds the user's level and expiry time, each bound to its JSON key. It also holds a nested
 * LatestSubscriptionDetail, which stays null when that key is absent.
 */
package com.cylerix.android.keepsafe.data.net.model;

import com.google.gson.annotations.SerializedName;
import com.pelrivik.android.base.BaseLocalModel;

public class UserLevelModel extends BaseLocalModel {

    @SerializedName("user_level")
    public int user_level;
    @SerializedName("expire_time")
    public long expire_time;
    @SerializedName("latest_subscription_detail")
    public LatestSubscriptionDetail latest_subscription_detail;

}
