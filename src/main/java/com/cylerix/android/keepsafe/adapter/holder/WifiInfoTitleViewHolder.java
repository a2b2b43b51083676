/*
 * Shows a section title in a Wi-Fi list, choosing one of two captions from the entry's type.
 * tv_content is expected to be set by WifiInfoTitleViewHolder_ViewBinding before bindData runs,
 * since nothing here assigns it.
 */
package com.cylerix.android.keepsafe.adapter.holder;

import android.content.Context;
import android.widget.TextView;

import com.cylerix.android.keepsafe.data.WifiInfo;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.coustom.view.adapter.BaseHolder;

import app.util2.EmptyUtils;

public class WifiInfoTitleViewHolder extends BaseHolder<WifiInfo> {
    public TextView tv_content;

    public WifiInfoTitleViewHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wifi_info_title;
    }

    @Override
    public void bindData(final WifiInfo data) {
        if (EmptyUtils.isEmpty(data)) {
            return;
        }
        // Type 0 gives the WiFiSafety_FreeWiFi caption; every other type gives
        // WiFiSafety_NearWiFi.
        tv_content.setText(this.getContext().getString(data.getType() == 0 ? R.string.WiFiSafety_FreeWiFi : R.string.WiFiSafety_NearWiFi));
    }
}
