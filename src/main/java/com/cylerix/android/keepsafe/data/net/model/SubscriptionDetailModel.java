package com.cylerix.android.keepsafe.data.net.model;

import com.pelrivik.android.base.BaseLocalModel;

/**
 * Local prices of a subscription item, as display text.
 */
public class SubscriptionDetailModel extends BaseLocalModel {

    public String original_price;
    public String discount_price;
}
