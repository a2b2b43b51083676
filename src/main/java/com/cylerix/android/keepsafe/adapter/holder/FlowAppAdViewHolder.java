/*
 * Holds an advertising row in the data usage list using layout item_security_ad; bindData ignores
 * the FlowAppInfo, so the row shows only what that layout inflates.
 */
package com.cylerix.android.keepsafe.adapter.holder;

import android.content.Context;

import com.cylerix.android.keepsafe.data.FlowAppInfo;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.coustom.view.adapter.BaseHolder;

/**
 * @desc 流量广告布局
 **/

public class FlowAppAdViewHolder extends BaseHolder<FlowAppInfo> {


    public FlowAppAdViewHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_security_ad;
    }

    @Override
    public void bindData(final FlowAppInfo model) {
    }
}
