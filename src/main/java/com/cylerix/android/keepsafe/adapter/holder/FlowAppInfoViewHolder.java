/*
 * Fills one row of the per-app data usage list: icon, name, formatted usage, and a progress bar
 * giving the app's share of a total. The total is held in the holder and set through setAllFlow,
 * which must happen before bindData because the share is divided by it.
 */
package com.cylerix.android.keepsafe.adapter.holder;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylerix.android.keepsafe.data.FlowAppInfo;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.coustom.view.adapter.BaseHolder;

import app.util2.EmptyUtils;
import app.util2.FileUtils;

/**
 * @desc    流量app
 **/

public class FlowAppInfoViewHolder extends BaseHolder<FlowAppInfo> {

    public ImageView iv_pic;

    public TextView tv_apk_name;

    public TextView tv_apk_size;

    public ProgressBar progress_bar_flow;

    /**
     * Total usage across all apps, the denominator for the progress bar; it stays 0 until
     * setAllFlow is called.
     */
    public long totalFlow;

    public FlowAppInfoViewHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_flow_app_info;
    }

    public void setAllFlow(long totalFlow) {
        this.totalFlow = totalFlow;
    }

    @Override
    public void bindData(final FlowAppInfo model) {

        if (EmptyUtils.isEmpty(model)) return;

        // Integer percentage of the total, truncated: 250 of 1000 gives 250 * 100 / 1000 = 25;
        // with totalFlow still 0 this long division throws.
        final int per = (int) (model.getFlow() * 100 / totalFlow);
        progress_bar_flow.setProgress(per);
        iv_pic.setImageDrawable(model.getIcon());
        tv_apk_name.setText(model.getName());
        // The number is formatted with two decimals and the unit from FileUtils.getSizeUnit is
        // appended, both taken from the same raw flow value.
        tv_apk_size.setText(FileUtils.formatSizeWithPattern(model.getFlow(), "%.2f") + FileUtils.getSizeUnit(model.getFlow()));
    }
}
