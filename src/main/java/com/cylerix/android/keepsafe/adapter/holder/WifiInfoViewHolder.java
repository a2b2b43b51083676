/*
 * Renders one Wi-Fi network row: a signal icon chosen by level, a lock for non-free networks, a
 * tick when the entry matches the current SSID, the name, and a status line. Type 4 marks a free
 * network and switches the icon set, the lock and the status text. Each bind creates two
 * WifiHelper instances, one to read the current SSID and one to check saved networks.
 */
package com.cylerix.android.keepsafe.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerix.android.keepsafe.data.WifiInfo;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.coustom.view.adapter.BaseHolder;

import app.util2.EmptyUtils;
import app.util3.WifiHelper;

public class WifiInfoViewHolder extends BaseHolder<WifiInfo> {
    public ImageView iv_pic;
    public ImageView iv_lock;
    public ImageView iv_tick;
    public TextView tv_apk_name;
    public TextView tv_apk_size;


    public WifiInfoViewHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wifi_info;
    }

    @Override
    public void bindData(final WifiInfo data) {
        if (EmptyUtils.isEmpty(data)) {
            return;
        }
        boolean isFreeWifi = 4 == data.getType();
        int level = data.getLevel();

        // Levels are checked from the highest band down: above -50 gives icon 5, (-65,-50] gives
        // 4, (-75,-65] gives 3, (-90,-75] gives 2, and -90 or lower gives 1. For example, -70
        // fails the first two tests and lands on 3. The lower bound in each else-if is already
        // implied by the earlier branches failing.
        if (level > -50) {
            iv_pic.setImageResource(isFreeWifi ? R.drawable.wifi_free_5 : R.drawable.wifi_5);
        } else if (level > -65 && level <= -50) {
            iv_pic.setImageResource(isFreeWifi ? R.drawable.wifi_free_4 : R.drawable.wifi_4);
        } else if (level > -75 && level <= -65) {
            iv_pic.setImageResource(isFreeWifi ? R.drawable.wifi_free_3 : R.drawable.wifi_3);
        } else if (level > -90 && level <= -75) {
            iv_pic.setImageResource(isFreeWifi ? R.drawable.wifi_free_2 : R.drawable.wifi_2);
        } else {
            iv_pic.setImageResource(isFreeWifi ? R.drawable.wifi_free_1 : R.drawable.wifi_1);
        }

        iv_lock.setVisibility(isFreeWifi ? View.GONE : View.VISIBLE);

        // A null or empty current SSID means no row gets the tick; otherwise the entry's SSID must
        // match it exactly.
        String nowssid = new WifiHelper(this.getContext()).getSsid();
        boolean isLinked = EmptyUtils.isNotEmpty(nowssid) && nowssid.equals(data.getSsid());
        iv_tick.setVisibility(isLinked ? View.VISIBLE : View.GONE);

        tv_apk_name.setText(data.getSsid());

        // When isSavedNetwork reports the SSID, WiFiSafety_recommendwifi takes priority over the
        // free or password text.
        if (new WifiHelper(this.getContext()).isSavedNetwork(data.getSsid())) {
            tv_apk_size.setText(R.string.WiFiSafety_recommendwifi);
        } else {
            tv_apk_size.setText(this.getContext().getString(isFreeWifi ? R.string.WiFiSafety_nopwdlogin : R.string.WiFiSafety_NeedPassword));
        }
    }
}
