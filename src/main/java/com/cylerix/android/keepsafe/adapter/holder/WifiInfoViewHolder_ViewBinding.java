/*
 * Fills the five view fields of the Wi-Fi network holder from a row and releases them on unbind. A
 * lookup throws with the field name if its id is missing or the view is not the declared ImageView
 * or TextView type, so the row layout must contain all five ids. unbind throws when called a
 * second time; otherwise it nulls every field so the holder no longer keeps the row's views.
 */
package com.cylerix.android.keepsafe.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.honor.myclear.mysjql.R;

import butterknife.internal.Utils;

public class WifiInfoViewHolder_ViewBinding implements Unbinder {
  public WifiInfoViewHolder target;

  public WifiInfoViewHolder_ViewBinding(WifiInfoViewHolder target, View source) {
    this.target = target;

    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.iv_lock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'iv_lock'", ImageView.class);
    target.iv_tick = Utils.findRequiredViewAsType(source, R.id.iv_tick, "field 'iv_tick'", ImageView.class);
    target.tv_apk_name = Utils.findRequiredViewAsType(source, R.id.tv_apk_name, "field 'tv_apk_name'", TextView.class);
    target.tv_apk_size = Utils.findRequiredViewAsType(source, R.id.tv_apk_size, "field 'tv_apk_size'", TextView.class);
  }

  @Override
  public void unbind() {
    WifiInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_pic = null;
    target.iv_lock = null;
    target.iv_tick = null;
    target.tv_apk_name = null;
    target.tv_apk_size = null;
  }
}
