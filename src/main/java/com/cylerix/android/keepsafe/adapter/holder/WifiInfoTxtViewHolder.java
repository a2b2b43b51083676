/*
 * Renders the expand/collapse toggle row of a Wi-Fi list, with text and arrow chosen by the
 * entry's type. tv_content is assigned by WifiInfoTxtViewHolder_ViewBinding, since nothing here
 * sets it.
 */
package com.cylerix.android.keepsafe.adapter.holder;

import android.content.Context;
import android.widget.TextView;

import com.cylerix.android.keepsafe.data.WifiInfo;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.coustom.view.adapter.BaseHolder;

import app.util2.ClickUtils;
import app.util2.EmptyUtils;

public class WifiInfoTxtViewHolder extends BaseHolder<WifiInfo> {
    public TextView tv_content;

    public WifiInfoTxtViewHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wifi_info_txt;
    }

    @Override
    public void bindData(final WifiInfo data) {
        if (EmptyUtils.isEmpty(data)) {
            return;
        }
        // Type 2 shows WiFiSafety_ShowMore with a down arrow; any other type shows
        // WiFiSafety_packup with an up arrow.
        boolean isClick = 2 == data.getType();
        tv_content.setText(this.getContext().getString(isClick ? R.string.WiFiSafety_ShowMore : R.string.WiFiSafety_packup));
        // setCompoundDrawables uses the drawable's existing bounds, so the arrow appears only if
        // its bounds were set when it was obtained.
        tv_content.setCompoundDrawables(null, null, ClickUtils.getDrawable(getContext(), isClick ? R.drawable.ic_arrowdown : R.drawable.ic_arrowup), null);
    }
}
