/*
 * Describes one purchasable subscription item and defines equality over its identifying, trial,
 * status and pricing fields.
 */
package com.cylerix.android.keepsafe.data.net.model;

import com.pelrivik.android.base.BaseLocalModel;

public class SubscriptionModel extends BaseLocalModel {

    public String item_id;
    public String item_name;
    public int level;
    public int period;
    public boolean recommend;
    public boolean trial;
    public int trial_days;
    public String currency;
    public int order_num;
    public int status;
    public Object detail;
    public SubscriptionDetailModel country_price;
    public String trial_desc;

    /**
     * Equality requires that item_id, item_name, both country_price objects and this object's two
     * prices are non-null, and then compares them by value. Currency, order_num, detail and
     * trial_desc are not compared. If item_id is null, the result is false even when obj is this
     * same instance.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SubscriptionModel) {
            SubscriptionModel item = (SubscriptionModel) obj;
            return item_id != null && item_id.equals(item.item_id)
                    && item_name != null && item_name.equals(item.item_name)
                    && level == item.level
                    && period == item.period
                    && recommend == item.recommend
                    && trial == item.trial
                    && trial_days == item.trial_days
                    && status == item.status
                    && country_price != null && item.country_price != null
                    && country_price.discount_price != null
                    && country_price.original_price != null
                    && country_price.discount_price.equals(item.country_price.discount_price)
                    && country_price.original_price.equals(item.country_price.original_price);
        }
        return false;
    }
}
